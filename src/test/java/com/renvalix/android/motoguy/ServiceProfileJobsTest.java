/*
 * Robolectric tests that drive the service owner's profile screens as a user would and check both
 * the screen and the seeded backend. Each test seeds an owner with a service through the HTTP API
 * using owner(), and optionally seeds reviews with reviews(). It then signs in through AppHost and
 * opens the navigation menu or the edit screen. After taps, typing, dialog input and simulated
 * swipes, it reads the service back from the backend with Backend.service(). The helpers after the
 * tests are static and package-visible so the rules test can reuse them.
 */
package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.presentation.view.SmoothScrollRecyclerView;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceProfileEditActivity;
import com.renvalix.android.motoguy.tools.Converter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11: a signed-in service owner's jobs on the service profile screens (jobs 24-28, 37).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceProfileJobsTest {

    /**
     * Runs after every test so the FirebaseAuth singleton's signed-in user does not carry into the
     * next test.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Job 24: the profile shows the service and its push token reaches /storetoken. */
    @Test
    public void myServiceProfile() throws Exception {
        // The extra text appends a photos key holding the ids of two uploaded pictures, which is
        // why the image slider later reports a size of 2.
        Backend owner = owner("+1555110101", ",\"photos\":[\"" + upload("a.jpg") + "\",\"" + upload("b.jpg") + "\"]");
        // Seeds one closed booking with a mark of 4, giving an average rating of 4 and the "1
        // reviews" label.
        reviews(owner, "4:Quick and clean");
        AppHost.signedIn(owner);

        View screen = AppHost.menu().get().findViewById(R.id.navigation_container);
        // The profile loads asynchronously, so this polls until the seeded service name appears
        // before reading any other text.
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));
        String shown = AppHost.texts(screen);
        // Each expected string comes straight from SERVICE: the address, e-mail, phone number, the
        // mon and sat hours, and the one group name.
        for (String text : new String[]{"12 Gear Street", "care@bike.example", "+15550001", "1 reviews",
                "09:00 - 18:00", "10:00 - 14:00", "Engine"}) {
            assertTrue(text, shown.contains(text));
        }
        assertEquals(4f, ((RatingBar) screen.findViewById(R.id.rating_service)).getRating(), 0f);
        assertEquals(2, ((SmoothScrollRecyclerView) screen.findViewById(R.id.images_sliderView)).getSize());
        assertEquals(View.GONE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());
        // The push-token record is keyed by the service's id, not by the owner's user id.
        String id = owner.service().get("id").getAsString();
        AppHost.waitFor(() -> AppHost.server().pushTokens().toString().contains(
                "\"user_id\":\"" + id + "\",\"user_token\":\"" + FirebaseInstanceId.getInstance().getToken() + "\""));
    }

    /**
     * Job 25: a picked photo is uploaded and added to the service, also while the screen is paused;
     * a removed one leaves it.
     */
    @Test
    public void addAndRemovePhoto() throws Exception {
        // An empty extra keeps SERVICE exactly as written, so the service starts with no photos
        // key.
        Backend owner = owner("+1555110201", "");
        AppHost.signedIn(owner);
        // Grants the storage read permission before the pick, so the picked file can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<NavigationMenuActivity> menu = AppHost.menu();
        View screen = menu.get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));

        // Returns the intent the app started for the pick; receiveResult must be handed that same
        // intent to reach the app's result handler.
        Intent pick = AppHost.pickPicture(menu.get(), screen.findViewById(R.id.fab_add_photo));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        // Three bytes are written, which the upload record later reports as a size of 3.
        Files.write(photo.toPath(), new byte[]{7, 7, 7});
        // The menu is paused before the result arrives, covering a photo picked while the screen
        // is not in front.
        menu.pause();
        shadowOf(menu.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits on the backend rather than the screen, because the upload finishes while the menu
        // is still paused.
        AppHost.waitFor(() -> photos(owner).size() == 1);
        // Resuming reloads the profile, so the assertions wait for the refresh spinner to stop.
        menu.resume();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.layout_refresh);
        AppHost.waitFor(() -> !refresh.isRefreshing());
        JsonObject uploaded = photos(owner).get(0).getAsJsonObject();
        assertEquals("front.jpg", uploaded.get("name").getAsString());
        assertEquals(3, uploaded.get("size").getAsInt());
        assertEquals(View.GONE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());

        // findViewById returns the first remove button, which belongs to the only photo.
        AppHost.click(screen.findViewById(R.id.iv_remove));
        AppHost.waitFor(() -> photos(owner).size() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());
    }

    /** Job 26: name, phone, e-mail and the picked place are saved by PATCH and shown. */
    @Test
    public void editServiceInformation() throws Exception {
        Backend owner = owner("+1555110301", "");
        AppHost.signedIn(owner);
        ActivityController<NavigationMenuActivity> menu = AppHost.menu();
        // Opens the edit screen from the menu, then pauses the menu the way leaving it for another
        // activity would.
        AppHost.click(menu.get().findViewById(R.id.iv_edit_menu));
        menu.pause();
        // follow() picks up the activity the click started, and loaded() waits until it shows the
        // seeded name.
        Activity edit = loaded(AppHost.follow());

        AppHost.type(edit, R.id.edit_service_name, "Bike Care Plus");
        AppHost.type(edit, R.id.edit_service_phone, "+15550009");
        AppHost.type(edit, R.id.edit_service_site, "plus@bike.example");
        AppHost.click(edit.findViewById(R.id.service_address));
        // Tapping the address starts the place picker for a result; its intent is taken so the
        // picked place can be delivered back.
        Intent place = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(place, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "place-2")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ADDRESS, "7 Piston Road")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LATITUDE, 13.05)
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LONGITUDE, 77.62));
        // The picked address must show before saving, which proves the result was applied to the
        // form.
        assertEquals("7 Piston Road", AppHost.text(edit, R.id.service_address));
        save(edit);

        JsonObject saved = owner.service();
        assertEquals("Bike Care Plus", saved.get("name").getAsString());
        assertEquals("+15550009", saved.get("phoneNumber").getAsString());
        // mobileNumber and managerName were not edited, so they must come back with their seeded
        // values after the PATCH.
        assertEquals("+15550002", saved.get("mobileNumber").getAsString());
        assertEquals("plus@bike.example", saved.get("email").getAsString());
        assertEquals("Ravi", saved.get("managerName").getAsString());
        assertEquals("7 Piston Road", saved.get("address").getAsString());
        assertEquals("place-2", saved.get("placeId").getAsString());
        // The latitude and longitude come from the place result extras, not from the address text.
        assertEquals(13.05, saved.getAsJsonObject("location").get("lat").getAsDouble(), 0);
        assertEquals(77.62, saved.getAsJsonObject("location").get("lon").getAsDouble(), 0);

        // Finishing the edit screen and resuming the menu makes the profile load again, so it
        // shows the saved values.
        edit.finish();
        menu.resume();
        View screen = menu.get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care Plus"));
        String shown = AppHost.texts(screen);
        assertTrue(shown, shown.contains("7 Piston Road") && shown.contains("plus@bike.example")
                && shown.contains("+15550009"));
    }

    /** Job 27: groups and priced services are added, edited and removed (swipe) and saved by PATCH. */
    @Test
    public void manageOffers() throws Exception {
        Backend owner = owner("+1555110401", "");
        AppHost.signedIn(owner);
        // The edit screen is launched directly here, without going through the menu.
        Activity edit = editScreen();
        RecyclerView list = edit.findViewById(R.id.rv_edit_profile);

        AppHost.click(edit.findViewById(R.id.ll_add_group));
        AppHost.fillDialog(R.id.et_group_name, "Tyres", R.id.tv_edit_group_save);
        // The seeded group sits at position 1, so the new group takes position 2.
        View tyres = row(list, 2);
        assertEquals("Tyres", AppHost.text(tyres, R.id.title_tv));
        AppHost.click(tyres.findViewById(R.id.expandable_icon));
        // The idle gives the group's expand animation time to finish before the add-service button
        // is tapped.
        AppHost.idle(500);
        AppHost.click(tyres.findViewById(R.id.service_add_menu_item));
        ((EditText) dialogView().findViewById(R.id.et_service_price)).setText("150");
        // The price is typed first because fillDialog types the name and then taps save.
        AppHost.fillDialog(R.id.et_service_name, "Puncture fix", R.id.tv_edit_service_save);

        AppHost.click(row(list, 1).findViewById(R.id.expandable_icon));
        AppHost.idle(500);
        // Swipes the first service (the oil change) and taps its EDIT button, which opens the
        // service dialog filled with that item.
        swipeAndTap((RecyclerView) row(list, 1).findViewById(R.id.rv_service_menu), 0, EDIT);
        ((EditText) dialogView().findViewById(R.id.et_service_price)).setText("550");
        AppHost.fillDialog(R.id.et_service_name, "Oil and filter", R.id.tv_edit_service_save);
        // After the edit, position 1 in the inner list is the chain lube item, which REMOVE
        // deletes.
        swipeAndTap((RecyclerView) row(list, 1).findViewById(R.id.rv_service_menu), 1, REMOVE);
        String shown = AppHost.texts(list);
        // texts() joins view texts with newlines, so the name and price of one row appear as "Oil
        // and filter\n550".
        assertTrue(shown, shown.contains("Oil and filter\n550") && !shown.contains("Chain lube"));
        assertEquals(1, headers(list, 1));
        assertEquals(1, headers(list, 2));

        save(edit);
        // offers() lists each group with its items in order, so this checks names, prices and
        // grouping in one comparison.
        assertEquals("[Engine: Oil and filter 550, Tyres: Puncture fix 150]", offers(owner.service()));
    }

    /** Job 28: a day's start and finish picked in the hours dialog are saved by PATCH and shown. */
    @Test
    public void setWorkHours() throws Exception {
        Backend owner = owner("+1555110501", "");
        AppHost.signedIn(owner);
        Activity edit = editScreen();

        AppHost.click(edit.findViewById(R.id.work_day_tue));
        AppHost.idle(100);
        // Tapping a day opens the hours dialog; the short idle lets it appear before the latest
        // dialog is read.
        Dialog hours = ShadowDialog.getLatestDialog();
        AppHost.pickTime(hours.findViewById(R.id.ll_item_time_start), 8, 30);
        AppHost.pickTime(hours.findViewById(R.id.ll_item_time_finish), 17, 45);
        assertEquals("08:30", AppHost.text(hours.findViewById(R.id.tv_time_start)));
        assertEquals("17:45", AppHost.text(hours.findViewById(R.id.tv_time_finish)));
        // The day label shows start and finish on two lines; Monday keeps its seeded hours because
        // it was not touched.
        assertEquals("08:30 -\n17:45", AppHost.text(edit, R.id.tv_work_hours_tue));
        assertEquals("09:00 -\n18:00", AppHost.text(edit, R.id.tv_work_hours_mon));

        save(edit);
        JsonObject saved = owner.service().getAsJsonObject("workHours");
        assertEquals("{\"start\":\"08:30\",\"finish\":\"17:45\"}", saved.get("tue").toString());
        assertEquals("{\"start\":\"09:00\",\"finish\":\"18:00\"}", saved.get("mon").toString());
    }

    /** Job 37: the owner's reviews list shows the marks and comments customers left. */
    @Test
    public void readMyReviews() throws Exception {
        Backend owner = owner("+1555110601", "");
        // The empty entry closes a booking without feedback, so only two reviews exist.
        reviews(owner, "5:Great job", "", "2:Too slow");
        AppHost.signedIn(owner);
        NavigationMenuActivity menu = AppHost.menu().get();
        // Opens menu section 3, whose view holds the reviews list read below.
        AppHost.openSection(menu, 3);
        View screen = menu.findViewById(R.id.navigation_container);
        // Waits for the last comment, since the reviews load after the section opens.
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Too slow"));

        RecyclerView reviews = screen.findViewById(R.id.rv_service_feedbacks);
        assertEquals(2, reviews.getAdapter().getItemCount());
        String shown = AppHost.texts(screen);
        assertTrue(shown, shown.contains("Great job") && shown.contains("Asha"));
        float[] marks = new float[2];
        for (int i = 0; i < 2; i++) {
            marks[i] = ((RatingBar) row(reviews, i).findViewById(R.id.rating_service)).getRating();
        }
        // The marks are sorted because the test does not depend on the order of the rows.
        Arrays.sort(marks);
        assertEquals("[2.0, 5.0]", Arrays.toString(marks));
    }

    // ---- the screens ----

    static final int EDIT = 0;
    /**
     * EDIT and REMOVE are the button indexes used by swipeAndTap: EDIT is the left button of the
     * two uncovered, REMOVE the right one.
     */
    static final int REMOVE = 1;

    /**
     * Launches the edit screen with the activity's own intent and returns it only after the seeded
     * profile has loaded.
     */
    static Activity editScreen() throws Exception {
        return loaded(AppHost.launch(ServiceProfileEditActivity.class,
                ServiceProfileEditActivity.newIntent(RuntimeEnvironment.getApplication())));
    }

    /** Waits until the edit screen shows the profile it loaded. */
    private static Activity loaded(Activity edit) throws Exception {
        // The name field is checked for null first, because it lives in a list row that may not be
        // bound yet.
        AppHost.waitFor(() -> edit.findViewById(R.id.edit_service_name) != null
                && "Bike Care".equals(AppHost.text(edit, R.id.edit_service_name)));
        return edit;
    }

    /** Scrolls down to "save changes", taps it and waits for the saved notice. */
    static void save(Activity edit) throws Exception {
        RecyclerView list = edit.findViewById(R.id.rv_edit_profile);
        // The save button is in the list's last row, which is only bound once it is scrolled into
        // view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        AppHost.click(edit.findViewById(R.id.tv_save_changes));
        // The saved notice becomes visible only after the save completes, so the backend can be
        // read right after this returns.
        AppHost.waitFor(() -> edit.findViewById(R.id.notification_layout).getVisibility() == View.VISIBLE);
    }

    /** The row at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Without scrolling and idling, findViewHolderForAdapterPosition returns null for a row
        // that is not laid out, and itemView would then throw.
        list.scrollToPosition(position);
        AppHost.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many group headers the offer row shows. */
    static int headers(RecyclerView list, int position) {
        // Counts the direct children of the row's expandable_item container.
        return ((ViewGroup) row(list, position).findViewById(R.id.expandable_item)).getChildCount();
    }

    static View dialogView() {
        // Idling first lets a dialog opened by the previous tap be shown before it is taken as the
        // latest one.
        AppHost.idle(100);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Swipes the row to the left as a finger would, then taps one of the buttons it uncovers. */
    static void swipeAndTap(RecyclerView list, int position, int button) {
        View row = row(list, position);
        // 80 dp is used as the width of one uncovered button, so a swipe of two widths uncovers
        // both.
        float width = Converter.convertDpToPixel(80, list.getContext());
        // A group row's title bar, or the middle of a service row.
        float y = row.getTop() + width * 0.3f;
        // The touch starts 4 px inside the row's right edge so it lands on the row itself.
        float x = row.getRight() - 4;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Eight moves of a quarter width each add up to two button widths, and the list is drawn
        // after each so the swipe handling sees every step.
        for (int i = 1; i <= 8; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x - i * width / 4, y);
            AppHost.draw(list);
        }
        touch(list, MotionEvent.ACTION_UP, x - 2 * width, y);
        // The long idle lets the row settle at its open position before a button is tapped.
        AppHost.idle(1000);
        AppHost.draw(list);
        // Button centres: for EDIT (0) x is right minus 1.5 widths, for REMOVE (1) right minus 0.5
        // widths, which is 120 dp and 40 dp in from the edge.
        x = row.getRight() - width * (2 - button) + width / 2;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        AppHost.idle(100);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are the same current uptime, and the meta state is 0; the event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // ---- seeding through the HTTP API ----

    private static final String SERVICE = "{\"name\":\"Bike Care\",\"phoneNumber\":\"+15550001\","
            + "\"mobileNumber\":\"+15550002\",\"email\":\"care@bike.example\",\"managerName\":\"Ravi\","
            + "\"address\":\"12 Gear Street\",\"placeId\":\"place-1\",\"location\":{\"lat\":12.97,\"lon\":77.59},"
            + "\"emergency\":true,\"planned\":true,"
            + "\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"},"
            + "{\"name\":\"Chain lube\",\"price\":\"200\"}]}],"
            + "\"workHours\":{\"mon\":{\"start\":\"09:00\",\"finish\":\"18:00\"},\"sat\":{\"start\":\"10:00\",\"finish\":\"14:00\"}}}";

    /** A service owner with the service above; extra keys (",\"key\":value") replace its own. */
    static Backend owner(String phone, String extra) throws IOException {
        // The backend user is named by the phone number, so each test's distinct number keeps its
        // data apart from the others.
        Backend owner = new Backend("firebase:" + phone);
        // Dropping SERVICE's closing brace lets the extra keys join the top-level object; with ""
        // the JSON is unchanged.
        owner.becomeService(SERVICE.substring(0, SERVICE.length() - 1) + extra + "}");
        return owner;
    }

    static JsonArray photos(Backend owner) throws IOException {
        // Reads the photos array from a fresh fetch of the service on each call, so waitFor sees
        // uploads as they land.
        return owner.service().getAsJsonArray("photos");
    }

    /** The groups and their services with prices, e.g. "[Engine: Oil change 500]". */
    static String offers(JsonObject service) {
        List<String> out = new ArrayList<>();
        for (JsonElement group : service.getAsJsonArray("serviceItemGroups")) {
            // Each group becomes "name:" followed by " item price" for each of its items, e.g.
            // "Engine: Oil change 500 Chain lube 200".
            StringBuilder line = new StringBuilder(group.getAsJsonObject().get("name").getAsString()).append(":");
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("serviceItems")) {
                line.append(" ").append(item.getAsJsonObject().get("name").getAsString())
                        .append(" ").append(item.getAsJsonObject().get("price").getAsString());
            }
            out.add(line.toString());
        }
        return out.toString();
    }

    /**
     * One customer books the owner's first offer once for each "mark:comment", the owner closes
     * every booking and the customer leaves that feedback on it (none for "").
     */
    static void reviews(Backend owner, String... feedback) throws IOException {
        int service = owner.service().get("id").getAsInt();
        // The customer's phone is built from the owner's userId, so each owner's reviews come from
        // a customer of its own.
        Backend customer = Backend.customer("+1555119" + owner.userId, "Asha");
        for (String markAndComment : feedback) {
            // Each booking is for the "planned" kind and is accepted and then closed before any
            // feedback is left on it.
            int booking = customer.book(service, "planned");
            owner.transit(booking, "accept");
            owner.transit(booking, "close");
            if (!markAndComment.isEmpty()) {
                // Splits on ":" so "4:Quick and clean" gives mark 4 and that comment; a comment
                // containing its own colon would keep only the text before that colon.
                String[] parts = markAndComment.split(":");
                customer.feedback(booking, Integer.parseInt(parts[0]), parts[1]);
            }
        }
    }

    /** Uploads a photo as the app's sign-up would and returns its id. */
    private static String upload(String name) throws IOException {
        // Uploads three bytes as JPEG under a separate user number and returns the stored id that
        // the photos key refers to.
        return new Backend("firebase:+1555110199").upload(name, "image/jpeg", new byte[]{1, 2, 3});
    }
}
