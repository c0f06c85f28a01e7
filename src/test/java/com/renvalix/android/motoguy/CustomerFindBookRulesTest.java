/*
 * Robolectric tests of the refusal and edge paths in finding and booking services. They cover
 * missing location permission, GPS switched off, kept filter choices, and search overriding the
 * type filter. They also cover booking steps refused for missing or past choices and emergency
 * requests refused on the device or by the server. Services, the device's position, the home and
 * detail screens, date picking and booking lookup come from CustomerFindBookJobsTest helpers.
 * Toast checks go through assertToast, which clears the toast record after each check.
 */
package com.renvalix.android.motoguy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.google.firebase.auth.FirebaseAuth;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.UserHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.renvalix.android.motoguy.CustomerFindBookJobsTest.lastBooking;
import static com.renvalix.android.motoguy.CustomerFindBookJobsTest.openDetail;
import static com.renvalix.android.motoguy.CustomerFindBookJobsTest.openHome;
import static com.renvalix.android.motoguy.CustomerFindBookJobsTest.pickDate;
import static com.renvalix.android.motoguy.CustomerFindBookJobsTest.rowsWhen;
import static com.renvalix.android.motoguy.CustomerFindBookJobsTest.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths under finding and booking services (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class CustomerFindBookRulesTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Without location access the home screen asks (103); once granted it pages through every service once.
     * A home stopped before its location service connects leaves no binding behind.
     */
    @Test
    public void homeAsksForLocationThenPagesThroughAllServices() throws Exception {
        double lat = 20.0, lon = 20.0;
        List<String> names = new ArrayList<>();
        // Twenty-two services are placed at 0.001-degree steps, about 111 m to 2.4 km away, all
        // inside 3 km. Phone suffixes 11 to 32 keep owners distinct, and the names Row 101 to Row
        // 122 follow distance order.
        for (int i = 1; i <= 22; i++) {
            names.add("Row " + (100 + i));
            service("+15559021" + (10 + i), names.get(i - 1), lat + 0.001 * i, lon, true, true, null);
        }
        AppHost.signedIn(Backend.customer("+1555902100", "Asha"));
        // The position is set but permission is not granted, so home requests it with code 103 and
        // the list stays empty.
        Application app = CustomerFindBookJobsTest.placeDevice(lat, lon);
        NavigationMenuActivity menu = AppHost.menu().get();
        AppHost.idle(500);
        assertEquals(103, shadowOf(menu).getLastRequestedPermission().requestCode);
        RecyclerView list = menu.findViewById(R.id.place_rv);
        assertEquals(0, list.getAdapter().getItemCount());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Simulates the system's answer to request 103 with both permissions granted.
        menu.onRequestPermissionsResult(103, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED});
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 22);
        Thread.sleep(500);
        AppHost.idle(100);
        // loadedNames reads the adapter's current paged list, not the laid-out views, so rows off
        // screen count too. The expected order is nearest first.
        assertEquals(names.toString(), loadedNames(list).toString());

        // Counts the bound connections before a second menu is built.
        int bound = shadowOf(app).getBoundServiceConnections().size();
        // The second menu is created, started and stopped at once, before its location service can
        // connect. The count must be unchanged afterwards.
        Robolectric.buildActivity(NavigationMenuActivity.class, NavigationMenuActivity.newIntent(app))
                .create().start().stop();
        assertEquals(bound, shadowOf(app).getBoundServiceConnections().size());
    }

    /** With the GPS off, home opens the location settings (100); coming back with it on says so. */
    @Test
    public void homeAsksToSwitchGpsOn() throws Exception {
        AppHost.signedIn(Backend.customer("+1555902500", "Asha"));
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched off before home opens.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity menu = openHome(25.0, 20.0).getActivity();
        // Home starts the location settings screen for a result with request code 100.
        ShadowActivity.IntentForResult settings = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS + " 100", settings.intent.getAction() + " "
                + settings.requestCode);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning from settings with the provider on produces the "GPS enabled" toast.
        shadowOf(menu).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("GPS enabled", ShadowToast.getTextOfLatestToast());
    }

    /** The filter screen reopens with the radius and order chosen; a text search drops the type filter. */
    @Test
    public void filterKeepsChoicesAndSearchDropsTypeFilter() throws Exception {
        double lat = 21.0, lon = 20.0;
        service("+1555902201", "Rescue Only", lat + 0.0045, lon, true, false, null);
        service("+1555902202", "Planned Only", lat + 0.0135, lon, false, true, null);
        AppHost.signedIn(Backend.customer("+1555902200", "Asha"));
        UserHomeFragment home = openHome(lat, lon);
        RecyclerView list = home.getView().findViewById(R.id.place_rv);
        rowsWhen(list, 2);

        // Picks 5 km with best rated first, then reopens the filter without changing anything, to
        // read back the saved state.
        chooseFilter(home, 5, true);
        Activity filter = chooseFilter(home, -1, false);
        assertEquals(5, ((SeekBar) filter.findViewById(R.id.sb_distance)).getProgress());
        assertTrue(filter.findViewById(R.id.btn_hight).isSelected());
        // Progress 5 comes back as a radius of 5000, km times 1000. The best-rated choice comes
        // back as order 2.
        assertEquals(5000, shadowOf(filter).getResultIntent().getIntExtra("radius_key", 0));
        assertEquals(2, shadowOf(filter).getResultIntent().getIntExtra("order_key", 0));

        AppHost.click(home.getView().findViewById(R.id.emergency_filter_btn));
        // Only the emergency service remains. At latitude 21, the same 0.0045 offset reads 498 m.
        assertEquals("[Rescue Only 498 m]", rowsWhen(list, 1));
        AppHost.type(home.getView(), R.id.search_et, "only");
        // Typing a search clears the type filter, so the planned-only service shows again.
        assertEquals("[Rescue Only 498 m, Planned Only 1494 m]", rowsWhen(list, 2));
    }

    /** Booking steps: no offer, no date or time, a past date or a past time go no further and send nothing. */
    @Test
    public void bookingRefusesMissingChoicesAndPastTimes() throws Exception {
        double lat = 22.0, lon = 20.0;
        int id = service("+1555902301", "Strict Garage", lat + 0.0045, lon, false, true, null);
        AppHost.signedIn(Backend.customer("+1555902300", "Asha"));
        Activity detail = openDetail(lat, lon);
        // No photo was given, so the placeholder shows. The service takes no emergencies, so the
        // emergency request is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.placeholder_service_photo).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_request_emergency).getVisibility());

        AppHost.click(detail.findViewById(R.id.book_service_layout));
        Activity booking = AppHost.follow();
        ViewPager pager = booking.findViewById(R.id.view_pager);
        View proceed = booking.findViewById(R.id.proceed_button);
        // Proceeding with no offer chosen stays on page 0 and shows no toast.
        AppHost.click(proceed);
        assertEquals(0, pager.getCurrentItem());
        assertNull(ShadowToast.getLatestToast());

        AppHost.click(booking.findViewById(R.id.expandable_icon));
        AppHost.click(((RecyclerView) booking.findViewById(R.id.rv_service_menu)).getChildAt(0)
                .findViewById(R.id.service_menu_item_layout));
        AppHost.click(proceed);
        assertEquals(1, pager.getCurrentItem());
        // On the date and time page, proceeding with nothing chosen shows
        // customer_booking_message.
        AppHost.click(proceed);
        assertToast(booking, R.string.customer_booking_message);
        // A date in 2000 is in the past and is refused.
        pickDate(booking, 2000, 0, 1);
        assertToast(booking, R.string.irregular_date_error);
        // Midnight on the refused day is refused too, so both the date and time fields stay empty.
        AppHost.pickTime(booking.findViewById(R.id.ll_item_time), 0, 0);
        assertToast(booking, R.string.irregular_datetime_error);
        assertEquals("", AppHost.text(booking, R.id.tv_date) + AppHost.text(booking, R.id.tv_time));
        // Proceeding is still refused and stays on page 1, and no booking reaches the server.
        AppHost.click(proceed);
        assertToast(booking, R.string.customer_booking_message);
        assertEquals(1, pager.getCurrentItem());
        assertNull(lastBooking(id));

        // A time taken for a later day is checked again when the date moves to today.
        Calendar today = Calendar.getInstance();
        // January 1 of next year at midnight is accepted, which makes the later move to today a
        // past time.
        pickDate(booking, today.get(Calendar.YEAR) + 1, 0, 1);
        AppHost.pickTime(booking.findViewById(R.id.ll_item_time), 0, 0);
        // Clears the toast record so the check below sees only the toast from the date change.
        ShadowToast.reset();
        pickDate(booking, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertToast(booking, R.string.irregular_date_error);
    }

    /** Emergency: no known location is refused on the device; a service that stopped taking emergencies, by the server. */
    @Test
    public void emergencyNeedsLocationAndAnEmergencyService() throws Exception {
        double lat = 23.0, lon = 20.0;
        Backend owner = new Backend("firebase:+1555902401");
        int id = service(owner, "Night Garage", lat + 0.0045, lon, true, true, null);
        AppHost.signedIn(Backend.customer("+1555902400", "Asha"));
        Activity detail = openDetail(lat, lon);

        Application app = detail.getApplication();
        // With location denied, the emergency screen has no position to send and refuses with
        // emergency_request_no_location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity emergency = sendEmergency(detail);
        assertToast(emergency, R.string.emergency_request_no_location);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Registers the same owner's service again with emergency false. The detail screen still
        // offers the request, so the refusal has to come from the server.
        service(owner, "Night Garage", lat + 0.0045, lon, false, true, null);
        emergency = sendEmergency(detail);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(emergency.getString(R.string.emergency_error), AppHost.alertMessage());
        assertEquals(View.GONE, emergency.findViewById(R.id.add_booking_successful).getVisibility());
        // The refused request stored no booking for the service.
        assertNull(lastBooking(id));
    }

    /**
     * Opens the emergency screen from the detail, types a note and presses send. It returns the
     * emergency screen without waiting for the outcome.
     */
    private static Activity sendEmergency(Activity detail) throws Exception {
        AppHost.click(detail.findViewById(R.id.tv_request_emergency));
        Activity emergency = AppHost.follow();
        AppHost.type(emergency, R.id.et_emergency, "engine smoke");
        AppHost.click(emergency.findViewById(R.id.tv_send));
        return emergency;
    }

    /** Opens the filter screen; progress >= 0 picks that many km and, if high, the best rated first. */
    private static Activity chooseFilter(UserHomeFragment home, int km, boolean high) throws Exception {
        AppHost.click(home.getView().findViewById(R.id.filter_btn));
        Activity filter = AppHost.follow();
        // A negative km leaves the screen as it opened, which lets a test read back the saved
        // choices.
        if (km >= 0) {
            ((SeekBar) filter.findViewById(R.id.sb_distance)).setProgress(km);
            AppHost.click(filter.findViewById(R.id.checkbox));
            AppHost.click(filter.findViewById(high ? R.id.btn_hight : R.id.btn_low));
        }
        AppHost.click(filter.findViewById(R.id.btn_search));
        // Delivers the filter's result to the home's activity by hand, as in
        // CustomerFindBookJobsTest.
        shadowOf(home.getActivity()).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());
        AppHost.idle(100);
        return filter;
    }

    /**
     * Checks the latest toast against the string resource, then clears the toast record so a later
     * check cannot pass on this same toast.
     */
    private static void assertToast(Activity activity, int message) {
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /**
     * Names of every service in the adapter's current paged list, in list order, including rows
     * not laid out. The unchecked cast relies on the list's adapter being a PagedListAdapter of
     * ServiceEntity.
     */
    private static List<String> loadedNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        @SuppressWarnings("unchecked")
        android.arch.paging.PagedListAdapter<com.renvalix.android.motoguy.data.entity.ServiceEntity, ?> adapter =
                (android.arch.paging.PagedListAdapter<com.renvalix.android.motoguy.data.entity.ServiceEntity, ?>) list.getAdapter();
        for (com.renvalix.android.motoguy.data.entity.ServiceEntity service : adapter.getCurrentList()) {
            names.add(service.getServiceName());
        }
        return names;
    }
}
