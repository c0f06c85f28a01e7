package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.renvalix.android.motoguy.presentation.services.LocationUpdateService;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerFindBookJobsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void findServicesNearMe() throws Exception {
        double lat = 10.0, lon = 20.0;
        service("+1555901001", "Near Garage", lat + 0.0045, lon, true, true);
        service("+1555901002", "Mid Motors", lat + 0.0135, lon, false, true);
        service("+1555901003", "Far Repairs", lat + 0.045, lon, true, true);
        AppHost.signedIn(customer("+1555901000"));
        UserHomeFragment home = openHome(lat, lon);
        final RecyclerView list = home.getView().findViewById(R.id.place_rv);
        AppHost.waitFor(() -> list.getChildCount() == 2);
        System.out.println(rows(list));
        System.out.println(map(home).getMarkers().size());
    }

    // ---- helpers ----

    private static Backend customer(String phone) throws Exception {
        Backend user = new Backend("firebase:" + phone);
        user.becomeCustomer("{\"firstName\":\"Asha\",\"lastName\":\"K\",\"phoneNumber\":\"" + phone
                + "\",\"email\":\"asha@example.com\",\"vehicles\":[{\"make\":\"Honda\",\"model\":\"CB\","
                + "\"variant\":\"Shine\",\"number\":\"KA01AB1234\",\"registrationYear\":\"2015\"}]}");
        return user;
    }

    private static int service(String phone, String name, double lat, double lon, boolean emergency,
                               boolean planned) throws Exception {
        String day = "{\"start\":\"09:00\",\"finish\":\"18:00\"}";
        String weekend = "{\"start\":\"10:00\",\"finish\":\"14:00\"}";
        return new Backend("firebase:" + phone).becomeService("{\"name\":\"" + name + "\",\"phoneNumber\":\""
                + phone + "\",\"mobileNumber\":\"" + phone + "9\",\"email\":\"desk@example.com\","
                + "\"managerName\":\"Ravi\",\"address\":\"1 Main Road\",\"location\":{\"lat\":" + lat
                + ",\"lon\":" + lon + "},\"emergency\":" + emergency + ",\"planned\":" + planned
                + ",\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\","
                + "\"price\":\"500\"},{\"name\":\"Tune up\",\"price\":\"800\"}]}],\"workHours\":{\"mon\":" + day
                + ",\"tue\":" + day + ",\"wed\":" + day + ",\"thu\":" + day + ",\"fri\":" + day
                + ",\"sat\":" + weekend + ",\"sun\":" + weekend + "}}")
                .getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The device is at (lat, lon); the home screen opens as the app shows it after sign-in. */
    private static UserHomeFragment openHome(double lat, double lon) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        LocationUpdateService service = Robolectric.setupService(LocationUpdateService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdateService.class), service.onBind(null));
        NavigationMenuActivity menu = AppHost.launch(NavigationMenuActivity.class,
                NavigationMenuActivity.newIntent(app));
        AppHost.idle(100);
        return (UserHomeFragment) menu.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
    }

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

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.place_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.place_distance)).getText());
        }
        return rows;
    }
}
