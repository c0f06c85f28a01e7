package com.renvalix.android.motoguy;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceBookingDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceBookingJobsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void browseIncomingBookings() throws Exception {
        Backend owner = owner("01");
        int service = serviceId(owner);
        Backend asha = customer("02", "Asha", "Kumar", "Shine");
        int first = book(asha, service, "planned");
        Backend ravi = customer("03", "Ravi", "Rao", "Pulsar");
        int second = book(ravi, service, "planned");

        AppHost.signedIn(owner);
        NavigationMenuActivity menu = AppHost.launch(NavigationMenuActivity.class, null);
        AppHost.idle(500);
        System.out.println(AppHost.texts(menu.getWindow().getDecorView()));
        clickMenu(menu, 2);
        AppHost.waitFor(() -> rows(menu, 0).getChildCount() == 2);
        System.out.println(AppHost.texts(rows(menu, 0)));
    }

    // ---- the screens ----

    private static void clickMenu(Activity menu, int position) {
        RecyclerView list = menu.findViewById(R.id.rv_menu);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(100);
    }

    private static RecyclerView rows(NavigationMenuActivity menu, int tab) {
        Fragment bookings = menu.getSupportFragmentManager().findFragmentById(R.id.navigation_container);
        Fragment page = bookings.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager_fragments + ":" + tab);
        return page.getView().findViewById(R.id.recycler_view_instances_list);
    }

    // ---- seed ----

    private static Backend owner(String nn) throws Exception {
        Backend owner = new Backend("firebase:+1555120" + nn);
        owner.becomeService("{\"name\":\"Moto Fix\",\"phoneNumber\":\"+15551200000\",\"mobileNumber\":\"+15551209999\","
                + "\"email\":\"fix@example.com\",\"managerName\":\"Mani\",\"address\":\"1 Main St\","
                + "\"location\":{\"lat\":12.97,\"lon\":77.59},\"emergency\":true,\"planned\":true,"
                + "\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"}]}]}");
        return owner;
    }

    private static int serviceId(Backend owner) throws Exception {
        return owner.me().getAsJsonArray("services").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static Backend customer(String nn, String first, String last, String model) throws Exception {
        Backend customer = new Backend("firebase:+1555121" + nn);
        customer.becomeCustomer("{\"firstName\":\"" + first + "\",\"lastName\":\"" + last + "\","
                + "\"phoneNumber\":\"+1555121" + nn + "42\",\"email\":\"" + first.toLowerCase() + "@example.com\","
                + "\"vehicles\":[{\"make\":\"Honda\",\"model\":\"" + model + "\",\"variant\":\"CB\","
                + "\"number\":\"KA01AB" + nn + "\",\"registrationYear\":\"2015\"}]}");
        return customer;
    }

    private static int book(Backend customer, int service, String type) throws Exception {
        JsonObject me = customer.me();
        int vehicle = me.getAsJsonObject("customer").getAsJsonArray("vehicles").get(0).getAsJsonObject().get("id").getAsInt();
        int item = 0;
        for (com.google.gson.JsonElement s : AppHost.server().services()) {
            if (s.getAsJsonObject().get("id").getAsInt() == service) {
                item = s.getAsJsonObject().getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject()
                        .getAsJsonArray("serviceItems").get(0).getAsJsonObject().get("id").getAsInt();
            }
        }
        String items = "planned".equals(type) ? "\"bookingItems\":[{\"serviceItem\":" + item + "}],\"date\":\"2030-06-01T10:00:00+0000\"," : "";
        return customer.post("api/bookings", "{" + items + "\"vehicle\":" + vehicle + ",\"service\":" + service
                + ",\"type\":\"" + type + "\",\"notes\":[\"check brakes\"],\"location\":{\"lat\":12.9,\"lon\":77.6}}")
                .getAsJsonObject().get("id").getAsInt();
    }
}
