package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.presentation.view.activity.DeclineBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.RescheduleBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceBookingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 29-36: a signed-in service owner handles the bookings that customers made, from the
 * bookings list through the booking's detail screen and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceBookingJobsTest {

    static final int EMERGENCY = 1;
    static final int PLANNED = 2;
    static final int NEW = 0;
    static final int ACCEPTED = 1;
    static final int DECLINED = 2;

    @Before
    public void device() throws Exception {
        prepareDevice();
    }

    @After
    public void signOut() {
        tidy();
    }

    /** What every test of these jobs needs from the device before the app starts. */
    static void prepareDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static void tidy() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void browseIncomingBookings() throws Exception {
        Backend owner = owner("01");
        int service = owner.service().get("id").getAsInt();
        customer("02", "Asha", "Kumar", "Shine").book(service, "planned");
        owner.transit(customer("03", "Bala", "Nair", "Activa").book(service, "planned"), "accept");
        int closed = customer("04", "Chitra", "Iyer", "Jupiter").book(service, "planned");
        owner.transit(closed, "accept");
        owner.transit(closed, "close");
        Backend dev = customer("05", "Dev", "Rao", "Splendor");
        int declined = dev.book(service, "planned");
        owner.transit(declined, "decline", "Full");
        Backend esha = customer("06", "Esha", "Das", "Pulsar");
        esha.transit(esha.book(service, "planned"), "cancel");
        customer("07", "Farah", "Khan", "Access").book(service, "planned");
        customer("08", "Gopal", "Pillai", "Classic").book(service, "emergency");

        NavigationMenuActivity menu = openList(owner, PLANNED, false);
        assertEquals(list("Farah", "Asha"), firstNames(menu, NEW));
        assertTrue(AppHost.texts(AppHost.tab(menu, NEW).getChildAt(0)).startsWith("Farah\nKhan\nAccess, Honda, CB\n"));
        assertEquals(list("Chitra", "Bala"), firstNames(menu, ACCEPTED));
        assertEquals(list("Esha", "Dev"), firstNames(menu, DECLINED));
        AppHost.openSection(menu, EMERGENCY);
        assertEquals(list("Gopal"), firstNames(menu, NEW));

        AppHost.openSection(menu, PLANNED);
        Activity detail = openRow(menu, NEW, 0);
        assertTrue(detail instanceof ServiceBookingDetailActivity);
        assertEquals("Farah Khan", AppHost.text(detail, R.id.tv_booking_user_name));
        assertEquals("Access, Honda, 2015", AppHost.text(detail, R.id.tv_booking_car));
    }

    @Test
    public void acceptBooking() throws Exception {
        Backend owner = owner("10");
        int id = customer("11", "Asha", "Kumar", "Shine").book(owner.service().get("id").getAsInt(), "planned");
        Activity detail = openRow(openList(owner, PLANNED, true), NEW, 0);

        AppHost.click(detail, R.id.tv_accept);
        JsonObject sms = waitForSms("+1555121" + "11" + "42");
        assertEquals("accepted", Backend.storedBooking(id).get("status").getAsString());
        assertTrue(AppHost.texts(detail.findViewById(R.id.notification_layout)).contains("Booking accepted"));
        assertTrue(sms.get("message").getAsString().matches("Hi Asha ?Your booking is accepted by Moto Fix on (?s).*"));
    }

    @Test
    public void declineWithReason() throws Exception {
        Backend owner = owner("20");
        int id = customer("21", "Asha", "Kumar", "Shine").book(owner.service().get("id").getAsInt(), "planned");
        Activity detail = openRow(openList(owner, PLANNED, false), NEW, 0);

        AppHost.click(detail, R.id.tv_decline);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(401, started.requestCode);
        Activity decline = AppHost.launch(DeclineBookActivity.class, started.intent);
        AppHost.type(decline, R.id.et_decline_reason, "No mechanic free this week");
        AppHost.click(decline, R.id.tv_send);
        AppHost.waitFor(decline::isFinishing);

        assertEquals("declined", Backend.storedBooking(id).get("status").getAsString());
        assertEquals("No mechanic free this week", Backend.storedBooking(id).get("declineReason").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(decline).getResultCode());
        shadowOf(detail).receiveResult(started.intent, shadowOf(decline).getResultCode(), shadowOf(decline).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sendRescheduleMessage() throws Exception {
        Backend owner = owner("30");
        int id = customer("31", "Asha", "Kumar", "Shine").book(owner.service().get("id").getAsInt(), "planned");
        Activity detail = openRow(openList(owner, PLANNED, false), NEW, 0);

        AppHost.click(detail, R.id.tv_reschedule);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(401, started.requestCode);
        Activity reschedule = AppHost.launch(RescheduleBookActivity.class, started.intent);
        AppHost.type(reschedule, R.id.et_message_for_customer, " Can we do Friday 10am? ");
        AppHost.click(reschedule, R.id.tv_send);
        View banner = reschedule.findViewById(R.id.notification_layout);
        AppHost.waitFor(() -> banner.getVisibility() == View.VISIBLE);

        // The code sends the trimmed message as the reason of a decline.
        assertEquals("declined", Backend.storedBooking(id).get("status").getAsString());
        assertEquals("Can we do Friday 10am?", Backend.storedBooking(id).get("declineReason").getAsString());
        assertTrue(AppHost.texts(banner).contains("Message sent"));
        AppHost.click(banner);
        assertTrue(reschedule.isFinishing());
        shadowOf(detail).receiveResult(started.intent, shadowOf(reschedule).getResultCode(), shadowOf(reschedule).getResultIntent());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelAcceptedBooking() throws Exception {
        Backend owner = owner("40");
        int id = customer("41", "Asha", "Kumar", "Shine").book(owner.service().get("id").getAsInt(), "planned");
        owner.transit(id, "accept");
        Activity detail = openRow(openList(owner, PLANNED, true), ACCEPTED, 0);

        AppHost.click(detail, R.id.tv_cancel);
        JsonObject sms = waitForSms("+1555121" + "41" + "42");
        assertEquals("canceled", Backend.storedBooking(id).get("status").getAsString());
        assertTrue(AppHost.texts(detail.findViewById(R.id.notification_layout)).contains("Booking canceled"));
        assertTrue(sms.get("message").getAsString().matches("Hi Asha ?Your booking is canceled by Moto Fix on (?s).*"));
    }

    /**
     * Straight after sign-in, without waiting for the profile section that the menu shows first:
     * the detail screen gets the service id for /sendamount from its own /api/users/me.
     */
    @Test
    public void completeAndBill() throws Exception {
        Backend owner = owner("50");
        int service = owner.service().get("id").getAsInt();
        Backend asha = customer("51", "Asha", "Kumar", "Shine");
        int id = asha.book(service, "planned");
        owner.transit(id, "accept");
        Activity detail = openRow(openList(owner, PLANNED, false), ACCEPTED, 0);

        AppHost.type(detail, R.id.tv_enteramount, "750");
        AppHost.waitFor(() -> serviceLoaded(detail));
        AppHost.click(detail, R.id.tv_complete);
        JsonObject sms = waitForSms("+1555121" + "51" + "42");

        JsonObject amount = amount(id);
        assertEquals(String.valueOf(id), amount.get("bookingid").getAsString());
        assertEquals("750", amount.get("amount").getAsString());
        assertEquals(String.valueOf(service), amount.get("serviceid").getAsString());
        assertEquals(String.valueOf(asha.vehicleId()), amount.get("userid").getAsString());
        assertEquals("closed", Backend.storedBooking(id).get("status").getAsString());
        assertTrue(AppHost.texts(detail.findViewById(R.id.notification_layout)).contains("Booking completed"));
        assertTrue(sms.get("message").getAsString().matches("Hi Asha Your car service is completed +on (?s).*"));
    }

    @Test
    public void seeTheCustomer() throws Exception {
        Backend owner = owner("60");
        customer("61", "Asha", "Kumar", "Shine").book(owner.service().get("id").getAsInt(), "planned");
        Activity detail = openRow(openList(owner, PLANNED, false), NEW, 0);

        AppHost.click(detail, R.id.user_profile);
        String profile = AppHost.texts(AppHost.follow());
        assertTrue(profile, profile.contains("Asha Kumar\n"));
        assertTrue(profile, profile.contains("XXXXXXXX6142\n"));
        assertTrue(profile, profile.contains("asha@example.com\n"));
        assertTrue(profile, profile.contains("Shine, Honda, CB\n"));
        assertTrue(profile, profile.contains("KA01AB61\n"));
        assertTrue(profile, profile.contains("2015\n"));
    }

    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void whereTheBookingIs() throws Exception {
        Backend owner = owner("70");
        customer("71", "Asha", "Kumar", "Shine").book(owner.service().get("id").getAsInt(), "planned");
        Activity detail = openRow(openList(owner, PLANNED, false), NEW, 0);

        AppHost.waitFor(() -> !AppHost.text(detail, R.id.emergency_address).isEmpty());
        assertEquals("12 Temple Road\nBengaluru", AppHost.text(detail, R.id.emergency_address));
        assertNotSame(Looper.getMainLooper().getThread(), PlaceGeocoder.lookupThread);
        AppHost.click(detail, R.id.map);
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("http://maps.google.com/maps?daddr=12.9,77.6", maps.getDataString());
    }

    /** The device's geocoder: knows one place, where the bookings of these tests are. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static Thread lookupThread;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            lookupThread = Thread.currentThread();
            List<Address> found = new ArrayList<>();
            if (lat == 12.9 && lon == 77.6) {
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, "12 Temple Road");
                address.setAddressLine(1, "Bengaluru");
                found.add(address);
            }
            return found;
        }
    }

    // ---- the screens ----

    /** Signs the owner in, starts the app's menu screen and opens a bookings section from it. */
    static NavigationMenuActivity openList(Backend owner, int menuEntry, boolean profileFirst) throws Exception {
        AppHost.signedIn(owner);
        NavigationMenuActivity menu = AppHost.menu().get();
        if (profileFirst) {
            AppHost.waitFor(() -> AppHost.texts(menu).contains("1 Main St"));
        }
        AppHost.openSection(menu, menuEntry);
        return menu;
    }

    /** Taps the tab and then a row of it; returns the screen that the row opened. */
    static Activity openRow(NavigationMenuActivity menu, int tab, int row) throws Exception {
        RecyclerView rows = AppHost.tab(menu, tab);
        AppHost.waitFor(() -> rows.getChildCount() > row);
        AppHost.click(rows.getChildAt(row));
        return AppHost.follow();
    }

    static List<String> firstNames(NavigationMenuActivity menu, int tab) throws Exception {
        RecyclerView rows = AppHost.tab(menu, tab);
        AppHost.waitFor(() -> rows.getChildCount() > 0);
        AppHost.idle(300);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(AppHost.text(rows.getChildAt(i), R.id.tv_booking_first_name));
        }
        return names;
    }

    /** The detail screen has its own service from /api/users/me, as by the time an amount is typed. */
    static boolean serviceLoaded(Activity detail) throws Exception {
        java.lang.reflect.Field service = ServiceBookingDetailActivity.class.getDeclaredField("service");
        service.setAccessible(true);
        return service.get(detail) != null;
    }

    static List<String> list(String... names) {
        List<String> out = new ArrayList<>();
        Collections.addAll(out, names);
        return out;
    }

    // ---- the server ----

    static JsonObject waitForSms(String phone) throws Exception {
        AppHost.waitFor(() -> sms(phone) != null);
        return sms(phone);
    }

    /** The last SMS sent to the phone, or null. */
    static JsonObject sms(String phone) throws Exception {
        JsonObject found = null;
        for (JsonElement sms : AppHost.server().sentSms()) {
            if (phone.equals(sms.getAsJsonObject().get("mobiles").getAsString())) {
                found = sms.getAsJsonObject();
            }
        }
        return found;
    }

    /** What /sendamount stored for the booking, or null. */
    static JsonObject amount(int booking) throws Exception {
        for (JsonElement a : AppHost.server().amounts()) {
            if (a.getAsJsonObject().get("bookingid").getAsString().equals(String.valueOf(booking))) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    static Backend owner(String nn) throws Exception {
        Backend owner = new Backend("firebase:+1555120" + nn);
        owner.becomeService("{\"name\":\"Moto Fix\",\"phoneNumber\":\"+15551200000\",\"mobileNumber\":\"+15551209999\","
                + "\"email\":\"fix@example.com\",\"managerName\":\"Mani\",\"address\":\"1 Main St\","
                + "\"location\":{\"lat\":12.97,\"lon\":77.59},\"emergency\":true,\"planned\":true,"
                + "\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"}]}]}");
        return owner;
    }

    /** A customer with phone +1555121nn42 and one vehicle: Honda model variant CB, KA01ABnn, 2015. */
    static Backend customer(String nn, String first, String last, String model) throws Exception {
        Backend customer = new Backend("firebase:+1555121" + nn);
        customer.becomeCustomer("{\"firstName\":\"" + first + "\",\"lastName\":\"" + last + "\","
                + "\"phoneNumber\":\"+1555121" + nn + "42\",\"email\":\"" + first.toLowerCase() + "@example.com\","
                + "\"vehicles\":[{\"make\":\"Honda\",\"model\":\"" + model + "\",\"variant\":\"CB\","
                + "\"number\":\"KA01AB" + nn + "\",\"registrationYear\":\"2015\"}]}");
        return customer;
    }
}
