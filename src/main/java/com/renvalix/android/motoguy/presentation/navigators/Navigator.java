/*
 * Starts each screen of the app from one injectable class, building every Intent through the
 * target Activity's static newIntent. The methods without a Context argument start from the
 * injected Context field and add new-task and clear-task flags. This makes the started screen the
 * root of a fresh task, so Back does not return to earlier screens. The methods that take a
 * Context or an Activity start from that argument instead, and the Activity ones ask for a result.
 */
package com.renvalix.android.motoguy.presentation.navigators;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.MotoguyApp;
import com.renvalix.android.motoguy.presentation.view.activity.AddBookingActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerProfileEditActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerServiceDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.DeclineBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.EmergencyRequestActivity;
import com.renvalix.android.motoguy.presentation.view.activity.FilterSearchActivity;
import com.renvalix.android.motoguy.presentation.view.activity.LeaveFeedbackActivity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.RescheduleBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceClientProfileActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceFeedbackActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceProfileEditActivity;
import com.renvalix.android.motoguy.presentation.view.activity.SignUpActivity;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity;
import com.renvalix.android.motoguy.presentation.view.activity.VerifyPhoneActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WebViewActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WhoYouAreActivity;

import javax.inject.Inject;

public class Navigator {

    /**
     * This field is filled by the application component's injection in the constructor, not from
     * the constructor argument. It is used by the parameterless methods and by the reschedule
     * intent.
     */
    @Inject
    Context context;

    /**
     * The argument is used only to reach the application and its component, which then injects
     * this instance's fields.
     */
    @Inject
    public Navigator(Context context) {
        ((MotoguyApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    public void openStartActivity() {
        // FLAG_ACTIVITY_NEW_TASK is needed whenever the injected Context is not an Activity, and
        // CLEAR_TASK removes the existing task before the start screen opens.
        context.startActivity(StartActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The Context parameter shadows the field, so the screen starts from the caller's Context
     * without any extra flags.
     */
    public void openLoginActivity(Context context, String userType) {
        context.startActivity(VerifyPhoneActivity.newIntent(context, userType));
    }

    public void openFilterActivity(Activity activity, int radius, int order) {
        // The caller's onActivityResult must match FilterSearchActivity.SEARCH_FILTER_REQUEST.
        activity.startActivityForResult(FilterSearchActivity.newIntent(activity, radius, order), FilterSearchActivity.SEARCH_FILTER_REQUEST);
    }

    public void openWhoYouAreActivity() {
        // Clears the task the same way as openStartActivity.
        context.startActivity(WhoYouAreActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Here userType is an int, whereas openLoginActivity takes it as a String.
     */
    public void openSignUpActivity(Context context, int userType) {
        context.startActivity(SignUpActivity.newIntent(context, userType));

    }

    public void openCustomerServiceDetailActivity(Context context, ServiceEntity service) {
        context.startActivity(CustomerServiceDetailActivity.newIntent(context, service));
    }

    public void openServiceFeedbackActivity(Context context, String serviceName, int serviceRate) {
        context.startActivity(ServiceFeedbackActivity.newIntent(context, serviceName, serviceRate));
    }

    public void openCreateBookingActivity(Context context, ServiceEntity service) {
        context.startActivity(AddBookingActivity.newIntent(context, service));
    }

    public void openLeaveFeedbackActivity(Context context, String bookingId, ServiceEntity service) {
        context.startActivity(LeaveFeedbackActivity.newIntent(context, bookingId, service));
    }

    public void openCustomerBookingDetailActivity(Context context, String name, BookingEntity bookingModel) {
        context.startActivity(CustomerBookingDetailActivity.newIntent(context, name, bookingModel));
    }

    public void openServiceBookingDetailActivity(Context context, String name, BookingEntity model) {
        context.startActivity(ServiceBookingDetailActivity.newIntent(context, name, model));
    }

    public void openWebViewActivity(Context context, String type) {
        context.startActivity(WebViewActivity.newIntent(context, type));
    }

    public void openEmergencyActivity(Context context, ServiceEntity emergencyModel) {
        context.startActivity(EmergencyRequestActivity.newIntent(context, emergencyModel));
    }

    public void openCustomerEditProfileActivity(Context context) {
        context.startActivity(CustomerProfileEditActivity.newIntent(context));

    }

    public void openServiceEditProfileActivity(Context context) {
        context.startActivity(ServiceProfileEditActivity.newIntent(context));
    }

    /**
     * The result returns to the given Activity under request code 401, the same code
     * openRescheduleBookingActivity uses.
     */
    public void openDenyBookingActivity(Activity activity, int booking) {
        activity.startActivityForResult(DeclineBookActivity.newIntent(activity, booking), 401);
    }

    public void openRescheduleBookingActivity(Activity activity, int booking) {
        // The Intent is built from the injected Context, but the result still returns to the given
        // Activity under 401.
        activity.startActivityForResult(RescheduleBookActivity.newIntent(context, booking), 401);
    }

    public void openServiceClientProfileActivity(Context context, CustomerVehiclesEntity model) {
        context.startActivity(ServiceClientProfileActivity.newIntent(context, model));

    }

    public void openNavigateActivity() {
        // Makes the navigation menu the root of a fresh task.
        context.startActivity(NavigationMenuActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }
}
