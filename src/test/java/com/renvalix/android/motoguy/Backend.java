package com.renvalix.android.motoguy;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Other people's side of a job: signs in to the server stand-in over HTTP as some user and sends
 * what that user's app would send, so that a test finds services and bookings already there.
 */
public final class Backend {

    private static final MediaType JSON = MediaType.parse("application/json");
    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;
    public final String accessToken;
    public final int userId;

    /** Signs in with an identity token ("firebase:<phone>" or "debug_<token>"). */
    public Backend(String identityToken) throws IOException {
        baseUrl = "http://localhost:" + AppHost.server().getPort() + "/";
        JsonObject auth = new JsonObject();
        auth.addProperty("service", "firebase");
        auth.addProperty("token", identityToken);
        accessToken = call("POST", "oauth/v2/token", auth, null).getAsJsonObject()
                .get("access_token").getAsString();
        userId = me().get("id").getAsInt();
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

    private JsonObject patchUser(String body) throws IOException {
        return call("PATCH", "api/users/" + userId, new JsonParser().parse(body), accessToken)
                .getAsJsonObject();
    }

    public JsonElement post(String path, String json) throws IOException {
        return call("POST", path, new JsonParser().parse(json), accessToken);
    }

    private JsonElement call(String method, String path, JsonElement body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(baseUrl + path)
                .method(method, body == null ? null : RequestBody.create(JSON, body.toString()));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + ": " + response.code() + " " + text);
            }
            return new JsonParser().parse(text);
        }
    }
}
