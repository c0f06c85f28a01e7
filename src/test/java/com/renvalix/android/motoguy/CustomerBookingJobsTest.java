/*
 * Robolectric tests that drive the customer side of the app end to end. Each test first builds its
 * server data through Seed, which uses Backend over HTTP to sign in a service owner and a
 * customer, create bookings and move them through transitions as the service. The test then signs
 * the app in as that customer, opens the drawer screen at a section and works the screens by taps
 * and typing. Checks read both what the views show and what the server holds, through
 * Backend.storedBooking, storedService and Seed.customerRecord. Each test passes its own two-digit
 * code to Seed, so phones, names and emails differ between tests.
 */
package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.arch.paging.PagedListAdapter;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, jobs 17 to 23: a signed-in customer whose bookings a service has moved into several
 * states, through the drawer screen's sections and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerBookingJobsTest {

    /** Drawer entries of a customer. */
    static final int PROFILE = 1;
    /**
     * Section positions handed to AppHost.openSection through Seed.open; PROFILE is 1 and the
     * others follow in drawer order.
     */
    static final int BOOKINGS = 2;
    static final int EMERGENCIES = 3;
    static final int REVIEWS = 4;

    @After
    public void signOut() {
        // Signs the Firebase user out after each test so the next test's Seed.open starts from its
        // own customer rather than this one.
        FirebaseAuth.getInstance().signOut();
    }

    /** Job 17: both tabs of the planned list, paging on, a row's detail, then the emergency list. */
    @Test
    public void tracksBookings() throws Exception {
        // Seeds 24 planned bookings on days 1 to 24 and one emergency: days 1 to 20 stay new, 21
        // is accepted, and 22 to 24 end closed, canceled and declined.
        Seed seed = new Seed("01");
        for (int day = 1; day <= 20; day++) {
            seed.book("planned", day);
        }
        seed.move(seed.book("planned", 21), "accept");
        int closed = seed.move(seed.book("planned", 22), "accept", "close");
        int canceled = seed.move(seed.book("planned", 23), "cancel");
        int declined = seed.move(seed.book("planned", 24), "decline");
        int emergency = seed.book("emergency", 0);

        ActivityController<NavigationMenuActivity> host = seed.open(BOOKINGS);
        RecyclerView fresh = AppHost.tab(host.get(), 0);
        // Open bookings are the 20 new ones plus the accepted one, 21 in all; the test first waits
        // for at least 20 and expects row 0 to be day 21, the latest day among them.
        AppHost.waitFor(() -> fresh.getAdapter().getItemCount() >= 20);
        String first = AppHost.texts(fresh.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first, first.contains(seed.name) && first.contains("Jun 21, 2030"));
        // Scrolling to row 19 asks the paged list for more; the count must then reach exactly 21,
        // and 21 distinct ids show that paging loaded no row twice.
        fresh.scrollToPosition(19);
        AppHost.waitFor(() -> fresh.getAdapter().getItemCount() >= 21);
        // The idle gives any further page load time to run, so the exact count check would catch
        // extra rows.
        AppHost.idle(500);
        assertEquals(21, fresh.getAdapter().getItemCount());
        assertEquals(21, ids(fresh).size());

        // Tab 1 holds the three finished bookings; its row 0 is expected to be day 24, the latest
        // of days 22 to 24.
        RecyclerView completed = AppHost.tab(host.get(), 1);
        AppHost.waitFor(() -> completed.getAdapter().getItemCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList(closed, canceled, declined)), ids(completed));
        String detail = AppHost.texts(openRow(host, 1, 0));
        assertTrue(detail, detail.contains(seed.name) && detail.contains("Jun 24, 2030"));

        // Brings the drawer screen back from the pause that openRow applied, before switching to
        // the emergency section.
        host.resume();
        AppHost.openSection(host.get(), EMERGENCIES);
        RecyclerView emergencies = AppHost.tab(host.get(), 0);
        AppHost.waitFor(() -> emergencies.getAdapter().getItemCount() == 1);
        assertEquals(emergency, (int) ids(emergencies).iterator().next());
    }

    /** Job 18: cancel and confirm; the server holds it canceled and the list shows it as completed. */
    @Test
    public void cancelsBooking() throws Exception {
        Seed seed = new Seed("02");
        // Accepted, so the booking sits in the open tab at row 0 and can still be canceled from
        // its detail screen.
        int id = seed.move(seed.book("planned", 5), "accept");
        ActivityController<NavigationMenuActivity> host = seed.open(BOOKINGS);
        Activity detail = openRow(host, 0, 0);
        // Cancel asks for confirmation; only the dialog's yes sends the transition.
        AppHost.click(detail.findViewById(R.id.tv_cancel));
        AppHost.click(detail.findViewById(R.id.tv_dialog_yes));
        View done = detail.findViewById(R.id.notification_layout);
        AppHost.waitFor(done::isShown);
        assertTrue(AppHost.texts(done).contains("Your booking at " + seed.name + " has been canceled."));
        // Read from the server record after the notice shows, so the app's message and the stored
        // status must agree.
        assertEquals("canceled", Backend.storedBooking(id).get("status").getAsString());

        // Tapping the notice finishes the detail screen; resuming the drawer screen then lets the
        // lists reload, with the booking moved from the open tab, now empty, to the completed one.
        AppHost.click(done);
        assertTrue(detail.isFinishing());
        host.resume();
        RecyclerView completed = AppHost.tab(host.get(), 1);
        AppHost.waitFor(() -> ids(completed).contains(id));
        assertEquals(0, AppHost.tab(host.get(), 0).getAdapter().getItemCount());
    }

    /** Job 19: the billed amount shows; the billing stand-in answers unpaid and nothing is paid. */
    @Test
    public void paysClosedBooking() throws Exception {
        Seed seed = new Seed("03");
        // A closed booking with an amount of 750 sent through the form endpoint; it is the only
        // completed booking, so it shows at row 0 of tab 1.
        int id = seed.move(seed.book("planned", 6), "accept", "close");
        seed.bill(id, "750");
        Activity detail = openRow(seed.open(BOOKINGS), 1, 0);
        View panel = detail.findViewById(R.id.payment_rzp_layout);
        AppHost.click(detail.findViewById(R.id.tv_pay));
        // Waits before polling for the payment panel; the panel's tv_input must then read the
        // billed 750.
        AppHost.idle(3000);
        AppHost.waitFor(panel::isShown);
        assertEquals("750", AppHost.text(detail, R.id.tv_input));

        // Choosing the payment option here ends in the failure toast, with the panel and pay
        // button still shown and the server status still closed.
        AppHost.click(detail.findViewById(R.id.razorpay));
        assertEquals("Payment has Failed!!", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShown() && detail.findViewById(R.id.tv_pay).isShown());
        assertEquals("closed", Backend.storedBooking(id).get("status").getAsString());
    }

    /** Job 20: a mark and a comment on a closed booking; the service's rating follows. */
    @Test
    public void leavesFeedback() throws Exception {
        Seed seed = new Seed("04");
        // Two closed bookings on days 7 and 8; day 8 already has a mark of 2, so the service
        // starts with one review.
        int id = seed.move(seed.book("planned", 7), "accept", "close");
        int reviewed = seed.move(seed.book("planned", 8), "accept", "close");
        seed.customer.feedback(reviewed, 2, "Slow");
        // Completed tab row 1 is day 7, the unreviewed booking, since row 0 holds the later day 8.
        Activity detail = openRow(seed.open(BOOKINGS), 1, 1);
        AppHost.click(detail.findViewById(R.id.tv_leave_feedback));
        Activity feedback = AppHost.follow();
        ((RatingBar) feedback.findViewById(R.id.rating_service)).setRating(5);
        AppHost.type(feedback, R.id.et_your_impressions, "Quick and clean");
        AppHost.click(feedback.findViewById(R.id.tv_send));
        AppHost.waitFor(feedback.findViewById(R.id.sent_successful)::isShown);
        assertEquals(5, Backend.storedBooking(id).get("feedbackMark").getAsInt());
        assertEquals("Quick and clean", Backend.storedBooking(id).get("feedbackComment").getAsString());
        // The rating is the mean of both marks: (2 + 5) / 2 = 3.5, with feedbackCount 2.
        JsonObject rated = Backend.storedService(seed.serviceId);
        assertEquals("3.5", rated.get("rating").getAsString());
        assertEquals(2, rated.get("feedbackCount").getAsInt());
    }

    /** Job 21: my reviews list; swiping one and removing it clears it on the server and the list. */
    @Test
    public void seesAndDeletesReviews() throws Exception {
        // Days 8, 9 and 10 are closed and day 11 stays new; only days 8 and 9 get feedback, so the
        // reviews list should hold exactly two rows.
        Seed seed = new Seed("05");
        int kept = seed.move(seed.book("planned", 8), "accept", "close");
        int removed = seed.move(seed.book("planned", 9), "accept", "close");
        seed.move(seed.book("planned", 10), "accept", "close");
        seed.book("planned", 11);
        seed.customer.feedback(kept, 5, "Great");
        seed.customer.feedback(removed, 2, "Slow");
        RecyclerView list = seed.open(REVIEWS).get().findViewById(R.id.rv_customer_reviews);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the day 9 review, marked 2 with comment Slow, which swipeAndRemove then takes
        // away.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String shown = AppHost.texts(row);
        assertTrue(shown, shown.contains(seed.name) && shown.contains("Slow"));

        swipeAndRemove(list, row);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Removal clears both feedback fields to JSON null on the server, while the other review
        // keeps its mark of 5.
        assertTrue(Backend.storedBooking(removed).get("feedbackMark").isJsonNull());
        assertTrue(Backend.storedBooking(removed).get("feedbackComment").isJsonNull());
        assertEquals(5, Backend.storedBooking(kept).get("feedbackMark").getAsInt());
        assertTrue(AppHost.texts(list).contains("Great"));
    }

    /**
     * Job 22: the profile shows me and my vehicle; a picture taken with the camera becomes my avatar,
     * also when I leave the screen while it uploads.
     */
    @Test
    public void showsProfileAndUploadsAvatar() throws Exception {
        // Seed code 06 makes the phone, email and plate that the profile must show, built from the
        // strings in the Seed constructor.
        Seed seed = new Seed("06");
        ActivityController<NavigationMenuActivity> host = seed.open(PROFILE);
        View profile = host.get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(profile).contains("Asha"));
        String shown = AppHost.texts(profile);
        for (String value : new String[]{"Kumar", "+1555100601", "asha06@example.com", "Honda", "Shine", "SP",
                "KA01AB06", "2015"}) {
            assertTrue(shown, shown.contains(value));
        }

        // Camera permission is granted before the tap so the camera path can run.
        shadowOf(host.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost.takePhoto(host.get(), host.get().findViewById(R.id.iv_change_photo), new byte[]{1, 2, 3, 4, 5});
        // Pausing right after the photo checks that the upload finishes while the screen is in the
        // background; the server's avatar field turning non-null marks its end.
        host.pause();
        AppHost.waitFor(() -> !seed.customerRecord().get("avatar").isJsonNull());
        host.resume();
        SwipeRefreshLayout refresh = host.get().findViewById(R.id.layout_refresh);
        // After resuming, the refresh must finish before the record is read; the avatar size of 5
        // equals the five bytes taken, and the vehicle keeps its seeded id.
        AppHost.waitFor(() -> !refresh.isRefreshing());
        JsonObject customer = seed.customerRecord();
        assertEquals(5, customer.getAsJsonObject("avatar").get("size").getAsInt());
        assertEquals(seed.vehicleId, customer.getAsJsonArray("vehicles").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** Job 23: changed fields saved by PATCH show on the server and on the profile. */
    @Test
    public void editsProfileAndVehicle() throws Exception {
        Seed seed = new Seed("07");
        ActivityController<NavigationMenuActivity> host = seed.open(PROFILE);
        // openEditor returns only once the first name field is filled from the server, so typing
        // happens after the load.
        Activity edit = openEditor(host);
        AppHost.type(edit, R.id.customer_profile_first_name, "Anita");
        AppHost.type(edit, R.id.sign_up_customer_car_model, "Activa");
        AppHost.type(edit, R.id.sign_up_customer_car_registration_year, "2019");
        AppHost.click(edit.findViewById(R.id.tv_save_changes));
        View saved = edit.findViewById(R.id.notification_layout);
        AppHost.waitFor(saved::isShown);
        // The vehicle id matching the seeded one shows the save changed the existing vehicle
        // instead of storing a new one.
        JsonObject customer = seed.customerRecord();
        JsonObject vehicle = customer.getAsJsonArray("vehicles").get(0).getAsJsonObject();
        assertEquals("Anita", customer.get("firstName").getAsString());
        assertEquals("Activa", vehicle.get("model").getAsString());
        assertEquals("2019", vehicle.get("registrationYear").getAsString());
        assertEquals(seed.vehicleId, vehicle.get("id").getAsInt());

        // Closing the notice finishes the editor; the resumed drawer screen must then show the new
        // first name and model.
        AppHost.click(saved);
        assertTrue(edit.isFinishing());
        host.resume();
        View profile = host.get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(profile).contains("Anita"));
        assertTrue(AppHost.texts(profile).contains("Activa"));
    }

    // ---- what others did before: the customer, a service, bookings the service moved ----

    /** The customer (phone +155510nn01) and a service (+155510nn99) named "Pit Stop nn". */
    static final class Seed {
        /**
         * Holds both signed-in Backend users and the ids the constructor reads back from their
         * PATCH replies; itemId is the service's only offer, used by planned bookings.
         */
        final String name;
        final Backend customer;
        final Backend service;
        final int vehicleId;
        final int serviceId;
        private final int itemId;

        Seed(String n) throws IOException {
            name = "Pit Stop " + n;
            // The service owner comes first because the customer's bookings need its id and offer
            // id; the becomeService reply is the stored user, whose services array carries the
            // server-given ids.
            service = new Backend("firebase:+155510" + n + "99");
            JsonObject s = service.becomeService("{\"name\":\"" + name + "\",\"phoneNumber\":\"+155510" + n + "99\","
                    + "\"mobileNumber\":\"+155510" + n + "99\",\"email\":\"s" + n + "@example.com\","
                    + "\"managerName\":\"Ravi\",\"address\":\"1 Main Road\",\"location\":{\"lat\":-10.5,\"lon\":-20.5},"
                    + "\"planned\":true,\"emergency\":true,\"serviceItemGroups\":[{\"name\":\"Engine\","
                    + "\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"}]}]}")
                    .getAsJsonArray("services").get(0).getAsJsonObject();
            serviceId = s.get("id").getAsInt();
            itemId = s.getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject().getAsJsonArray("serviceItems")
                    .get(0).getAsJsonObject().get("id").getAsInt();
            // The customer's vehicle id comes from the PATCH reply, as the first vehicle of the
            // stored customer.
            customer = new Backend("firebase:+155510" + n + "01");
            vehicleId = customer.becomeCustomer("{\"firstName\":\"Asha\",\"lastName\":\"Kumar\",\"phoneNumber\":"
                    + "\"+155510" + n + "01\",\"email\":\"asha" + n + "@example.com\",\"vehicles\":[{\"make\":\"Honda\","
                    + "\"model\":\"Shine\",\"variant\":\"SP\",\"number\":\"KA01AB" + n + "\",\"registrationYear\":\"2015\"}]}")
                    .getAsJsonObject("customer").getAsJsonArray("vehicles").get(0).getAsJsonObject().get("id").getAsInt();
        }

        /** A booking the customer made; a planned one for noon UTC on that day of June 2030. */
        int book(String type, int day) throws IOException {
            // The day is zero-padded, so day 5 becomes 05; this part is built on every call but
            // joined in only for type planned, so emergency bookings carry no items or date and
            // ignore the day.
            String planned = "\"bookingItems\":[{\"serviceItem\":" + itemId + "}],\"date\":\"2030-06-"
                    + String.format("%02d", day) + "T12:00:00+0000\",";
            return customer.post("api/bookings", "{" + ("planned".equals(type) ? planned : "") + "\"vehicle\":"
                    + vehicleId + ",\"service\":" + serviceId + ",\"type\":\"" + type + "\",\"notes\":[\"brakes\"],"
                    + "\"location\":{\"lat\":-10.5,\"lon\":-20.4}}").getAsJsonObject().get("id").getAsInt();
        }

        /** The service's transitions of the booking, in order. */
        int move(int id, String... transitions) throws IOException {
            // Every transition carries the reason busy, which Backend.transit adds to the body
            // whenever it is not null, so a decline has its reason and the others send it too.
            for (String t : transitions) {
                service.transit(id, t, "busy");
            }
            // Returns the same id so a call can wrap book, as in move(book(...), "accept",
            // "close").
            return id;
        }

        /** The amount the service billed, through the root form endpoint. */
        void bill(int id, String amount) throws IOException {
            // Field names and values go in pairs, as Backend.form reads them two at a time.
            Backend.form("sendamount", "userid", String.valueOf(vehicleId), "serviceid", String.valueOf(serviceId),
                    "bookingid", String.valueOf(id), "amount", amount);
        }

        /**
         * The customer object inside this customer's user record as the server holds it, read
         * afresh on each call so waits can poll it.
         */
        JsonObject customerRecord() throws IOException {
            return Backend.stored(AppHost.server().users(), customer.userId).getAsJsonObject("customer");
        }

        /** The app signed in as the customer: the drawer screen, with that entry tapped. */
        ActivityController<NavigationMenuActivity> open(int section) throws IOException {
            // The app is signed in as the customer before the drawer screen starts, then the given
            // section is opened.
            AppHost.signedIn(customer);
            ActivityController<NavigationMenuActivity> host = AppHost.menu();
            AppHost.openSection(host.get(), section);
            return host;
        }
    }

    // ---- the screens, as a user works them ----

    /** Taps the row of the tab's list; Android pauses the drawer screen and starts the detail screen. */
    static Activity openRow(ActivityController<NavigationMenuActivity> host, int tab, int row) throws Exception {
        RecyclerView list = AppHost.tab(host.get(), tab);
        // Waits until the list has more rows than the index, so the view holder at that position
        // exists before the tap.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() > row);
        AppHost.click(list.findViewHolderForAdapterPosition(row).itemView);
        // The drawer screen is paused before AppHost.follow picks up the screen the tap started,
        // in the order Android uses.
        host.pause();
        return AppHost.follow();
    }

    static Set<Integer> ids(RecyclerView list) {
        Set<Integer> ids = new HashSet<>();
        // Collects the ids of the items the paged adapter currently holds; as a set, a row loaded
        // twice would not add to its size.
        for (Object booking : ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
            ids.add(((BookingEntity) booking).getId());
        }
        return ids;
    }

    /** The editor that the drawer's edit button opens, filled from the server. */
    static Activity openEditor(ActivityController<NavigationMenuActivity> host) throws Exception {
        AppHost.click(host.get().findViewById(R.id.iv_edit_menu));
        host.pause();
        Activity edit = AppHost.follow();
        // Waiting for a non-empty first name makes sure the fields hold the server's values before
        // a test types into them.
        AppHost.waitFor(() -> ((TextView) edit.findViewById(R.id.customer_profile_first_name)).length() > 0);
        return edit;
    }

    /** Change photo, then Gallery (storage permission granted): the gallery request it starts. */
    static Intent pickFromGallery(ActivityController<NavigationMenuActivity> host) {
        // Storage permission is granted before the tap so the gallery choice can go straight to
        // its request.
        shadowOf(host.get().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return AppHost.pickPicture(host.get(), host.get().findViewById(R.id.iv_change_photo));
    }

    /** Drags the row left until its buttons show, lets go, then taps the remove button. */
    static void swipeAndRemove(RecyclerView list, View row) {
        // The gesture starts at the row's centre; eight moves, 30 px and 20 ms apart, carry it 240
        // px left, and the up event lands at that same point at 200 ms.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
            AppHost.draw(list);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 240, y, 0));
        // After the release the list gets a second and a redraw, so the revealed buttons are laid
        // out before the tap.
        AppHost.idle(1000);
        AppHost.draw(list);
        // The tap lands 20 px inside the row's right edge at the same height, with down and up 50
        // ms apart.
        float button = row.getRight() - 20;
        t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, button, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, button, y, 0));
    }
}
