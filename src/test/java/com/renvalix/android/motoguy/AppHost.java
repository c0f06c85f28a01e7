package com.renvalix.android.motoguy;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does around the app under Robolectric: the backend stand-in on this machine,
 * starting the activities that the app asks for, and running the main looper; and what a user
 * does on the screens: taps, typing, picking, reading.
 */
public final class AppHost {

    private static StubServer server;

    private AppHost() {
    }

    /** The server stand-in, started once on the port of the app's base_url setting. */
    public static synchronized StubServer server() throws java.io.IOException {
        if (server == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            server = StubServer.start(Uri.parse(baseUrl).getPort());
        }
        return server;
    }

    /**
     * Leaves the app signed in as that user, as the sign-in screen does after /api/users/me:
     * token, customer mode with the first vehicle if any, or service mode with the first service.
     */
    public static void signedIn(Backend user) throws java.io.IOException {
        UserRepository users = new UserRepository(RuntimeEnvironment.getApplication());
        SessionRepository session = new SessionRepository(RuntimeEnvironment.getApplication());
        users.setOAuthToken(user.accessToken);
        JsonObject me = user.me();
        if (me.get("customer").isJsonObject()) {
            JsonArray vehicles = me.getAsJsonObject("customer").getAsJsonArray("vehicles");
            if (vehicles.size() > 0) {
                users.setVehicleId(vehicles.get(0).getAsJsonObject().get("id").getAsInt());
            }
            session.setCustomerMode();
        } else {
            users.setServiceId(me.getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt());
            session.setServiceMode();
        }
        session.setUserSessionExist(true);
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The drawer screen, started as after sign-in; the controller pauses and resumes it as Android would. */
    public static ActivityController<NavigationMenuActivity> menu() {
        return Robolectric.buildActivity(NavigationMenuActivity.class,
                NavigationMenuActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the app started no activity");
        }
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(activityClass, intent);
    }

    /**
     * A tap, then the main looper runs: ButterKnife takes no click until its re-enabling post has
     * run, and that flag outlives the test. A view that neither listens for taps nor toggles (a
     * check box) fails the test.
     */
    public static void click(View view) {
        if (!view.performClick() && !(view instanceof Checkable)) {
            throw new AssertionError("the view takes no taps: " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the activity's view with that id. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the entry of the drawer screen's menu at that position. */
    public static void openSection(Activity menu, int position) {
        RecyclerView entries = menu.findViewById(R.id.rv_menu);
        click(entries.findViewHolderForAdapterPosition(position).itemView);
        idle(100);
    }

    /** Taps the tab of the bookings section shown and returns the list of its page. */
    public static RecyclerView tab(FragmentActivity menu, int position) {
        Fragment bookings = menu.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
        ViewGroup tabs = bookings.getView().findViewById(R.id.layout_tabs);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
        idle(100);
        Fragment page = bookings.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_fragments + ":" + position);
        return page.getView().findViewById(R.id.recycler_view_instances_list);
    }

    /** Types the text into the activity's field with that id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the text into the field with that id inside the view. */
    public static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /** Types into a field of the dialog shown last and taps its save button. */
    public static void fillDialog(int field, String text, int save) {
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(field)).setText(text);
        click(dialog.findViewById(save));
        idle(100);
    }

    /** Taps the view that opens a time picker, sets that time and confirms it. */
    public static void pickTime(View opener, int hour, int minute) {
        click(opener);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(100);
    }

    /**
     * Taps the button, then the positive button (the gallery) of the dialog that it opens;
     * returns the pick request that the activity started.
     */
    public static Intent pickPicture(Activity host, View button) {
        return chooseSource(host, button, DialogInterface.BUTTON_POSITIVE, Intent.ACTION_PICK);
    }

    /**
     * Taps the button, then the negative button (the camera) of the dialog that it opens; writes
     * the picture where the app asked the camera to, as a camera app does, and answers OK.
     */
    public static void takePhoto(Activity host, View button, byte[] picture) throws java.io.IOException {
        Intent capture = chooseSource(host, button, DialogInterface.BUTTON_NEGATIVE, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = host.getContentResolver().openOutputStream(output)) {
            out.write(picture);
        }
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Taps the button, then that button of the picture dialog; returns the request started, of that action. */
    private static Intent chooseSource(Activity host, View button, int dialogButton, String action) {
        while (shadowOf(host).getNextStartedActivityForResult() != null) {
            // earlier requests, such as the home section's location permission
        }
        click(button);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(dialogButton));
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        if (!action.equals(request.getAction())) {
            throw new AssertionError("not a " + action + " request: " + request);
        }
        return request;
    }

    /** The message of the alert dialog shown last. */
    public static String alertMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Draws the view once, as a frame would: a list's decorations (a swipe) show only then. */
    public static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while network calls answer on their threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The text that the text view shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the activity's text view with that id. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The text of the text view with that id inside the view. */
    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** Every text that the activity's window shows, one per line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text that the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
