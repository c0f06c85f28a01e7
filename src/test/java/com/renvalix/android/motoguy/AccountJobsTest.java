package com.renvalix.android.motoguy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs of issue 8, each as a user does it from the launcher against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.server();
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Job 1: a fresh install goes to the start screen, a signed-in service owner to the menu. */
    @Test
    public void resumeAtLaunch() throws Exception {
        assertEquals(StartActivity.class, launchFromLauncher().getClass());

        Backend owner = new Backend("firebase:+1555080101");
        owner.becomeService(service("Launch Garage"));
        AppHost.signedIn(owner);
        Activity menu = launchFromLauncher();
        assertEquals(NavigationMenuActivity.class, menu.getClass());
        assertTrue(AppHost.texts(menu.getWindow().getDecorView()).contains("My service"));
    }

    private Activity launchFromLauncher() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        AppHost.launch(splash, launcher);
        AppHost.idle(3100);
        return AppHost.follow();
    }

    private static String service(String name) {
        return "{\"name\":\"" + name + "\",\"phoneNumber\":\"+15550800000\",\"mobileNumber\":\"+15550800001\","
                + "\"email\":\"garage@example.com\",\"managerName\":\"Max\",\"placeId\":\"p1\","
                + "\"address\":\"1 Main St\",\"location\":{\"lat\":12.9,\"lon\":77.6},"
                + "\"emergency\":true,\"planned\":true,\"photos\":[],\"serviceItemGroups\":[]}";
    }
}
