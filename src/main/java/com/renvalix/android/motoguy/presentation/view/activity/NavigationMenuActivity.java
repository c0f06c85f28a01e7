package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetUserListener;
import com.renvalix.android.motoguy.domain.interfaces.IRecyclerViewOnItemClickListener;
import com.renvalix.android.motoguy.presentation.adapters.NavigateMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.INavigateView;
import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerProfileFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.CustomerReviewsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceFeedbackFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceProfileFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SettingsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.booking.AbstractBookingsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.booking.CustomerBookingsFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.booking.ServiceBookingsFragment;
import com.renvalix.android.motoguy.tools.DesignUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Drawer screen for a signed-in user. The menu comes from NavigationMenuPresenter (customer or
 * service mode); each entry is told apart by its icon and opens its section in the container, or
 * hands the support phone or e-mail to the dialler or mail app.
 */
public class NavigationMenuActivity extends BaseActivity implements INavigateView,
        IChangeToolbarListener, IRecyclerViewOnItemClickListener {

    private static final int CONTAINER_ID = R.id.navigation_container;
    private static final String MENU_POSITION = "menu_position";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_menu)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.iv_edit_menu)
    ImageView editMenuItem;

    @Inject
    NavigationMenuPresenter presenter;
    @Inject
    VerifyUserPresenter verifyUserPresenter;
    @Inject
    NavigateMenuRvAdapter adapter;
    @Inject
    UserProfileUseCase userProfileUseCase;

    private ActionBarDrawerToggle drawerToggle;
    private boolean isCustomer;
    private List<String> menuTexts;
    private List<Integer> menuIcons;
    /**
     * The menu position of the section shown in the container.
     */
    private int currentPosition;
    /**
     * True while the toolbar shows a back button instead of the drawer indicator.
     */
    private boolean isBackShown;

    public static Intent newIntent(Context context) {
        return new Intent(context, NavigationMenuActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_menu_activity);
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        initToolbar();
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewMenu.setAdapter(adapter);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(MENU_POSITION);
        }
        refreshUserIds();
        // attachView reports the mode through isCustomerScreen, which fills the menu.
        presenter.attachView(this);
        if (savedInstanceState == null) {
            onClick(0);
        }
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule())
                .inject(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_back_white);
        // Used only while the drawer indicator is off, that is while a back button is shown.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * The vehicle or service id is saved by getMe itself. After sign-up the id exists only on the
     * server, so it is fetched here before a bookings section needs it.
     */
    private void refreshUserIds() {
        userProfileUseCase.getMe(new IGetUserListener() {
            @Override
            public void onGetUser(UserEntity user) {
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(NavigationMenuActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MENU_POSITION, currentPosition);
    }

    @Override
    public void isCustomerScreen(boolean isCustomerScreen) {
        isCustomer = isCustomerScreen;
        menuTexts = presenter.getMenuTextList();
        menuIcons = presenter.getMenuIconList();
        adapter.setData(menuTexts, menuIcons, this);
        adapter.setSelectedPosition(currentPosition);
    }

    /**
     * A menu entry was tapped.
     */
    @Override
    public void onClick(int position) {
        int icon = menuIcons.get(position);
        if (icon == R.drawable.ic_phone_symbol) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.support_phone_number))));
        } else if (icon == R.drawable.ic_envelope) {
            startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.support_email))));
        } else {
            currentPosition = position;
            getSupportFragmentManager().beginTransaction()
                    .replace(CONTAINER_ID, createSection(icon))
                    .commit();
            setToolbarTitle(menuTexts.get(position), false);
        }
        // The phone and e-mail entries keep the highlight on the section shown.
        adapter.setSelectedPosition(currentPosition);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    private Fragment createSection(int icon) {
        if (icon == R.drawable.ic_menu_home) {
            return UserHomeFragment.getInstance();
        } else if (icon == R.drawable.ic_menu_user) {
            return CustomerProfileFragment.getInstance();
        } else if (icon == R.drawable.ic_repairing_service) {
            return ServiceProfileFragment.getInstance();
        } else if (icon == R.drawable.ic_menu_bookings) {
            return createBookingsSection(AbstractBookingsFragment.PLANNED);
        } else if (icon == R.drawable.ic_menu_emergency || icon == R.drawable.ic_emergency) {
            return createBookingsSection(AbstractBookingsFragment.EMERGENCY);
        } else if (icon == R.drawable.ic_menu_support) {
            return isCustomer ? CustomerReviewsFragment.getInstance() : ServiceFeedbackFragment.getInstance();
        }
        return new SettingsFragment();
    }

    private Fragment createBookingsSection(String type) {
        return isCustomer
                ? CustomerBookingsFragment.newInstance(userProfileUseCase.getVehicleId(), type)
                : ServiceBookingsFragment.newInstance(userProfileUseCase.getServiceId(), type);
    }

    @Override
    public void setToolbarTitle(String title, boolean needToShowBackButton) {
        getSupportActionBar().setTitle(title);
        isBackShown = needToShowBackButton;
        drawerToggle.setDrawerIndicatorEnabled(!needToShowBackButton);
    }

    @OnClick(R.id.iv_edit_menu)
    void onClickOptionMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
        if (isCustomer) {
            navigator.openCustomerEditProfileActivity(this);
        } else {
            navigator.openServiceEditProfileActivity(this);
        }
    }

    @OnClick(R.id.ll_sign_out)
    void onClickSignOut() {
        verifyUserPresenter.userLogOut();
        navigator.openStartActivity();
    }

    /**
     * An open drawer closes first. On the home section a back button means the service details
     * are shown, and back returns to the list.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (isBackShown && fragment instanceof UserHomeFragment) {
            ((UserHomeFragment) fragment).onBackPressed();
            setToolbarTitle(menuTexts.get(currentPosition), false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Filter (301), GPS settings (100), gallery (1) and camera (2) results come back to this
     * activity, because the sections start them on it; the section shown handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Storage (101), camera (102) and location (103) permission results, handed on like results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
