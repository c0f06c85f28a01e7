/*
 * Drives the app end to end under Robolectric, with one test per account task: launch routing,
 * phone sign-in, choosing an account type, both sign-up flows, the terms page, every drawer entry,
 * and sign-out. Each test acts through the UI with AppHost helpers that launch, click, type, idle
 * the clock and follow the next started activity. It then checks the screen reached, the locally
 * stored session, and the user records on the server that AppHost.server() provides. tearDown
 * signs out of FirebaseAuth, so every test starts without a signed-in user.
 */
package com.renvalix.android.motoguy;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.SignUpActivity;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity;
import com.renvalix.android.motoguy.presentation.view.activity.VerifyPhoneActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WebViewActivity;
import com.renvalix.android.motoguy.presentation.view.activity.WhoYouAreActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.ServiceProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs of issue 8, each as a user does it from the launcher against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Used for started-activity checks through shadowOf and to build the repositories that read
     * the stored session.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Fetches the server through AppHost before each test. The returned object is not needed
        // here.
        AppHost.server();
    }

    @After
    public void tearDown() {
        // Without this, one test's signed-in user would change where the next launch goes.
        // resumeAtLaunch relies on a launch with no user reaching the start screen.
        FirebaseAuth.getInstance().signOut();
    }

    /** Job 1: a fresh install goes to the start screen, a signed-in service owner to the menu. */
    @Test
    public void resumeAtLaunch() throws Exception {
        // With nobody signed in, the launcher route ends on the start screen.
        assertEquals(StartActivity.class, launchFromLauncher().getClass());

        // The identity joins the "firebase:" prefix to the phone. user() looks up this same form
        // as externalId.
        Backend owner = new Backend("firebase:+1555080101");
        owner.becomeService(service("Launch Garage"));
        AppHost.signedIn(owner);
        Activity menu = launchFromLauncher();
        assertEquals(NavigationMenuActivity.class, menu.getClass());
        openDrawer(menu);
        // A service owner's drawer shows "My service", while the customer tests below check for
        // "My profile".
        assertTrue(shown(menu).contains("My service"));
    }

    /** Job 2: an existing customer picks a country, types the phone and the code, and lands on the menu. */
    @Test
    public void signInByPhone() throws Exception {
        // The customer exists on the server before sign-in, so verification leads straight to the
        // menu instead of the account-type choice.
        Backend customer = Backend.customer("+915550802010", "Asha");

        VerifyPhoneActivity verify = (VerifyPhoneActivity) openSignIn();
        AppHost.click(verify, R.id.btn_choose_country);
        ListView countries = (ListView) find(verify.getWindow().getDecorView(), ListView.class);
        // The India row is found by its text, so the test does not depend on the order of the
        // country list.
        int india = 0;
        while (!countries.getItemAtPosition(india).toString().equals("India (+91)")) {
            india++;
        }
        countries.performItemClick(null, india, india);
        // The back press and the short idle let the chosen country reach the code label before it
        // is read.
        verify.onBackPressed();
        AppHost.idle(100);
        assertEquals("+91", AppHost.text(verify, R.id.tv_code_country));
        // The number is typed without its country code. The confirmation text shows the two
        // joined, as +915550802010.
        AppHost.type(verify, R.id.et_phone_number, "5550802010");
        AppHost.click(verify, R.id.btn_login_face);
        assertTrue(shown(verify).contains("Enter the code sent to\n+915550802010"));
        typeCode(verify, "123456");
        AppHost.click(verify, R.id.tv_verify);
        // Verification completes asynchronously, so the test waits for a started activity before
        // calling follow().
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity menu = AppHost.follow();
        assertEquals(NavigationMenuActivity.class, menu.getClass());
        openDrawer(menu);
        assertTrue(shown(menu).contains("My profile"));
        // The local session must be in customer mode, and the stored vehicle id must match the
        // server's customer.
        assertTrue(new SessionRepository(app).isCustomerMode());
        assertEquals(customer.vehicleId(), new UserRepository(app).getVehicleId());
    }

    /** Job 3: a new user picks customer or car service and gets the matching sign-up, phone filled in. */
    @Test
    public void chooseAccountType() throws Exception {
        // This number is unknown to the server and typed without a code. The assertions below show
        // the default prefix turning it into +1555080301.
        Activity who = signInAsNewUser("555080301");
        assertEquals(WhoYouAreActivity.class, who.getClass());
        AppHost.click(who, R.id.choose_who_you_are_layout_customer);
        assertEquals("+1555080301", AppHost.text(AppHost.follow(), R.id.sign_up_customer_phone_number));
        // The second click acts on the same account-type screen, since following the first sign-up
        // screen does not finish it.
        AppHost.click(who, R.id.choose_who_you_are_layout_car_service);
        assertEquals("+1555080301", AppHost.text(AppHost.follow(), R.id.sign_up_car_service_phone_number));
    }

    /** Job 4: a new user signs up as a customer in three steps and lands on the menu in customer mode. */
    @Test
    public void registerAsCustomer() throws Exception {
        Activity who = signInAsNewUser("555080401");
        AppHost.click(who, R.id.choose_who_you_are_layout_customer);
        Activity signUp = AppHost.follow();
        // Fills steps one and two. Step three needs the vehicle number, the year and the terms
        // box, and then the proceed button reads "Finish".
        fillCustomerSteps(signUp, "Kiran", "Honda");
        AppHost.type(signUp, R.id.sign_up_customer_vehicle_number, "KA05MN4321");
        AppHost.type(signUp, R.id.sign_up_customer_car_registration_year, "2019");
        AppHost.click(signUp, R.id.checkbox_terms);
        assertEquals("Finish", AppHost.text(signUp, R.id.proceed_button));
        AppHost.click(signUp, R.id.proceed_button);
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity menu = AppHost.follow();
        assertEquals(NavigationMenuActivity.class, menu.getClass());
        assertTrue(new SessionRepository(app).isCustomerMode());
        // Reading back the server record checks the request that sign-up built, not only what the
        // screens showed.
        JsonObject customer = user("firebase:+1555080401").getAsJsonObject("customer");
        // The last name and the email, built from the lower-cased first name, come from
        // fillCustomerSteps.
        assertEquals("Kiran Rao +1555080401 kiran@example.com",
                string(customer, "firstName") + " " + string(customer, "lastName") + " "
                        + string(customer, "phoneNumber") + " " + string(customer, "email"));
        JsonObject vehicle = customer.getAsJsonArray("vehicles").get(0).getAsJsonObject();
        assertEquals("Honda City ZX KA05MN4321 2019", string(vehicle, "make") + " " + string(vehicle, "model")
                + " " + string(vehicle, "variant") + " " + string(vehicle, "number") + " "
                + string(vehicle, "registrationYear"));
        // Polled, because the vehicle id may be stored after the menu has started.
        AppHost.waitFor(() -> new UserRepository(app).getVehicleId() == vehicle.get("id").getAsInt());
    }

    /** Job 5: a new user signs up a car service with place, photo and offers and lands on the menu in service mode. */
    @Test
    public void registerAsCarService() throws Exception {
        Activity who = signInAsNewUser("555080501");
        AppHost.click(who, R.id.choose_who_you_are_layout_car_service);
        Activity signUp = AppHost.follow();
        // The phone is already filled from sign-in, so only the name and email are typed.
        AppHost.type(signUp, R.id.sign_up_car_service_name, "Torque Works");
        AppHost.type(signUp, R.id.sign_up_car_service_email, "torque@example.com");
        AppHost.click(signUp, R.id.proceed_button);

        AppHost.click(signUp, R.id.sign_up_car_service_location);
        // The place picker's reply. Its id, address and coordinates must reach the service record
        // unchanged.
        Intent place = new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "place-torque")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ADDRESS, "7 Ring Road, Pune")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LATITUDE, 18.52)
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LONGITUDE, 73.85);
        answer(signUp, Activity.RESULT_OK, place);
        assertEquals("7 Ring Road, Pune", AppHost.text(signUp, R.id.sign_up_car_service_location));
        AppHost.click(signUp, R.id.proceed_button);

        AppHost.type(signUp, R.id.sign_up_car_service_manager_name, "Dev");
        AppHost.type(signUp, R.id.sign_up_car_service_phone_escalations, "+15550805099");
        // Granted up front so that tapping the photo cell goes on to the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = (RecyclerView) signUp.findViewById(R.id.sign_up_car_service_photos_rv);
        AppHost.click(photos.findViewHolderForAdapterPosition(0).itemView);
        // The dialog's positive button starts a picker, and answer() below replies to it with a
        // file URI.
        AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        AppHost.idle(100);
        File picture = new File(app.getCacheDir(), "front.png");
        // A few bytes are enough. Only the count and the name of the uploaded photo are checked.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        answer(signUp, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.click(signUp, R.id.proceed_button);

        // Builds two groups with one offer each. The second offer is first saved as "Fork seal" at
        // 900 and then edited by swipe to "Fork seals" at 950. The final offers check therefore
        // shows the edit replaced the item instead of adding one.
        AppHost.click(signUp, R.id.ll_add_group);
        AppHost.fillDialog(R.id.et_group_name, "Engine", R.id.tv_edit_group_save);
        AppHost.click(signUp, R.id.expandable_icon);
        AppHost.click(signUp, R.id.service_add_menu_item);
        EditText price = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_service_price);
        price.setText("1500");
        AppHost.fillDialog(R.id.et_service_name, "Oil change", R.id.tv_edit_service_save);
        AppHost.click(signUp, R.id.ll_add_group);
        AppHost.fillDialog(R.id.et_group_name, "Suspension", R.id.tv_edit_group_save);
        RecyclerView offers = (RecyclerView) signUp.findViewById(R.id.rv_create_profile);
        // Row 1 is the Suspension group, which was added after Engine.
        AppHost.click(ServiceProfileJobsTest.row(offers, 1).findViewById(R.id.expandable_icon));
        AppHost.click(ServiceProfileJobsTest.row(offers, 1).findViewById(R.id.service_add_menu_item));
        ((EditText) ServiceProfileJobsTest.dialogView().findViewById(R.id.et_service_price)).setText("900");
        AppHost.fillDialog(R.id.et_service_name, "Fork seal", R.id.tv_edit_service_save);
        ServiceProfileJobsTest.swipeAndTap((RecyclerView) ServiceProfileJobsTest.row(offers, 1)
                .findViewById(R.id.rv_service_menu), 0, ServiceProfileJobsTest.EDIT);
        ((EditText) ServiceProfileJobsTest.dialogView().findViewById(R.id.et_service_price)).setText("950");
        AppHost.fillDialog(R.id.et_service_name, "Fork seals", R.id.tv_edit_service_save);
        // Planned is switched on and emergency is left off, which matches planned=true
        // emergency=false below.
        AppHost.click(signUp, R.id.planned_ll);
        AppHost.click(signUp, R.id.agree_terms_ll);
        AppHost.click(signUp, R.id.proceed_button);
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Activity menu = AppHost.follow();
        assertEquals(NavigationMenuActivity.class, menu.getClass());
        assertFalse(new SessionRepository(app).isCustomerMode());
        JsonObject service = user("firebase:+1555080501").getAsJsonArray("services").get(0).getAsJsonObject();
        // The location is compared as JSON text, so 18.52 and 73.85 must come through as numbers
        // under lat and lon.
        assertEquals("Torque Works +1555080501 torque@example.com Dev +15550805099 place-torque "
                        + "7 Ring Road, Pune {\"lat\":18.52,\"lon\":73.85} planned=true emergency=false",
                string(service, "name") + " " + string(service, "phoneNumber") + " " + string(service, "email")
                        + " " + string(service, "managerName") + " " + string(service, "mobileNumber") + " "
                        + string(service, "placeId") + " " + string(service, "address") + " "
                        + service.get("location") + " planned=" + service.get("planned")
                        + " emergency=" + service.get("emergency"));
        assertEquals(1, service.getAsJsonArray("photos").size());
        assertEquals("front.png", string(service.getAsJsonArray("photos").get(0).getAsJsonObject(), "name"));
        assertEquals("[Engine: Oil change 1500, Suspension: Fork seals 950]", ServiceProfileJobsTest.offers(service));
        // Polled for the same reason as the customer's vehicle id.
        AppHost.waitFor(() -> new UserRepository(app).getServiceId() == service.get("id").getAsInt());
    }

    /** Job 6: the terms link of the last customer step opens the web page screen on the terms address. */
    @Test
    public void readTermsOfUse() throws Exception {
        // Stores the phone directly instead of signing in, because only the sign-up screens are
        // needed here.
        new UserRepository(app).setUserPhone("+1555080601");
        Activity signUp = AppHost.launch(SignUpActivity.class, SignUpActivity.newIntent(app, SignUpActivity.CUSTOMER));
        fillCustomerSteps(signUp, "Lata", "Tata");
        AppHost.click(signUp, R.id.sign_up_customer_terms);
        Activity page = AppHost.follow();
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // Checks the last URL the WebView was asked to load.
        assertEquals("http://www.car-service.example/terms-of-use.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Job 7: every menu entry of both modes opens its section or hands on to the dialler or mail app. */
    @Test
    public void moveBetweenSections() throws Exception {
        Backend customer = Backend.customer("+1555080701", "Ravi");
        AppHost.signedIn(customer);
        // Each line holds the index, the fragment class and the toolbar title, plus the action and
        // data of any outside activity started. The last two entries leave Settings showing,
        // because they only start the dialler or mail app.
        assertEquals("0 UserHomeFragment \"Home\"\n"
                        + "1 CustomerProfileFragment \"My profile\"\n"
                        + "2 CustomerBookingsFragment \"Bookings\"\n"
                        + "3 CustomerBookingsFragment \"Emergency\"\n"
                        + "4 CustomerReviewsFragment \"My reviews\"\n"
                        + "5 SettingsFragment \"Settings\"\n"
                        + "6 SettingsFragment \"Settings\" -> android.intent.action.DIAL tel:+910000000000\n"
                        + "7 SettingsFragment \"Settings\" -> android.intent.action.SENDTO mailto:support@car-service.example\n",
                visitAll(AppHost.menu().get()));

        Backend owner = new Backend("firebase:+1555080702");
        owner.becomeService(service("Section Garage"));
        AppHost.signedIn(owner);
        // In service mode the profile entry leaves the toolbar title empty, even after visitAll
        // has waited for its place name.
        assertEquals("0 ServiceProfileFragment \"\"\n"
                        + "1 ServiceBookingsFragment \"Emergency requests\"\n"
                        + "2 ServiceBookingsFragment \"Planned bookings\"\n"
                        + "3 ServiceFeedbackFragment \"Reviews\"\n"
                        + "4 SettingsFragment \"Settings\"\n"
                        + "5 SettingsFragment \"Settings\" -> android.intent.action.DIAL tel:+910000000000\n"
                        + "6 SettingsFragment \"Settings\" -> android.intent.action.SENDTO mailto:support@car-service.example\n",
                visitAll(AppHost.menu().get()));
    }

    /** Job 8: signing out goes to the start screen, and so does the next launch. */
    @Test
    public void signOut() throws Exception {
        Backend customer = Backend.customer("+1555080801", "Mira");
        AppHost.signedIn(customer);
        Activity menu = launchFromLauncher();
        openDrawer(menu);
        assertTrue(shown(menu).contains("My profile"));
        // Sign-out must clear both the app's session and the Firebase user, and the relaunch below
        // must not bring either back.
        AppHost.click(menu, R.id.ll_sign_out);
        assertEquals(StartActivity.class, AppHost.follow().getClass());
        assertFalse(new SessionRepository(app).isUserSessionExist());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(StartActivity.class, launchFromLauncher().getClass());
    }

    // ---- what the user does ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts whichever activity the package's launcher intent names. It idles 3100 ms of clock
     * time so that activity can move on, then returns the activity it started.
     */
    static Activity launchFromLauncher() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        AppHost.launch(splash, launcher);
        AppHost.idle(3100);
        return AppHost.follow();
    }

    /** From the start screen (fresh install) to the phone entry of "Log in". */
    static Activity openSignIn() throws Exception {
        // Opens the start screen directly and taps "Log in". The short idle lets the phone entry
        // settle.
        Activity start = AppHost.launch(StartActivity.class, StartActivity.newIntent(app()));
        AppHost.click(start, R.id.tv_login);
        Activity verify = AppHost.follow();
        AppHost.idle(100);
        return verify;
    }

    /** Signs in with a US phone that the server has not seen and returns the screen reached. */
    static Activity signInAsNewUser(String number) throws Exception {
        // Uses the default country and the code 654321, then returns whatever activity
        // verification starts.
        Activity verify = openSignIn();
        AppHost.type(verify, R.id.et_phone_number, number);
        AppHost.click(verify, R.id.btn_login_face);
        typeCode(verify, "654321");
        AppHost.click(verify, R.id.tv_verify);
        AppHost.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return AppHost.follow();
    }

    /** The first two customer steps; the phone is already there. */
    static void fillCustomerSteps(Activity signUp, String firstName, String make) {
        AppHost.type(signUp, R.id.sign_up_customer_first_name, firstName);
        AppHost.type(signUp, R.id.sign_up_customer_last_name, "Rao");
        AppHost.type(signUp, R.id.sign_up_customer_email, firstName.toLowerCase() + "@example.com");
        AppHost.click(signUp, R.id.proceed_button);
        AppHost.type(signUp, R.id.sign_up_customer_car_make, make);
        AppHost.type(signUp, R.id.sign_up_customer_car_model, "City");
        AppHost.type(signUp, R.id.sign_up_customer_car_variant, "ZX");
        AppHost.click(signUp, R.id.proceed_button);
    }

    /** Answers the last startActivityForResult of the activity, as the other app would. */
    static void answer(Activity activity, int resultCode, Intent data) {
        // Takes the next started intent off the queue, so that intent must be the request being
        // answered. Any other activity started in between would be answered instead.
        Intent request = shadowOf(app()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, resultCode, data);
        AppHost.idle(100);
    }

    /**
     * A linear search of the server's users by externalId. It fails the test when no user matches.
     */
    static JsonObject user(String identity) throws Exception {
        for (com.google.gson.JsonElement user : AppHost.server().users()) {
            if (identity.equals(string(user.getAsJsonObject(), "externalId"))) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + identity);
    }

    static String string(JsonObject object, String key) {
        // JSON null gives null. A missing key throws a NullPointerException, because get returns
        // null.
        return object.get(key).isJsonNull() ? null : object.get(key).getAsString();
    }

    private static String visitAll(NavigationMenuActivity menu) throws Exception {
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.rv_menu);
        StringBuilder out = new StringBuilder();
        AppHost.idle(200);
        // Clears intents started by earlier screens, so each step sees only what its own click
        // started.
        shadowOf(app()).clearNextStartedActivities();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The drawer is reopened before each entry, because choosing an entry may close it.
            openDrawer(menu);
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
            // row is scrolled into view first.
            list.scrollToPosition(i);
            AppHost.idle(100);
            AppHost.click(list.findViewHolderForAdapterPosition(i).itemView);
            AppHost.idle(200);
            Intent started = shadowOf(app()).getNextStartedActivity();
            // This is whatever fragment the container holds after the click. Entries that start an
            // outside app therefore report the section already shown.
            final Fragment section = menu.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
            if (section instanceof ServiceProfileFragment) {
                // the profile sets its own title once its data is in
                AppHost.waitFor(() -> AppHost.text(section.getView(), R.id.place_name).length() > 0);
            }
            out.append(i).append(' ').append(section.getClass().getSimpleName())
                    .append(" \"").append(menu.getSupportActionBar().getTitle()).append('"');
            if (started != null) {
                out.append(" -> ").append(started.getAction()).append(' ').append(started.getData());
            }
            out.append('\n');
        }
        return out.toString();
    }

    static void openDrawer(Activity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        AppHost.idle(500);
    }

    static void typeCode(Activity activity, String code) {
        android.view.ViewGroup boxes = (android.view.ViewGroup) activity.findViewById(R.id.code_verify_view);
        // Puts the i-th character into box i. The code must not be longer than the number of
        // boxes.
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * A depth-first search that checks the root first. It returns the first view of the type, or
     * null.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String shown(Activity activity) {
        // Idles first so that pending layout and text updates are included in the result.
        AppHost.idle(100);
        return AppHost.texts(activity);
    }

    // ---- other people's data ----

    static String service(String name) {
        // A minimal service record with no photos and no groups. The name is inserted without
        // escaping, so it must not contain quotes or backslashes.
        return "{\"name\":\"" + name + "\",\"phoneNumber\":\"+15550800000\",\"mobileNumber\":\"+15550800001\","
                + "\"email\":\"garage@example.com\",\"managerName\":\"Max\",\"placeId\":\"p1\","
                + "\"address\":\"1 Main St\",\"location\":{\"lat\":12.9,\"lon\":77.6},"
                + "\"emergency\":true,\"planned\":true,\"photos\":[],\"serviceItemGroups\":[]}";
    }
}
