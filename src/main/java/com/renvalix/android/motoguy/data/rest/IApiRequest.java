/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method returns a Call whose request
 * is built from the annotations: Path values fill braces in the URL, Query values become URL
 * parameters, Body objects are serialized by the configured converter, and Field values are sent
 * form-encoded. The endpoints cover users, OAuth token exchange, service search, bookings with
 * feedback and status transitions, file upload, SMS sending, payment amounts, push notifications
 * and device tokens. Several booking queries return Call<Object>, which leaves the caller to
 * interpret the parsed body.
 */
package com.renvalix.android.motoguy.data.rest;

import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.entity.AuthResponseEntity;
import com.renvalix.android.motoguy.data.entity.FeedbackPatchEntity;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceSearchResponseEntity;
import com.renvalix.android.motoguy.data.entity.TransitionBookingEntity;
import com.renvalix.android.motoguy.data.entity.UserAuthBody;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.entity.UserPatchEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.model.Paymentmodel;
import com.renvalix.android.motoguy.presentation.model.PushNotificationRequest;
import com.renvalix.android.motoguy.presentation.model.Tokenbody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Request for API
 */

public interface IApiRequest {


    // User
    @GET("/api/users/me")
    Call<UserEntity> getMe();

    /**
     * A path that starts with a slash replaces any path in the base URL and resolves from its host
     * root. The id string is URL-encoded into the braces.
     */
    @GET("/api/users/{id}")
    Call<UserEntity> getUser(
        @Path("id") String id);

    /**
     * Sends the JSON that UserPatchEntity serializes to and parses the reply as a UserEntity.
     */
    @PATCH("/api/users/{id}")
    Call<UserEntity> patchUser(
        @Path("id") String id,
        @Body UserPatchEntity user
    );


    // Authentication
    @POST("/oauth/v2/token")
    Call<AuthResponseEntity> authUserWithFirebaseData(
        @Body UserAuthBody firebaseData
    );


    // Service
    @GET("/api/services")
    Call<ServiceSearchResponseEntity> getServices(
        @Query("radius") String radius,
        @Query("query") String query,
        @Query("page") int page,
        @Query("per-page") int perPage
    );

    /**
     * Fetches one service by id. getServices, by contrast, searches by radius and text query and
     * pages with page and per-page.
     */
    @GET("/api/services/{id}")
    Call<ServiceEntity> getService(
        @Path("id") String id
    );


    // Bookings

    @GET("/api/bookings")
    Call<Object> getCustomerBooking(
    @Query("vehicle") int vehicleId,
    @Query("page") int page,
    @Query("per-page") int perPage,
    @Query("type") String type,
    @Query("expand") String expand,
    @Query("status[]") String... status
    );

    // Get bookings for current service by type
    @GET("/api/bookings")
    Call<Object> getServiceBooking(
        @Query("service") int id,
        @Query("page") int page,
        @Query("per-page") int perPage,
        @Query("expand") String expand,
        @Query("type") String type,
        @Query("order-by") String orderBy,
        @Query("status[]") String... status
    );

    /**
     * Reviews use the same bookings endpoint, narrowed by feedbackMark, and here status is a
     * single plain parameter. getCustomerBooking and getServiceBooking instead take status[] as
     * varargs, which Retrofit repeats once per value, as in status[]=a&status[]=b. Passing null
     * for any String query leaves that parameter out of the URL.
     */
    @GET("/api/bookings")
    Call<Object> getCustomerReviews(
        @Query("vehicle") int vehicleId,
        @Query("page") int page,
        @Query("per-page") int perPage,
        @Query("feedbackMark") String feedbackMark,
        @Query("status") String status,
        @Query("expand") String expand
    );

    /**
     * Works like getCustomerReviews but is keyed by service id and has no status filter.
     */
    @GET("/api/bookings")
    Call<Object> getServiceReviews(
        @Query("service") int serviceId,
        @Query("page") int page,
        @Query("per-page") int perPage,
        @Query("feedbackMark") String feedbackMark,
        @Query("expand") String expand
    );

    /**
     * leaveFeedback and removeFeedback PATCH the same path. removeFeedback sends a caller-built
     * JsonObject instead of a FeedbackPatchEntity, so the server receives whatever that object
     * holds.
     */
    @PATCH("/api/bookings/{id}/feedback")
    Call<BookingEntity> leaveFeedback(
        @Path("id") String id,
        @Body FeedbackPatchEntity feedback
    );

    @PATCH("/api/bookings/{id}/feedback")
    Call<BookingEntity> removeFeedback(
          @Path("id") String id,
          @Body JsonObject jsonObject
    );

    // Get booking for customer/service by id
    @GET("/api/bookings/{id}")
    Call<Object> getBookingById(
        @Path("id") String id,
        @Query("expand") String expand
    );

    /**
     * Posts the whole BookingEntity as JSON and parses the reply as a BookingEntity.
     */
    @POST("/api/bookings")
    Call<BookingEntity> createBooking(
        @Body BookingEntity bookingEntity
    );

    // Change booking status
    @POST("/api/bookings/{id}/transit")
    Call<BookingEntity> changeBookingStatus(
        @Path("id") String id,
        @Body TransitionBookingEntity entity
    );


    /**
     * Multipart upload with a single part. The Part annotation has no name here, so the caller
     * must build the MultipartBody.Part, including its form name and file name.
     */
    @Multipart
    @POST("/api/files")
    Call<PhotoEntity> uploadFile(
        @Part MultipartBody.Part file
    );

    ////////////////////////////////////////////////////////

    @GET("sendhttp.php")
    Call<ResponseBody> sendSuccessSms(
            @Query("sender") String sender,
            @Query("route") String route,
            @Query("mobiles") String mobiles,
            @Query("authkey") String authkey,
            @Query("country") String country,
            @Query("message") String message
    );




    /**
     * Form-encoded POST; FormUrlEncoded is required for Field parameters, and each field is sent
     * as name=value in the body. The reply is parsed as Paymentmodel.
     */
    @POST("/getamount")
    @FormUrlEncoded
    Call<Paymentmodel> getamount(
            @Field("customer_id") String customer_id,
            @Field("service_id") String service_id,
            @Field("booking_id")String booking_id
    );

    /**
     * Sends the amount as a string form field along with the user, service and booking ids. The
     * raw ResponseBody is returned unparsed, so the caller must read it and close it.
     */
    @POST("/sendamount")
    @FormUrlEncoded
    Call<ResponseBody> sendamount(
            @Field("userid") String userid,
            @Field("serviceid") String serviceid,
            @Field("bookingid") String bookingid,
            @Field("amount") String amount
    );

    /**
     * These headers are fixed for every call. The path has no leading slash, so it resolves
     * relative to the base URL's path.
     */
    @Headers({
            "Content-Type: application/json",
            "Authorization: key=YOUR_FCM_SERVER_KEY"
    })
    @POST("fcm/send")
    Call<ResponseBody> sendNotification( @Body PushNotificationRequest body);

    /**
     * Stores a token for a user id. The Field names id and token are the names sent over the wire,
     * independent of the Java parameter names.
     */
    @FormUrlEncoded
    @POST("/storetoken")
    Call<ResponseBody> sendstoretoken(
            @Field("id") String user_id,
            @Field("token") String token
    );

    /**
     * The int customer id is sent as a form field, converted to text by Retrofit. The reply is
     * parsed as a JSON list of Tokenbody.
     */
    @POST("/gettoken")
    @FormUrlEncoded
    Call<List<Tokenbody>> getUserToken(
            @Field("customer_id") int customer_id );
}
