/*
 * Robolectric tests of the customer's path from finding services near the device to booking one.
 * Each test registers services and reviews on the backend, signs a customer in and places the
 * device's location. It then opens the home screen and drives the list, map, filter, detail,
 * review and booking screens. Services are placed due north of the device at fixed latitude
 * offsets, so the shown distances are known in advance. Each test uses its own latitude, a degree
 * apart from the others, and its own phone numbers. The static helpers here are also imported by
 * CustomerFindBookRulesTest.
 */
package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.SeekBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingConfirmStep;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerFindBookJobsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Job 11: the services within 3 km, nearest first, on the map and in the list; the search narrows them. */
    @Test
    public void findServicesNearMe() throws Exception {
        // The offsets north of the device are shown as follows: 0.0045 degrees reads 497 m, 0.0135
        // reads 1493 m, and 0.045 reads 4977 m.
        double lat = 10.0, lon = 20.0;
        service("+1555901101", "Near Garage", lat + 0.0045, lon, true, true, null);
        service("+1555901102", "Mid Motors", lat + 0.0135, lon, false, true, null);
        service("+1555901103", "Far Repairs", lat + 0.045, lon, true, true, null);
        AppHost.signedIn(Backend.customer("+1555901100", "Asha"));

        UserHomeFragment home = openHome(lat, lon);
        RecyclerView list = home.getView().findViewById(R.id.place_rv);
        // Far Repairs at 4977 m lies outside the 3 km radius, so the list holds two rows while the
        // map still carries three markers.
        assertEquals("[Near Garage 497 m, Mid Motors 1493 m]", rowsWhen(list, 2));
        assertEquals(3, map(home).getMarkers().size());

        // The lowercase search text "mid" matches the capitalised name "Mid Motors".
        AppHost.type(home.getView(), R.id.search_et, "mid");
        assertEquals("[Mid Motors 1493 m]", rowsWhen(list, 1));
        AppHost.type(home.getView(), R.id.search_et, "nothing like it");
        // With no match, the no-items text becomes visible and the adapter holds no rows.
        AppHost.waitFor(() -> home.getView().findViewById(R.id.text_no_items).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Job 12: a 7 km radius with the best rated first, then only emergency, then only planned services. */
    @Test
    public void filterAndSort() throws Exception {
        double lat = 11.0, lon = 20.0;
        // Quick Fix takes only emergencies, Plan Care only planned work, and All Round both.
        int one = service("+1555901201", "Quick Fix", lat + 0.0045, lon, true, false, null);
        int two = service("+1555901202", "Plan Care", lat + 0.0135, lon, false, true, null);
        int three = service("+1555901203", "All Round", lat + 0.045, lon, true, true, null);
        Backend reviewer = Backend.customer("+1555901209", "Bela");
        // The marks are Quick Fix 2, Plan Care 4 and All Round 3, which decide the best-rated
        // order below.
        review(reviewer, one, "emergency", 2, "slow");
        review(reviewer, two, "planned", 4, "good");
        review(reviewer, three, "planned", 3, "fine");
        AppHost.signedIn(Backend.customer("+1555901200", "Asha"));
        UserHomeFragment home = openHome(lat, lon);
        RecyclerView list = home.getView().findViewById(R.id.place_rv);
        // Before filtering, the default radius and nearest-first order give the two closest
        // services.
        assertEquals("[Quick Fix 497 m, Plan Care 1493 m]", rowsWhen(list, 2));

        AppHost.click(home.getView().findViewById(R.id.filter_btn));
        Activity filter = AppHost.follow();
        ((SeekBar) filter.findViewById(R.id.sb_distance)).setProgress(7);
        AppHost.click(filter.findViewById(R.id.checkbox));
        AppHost.click(filter.findViewById(R.id.btn_hight));
        AppHost.click(filter.findViewById(R.id.btn_search));
        assertTrue(filter.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the filter's
        // result code and intent are delivered to the home's activity here.
        shadowOf(home.getActivity()).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());
        // Highest mark first, regardless of distance: Plan Care 4, All Round 3, Quick Fix 2.
        assertEquals("[Plan Care 1493 m, All Round 4977 m, Quick Fix 497 m]", rowsWhen(list, 3));

        AppHost.click(home.getView().findViewById(R.id.emergency_filter_btn));
        // The emergency toggle keeps only services that take emergencies, still ordered by mark:
        // All Round 3 before Quick Fix 2.
        assertEquals("[All Round 4977 m, Quick Fix 497 m]", rowsWhen(list, 2));
        AppHost.click(home.getView().findViewById(R.id.planned_filter_btn));
        // The planned toggle keeps Plan Care 4 and All Round 3.
        assertEquals("[Plan Care 1493 m, All Round 4977 m]", rowsWhen(list, 2));
    }

    /** Job 13: a marker shows the service in the panel, which opens its detail screen. */
    @Test
    public void seeService() throws Exception {
        double lat = 12.0, lon = 20.0;
        Backend owner = new Backend("firebase:+1555901301");
        // The upload's returned id goes into the service's photos array.
        int id = service(owner, "Photo Garage", lat + 0.0045, lon, true, true,
                owner.upload("front.png", "image/png", new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        review(Backend.customer("+1555901309", "Bela"), id, "planned", 4, "tidy work");
        JsonObject stored = Backend.storedService(id);
        AppHost.signedIn(Backend.customer("+1555901300", "Asha"));
        UserHomeFragment home = openHome(lat, lon);
        // Waits until the single row is laid out, so the service has loaded before the map is
        // read.
        rowsWhen((RecyclerView) home.getView().findViewById(R.id.place_rv), 1);

        GoogleMap map = map(home);
        for (Marker marker : map.getMarkers()) {
            // Only tagged markers are clicked and untagged ones are skipped. Each click must be
            // reported as handled.
            if (marker.getTag() != null) {
                assertTrue(map.clickMarker(marker));
            }
        }
        AppHost.idle(100);
        String panel = AppHost.texts(home.getView().findViewById(R.id.service_info_layout));
        // The panel text starts with the name, the distance and the stored address, followed later
        // by the weekday and weekend hours set by the service helper.
        assertTrue(panel, panel.startsWith("Photo Garage\n497 m\n" + stored.get("address").getAsString()));
        assertTrue(panel, panel.contains("09:00 - 18:00\n10:00 - 14:00\n"));
        AppHost.click(home.getView().findViewById(R.id.service_item));

        FragmentActivity detail = (FragmentActivity) AppHost.follow();
        // Expanding the offer group adds the group name and each offer with its price to the
        // screen text.
        AppHost.click(detail.findViewById(R.id.expandable_icon));
        String shown = AppHost.texts(detail);
        for (String key : new String[]{"name", "address", "email", "phoneNumber"}) {
            assertTrue(key, shown.contains(stored.get(key).getAsString()));
        }
        assertTrue(shown, shown.contains("1 reviews"));
        assertTrue(shown, shown.contains("09:00 - 18:00\n10:00 - 14:00\nServices\nEngine\nOil change\n500\nTune up\n800"));
        // The single review's mark of 4 is the shown rating.
        assertEquals(4.0f, ((RatingBar) detail.findViewById(R.id.rating_service)).getRating(), 0f);
        // With a photo, the placeholder is gone and the pager's fragment gets the stored photo
        // path as its argument.
        assertEquals(View.GONE, detail.findViewById(R.id.placeholder_service_photo).getVisibility());
        Fragment photo = detail.getSupportFragmentManager().findFragmentById(R.id.pager_customer_service_photo);
        assertEquals(stored.getAsJsonArray("photos").get(0).getAsJsonObject().get("path").getAsString(),
                photo.getArguments().getString("photo_path"));
    }

    /** Job 14: the service's reviews show each customer's name, mark and comment. */
    @Test
    public void readReviews() throws Exception {
        double lat = 13.0, lon = 20.0;
        int id = service("+1555901401", "Review Garage", lat + 0.0045, lon, true, true, null);
        review(Backend.customer("+1555901408", "Bela"), id, "planned", 5, "great work");
        review(Backend.customer("+1555901409", "Chen"), id, "emergency", 2, "came late");
        AppHost.signedIn(Backend.customer("+1555901400", "Asha"));
        Activity detail = openDetail(lat, lon);

        AppHost.click(detail.findViewById(R.id.all_reviews));
        Activity reviews = AppHost.follow();
        RecyclerView list = reviews.findViewById(R.id.rv_service_feedbacks);
        // Waits until both review rows are laid out before reading their children.
        AppHost.waitFor(() -> list.getChildCount() == 2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            rows.add(AppHost.text(row, R.id.user_name) + " "
                    + ((RatingBar) row.findViewById(R.id.rating_service)).getRating() + " "
                    + AppHost.text(row, R.id.visible_feedback));
        }
        // The review left last is listed first.
        assertEquals("[Chen 2.0 came late, Bela 5.0 great work]", rows.toString());
        // the short comment lies over the collapsed full one; "more" shows the full one alone
        View row = list.getChildAt(0);
        int[] shortAt = new int[2];
        int[] fullAt = new int[2];
        row.findViewById(R.id.visible_feedback).getLocationInWindow(shortAt);
        row.findViewById(R.id.expandable_layout).getLocationInWindow(fullAt);
        // Equal y positions in the window mean the short comment is drawn over the collapsed full
        // comment.
        assertEquals(shortAt[1], fullAt[1]);
        AppHost.click(row.findViewById(R.id.more_tv));
        // After "more", the row's text is only the name and the full comment.
        assertEquals("Chen\ncame late\n", AppHost.texts(row));
    }

    /** Job 15: one offer, a date and time, notes, confirm: a pending planned booking, SMS and push. */
    @Test
    public void bookPlannedService() throws Exception {
        double lat = 14.0, lon = 20.0;
        int id = service("+1555901501", "Book Garage", lat + 0.0045, lon, false, true, null);
        // Stores a device token for the service, which the push check below expects as the target.
        Backend.form("storetoken", "id", String.valueOf(id), "token", "device-of-book-garage");
        Backend me = Backend.customer("+1555901500", "Asha");
        AppHost.signedIn(me);
        Activity detail = openDetail(lat, lon);

        AppHost.click(detail.findViewById(R.id.book_service_layout));
        Activity booking = AppHost.follow();
        View proceed = booking.findViewById(R.id.proceed_button);
        AppHost.click(booking.findViewById(R.id.expandable_icon));
        RecyclerView offers = booking.findViewById(R.id.rv_service_menu);
        // Child 1 of the offer list is the second offer, Tune up at 800.
        AppHost.click(offers.getChildAt(1).findViewById(R.id.service_menu_item_layout));
        AppHost.click(proceed);
        // Next year keeps the chosen date in the future. The picker counts months from 0, so 5 is
        // June, shown as "15 June".
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(booking, year, 5, 15);
        AppHost.pickTime(booking.findViewById(R.id.ll_item_time), 10, 30);
        AppHost.click(proceed);
        AppHost.type(booking, R.id.et_notes, "check the brakes");
        AppHost.click(proceed);
        // back to the notes and on again: the summary is shown a second time
        booking.onBackPressed();
        AppHost.click(proceed);
        String confirm = null;
        // Keeps the text of the last BookingConfirmStep found. The assertion then checks that the
        // summary, shown twice, lists each entry once.
        for (Fragment step : ((FragmentActivity) booking).getSupportFragmentManager().getFragments()) {
            confirm = step instanceof BookingConfirmStep ? AppHost.texts(step.getView()) : confirm;
        }
        assertEquals("Date\n15 June " + year + "\nTime\n10:30\nNotes\ncheck the brakes\nServices\nTune up\n", confirm);
        // This final proceed sends the booking.
        AppHost.click(proceed);

        AppHost.waitFor(() -> booking.findViewById(R.id.add_booking_successful).getVisibility() == View.VISIBLE);
        // Takes the last stored booking for this service in the server's list.
        JsonObject made = lastBooking(id);
        JsonObject tuneUp = Backend.storedService(id).getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject()
                .getAsJsonArray("serviceItems").get(1).getAsJsonObject();
        // The stored location is the device's position (14.0, 20.0), not the service's position
        // 0.0045 further north. Notes are stored as an array, and vehicle is the customer's
        // vehicle id.
        assertEquals("pending planned " + me.vehicleId() + " [\"check the brakes\"] {\"lat\":14.0,\"lon\":20.0}",
                made.get("status").getAsString() + " " + made.get("type").getAsString() + " "
                        + made.get("vehicle") + " " + made.get("notes") + " " + made.get("location"));
        // Only the prefix is compared, leaving whatever follows the seconds free.
        assertTrue(made.get("date").getAsString(), made.get("date").getAsString().startsWith(year + "-06-15T10:30:00"));
        JsonObject item = made.getAsJsonArray("bookingItems").get(0).getAsJsonObject();
        // Only the chosen offer is booked, with its id, name and price matching the service's
        // second stored offer.
        assertEquals(1, made.getAsJsonArray("bookingItems").size());
        assertEquals(tuneUp.get("id") + " Tune up 800", item.get("serviceItem") + " "
                + item.get("name").getAsString() + " " + item.get("price").getAsString());
        // Waits until the newest push the server sent targets the token stored above.
        AppHost.waitFor(() -> last(AppHost.server().sentPushes()) != null
                && "device-of-book-garage".equals(last(AppHost.server().sentPushes()).getAsJsonObject("body").get("to").getAsString()));
        JsonObject sms = last(AppHost.server().sentSms());
        // The SMS goes to the service's mobile number, and its text names the customer and the
        // chosen day.
        assertEquals(Backend.storedService(id).get("mobileNumber").getAsString(), sms.get("mobiles").getAsString());
        assertTrue(sms.get("message").getAsString(), sms.get("message").getAsString().contains("from Asha on 15 "));
    }

    /** Job 16: notes and send make a pending emergency booking at the device's place. */
    @Test
    public void askEmergencyHelp() throws Exception {
        double lat = 15.0, lon = 20.0;
        int id = service("+1555901601", "Rescue Garage", lat + 0.0045, lon, true, false, null);
        Backend me = Backend.customer("+1555901600", "Asha");
        AppHost.signedIn(me);
        Activity detail = openDetail(lat, lon);

        AppHost.click(detail.findViewById(R.id.tv_request_emergency));
        Activity emergency = AppHost.follow();
        AppHost.type(emergency, R.id.et_emergency, "flat tyre");
        AppHost.click(emergency.findViewById(R.id.tv_send));
        AppHost.waitFor(() -> emergency.findViewById(R.id.add_booking_successful).getVisibility() == View.VISIBLE);
        JsonObject made = lastBooking(id);
        // An emergency booking carries no offers, so bookingItems is empty, and its location is
        // the device's position.
        assertEquals("pending emergency " + me.vehicleId() + " [\"flat tyre\"] {\"lat\":15.0,\"lon\":20.0} []",
                made.get("status").getAsString() + " " + made.get("type").getAsString() + " "
                        + made.get("vehicle") + " " + made.get("notes") + " " + made.get("location") + " "
                        + made.get("bookingItems"));
    }

    // ---- the device and the screens ----

    /** The device is at (lat, lon); the menu opens on the home section as after sign-in. */
    static UserHomeFragment openHome(double lat, double lon) {
        // Location permissions are granted before the menu starts, so home does not ask for them.
        // CustomerFindBookRulesTest covers the case without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The position is set before the menu is created, so it is already there when home starts.
        placeDevice(lat, lon);
        NavigationMenuActivity menu = AppHost.menu().get();
        AppHost.idle(100);
        // The cast holds only while the home fragment fills the navigation container, as it does
        // right after sign-in.
        return (UserHomeFragment) menu.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
    }

    /** Android's LocationManager has a fix at (lat, lon). */
    static Application placeDevice(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // Returns the application so callers can change its permissions afterwards.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        return app;
    }

    /** Home, the first service of the list, its panel, then its detail screen. */
    static Activity openDetail(double lat, double lon) throws Exception {
        UserHomeFragment home = openHome(lat, lon);
        RecyclerView list = home.getView().findViewById(R.id.place_rv);
        rowsWhen(list, 1);
        // Clicking the first row fills the info panel. The panel's service item then opens the
        // detail screen, which follow returns.
        AppHost.click(list.getChildAt(0));
        AppHost.click(home.getView().findViewById(R.id.service_item));
        return AppHost.follow();
    }

    /**
     * Opens the date picker from the booking's date row, sets the date and presses OK. The month
     * counts from 0, as in Calendar.
     */
    static void pickDate(Activity booking, int year, int month, int day) {
        AppHost.click(booking.findViewById(R.id.ll_item_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        AppHost.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Gets the map from the home's map fragment. The callback stores it in a one-element array
     * because the anonymous class can capture only effectively final locals. The short idle lets
     * the callback run; if it has not run, null comes back.
     */
    private static GoogleMap map(UserHomeFragment home) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        AppHost.idle(10);
        return map[0];
    }

    /** The rows (name and distance) once the list holds count services and has stopped loading. */
    static String rowsWhen(RecyclerView list, int count) throws Exception {
        // Both the adapter count and the laid-out child count must reach count, so every row read
        // below exists as a view.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        // The real-time sleep and the idle give work on other threads time to post its results
        // before the rows are read.
        Thread.sleep(300);
        AppHost.idle(100);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(AppHost.text(row, R.id.place_name) + " " + AppHost.text(row, R.id.place_distance));
        }
        return rows.toString();
    }

    // ---- other people's data on the server ----

    static int service(String phone, String name, double lat, double lon, boolean emergency,
                               boolean planned, String photoId) throws Exception {
        // Builds the owner from the phone number and hands over to the overload below.
        return service(new Backend("firebase:" + phone), name, lat, lon, emergency, planned, photoId);
    }

    /** A service with one offer group, weekday and weekend hours; returns its id. */
    static int service(Backend owner, String name, double lat, double lon, boolean emergency,
                               boolean planned, String photoId) throws Exception {
        String day = "{\"start\":\"09:00\",\"finish\":\"18:00\"}";
        String weekend = "{\"start\":\"10:00\",\"finish\":\"14:00\"}";
        // Contact fields are built from owner.userId, so phone, mobile, email and address differ
        // per owner. A null photoId gives an empty photos array. The returned id is that of the
        // first entry in the response's services array.
        return owner.becomeService("{\"name\":\"" + name + "\",\"phoneNumber\":\"+15550001" + owner.userId
                + "\",\"mobileNumber\":\"+15550002" + owner.userId + "\",\"email\":\"desk" + owner.userId
                + "@example.com\",\"managerName\":\"Ravi\",\"address\":\"" + owner.userId + " Main Road\","
                + "\"location\":{\"lat\":" + lat + ",\"lon\":" + lon + "},\"emergency\":" + emergency
                + ",\"planned\":" + planned + ",\"photos\":[" + (photoId == null ? "" : "\"" + photoId + "\"")
                + "],\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\","
                + "\"price\":\"500\"},{\"name\":\"Tune up\",\"price\":\"800\"}]}],\"workHours\":{\"mon\":" + day
                + ",\"tue\":" + day + ",\"wed\":" + day + ",\"thu\":" + day + ",\"fri\":" + day
                + ",\"sat\":" + weekend + ",\"sun\":" + weekend + "}}")
                .getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The reviewer books the service (first offer for planned) and leaves a mark and comment. */
    private static void review(Backend reviewer, int serviceId, String type, int mark, String comment)
            throws Exception {
        // The booking made by the reviewer is the one the mark and comment attach to.
        reviewer.feedback(reviewer.book(serviceId, type), mark, comment);
    }

    static JsonObject lastBooking(int serviceId) throws Exception {
        // Scans every booking and keeps the last one for the service, so with several it returns
        // the latest in the server's list. It returns null when there is none.
        JsonObject found = null;
        for (JsonElement booking : AppHost.server().bookings()) {
            if (booking.getAsJsonObject().get("service").getAsInt() == serviceId) {
                found = booking.getAsJsonObject();
            }
        }
        return found;
    }

    private static JsonObject last(JsonArray array) {
        // Returns null for an empty array, so the push wait can test for null before reading the
        // body.
        return array.size() == 0 ? null : array.get(array.size() - 1).getAsJsonObject();
    }
}
