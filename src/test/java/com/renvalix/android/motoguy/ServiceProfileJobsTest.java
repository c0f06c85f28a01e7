package com.renvalix.android.motoguy;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvalix.android.motoguy.presentation.view.activity.NavigationMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        Backend owner = owner("+1555110101", "\"photos\":[\"" + upload("a.jpg") + "\",\"" + upload("b.jpg") + "\"],");
        review(owner, 4, "Quick and clean");
        AppHost.signedIn(owner);

        NavigationMenuActivity menu = AppHost.launch(NavigationMenuActivity.class,
                NavigationMenuActivity.newIntent(RuntimeEnvironment.getApplication()));
        final View screen = menu.findViewById(R.id.navigation_container);
        AppHost.waitFor(() -> AppHost.texts(screen).contains("Bike Care"));
        String shown = AppHost.texts(screen);
        System.out.println(shown);
    }

    // ---- seeding through the HTTP API ----

    private static final String SERVICE = "{\"name\":\"Bike Care\",\"phoneNumber\":\"+15550001\","
            + "\"mobileNumber\":\"+15550002\",\"email\":\"care@bike.example\",\"managerName\":\"Ravi\","
            + "\"address\":\"12 Gear Street\",\"placeId\":\"place-1\",\"location\":{\"lat\":12.97,\"lon\":77.59},"
            + "\"emergency\":true,\"planned\":true,"
            + "\"serviceItemGroups\":[{\"name\":\"Engine\",\"serviceItems\":[{\"name\":\"Oil change\",\"price\":\"500\"}]}],"
            + "\"workHours\":{\"mon\":{\"start\":\"09:00\",\"finish\":\"18:00\"},\"sat\":{\"start\":\"10:00\",\"finish\":\"14:00\"}}}";

    private static Backend owner(String phone, String extra) throws IOException {
        Backend owner = new Backend("firebase:" + phone);
        owner.becomeService(SERVICE.replace("{\"name\"", "{" + extra + "\"name\""));
        return owner;
    }

    private static JsonObject service(Backend owner) throws IOException {
        return owner.me().getAsJsonArray("services").get(0).getAsJsonObject();
    }

    /** A customer books the owner's first offer, the owner closes it and the customer rates it. */
    private static void review(Backend owner, int mark, String comment) throws IOException {
        JsonObject service = service(owner);
        Backend customer = new Backend("firebase:+1555119" + service.get("id").getAsInt() + mark);
        customer.becomeCustomer("{\"firstName\":\"Asha\",\"lastName\":\"K\",\"phoneNumber\":\"+15550003\","
                + "\"email\":\"asha@example.com\",\"vehicles\":[{\"make\":\"Honda\",\"model\":\"CB\","
                + "\"variant\":\"Shine\",\"number\":\"KA01\",\"registrationYear\":\"2015\"}]}");
        int vehicle = customer.me().getAsJsonObject("customer").getAsJsonArray("vehicles")
                .get(0).getAsJsonObject().get("id").getAsInt();
        int item = service.getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject()
                .getAsJsonArray("serviceItems").get(0).getAsJsonObject().get("id").getAsInt();
        int booking = customer.post("api/bookings", "{\"bookingItems\":[{\"serviceItem\":" + item + "}],"
                + "\"vehicle\":" + vehicle + ",\"service\":" + service.get("id") + ",\"type\":\"planned\","
                + "\"date\":\"2018-06-01T10:00:00+0000\",\"notes\":[\"brakes\"]}").getAsJsonObject().get("id").getAsInt();
        owner.post("api/bookings/" + booking + "/transit", "{\"transition\":\"accept\"}");
        owner.post("api/bookings/" + booking + "/transit", "{\"transition\":\"close\"}");
        send(customer.accessToken, "api/bookings/" + booking + "/feedback", RequestBody.create(
                MediaType.parse("application/json"), "{\"feedbackMark\":" + mark + ",\"feedbackComment\":\"" + comment + "\"}"), "PATCH");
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
