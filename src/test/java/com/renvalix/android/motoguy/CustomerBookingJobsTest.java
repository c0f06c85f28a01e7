package com.renvalix.android.motoguy;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.booking.CustomerBookingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 17 to 23: a signed-in customer with bookings in several states, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerBookingJobsTest {

    private static final String SERVICE_NAME = "Pit Stop ";

    private Backend customer;
    private Backend service;
    private int vehicleId;
    private int serviceId;
    private int itemId;

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void tracksBookings() throws Exception {
        seed("01");
        for (int day = 1; day <= 20; day++) {
            book("planned", day);
        }
        int accepted = book("planned", 21);
        move(accepted, "accept");
        move(book("planned", 22), "accept", "close");
        move(book("planned", 23), "cancel");
        move(book("planned", 24), "decline");
        int emergency = book("emergency", 0);

        ActivityController<NavigationMenuActivity> host = openSection(2);
        RecyclerView newList = tabList(host, 0);
        AppHost.waitFor(() -> newList.getAdapter().getItemCount() >= 21);
        newList.scrollToPosition(20);
        AppHost.idle(500);
        assertEquals(21, ids(newList).size());
        assertEquals(21, newList.getAdapter().getItemCount());
        String first = AppHost.texts(newList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first, first.contains(SERVICE_NAME + "01") && first.contains("Jun 21, 2030"));

        tab(host, 1);
        RecyclerView completed = tabList(host, 1);
        AppHost.waitFor(() -> completed.getAdapter().getItemCount() == 3);
        completed.findViewHolderForAdapterPosition(0).itemView.performClick();
        CustomerBookingDetailActivity detail = (CustomerBookingDetailActivity) AppHost.follow();
        String shown = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(SERVICE_NAME + "01") && shown.contains("Jun 24, 2030"));

        host.get().onClick(3);
        RecyclerView emergencies = tabList(host, 0);
        AppHost.waitFor(() -> emergencies.getAdapter().getItemCount() == 1);
        assertTrue(ids(emergencies).contains(emergency));
    }

    // ---- seeding: the customer, a service, bookings moved by the service ----

    private void seed(String n) throws IOException {
        service = new Backend("firebase:+155510" + n + "99");
        JsonObject s = service.becomeService("{\"name\":\"" + SERVICE_NAME + n + "\",\"phoneNumber\":\"+155510" + n + "99\","
                + "\"mobileNumber\":\"+155510" + n + "99\",\"email\":\"s" + n + "@example.com\",\"managerName\":\"Ravi\","
                + "\"address\":\"1 Main Road\",\"location\":{\"lat\":12.97,\"lon\":77.59},\"planned\":true,\"emergency\":true,"
                + "\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"}]}]}")
                .getAsJsonArray("services").get(0).getAsJsonObject();
        serviceId = s.get("id").getAsInt();
        itemId = s.getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject().getAsJsonArray("serviceItems")
                .get(0).getAsJsonObject().get("id").getAsInt();
        customer = new Backend("firebase:+155510" + n + "01");
        vehicleId = customer.becomeCustomer("{\"firstName\":\"Asha\",\"lastName\":\"Kumar\",\"phoneNumber\":\"+155510" + n
                + "01\",\"email\":\"asha" + n + "@example.com\",\"vehicles\":[{\"make\":\"Honda\",\"model\":\"Shine\","
                + "\"variant\":\"SP\",\"number\":\"KA01AB" + n + "\",\"registrationYear\":\"2015\"}]}")
                .getAsJsonObject("customer").getAsJsonArray("vehicles").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** A booking by the customer; planned ones on day 1..30 of June 2030 at noon UTC. */
    private int book(String type, int day) throws IOException {
        String planned = "\"bookingItems\":[{\"serviceItem\":" + itemId + "}],\"date\":\"2030-06-"
                + String.format("%02d", day) + "T12:00:00+0000\",";
        return customer.post("api/bookings", "{" + ("planned".equals(type) ? planned : "") + "\"vehicle\":" + vehicleId
                + ",\"service\":" + serviceId + ",\"type\":\"" + type + "\",\"notes\":[\"brakes\"],"
                + "\"location\":{\"lat\":12.9,\"lon\":77.5}}").getAsJsonObject().get("id").getAsInt();
    }

    private int move(int bookingId, String... transitions) throws IOException {
        for (String t : transitions) {
            service.post("api/bookings/" + bookingId + "/transit",
                    "{\"transition\":\"" + t + "\",\"declineReason\":\"busy\"}");
        }
        return bookingId;
    }

    /** What the service bills through the root form endpoint. */
    private void bill(int bookingId, String amount) throws IOException {
        Request request = new Request.Builder()
                .url("http://localhost:" + AppHost.server().getPort() + "/sendamount")
                .post(new FormBody.Builder().add("userid", String.valueOf(vehicleId))
                        .add("serviceid", String.valueOf(serviceId)).add("bookingid", String.valueOf(bookingId))
                        .add("amount", amount).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    private JsonObject booking(int id) throws IOException {
        for (JsonElement b : AppHost.server().bookings()) {
            if (b.getAsJsonObject().get("id").getAsInt() == id) {
                return b.getAsJsonObject();
            }
        }
        throw new AssertionError("no booking " + id);
    }

    // ---- the screens ----

    /** Signed in as the customer, the drawer screen with the menu entry at that position chosen. */
    private ActivityController<NavigationMenuActivity> openSection(int position) throws Exception {
        AppHost.signedIn(customer);
        ActivityController<NavigationMenuActivity> host = Robolectric.buildActivity(NavigationMenuActivity.class,
                NavigationMenuActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup();
        RecyclerView menu = host.get().findViewById(R.id.rv_menu);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(100);
        return host;
    }

    private static CustomerBookingsFragment bookings(ActivityController<NavigationMenuActivity> host) {
        return (CustomerBookingsFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.navigation_container);
    }

    private static void tab(ActivityController<NavigationMenuActivity> host, int position) {
        TabLayout tabs = bookings(host).getView().findViewById(R.id.layout_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        AppHost.idle(100);
    }

    private static RecyclerView tabList(ActivityController<NavigationMenuActivity> host, int position) {
        AppHost.idle(100);
        Fragment page = bookings(host).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_fragments + ":" + position);
        return page.getView().findViewById(R.id.recycler_view_instances_list);
    }

    private static Set<Integer> ids(RecyclerView list) {
        Set<Integer> ids = new HashSet<>();
        for (Object o : ((android.arch.paging.PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
            ids.add(((com.renvalix.android.motoguy.data.entity.bookings.BookingEntity) o).getId());
        }
        return ids;
    }
}
