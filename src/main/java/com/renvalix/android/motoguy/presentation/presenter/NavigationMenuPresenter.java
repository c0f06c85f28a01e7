/*
 * Drives the navigation drawer. After its @Inject fields are filled through the profile
 * subcomponent, it reads customer mode from the SessionRepository. It uses that mode to tell the
 * attached view which screen type it is and to choose between two menu layouts. Menu texts come
 * from a string-array resource and icons from a fixed drawable list, and each is chosen on its own
 * call by the same mode check.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.INavigateView;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class NavigationMenuPresenter extends BasePresenter<INavigateView> {

    @Inject
    Navigator navigator;

    @Inject
    Context context;

    @Inject
    SessionRepository repository;

    @Inject
    public NavigationMenuPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent applicationComponent) {
        // Fills navigator, context and repository through the subcomponent built with a fresh
        // ProfileModule.
        applicationComponent.profileComponent(new ProfileModule()).inject(this);
    }

    @Override
    public void attachView(INavigateView view) {
        super.attachView(view);
        // The view is told the mode once, at attach time, after the base class has stored the
        // view.
        view.isCustomerScreen(repository.isCustomerMode());
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public List<String> getMenuTextList() {
        int menuTextArrayRes = R.array.navigation_service_menu_text;
        if (repository.isCustomerMode())
            menuTextArrayRes = R.array.navigation_customer_menu_text;
        // Arrays.asList gives a fixed-size list backed by the resource array, so callers cannot
        // add or remove entries.
        String[] menuTextStringArray = context.getResources().getStringArray(menuTextArrayRes);
        return Arrays.asList(menuTextStringArray);
    }

    public List<Integer> getMenuIconList() {
        // Each call builds a new mutable ArrayList in the order listed: eight icons in customer
        // mode, seven in service mode.
        if (repository.isCustomerMode())
            return new ArrayList<>(Arrays.asList(R.drawable.ic_menu_home,
                    R.drawable.ic_menu_user, R.drawable.ic_menu_bookings,
                    R.drawable.ic_menu_emergency, R.drawable.ic_menu_support,
                    R.drawable.ic_menu_settings, R.drawable.ic_phone_symbol,
                    R.drawable.ic_envelope));
        else
            return new ArrayList<>(Arrays.asList(R.drawable.ic_repairing_service,
                    R.drawable.ic_emergency, R.drawable.ic_menu_bookings,
                    R.drawable.ic_menu_support, R.drawable.ic_menu_settings,
                    R.drawable.ic_phone_symbol, R.drawable.ic_envelope));
    }
}
