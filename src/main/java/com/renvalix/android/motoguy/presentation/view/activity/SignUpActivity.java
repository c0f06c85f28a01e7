/*
 * Runs sign-up as a fixed series of step pages on a pager that cannot be swiped: four car-service
 * steps or three customer steps, chosen by the intent's user type. Tapping proceed asks the
 * visible step to check and copy its input into one bundle that lives as long as the activity, and
 * the last step submits instead of paging. Customers go straight to authPresenter, while car
 * services first upload any chosen photos through the picture presenter, whose upload callback
 * adds the photo ids and then sends the service. Presenter callbacks close the progress dialog and
 * either show an error or mark the session and open the navigate screen, and activity and
 * permission results are passed to the visible step.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.PictureChoosingModule;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IAuthView;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.presenter.AuthPresenter;
import com.renvalix.android.motoguy.presentation.presenter.PictureChoosingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter;
import com.renvalix.android.motoguy.presentation.view.NoScrollViewPager;
import com.renvalix.android.motoguy.presentation.view.adapter.SignUpPagerAdapter;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceFirstStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceFourthStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceSecondStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCarServiceThirdStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCustomerFirstStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCustomerSecondStepFragment;
import com.renvalix.android.motoguy.presentation.view.fragment.SignUpCustomerThirdStepFragment;
import com.renvalix.android.motoguy.presentation.view.interfaces.ISignUp;
import com.renvalix.android.motoguy.tools.ImageUploadExecutor;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Sign-up wizard on a pager that cannot be swiped. Each step writes into one shared bundle when
 * proceed_button is tapped; after the last step the customer or the car service is sent, the
 * session is marked and the drawer screen opens.
 */
public class SignUpActivity extends BaseActivity implements IAuthView,
        ImageUploadExecutor.OnImagesUploadedListener {

    /**
     * Values for the USER_TYPE extra; getPages only tests for CAR_SERVICE, so any other value
     * builds the customer pages.
     */
    public static final int CUSTOMER = 0;
    public static final int CAR_SERVICE = 1;

    /**
     * Intent extra key, read once in onCreate; a missing extra falls back to CUSTOMER.
     */
    private static final String USER_TYPE = "user_type";
    /**
     * Written by the third car-service step, read here to upload the photos.
     */
    private static final String SERVICE_PHOTO_LIST = "service_photo_list";
    /**
     * Read by ServiceBuilder.
     */
    private static final String SERVICE_UPLOADED_PHOTOS_ID = "service_uploaded_photos_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.proceed_button)
    TextView proceedButton;

    /**
     * onCreate and onDestroy cast this to PictureChoosingPresenter, so the bound implementation
     * must be that class or the cast throws ClassCastException.
     */
    @Inject
    PictureChoosingContract.Presenter picturePresenter;
    @Inject
    VerifyUserPresenter verifyUserPresenter;
    @Inject
    AuthPresenter authPresenter;

    /**
     * Fixed for the activity's lifetime; it decides both which pages are built and which path
     * sendRegistrationInfo takes.
     */
    private int userType;
    private SignUpPagerAdapter adapter;
    /**
     * Shared sign-up data: each step adds its fields here on proceed, and the photo ids are added
     * just before the service is sent. Going back and proceeding again makes a step write its keys
     * again, replacing the earlier values.
     */
    private Bundle bundle = new Bundle();
    private ProgressBarDialog progressBarDialog;

    /**
     * userType is CUSTOMER (0) or CAR_SERVICE (1).
     */
    public static Intent newIntent(Context context, int userType) {
        return new Intent(context, SignUpActivity.class)
                .putExtra(USER_TYPE, userType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_activity);
        ButterKnife.bind(this);
        // The first step reads the user's phone from authPresenter, so injection comes before the
        // pager is built.
        getDaggerInjecting(this);
        // Read after injection and before setupViewPager, because getPages branches on it.
        userType = getIntent().getIntExtra(USER_TYPE, CUSTOMER);
        initActionBar();
        setupViewPager();
        progressBarDialog = new ProgressBarDialog(this);
        // Kept until onDestroy, so an answer that arrives while paused still reaches this screen.
        authPresenter.attachView(this);
        ((PictureChoosingPresenter) picturePresenter).addOnImagesUploadedListener(this);
    }

    /**
     * Called back from getDaggerInjecting in onCreate; the picture-choosing module is built with
     * this activity.
     */
    @Override
    protected void injectComponent(AppComponent component) {
        component.pictureChoosingComponent(new PictureChoosingModule(this))
                .inject(this);
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
    }

    private void setupViewPager() {
        // The page array is built once here; onClickProceed and the result forwarding later ask
        // the adapter for pages by index.
        adapter = new SignUpPagerAdapter(getSupportFragmentManager(), getPages());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the button label in step with every page change, including those made by
                // back and by proceed.
                updateProceedButton(position);
            }
        });
        // onPageSelected does not fire for the page shown first, so page 0's label is set by hand.
        updateProceedButton(0);
    }

    private Fragment[] getPages() {
        // Only the first step of either flow receives the phone number.
        String phone = authPresenter.getUserPhone();
        if (userType == CAR_SERVICE) {
            return new Fragment[]{
                    SignUpCarServiceFirstStepFragment.newInstance(phone),
                    new SignUpCarServiceSecondStepFragment(),
                    new SignUpCarServiceThirdStepFragment(),
                    new SignUpCarServiceFourthStepFragment()
            };
        }
        return new Fragment[]{
                SignUpCustomerFirstStepFragment.newInstance(phone),
                new SignUpCustomerSecondStepFragment(),
                new SignUpCustomerThirdStepFragment()
        };
    }

    private void updateProceedButton(int position) {
        // Example: the car-service flow has 4 pages, so position 3 shows the finish text and
        // positions 0 to 2 show next; the customer flow has 3 pages and switches at position 2.
        proceedButton.setText(position == adapter.getCount() - 1
                ? R.string.sign_up_finish : R.string.sign_up_next);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView and the listener registration in onCreate, so neither presenter
        // keeps calling this destroyed activity.
        authPresenter.detachView();
        ((PictureChoosingPresenter) picturePresenter).removeOnImagesUploadedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow behaves like the device back key, so it also steps back through the
        // pages before closing the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back goes one step back; only the first step lets back close the screen.
     */
    @Override
    public void onBackPressed() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem > 0) {
            viewPager.setCurrentItem(currentItem - 1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The step validates and writes into the bundle; an invalid step keeps the user on it.
     */
    @OnClick(R.id.proceed_button)
    void onClickProceed() {
        int currentItem = viewPager.getCurrentItem();
        // Every page must implement ISignUp or this cast throws.
        ISignUp step = (ISignUp) adapter.getItem(currentItem);
        if (step.addInfoToBundle(bundle)) {
            // Example: in the 3-page customer flow, a valid tap on page 2 submits instead of
            // paging.
            if (currentItem == adapter.getCount() - 1) {
                sendRegistrationInfo();
            } else {
                viewPager.setCurrentItem(currentItem + 1);
            }
        }
    }

    private void sendRegistrationInfo() {
        // Stays up until onFailure or one of the success callbacks dismisses it.
        progressBarDialog.show();
        if (userType == CAR_SERVICE) {
            // The photos are uploaded first; onImagesUploaded sends the service with their ids.
            Uri[] photos = getChosenPhotos();
            // With no photos the upload is skipped and onImagesUploaded runs with no arguments,
            // which stores an empty id array.
            if (photos.length > 0) {
                picturePresenter.setImages(photos);
                picturePresenter.sendPictures();
            } else {
                onImagesUploaded();
            }
        } else {
            authPresenter.prepareCustomer(bundle);
        }
    }

    /**
     * The photo uris the third step put into the bundle.
     */
    private Uri[] getChosenPhotos() {
        ArrayList<Uri> photos = bundle.getParcelableArrayList(SERVICE_PHOTO_LIST);
        // A missing list becomes an empty array, so the caller never has to check for null.
        return photos == null ? new Uri[0] : photos.toArray(new Uri[0]);
    }

    @Override
    public void onImagesUploaded(PhotoEntity... photos) {
        // The ids keep the order of the uploaded photos; two photos give a two-element array, and
        // none gives an empty one.
        String[] photoIds = new String[photos.length];
        for (int i = 0; i < photos.length; i++) {
            photoIds[i] = photos[i].getId();
        }
        bundle.putStringArray(SERVICE_UPLOADED_PHOTOS_ID, photoIds);
        authPresenter.prepareServiceData(bundle);
    }

    @Override
    public void onUploadingError(Throwable t) {
        // Upload failures take the same path as server failures: the progress dialog closes, a
        // message dialog shows, and the user stays on the last step to try again.
        onFailure(t.getMessage());
    }

    @Override
    public void onFailure(String messageError) {
        progressBarDialog.dismiss();
        DialogInfo.newInstance(messageError).showDialog(getSupportFragmentManager());
    }

    @Override
    public void onSuccessCustomerSignup() {
        progressBarDialog.dismiss();
        // The session flag is set before logging in and opening the navigate screen; the service
        // callback below follows the same order with the service flag.
        authPresenter.setCustomerSuccessAuth();
        verifyUserPresenter.userLogIn();
        navigator.openNavigateActivity();
    }

    @Override
    public void onSuccessServiceSignup() {
        progressBarDialog.dismiss();
        authPresenter.setServiceSuccessAuth();
        verifyUserPresenter.userLogIn();
        navigator.openNavigateActivity();
    }

    /**
     * Places (4865), gallery (1) and camera (2) results come back to this activity, because the
     * steps start them on it; the step showing handles them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page showing now receives the result, so a result that comes back after the
        // page has changed goes to the new page.
        adapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Storage (101), camera (102) and location (103) permission results, handed on like results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same rule as for activity results: only the visible step sees the permission outcome.
        adapter.getItem(viewPager.getCurrentItem())
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
