package com.renvalix.android.motoguy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does around the app under Robolectric: the backend stand-in on this machine,
 * starting the activities that the app asks for, and running the main looper.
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
     * token, customer mode with the first vehicle, or service mode with the first service.
     */
    public static void signedIn(Backend user) throws java.io.IOException {
        UserRepository users = new UserRepository(RuntimeEnvironment.getApplication());
        SessionRepository session = new SessionRepository(RuntimeEnvironment.getApplication());
        users.setOAthToken(user.accessToken);
        JsonObject me = user.me();
        if (me.get("customer").isJsonObject()) {
            users.setVehicleId(me.getAsJsonObject("customer").getAsJsonArray("vehicles")
                    .get(0).getAsJsonObject().get("id").getAsInt());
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
     * run, and that flag outlives the test.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
