/*
 * Wraps the Retrofit service held by RetrofitManager with one method per backend operation for
 * sign-in, services, users, bookings and reviews. Most methods enqueue the call and pass the
 * caller's Callback to Retrofit, so results arrive asynchronously. The methods that call execute()
 * block the calling thread and return the body, or throw IOException on a non-2xx status. The
 * RetrofitManager field is filled during construction, so it is ready before any request method
 * runs.
 */
package com.renvalix.android.motoguy.data.rest;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renvalix.android.motoguy.data.entity.AuthResponseEntity;
import com.renvalix.android.motoguy.data.entity.FeedbackPatchEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceSearchResponseEntity;
import com.renvalix.android.motoguy.data.entity.TransitionBookingEntity;
import com.renvalix.android.motoguy.data.entity.UserAuthBody;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.entity.UserPatchEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.MotoguyApp;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Callback;
import retrofit2.Response;

public class RESTClient {

    /**
     * Keys of the JSON body built by removeFeedback.
     */
    private static final String FEEDBACK_MARK = "feedbackMark";
    private static final String FEEDBACK_COMMENT = "feedbackComment";
    /**
     * Sort argument for service booking lists, used by getServiceBookingOrderedByDate,
     * getServiceBookingSynchronized and getServiceBookingsAsync; the customer booking calls send
     * no sort order.
     */
    private static final String ORDER_BY_CREATION = "createdAt|desc";
    @Inject
    RetrofitManager retrofitServerManager;

    /**
     * Casts the context to MotoguyApp, so it must be the application object, and injects
     * retrofitServerManager through the app component; when RESTClient_Factory builds the client,
     * the members injector assigns the field again afterwards.
     */
    @Inject
    public RESTClient(Context context) {
        ((MotoguyApp) context).getAppComponent().inject(this);
    }

    /**
     * Builds the token-exchange body from fixed client credential strings, a grant type, a
     * provider name and the given Firebase ID token, then posts it asynchronously; the callback
     * receives the auth response.
     */
    public void authUser(String authToken, Callback<AuthResponseEntity> callback) {
        UserAuthBody userAuthModel = new UserAuthBody("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                "http://grant-type.example/oauth/grant-types/external-auth", "firebase", authToken);
        retrofitServerManager.getRestService().authUserWithFirebaseData(userAuthModel)
                .enqueue(callback);
    }

    /**
     * Blocks until the search completes, so it must run off the main thread; a non-2xx status
     * becomes an IOException whose message is the raw error body text, and network errors surface
     * from execute() as IOException too.
     */
    public ServiceSearchResponseEntity getServiceList(String distance, String q, int page, int perPage) throws IOException {
        Response<ServiceSearchResponseEntity> response = retrofitServerManager.getRestService().getServices(distance, q, page, perPage).execute();
        if (response.isSuccessful()) {
            return response.body();
        } else {
            throw new IOException(response.errorBody().string());
        }

    }

    public void getService(String serviceId, Callback<ServiceEntity> callback) {
        retrofitServerManager.getRestService().getService(serviceId)
                .enqueue(callback);
    }

    public void getMe(Callback<UserEntity> callback) {
        retrofitServerManager.getRestService().getMe()
                .enqueue(callback);
    }

    public void getUser(String userId, Callback<UserEntity> callback) {
        retrofitServerManager.getRestService().getUser(userId)
                .enqueue(callback);
    }

    /**
     * Converts the numeric id to its decimal string for the path argument, so userId 42 is sent as
     * "42".
     */
    public void patchUser(UserPatchEntity userPatchEntity, int userId, Callback<UserEntity> callback) {
        retrofitServerManager.getRestService().patchUser(String.valueOf(userId), userPatchEntity)
                .enqueue(callback);
    }


    /**
     * Delegates with ORDER_BY_CREATION and no state values, so the varargs state arrives as an
     * empty array; the callback moves from the last parameter position to the first in the
     * delegate call.
     */
    public void getServiceBookingOrderedByDate(int idService, int page, int perPage, String idExpand, String type, Callback<Object> serviceBookingsResponseCallback) {
        getServiceBooking(serviceBookingsResponseCallback, idService, page, perPage, idExpand, type, ORDER_BY_CREATION);
    }

    /**
     * Only service-booking method that lets the caller choose the sort order; state values pass
     * through unchanged, and omitting them yields an empty array.
     */
    public void getServiceBooking(Callback<Object> callback, int idService, int page, int perPage, String idExpand, String type, String order, String... state) {
        retrofitServerManager.getRestService().getServiceBooking(idService, page, perPage, idExpand, type, order, state).enqueue(callback);
    }

    /**
     * Blocking counterpart of getServiceBookingsAsync; a non-2xx status throws an IOException with
     * no message, so the status code and error body do not reach the catcher.
     */
    public Object getServiceBookingSynchronized(int idService, int page, int perPage, String idExpand, String type, String... state) throws IOException {
        Response<Object> result = retrofitServerManager.getRestService().getServiceBooking(idService, page, perPage, idExpand, type, ORDER_BY_CREATION, state).execute();
        if (result.isSuccessful()) {
            return result.body();
        } else {
            throw new IOException();
        }
    }

    /**
     * Takes type before idExpand, the reverse of getServiceBooking's parameter order, but forwards
     * them to the service in the same slots, so callers must follow this method's order.
     */
    public void getServiceBookingsAsync(Callback<Object> callback, int idService, int page, int perPage, String type, String idExpand, String... state) {
        retrofitServerManager.getRestService().getServiceBooking(idService, page, perPage, idExpand, type, ORDER_BY_CREATION, state).enqueue(callback);
    }

    /**
     * Sends no state values and no sort order; type and idExpand reach the service in that order.
     */
    public void getCustomerBooking(int vehicleId, int page, int perPage, String type, String idExpand, Callback<Object> bookingsResponseCallback) {
        retrofitServerManager.getRestService().getCustomerBooking(vehicleId, page, perPage, type, idExpand).enqueue(bookingsResponseCallback);
    }

    public void getCustomerBookingsAsync(Callback<Object> callback, int vehicleId, int page, int perPage, String type, String idExpand, String... state) {
        retrofitServerManager.getRestService().getCustomerBooking(vehicleId, page, perPage, type, idExpand, state).enqueue(callback);
    }

    /**
     * Parameter order here is idExpand then type, while the service receives type then idExpand; a
     * non-2xx status throws an IOException with no message.
     */
    public Object getCustomerBookingSynchronized(int vehicleId, int page, int perPage, String idExpand, String type, String... state) throws IOException {
        Response<Object> result = retrofitServerManager.getRestService().getCustomerBooking(vehicleId, page, perPage, type, idExpand, state).execute();
        if (result.isSuccessful()) {
            return result.body();
        } else {
            throw new IOException();
        }
    }

    /**
     * feedbackMark goes to the service ahead of expand, the reverse of this method's own parameter
     * order.
     */
    public void getServiceReviews(int id, int page, int perPage, String expand, String feedbackMark, Callback<Object> reviewsResponseCallback) {
        retrofitServerManager.getRestService()
                .getServiceReviews(id, page, perPage, feedbackMark, expand)
                .enqueue(reviewsResponseCallback);
    }

    /**
     * Blocks the caller; a non-2xx status throws an IOException with no message, and transport
     * errors come from execute().
     */
    public Object getServiceReviewsSync(int id, int page, int perPage, String expand, String feedbackMark) throws Exception {
        Response<Object> result = retrofitServerManager.getRestService()
                .getServiceReviews(id, page, perPage, feedbackMark, expand).execute();
        if (result.isSuccessful()) {
            return result.body();
        } else {
            throw new IOException();
        }
    }

    /**
     * Adds a status filter; the service receives feedbackMark, then status, then expand.
     */
    public void getCustomerReviews(int vehicleId, int page, int perPage, String expand, String feedbackMark, String status, Callback<Object> reviewsResponseCallback) {
        retrofitServerManager.getRestService()
                .getCustomerReviews(vehicleId, page, perPage, feedbackMark, status, expand)
                .enqueue(reviewsResponseCallback);
    }

    /**
     * Blocking counterpart of getCustomerReviews, with the same argument mapping and the same
     * message-less IOException on a non-2xx status.
     */
    public Object getCustomerReviewsSync(int vehicleId, int page, int perPage, String expand, String feedbackMark, String status) throws Exception {
        Response<Object> result = retrofitServerManager.getRestService()
                .getCustomerReviews(vehicleId, page, perPage, feedbackMark, status, expand).execute();
        if (result.isSuccessful()) {
            return result.body();
        } else {
            throw new IOException();
        }
    }

    public void leaveFeedback(String bookingId, FeedbackPatchEntity feedbackPatchModel, Callback<BookingEntity> callback) {
        retrofitServerManager.getRestService().leaveFeedback(bookingId, feedbackPatchModel)
                .enqueue(callback);
    }

    /**
     * Sends an untyped Gson body with both feedback keys set to empty strings, through the
     * service's separate removeFeedback call rather than leaveFeedback with a FeedbackPatchEntity.
     */
    public void removeFeedback(String bookingId, Callback<BookingEntity> callback) {
        JsonObject body = new JsonObject();
        body.addProperty(FEEDBACK_MARK, "");
        body.addProperty(FEEDBACK_COMMENT, "");
        retrofitServerManager.getRestService().removeFeedback(bookingId, body).enqueue(callback);
    }

    /**
     * Sends the transition entity to the service's changeBookingStatus call; the callback receives
     * a BookingEntity.
     */
    public void transitBooking(String bookingId, TransitionBookingEntity transitionBookingEntity, Callback<BookingEntity> callback) {
        retrofitServerManager.getRestService().changeBookingStatus(bookingId, transitionBookingEntity)
                .enqueue(callback);
    }

    public void createBooking(BookingEntity bookingEntity, Callback<BookingEntity> callback) {
        retrofitServerManager.getRestService().createBooking(bookingEntity).
                enqueue(callback);
    }

    /**
     * Delivers the body as an untyped Object, as the list calls do, so the callback must interpret
     * its structure.
     */
    public void getBookingById(String bookingId, String expand, Callback<Object> callback) {
        retrofitServerManager.getRestService().getBookingById(bookingId, expand).enqueue(callback);
    }
}
