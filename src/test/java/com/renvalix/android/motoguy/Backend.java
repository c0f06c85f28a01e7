package com.renvalix.android.motoguy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Other people's side of a job: signs in to the server stand-in over HTTP as some user and sends
 * what that user's app would send, so that a test finds services and bookings already there; and
 * the records that the server holds, for a test to check.
 */
public final class Backend {

    private static final MediaType JSON = MediaType.parse("application/json");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final String accessToken;
    public final int userId;

    /** Signs in with an identity token ("firebase:<phone>" or "debug_<token>"). */
    public Backend(String identityToken) throws IOException {
        JsonObject auth = new JsonObject();
        auth.addProperty("service", "firebase");
        auth.addProperty("token", identityToken);
        accessToken = call("POST", "oauth/v2/token", json(auth.toString()), null).getAsJsonObject()
                .get("access_token").getAsString();
        userId = me().get("id").getAsInt();
    }

    /** A customer signed in with that phone: that first name, last name "K" and one vehicle, a Honda CB. */
    public static Backend customer(String phone, String firstName) throws IOException {
        Backend user = new Backend("firebase:" + phone);
        user.becomeCustomer("{\"firstName\":\"" + firstName + "\",\"lastName\":\"K\",\"phoneNumber\":\"" + phone
                + "\",\"email\":\"asha@example.com\",\"vehicles\":[{\"make\":\"Honda\",\"model\":\"CB\","
                + "\"variant\":\"Shine\",\"number\":\"KA01AB1234\",\"registrationYear\":\"2015\"}]}");
        return user;
    }

    public JsonObject me() throws IOException {
        return call("GET", "api/users/me", null, accessToken).getAsJsonObject();
    }

    /** Makes this user a customer (json: the "customer" object) and returns the stored user. */
    public JsonObject becomeCustomer(String customerJson) throws IOException {
        return patchUser("{\"customer\":" + customerJson + "}");
    }

    /** Makes this user a service owner (json: one service object) and returns the stored user. */
    public JsonObject becomeService(String serviceJson) throws IOException {
        return patchUser("{\"services\":[" + serviceJson + "]}");
    }

    /** This owner's (first) service, as /api/users/me gives it. */
    public JsonObject service() throws IOException {
        return me().getAsJsonArray("services").get(0).getAsJsonObject();
    }

    /** The id of this customer's (first) vehicle. */
    public int vehicleId() throws IOException {
        return me().getAsJsonObject("customer").getAsJsonArray("vehicles").get(0).getAsJsonObject()
                .get("id").getAsInt();
    }

    private JsonObject patchUser(String body) throws IOException {
        return call("PATCH", "api/users/" + userId, json(body), accessToken).getAsJsonObject();
    }

    public JsonElement post(String path, String json) throws IOException {
        return call("POST", path, json(json), accessToken);
    }

    /**
     * This customer books the service's first offer for 2030-06-01 10:00 UTC (planned) or asks it
     * for help (emergency), from the vehicle at 12.9,77.6; returns the booking's id.
     */
    public int book(int service, String type) throws IOException {
        String planned = "";
        if ("planned".equals(type)) {
            int item = storedService(service).getAsJsonArray("serviceItemGroups").get(0).getAsJsonObject()
                    .getAsJsonArray("serviceItems").get(0).getAsJsonObject().get("id").getAsInt();
            planned = "\"bookingItems\":[{\"serviceItem\":" + item + "}],\"date\":\"2030-06-01T10:00:00+0000\",";
        }
        return post("api/bookings", "{" + planned + "\"vehicle\":" + vehicleId() + ",\"service\":" + service
                + ",\"type\":\"" + type + "\",\"notes\":[\"Check brakes\"],\"location\":{\"lat\":12.9,\"lon\":77.6}}")
                .getAsJsonObject().get("id").getAsInt();
    }

    /** Moves the booking on as this user: "accept", "cancel" or "close". */
    public void transit(int booking, String transition) throws IOException {
        transit(booking, transition, null);
    }

    /** Moves the booking on as this user; a "decline" needs the reason. */
    public void transit(int booking, String transition, String declineReason) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("transition", transition);
        if (declineReason != null) {
            body.addProperty("declineReason", declineReason);
        }
        post("api/bookings/" + booking + "/transit", body.toString());
    }

    /** The mark and comment that this customer leaves on the booking (PATCH, as the feedback screen). */
    public void feedback(int booking, int mark, String comment) throws IOException {
        call("PATCH", "api/bookings/" + booking + "/feedback",
                json("{\"feedbackMark\":" + mark + ",\"feedbackComment\":\"" + comment + "\"}"), accessToken);
    }

    /** Uploads a file to /api/files as the app's photo pickers do; returns its id. */
    public String upload(String name, String contentType, byte[] data) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse(contentType), data)).build();
        return call("POST", "api/files", body, accessToken).getAsJsonObject().get("id").getAsString();
    }

    /** A form post to one of the root endpoints, such as "sendamount": field names and values in turn. */
    public static void form(String path, String... namesAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        call("POST", path, form.build(), null);
    }

    /** The booking with that id, as the server holds it. */
    public static JsonObject storedBooking(int id) throws IOException {
        return stored(AppHost.server().bookings(), id);
    }

    /** The service with that id, as the server holds it. */
    public static JsonObject storedService(int id) throws IOException {
        return stored(AppHost.server().services(), id);
    }

    /** The record with that id among those that the server holds (users(), services(), bookings()). */
    public static JsonObject stored(JsonArray records, int id) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("id").getAsInt() == id) {
                return record.getAsJsonObject();
            }
        }
        throw new AssertionError("no record " + id);
    }

    private static RequestBody json(String text) {
        return RequestBody.create(JSON, new JsonParser().parse(text).toString());
    }

    private static JsonElement call(String method, String path, RequestBody body, String token) throws IOException {
        Request.Builder request = new Request.Builder()
                .url("http://localhost:" + AppHost.server().getPort() + "/" + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + ": " + response.code() + " " + text);
            }
            return new JsonParser().parse(text);
        }
    }
}
