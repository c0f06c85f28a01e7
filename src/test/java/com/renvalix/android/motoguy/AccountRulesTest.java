/*
 * Robolectric tests that drive the sign-in, splash and sign-up screens through AppHost taps and
 * typing against the stub server, and check where each path stops: the alert or toast shown, field
 * errors, the pager step and the next activity started. Each test starts the shared stub server
 * before it and signs out of FirebaseAuth after it. Sign-in cases seed the backend through Backend
 * and read the stored mode and service id back from SessionRepository and UserRepository. Sign-up
 * cases go through assertStep, which taps proceed once per call and compares the step, the latest
 * toast and the EditText errors.
 */
package com.renvalix.android.motoguy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.SignUpActivity;
import com.renvalix.android.motoguy.presentation.view.activity.SplashActivity;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WhoYouAreActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.PhoneVerifyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.renvalix.android.motoguy.AccountJobsTest.answer;
import static com.renvalix.android.motoguy.AccountJobsTest.typeCode;
import static com.renvalix.android.motoguy.AccountJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules and error paths that the account jobs rest on: what sign-in refuses or skips, and
 * what each sign-up step refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * The application context, used here for strings, for the shadow that queues started
     * activities and for the repositories.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // AppHost.server starts the stub only on its first call, on the port of base_url, so it
        // listens before any screen calls it.
        AppHost.server();
    }

    @After
    public void tearDown() {
        // Without this, a Firebase session from one test would carry over into the next test's
        // sign-in.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * An empty phone or code is refused with its message; a service owner lands in service mode;
     * a phone listed in the test asset needs its code, unless the build is debuggable: then it
     * signs in with its token and no code screen.
     */
    @Test
    public void signInRules() throws Exception {
        Backend owner = new Backend("firebase:+1555081101");
        // The backend's record of the owner after the change; the id of its first service is
        // compared with the stored one below.
        JsonObject stored = owner.becomeService(AccountJobsTest.service("Rule Garage"));

        AppCompatActivity verify = (AppCompatActivity) AccountJobsTest.openSignIn();
        // A tap with no phone typed must stop at the invalid-phone alert and add no code fragment.
        AppHost.click(verify, R.id.btn_login_face);
        assertEquals(app.getString(R.string.phone_invalid_error_message), AppHost.alertMessage());
        assertNull(verify.getSupportFragmentManager().findFragmentByTag(PhoneVerifyFragment.TAG));
        AppHost.type(verify, R.id.et_phone_number, "555081101");
        AppHost.click(verify, R.id.btn_login_face);
        AppHost.click(verify, R.id.tv_verify);
        assertEquals(app.getString(R.string.code_empty_error_message), AppHost.alertMessage());
        typeCode(verify, "111111");
        AppHost.click(verify, R.id.tv_verify);
        // waitFor idles the main looper and polls every 20 ms for up to 10 s, since network
        // answers arrive on other threads.
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(NavigationMenuActivity.class, AppHost.follow().getClass());
        // A service owner must end in service mode with the id of its first service stored.
        assertFalse(new SessionRepository(app).isCustomerMode());
        assertEquals(stored.getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt(),
                new UserRepository(app).getServiceId());

        // Without the debuggable flag, a phone from the test asset still gets the code screen.
        AppCompatActivity release = (AppCompatActivity) AccountJobsTest.openSignIn();
        AppHost.type(release, R.id.et_phone_number, "5550100003");
        AppHost.click(release, R.id.btn_login_face);
        AppHost.waitFor(() -> release.getSupportFragmentManager().findFragmentByTag(PhoneVerifyFragment.TAG) != null);

        // The flag is set on the application's own ApplicationInfo, so the next sign-in sees a
        // debuggable build.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AppCompatActivity tester = (AppCompatActivity) AccountJobsTest.openSignIn();
        AppHost.type(tester, R.id.et_phone_number, "5550100003");
        AppHost.click(tester, R.id.btn_login_face);
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNull(tester.getSupportFragmentManager().findFragmentByTag(PhoneVerifyFragment.TAG));
        JsonObject me = user("debug_tester_3");
        // The expected screen follows the backend record: a customer, or at least one service,
        // opens the drawer; otherwise WhoYouAreActivity.
        boolean known = !me.get("customer").isJsonNull() || me.getAsJsonArray("services").size() > 0;
        assertEquals(known ? NavigationMenuActivity.class : WhoYouAreActivity.class, AppHost.follow().getClass());
    }

    /** Leaving the splash before its delay opens nothing; coming back opens the start screen once. */
    @Test
    public void splashLeftEarlyOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.idle(1000);
        // Stopped 1000 ms after setup; 3000 ms more pass with nothing started, 4000 ms in all.
        splash.pause().stop();
        AppHost.idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // After coming back, 3100 ms of looper time are enough for the splash to start its next
        // screen.
        splash.restart().start().resume();
        AppHost.idle(3100);
        assertEquals(StartActivity.class, AppHost.follow().getClass());
        // follow consumed the one started intent, so a null here shows that no second start was
        // queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Each sign-up step keeps the user on it until its fields pass: empty fields, phone and e-mail
     * form, registration year 1900 to this year, terms, a chosen place, a service type, and offer
     * group names of at least three letters.
     */
    @Test
    public void signUpRules() throws Exception {
        new UserRepository(app).setUserPhone("+1555081201");
        Activity customer = AppHost.launch(SignUpActivity.class, SignUpActivity.newIntent(app, SignUpActivity.CUSTOMER));
        String empty = app.getString(R.string.validation_empty_field_error);
        String phone = app.getString(R.string.validation_phone_error);
        String email = app.getString(R.string.validation_email_error);
        // The field is cleared so the all-empty case covers the phone field too.
        AppHost.type(customer, R.id.sign_up_customer_phone_number, "");
        // All four fields empty: the step stays 0, the toast is the empty-field message, and the
        // email field shows the e-mail-form error rather than the empty one.
        assertStep(customer, 0, empty, R.id.sign_up_customer_first_name, empty, R.id.sign_up_customer_last_name,
                empty, R.id.sign_up_customer_phone_number, phone, R.id.sign_up_customer_email, email);
        AppHost.type(customer, R.id.sign_up_customer_first_name, "Nila");
        AppHost.type(customer, R.id.sign_up_customer_last_name, "Das");
        AppHost.type(customer, R.id.sign_up_customer_phone_number, "55-12");
        AppHost.type(customer, R.id.sign_up_customer_email, "nila@");
        // "55-12" fails the phone form and "nila@" fails the e-mail form; the first name, now
        // filled, has no error.
        assertStep(customer, 0, phone, R.id.sign_up_customer_first_name, null,
                R.id.sign_up_customer_phone_number, phone, R.id.sign_up_customer_email, email);
        AppHost.type(customer, R.id.sign_up_customer_phone_number, "+1 (555) 081-201");
        AppHost.type(customer, R.id.sign_up_customer_email, "nila@example.com");
        assertStep(customer, 1, null);
        // A second proceed with the car fields empty stays on step 1; the model field is not
        // checked.
        assertStep(customer, 1, empty, R.id.sign_up_customer_car_make, empty, R.id.sign_up_customer_car_variant, empty);
        AppHost.type(customer, R.id.sign_up_customer_car_make, "Kia");
        AppHost.type(customer, R.id.sign_up_customer_car_model, "Seltos");
        AppHost.type(customer, R.id.sign_up_customer_car_variant, "HTK");
        assertStep(customer, 2, null);
        String year = app.getString(R.string.irregular_year_error);
        AppHost.type(customer, R.id.sign_up_customer_vehicle_number, "KA02");
        // 1899 is one below the lower bound.
        AppHost.type(customer, R.id.sign_up_customer_car_registration_year, "1899");
        assertStep(customer, 2, year, R.id.sign_up_customer_car_registration_year, year);
        // The year after the current one, for example Y + 1 in year Y, is above the upper bound.
        AppHost.type(customer, R.id.sign_up_customer_car_registration_year,
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        assertStep(customer, 2, year, R.id.sign_up_customer_car_registration_year, year);
        // 1900, the lower bound, passes: its error is gone, yet the step stays 2 because terms are
        // not agreed.
        AppHost.type(customer, R.id.sign_up_customer_car_registration_year, "1900");
        assertStep(customer, 2, app.getString(R.string.terms_and_conditions_agreement),
                R.id.sign_up_customer_car_registration_year, null);

        Activity service = AppHost.launch(SignUpActivity.class, SignUpActivity.newIntent(app, SignUpActivity.CAR_SERVICE));
        AppHost.type(service, R.id.sign_up_car_service_name, "Rule Motors");
        AppHost.type(service, R.id.sign_up_car_service_email, "rule@example.com");
        assertStep(service, 1, null);
        // With no place chosen, proceed stays on step 1 and shows no toast.
        assertStep(service, 1, null);
        AppHost.click(service, R.id.sign_up_car_service_location);
        // Answers the place picker that the location tap started, with OK, a place id and an
        // address; only then does proceed move to step 2.
        answer(service, Activity.RESULT_OK, new Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "p-rule")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ADDRESS, "2 Hill Rd"));
        assertStep(service, 2, null);
        // "123" fails the phone form, while the empty manager name gets the empty-field error.
        AppHost.type(service, R.id.sign_up_car_service_phone_escalations, "123");
        assertStep(service, 2, empty, R.id.sign_up_car_service_manager_name, empty,
                R.id.sign_up_car_service_phone_escalations, phone);
        AppHost.type(service, R.id.sign_up_car_service_manager_name, "Ila");
        AppHost.type(service, R.id.sign_up_car_service_phone_escalations, "+15550812099");
        assertStep(service, 3, null);
        AppHost.click(service, R.id.ll_add_group);
        // " ab " is four characters long but is refused, so the surrounding spaces do not count
        // toward the minimum.
        AppHost.fillDialog(R.id.et_group_name, " ab ", R.id.tv_edit_group_save);
        assertEquals(app.getString(R.string.sign_up_car_service_group_title_error), ShadowToast.getTextOfLatestToast());
        // The refused name adds no group to the list.
        assertEquals(0, ((RecyclerView) service.findViewById(R.id.rv_create_profile)).getAdapter().getItemCount());
        assertStep(service, 3, app.getString(R.string.terms_and_conditions_agreement));
        // With terms agreed, proceed moves on to the missing service type.
        AppHost.click(service, R.id.agree_terms_ll);
        assertStep(service, 3, app.getString(R.string.service_type));
    }

    /**
     * Taps proceed, then checks the step shown, the toast (null: none) and the error of each
     * field given as id, message pairs.
     */
    private static void assertStep(Activity signUp, int step, String toast, Object... fieldErrors) {
        // Reset so a toast from an earlier step cannot match; with none shown since, the latest
        // toast reads null.
        ShadowToast.reset();
        AppHost.click(signUp, R.id.proceed_button);
        // The pager's current page is the step number.
        assertEquals(step, ((ViewPager) signUp.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // fieldErrors must come in id, message pairs; an odd count reads past the end of the
        // array.
        for (int i = 0; i < fieldErrors.length; i += 2) {
            CharSequence error = ((EditText) signUp.findViewById((Integer) fieldErrors[i])).getError();
            // A field with no error compares as null.
            assertEquals(fieldErrors[i + 1], error == null ? null : error.toString());
        }
    }
}
