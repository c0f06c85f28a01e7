package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvalix.android.motoguy.presentation.view.SmoothScrollRecyclerView;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceProfileEditActivity;
import com.renvalix.android.motoguy.tools.Converter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11: a signed-in service owner's jobs on the service profile screens (jobs 24-28, 37).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceProfileJobsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Job 24: the profile shows the service and its push token reaches /storetoken. */
    @Test
    public void myServiceProfile() throws Exception {
        Backend owner = owner("+1555110101", ",\"photos\":[\"" + upload("a.jpg") + "\",\"" + upload("b.jpg") + "\"]");
        reviews(owner, "4:Quick and clean");
        AppHost.signedIn(owner);

        View screen = menu().get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));
        String shown = AppHost.texts(screen);
        for (String text : new String[]{"12 Gear Street", "care@bike.example", "+15550001", "1 reviews",
                "09:00 - 18:00", "10:00 - 14:00", "Engine"}) {
            assertTrue(text, shown.contains(text));
        }
        assertEquals(4f, ((RatingBar) screen.findViewById(R.id.rating_service)).getRating(), 0f);
        assertEquals(2, ((SmoothScrollRecyclerView) screen.findViewById(R.id.images_sliderView)).getSize());
        assertEquals(View.GONE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());
        String id = service(owner).get("id").getAsString();
        AppHost.waitFor(() -> AppHost.server().pushTokens().toString().contains(
                "\"user_id\":\"" + id + "\",\"user_token\":\"" + FirebaseInstanceId.getInstance().getToken() + "\""));
    }

    /** Job 25: a picked photo is uploaded and added to the service; a removed one leaves it. */
    @Test
    public void addAndRemovePhoto() throws Exception {
        Backend owner = owner("+1555110201", "");
        AppHost.signedIn(owner);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<NavigationMenuActivity> menu = menu();
        View screen = menu.get().findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));

        click(screen.findViewById(R.id.fab_add_photo));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pick = shadowOf(menu.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        Files.write(photo.toPath(), new byte[]{7, 7, 7});
        menu.pause();
        shadowOf(menu.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        menu.resume();
        AppHost.waitFor(() -> photos(owner).size() == 1);
        JsonObject uploaded = photos(owner).get(0).getAsJsonObject();
        assertEquals("front.jpg", uploaded.get("name").getAsString());
        assertEquals(3, uploaded.get("size").getAsInt());
        assertEquals(View.GONE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());

        click(screen.findViewById(R.id.iv_remove));
        AppHost.waitFor(() -> photos(owner).size() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.placeholder_service_photo).getVisibility());
    }

    /** Job 26: name, phone, e-mail and the picked place are saved by PATCH and shown. */
    @Test
    public void editServiceInformation() throws Exception {
        Backend owner = owner("+1555110301", "");
        AppHost.signedIn(owner);
        ActivityController<NavigationMenuActivity> menu = menu();
        click(menu.get().findViewById(R.id.iv_edit_menu));
        menu.pause();
        Activity edit = loaded(AppHost.follow());

        ((EditText) edit.findViewById(R.id.edit_service_name)).setText("Bike Care Plus");
        ((EditText) edit.findViewById(R.id.edit_service_phone)).setText("+15550009");
        ((EditText) edit.findViewById(R.id.edit_service_site)).setText("plus@bike.example");
        click(edit.findViewById(R.id.service_address));
        Intent place = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(place, Activity.RESULT_OK, new Intent()
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ID, "place-2")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_ADDRESS, "7 Piston Road")
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LATITUDE, 13.05)
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LONGITUDE, 77.62));
        assertEquals("7 Piston Road", text(edit, R.id.service_address));
        save(edit);

        JsonObject saved = service(owner);
        assertEquals("Bike Care Plus", saved.get("name").getAsString());
        assertEquals("+15550009", saved.get("phoneNumber").getAsString());
        assertEquals("+15550002", saved.get("mobileNumber").getAsString());
        assertEquals("plus@bike.example", saved.get("email").getAsString());
        assertEquals("Ravi", saved.get("managerName").getAsString());
        assertEquals("7 Piston Road", saved.get("address").getAsString());
        assertEquals("place-2", saved.get("placeId").getAsString());
        assertEquals(13.05, saved.getAsJsonObject("location").get("lat").getAsDouble(), 0);
        assertEquals(77.62, saved.getAsJsonObject("location").get("lon").getAsDouble(), 0);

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
        Activity edit = editScreen();
        RecyclerView list = edit.findViewById(R.id.rv_edit_profile);

        click(edit.findViewById(R.id.ll_add_group));
        dialogType(R.id.et_group_name, "Tyres", R.id.tv_edit_group_save);
        View tyres = row(list, 2);
        assertEquals("Tyres", text(tyres, R.id.title_tv));
        click(tyres.findViewById(R.id.expandable_icon));
        AppHost.idle(500);
        click(tyres.findViewById(R.id.service_add_menu_item));
        ((EditText) dialogView().findViewById(R.id.et_service_price)).setText("150");
        dialogType(R.id.et_service_name, "Puncture fix", R.id.tv_edit_service_save);

        View engine = row(list, 1);
        click(engine.findViewById(R.id.expandable_icon));
        AppHost.idle(500);
        RecyclerView items = engine.findViewById(R.id.rv_service_menu);
        swipeAndTap(items, 0, EDIT);
        dialogType(R.id.et_service_name, "Oil and filter", R.id.tv_edit_service_save);
        swipeAndTap(items, 1, REMOVE);
        String shown = AppHost.texts(list);
        assertTrue(shown, shown.contains("Oil and filter\n500") && !shown.contains("Chain lube"));

        save(edit);
        assertEquals("[Engine: Oil and filter 500, Tyres: Puncture fix 150]", offers(service(owner)));
    }

    /** Job 28: a day's start and finish picked in the hours dialog are saved by PATCH and shown. */
    @Test
    public void setWorkHours() throws Exception {
        Backend owner = owner("+1555110501", "");
        AppHost.signedIn(owner);
        Activity edit = editScreen();

        click(edit.findViewById(R.id.work_day_tue));
        AppHost.idle(100);
        Dialog hours = ShadowDialog.getLatestDialog();
        pickTime(hours, R.id.ll_item_time_start, 8, 30);
        pickTime(hours, R.id.ll_item_time_finish, 17, 45);
        assertEquals("08:30", text(hours.findViewById(R.id.tv_time_start)));
        assertEquals("17:45", text(hours.findViewById(R.id.tv_time_finish)));
        assertEquals("08:30 -\n17:45", text(edit, R.id.tv_work_hours_tue));
        assertEquals("09:00 -\n18:00", text(edit, R.id.tv_work_hours_mon));

        save(edit);
        JsonObject saved = service(owner).getAsJsonObject("workHours");
        assertEquals("{\"start\":\"08:30\",\"finish\":\"17:45\"}", saved.get("tue").toString());
        assertEquals("{\"start\":\"09:00\",\"finish\":\"18:00\"}", saved.get("mon").toString());
    }

    /** Job 37: the owner's reviews list shows the marks and comments customers left. */
    @Test
    public void readMyReviews() throws Exception {
        Backend owner = owner("+1555110601", "");
        reviews(owner, "5:Great job", "", "2:Too slow");
        AppHost.signedIn(owner);
        NavigationMenuActivity menu = menu().get();
        click(row(menu.findViewById(R.id.rv_menu), 3));
        View screen = menu.findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Too slow"));

        RecyclerView reviews = screen.findViewById(R.id.rv_service_feedbacks);
        assertEquals(2, reviews.getAdapter().getItemCount());
        String shown = AppHost.texts(screen);
        assertTrue(shown, shown.contains("Great job") && shown.contains("Asha"));
        float[] marks = new float[2];
        for (int i = 0; i < 2; i++) {
            marks[i] = ((RatingBar) row(reviews, i).findViewById(R.id.rating_service)).getRating();
        }
        Arrays.sort(marks);
        assertEquals("[2.0, 5.0]", Arrays.toString(marks));
    }

    // ---- the screens ----

    static final int EDIT = 0;
    static final int REMOVE = 1;

    static ActivityController<NavigationMenuActivity> menu() {
        return Robolectric.buildActivity(NavigationMenuActivity.class,
                NavigationMenuActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
    }

    static Activity editScreen() throws Exception {
        return loaded(AppHost.launch(ServiceProfileEditActivity.class,
                ServiceProfileEditActivity.newIntent(RuntimeEnvironment.getApplication())));
    }

    /** Waits until the edit screen shows the profile it loaded. */
    private static Activity loaded(Activity edit) throws Exception {
        AppHost.waitFor(() -> edit.findViewById(R.id.edit_service_name) != null
                && "Bike Care".equals(text(edit, R.id.edit_service_name)));
        return edit;
    }

    /** Scrolls down to "save changes", taps it and waits for the saved notice. */
    static void save(Activity edit) throws Exception {
        RecyclerView list = edit.findViewById(R.id.rv_edit_profile);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        click(edit.findViewById(R.id.tv_save_changes));
        AppHost.waitFor(() -> edit.findViewById(R.id.notification_layout).getVisibility() == View.VISIBLE);
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View dialogView() {
        AppHost.idle(100);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Types into a field of the dialog shown and taps its save button. */
    static void dialogType(int field, String value, int save) {
        View dialog = dialogView();
        ((EditText) dialog.findViewById(field)).setText(value);
        click(dialog.findViewById(save));
        AppHost.idle(100);
    }

    /** Opens the time picker from the hours dialog and sets that time. */
    private static void pickTime(Dialog hours, int row, int hour, int minute) {
        click(hours.findViewById(row));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
    }

    /** Swipes the row to the left as a finger would, then taps one of the buttons it uncovers. */
    static void swipeAndTap(RecyclerView list, int position, int button) {
        View row = row(list, position);
        float width = Converter.convertDpToPixel(80, list.getContext());
        // A group row's title bar, or the middle of a service row.
        float y = row.getTop() + width * 0.3f;
        float x = row.getRight() - 4;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 8; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x - i * width / 4, y);
            draw(list);
        }
        touch(list, MotionEvent.ACTION_UP, x - 2 * width, y);
        AppHost.idle(1000);
        draw(list);
        x = row.getRight() - width * (2 - button) + width / 2;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        AppHost.idle(100);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)));
    }

    // ---- seeding through the HTTP API ----

    private static final MediaType JSON = MediaType.parse("application/json");
    private static final String SERVICE = "{\"name\":\"Bike Care\",\"phoneNumber\":\"+15550001\","
            + "\"mobileNumber\":\"+15550002\",\"email\":\"care@bike.example\",\"managerName\":\"Ravi\","
            + "\"address\":\"12 Gear Street\",\"placeId\":\"place-1\",\"location\":{\"lat\":12.97,\"lon\":77.59},"
            + "\"emergency\":true,\"planned\":true,"
            + "\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"},"
            + "{\"name\":\"Chain lube\",\"price\":\"200\"}]}],"
            + "\"workHours\":{\"mon\":{\"start\":\"09:00\",\"finish\":\"18:00\"},\"sat\":{\"start\":\"10:00\",\"finish\":\"14:00\"}}}";

    /** A service owner with the service above; extra keys (",\"key\":value") replace its own. */
    static Backend owner(String phone, String extra) throws IOException {
        Backend owner = new Backend("firebase:" + phone);
        owner.becomeService(SERVICE.substring(0, SERVICE.length() - 1) + extra + "}");
        return owner;
    }

    static JsonObject service(Backend owner) throws IOException {
        return owner.me().getAsJsonArray("services").get(0).getAsJsonObject();
    }

    static JsonArray photos(Backend owner) throws IOException {
        return service(owner).getAsJsonArray("photos");
    }

    /** The groups and their services with prices, e.g. "[Engine: Oil change 500]". */
    static String offers(JsonObject service) {
        List<String> out = new ArrayList<>();
        for (JsonElement group : service.getAsJsonArray("serviceItemGroups")) {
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
        JsonObject service = service(owner);
        Backend customer = new Backend("firebase:+1555119" + owner.userId);
        customer.becomeCustomer("{\"firstName\":\"Asha\",\"lastName\":\"K\",\"phoneNumber\":\"+15550003\","
                + "\"email\":\"asha@example.com\",\"vehicles\":[{\"make\":\"Honda\",\"model\":\"CB\","
                + "\"variant\":\"Shine\",\"number\":\"KA01\",\"registrationYear\":\"2015\"}]}");
        int vehicle = customer.me().getAsJsonObject("customer").getAsJsonArray("vehicles")
                .get(0).getAsJsonObject().get("id").getAsInt();
        int item = service.getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject()
                .getAsJsonArray("serviceItems").get(0).getAsJsonObject().get("id").getAsInt();
        for (String markAndComment : feedback) {
            int booking = customer.post("api/bookings", "{\"bookingItems\":[{\"serviceItem\":" + item + "}],"
                    + "\"vehicle\":" + vehicle + ",\"service\":" + service.get("id") + ",\"type\":\"planned\","
                    + "\"date\":\"2018-06-01T10:00:00+0000\"}").getAsJsonObject().get("id").getAsInt();
            owner.post("api/bookings/" + booking + "/transit", "{\"transition\":\"accept\"}");
            owner.post("api/bookings/" + booking + "/transit", "{\"transition\":\"close\"}");
            if (!markAndComment.isEmpty()) {
                String[] parts = markAndComment.split(":");
                send(customer.accessToken, "api/bookings/" + booking + "/feedback", RequestBody.create(JSON,
                        "{\"feedbackMark\":" + parts[0] + ",\"feedbackComment\":\"" + parts[1] + "\"}"), "PATCH");
            }
        }
    }

    /** Uploads a photo as the app's sign-up would and returns its id. */
    private static String upload(String name) throws IOException {
        Backend someone = new Backend("firebase:+1555110199");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name,
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        return send(someone.accessToken, "api/files", body, "POST").getAsJsonObject().get("id").getAsString();
    }

    private static JsonElement send(String token, String path, RequestBody body, String method) throws IOException {
        Request request = new Request.Builder().url("http://localhost:" + AppHost.server().getPort() + "/" + path)
                .header("Authorization", "Bearer " + token).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(path + " " + response.code(), response.isSuccessful());
            return new JsonParser().parse(response.body().string());
        }
    }
}
