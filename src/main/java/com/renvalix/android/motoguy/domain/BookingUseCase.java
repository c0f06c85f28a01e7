/*
 * Fetches, parses and changes bookings for both sides of a booking: customers, who are keyed by
 * vehicle id, and services, keyed by service id. Each list call picks an expand, "service" for
 * customer requests or "vehicle.customer" for service requests, and then parses the reply through
 * createBookingListModel with the matching key pair. That method hands each entity to one of the
 * two single-booking parsers. The async methods pass results to listener callbacks, and the sync
 * variants return the entity list. Status changes and new bookings go through restClient with a
 * TransitionBookingEntity or BookingEntity body. Their replies are mapped to onGetBooking or
 * onShowError.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.TransitionBookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingItemEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingResponseEntity;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingEntityListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingListListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.tools.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingUseCase extends BaseUseCase {

    private static final String TAG = BookingUseCase.class.getSimpleName();

    /**
     * JSON keys read from replies. VEHICLES is removed from a nested customer before mapping,
     * CUSTOMER is the key of the customer nested inside a vehicle, and ENTITIES and TOTAL are read
     * from a list page.
     */
    private static final String VEHICLES = "vehicles";
    private static final String CUSTOMER = "customer";
    private static final String ENTITIES = "entities";
    private static final String TOTAL = "total";

    /**
     * These expand constants are named after their values. This one holds "service". It is the
     * expand sent for customer-side requests and also the key under which each such booking
     * carries its service.
     */
    private static final String SERVICE = "service";
    /**
     * VEHICLE is the key of the nested vehicle in service-side bookings. VEHICLE_CUSTOMER is the
     * expand sent for service-side requests, and it makes each booking nest a customer inside its
     * vehicle.
     */
    private static final String VEHICLE = "vehicle";
    private static final String VEHICLE_CUSTOMER = "vehicle.customer";
    /**
     * Booking type values sent as request filters and as the type of new bookings.
     */
    private static final String PLANNED_TYPE = "planned";
    private static final String EMERGENCY_TYPE = "emergency";
    /**
     * Status filter used only for customer feedback requests.
     */
    private static final String CLOSED_STATUS = "closed";
    /**
     * Sent as the feedback filter argument of both review requests.
     */
    private static final String IS_NOT_NULL_VALUE = "is_not_null_value";

    /**
     * Optional wrapper key. When it is present, createBookingListModel reads the page from inside
     * it.
     */
    private static final String BODY = "body";

    /**
     * Transition names placed in TransitionBookingEntity and sent through transitBooking.
     */
    private static final String CANCEL = "cancel";
    private static final String DECLINE = "decline";
    private static final String CLOSE = "close";
    private static final String REOPEN = "reopen";
    private static final String ACCEPT = "accept";

    /**
     * Filled by field injection before any request method can use it.
     */
    @Inject
    RESTClient restClient;

    @Inject
    UserRepository userRepository;

    /**
     * HTTP status that transitBooking and createEmergency map to their own localized error
     * strings, in place of the server message.
     */
    private static final int BOOKING_WRONG_TYPE = 422;

    @Inject
    public BookingUseCase(Context context) {
        // Hands the context to the base class setup; injectComponent below supplies the component
        // that fills the injected fields.
        getDaggerInjecting(context);
    }

    @Override
    protected void injectComponent(AppComponent component) {
        // Builds a new BookingModule for each injection.
        component.bookingComponent(new BookingModule()).inject(BookingUseCase.this);
    }

    /**
     * Requests one page of planned bookings for a vehicle, with services expanded. A parsed page
     * goes to onGetBookingList.
     */
    public void getCustomerBookingAsync(int vehicleId,
                                        int page,
                                        int perPage,
                                        final IGetBookingListListener bookingListListener) {
        restClient.getCustomerBooking(vehicleId, page, perPage, PLANNED_TYPE, SERVICE, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The success status is not checked. An error body serializes to "null", fails
                // JSON parsing, and reaches the listener as an empty page with total 0.
                BookingResponseEntity bookingResponseEntity = createBookingListModel(new Gson().toJson(response.body()), SERVICE, null);
                if (bookingListListener != null && bookingResponseEntity != null) {
                    bookingListListener.onGetBookingList(bookingResponseEntity);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a transport failure the listener is not called; only a log entry is written.
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Blocking variant that filters by type and statuses and returns only the entities. The expand
     * goes before type in this call, which is the reverse of getCustomerBooking's order.
     */
    public List<BookingEntity> getCustomerBooking(int vehicleId,
                                                  int page,
                                                  int perPage,
                                                  final String type,
                                                  final String... statuses) throws IOException {
        Object response = restClient.getCustomerBookingSynchronized(vehicleId, page, perPage, SERVICE, type, statuses);
        BookingResponseEntity bookingResponseEntity = createBookingListModel
                (new Gson().toJson(response), SERVICE, null);
        return bookingResponseEntity.getEntities();
    }

    /**
     * Async variant with type and statuses. The listener hears only successful responses.
     */
    public void getCustomerBookingsAsync(final IGetBookingListListener listener,
                                        int vehicleId,
                                        int page,
                                        int perPage,
                                        final String type,
                                        final String... statuses) {
        restClient.getCustomerBookingsAsync(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    BookingResponseEntity bookingResponseEntity = createBookingListModel(new Gson().toJson(response.body()), SERVICE, null);
                    if (listener != null && bookingResponseEntity != null) {
                        listener.onGetBookingList(bookingResponseEntity);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        }, vehicleId, page, perPage, type, SERVICE, statuses);
    }

    /**
     * Requests one page of a service's planned bookings, ordered by date, with each vehicle's
     * customer expanded.
     */
    public void getServiceBookingAsync(int serviceId,
                                       int page,
                                       int perPage,
                                       final IGetBookingListListener bookingListListener) {
        restClient.getServiceBookingOrderedByDate(serviceId, page, perPage, VEHICLE_CUSTOMER, PLANNED_TYPE, new Callback<Object>() {
            @Override
            public void onResponse(Call call, Response response) {
                // VEHICLE and CUSTOMER route every entity through createServiceBookingEntityModel.
                BookingResponseEntity bookingResponseEntity = createBookingListModel(new Gson().toJson(response.body()), VEHICLE, CUSTOMER);
                if (bookingListListener != null && bookingResponseEntity != null) {
                    bookingListListener.onGetBookingList(bookingResponseEntity);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Blocking service-side list. Exceptions from restClient propagate to the caller.
     */
    public List<BookingEntity> getServiceBookings(int serviceId,
                                                  int page,
                                                  int perPage,
                                                  final String type,
                                                  final String... statuses) throws Exception {
        Object response = restClient.getServiceBookingSynchronized(serviceId, page, perPage, VEHICLE_CUSTOMER, type, statuses);
        BookingResponseEntity bookingResponseEntity = createBookingListModel(new Gson().toJson(response), VEHICLE, CUSTOMER);
        return bookingResponseEntity.getEntities();
    }

    /**
     * Async service-side list filtered by type and statuses. Only successful responses reach the
     * listener.
     */
    public void getServiceBookingsAsync(final IGetBookingListListener listener,
                                        int serviceId,
                                        int page,
                                        int perPage,
                                        final String type,
                                        final String... statuses) {
        restClient.getServiceBookingsAsync(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    BookingResponseEntity bookingResponseEntity = createBookingListModel(new Gson().toJson(response.body()), VEHICLE, CUSTOMER);
                    if (listener != null && bookingResponseEntity != null) {
                        listener.onGetBookingList(bookingResponseEntity);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        }, serviceId, page, perPage, type, VEHICLE_CUSTOMER, statuses);
    }

    /**
     * Loads one booking. The isServiceBooking flag decides both the expand that is sent and the
     * parser that reads the reply.
     */
    public void getBookingById(final boolean isServiceBooking,
                               int bookingId,
                               final IGetBookingEntityListener bookingEntityListener) {
        // For example, true sends "vehicle.customer" and parses with VEHICLE/CUSTOMER, while false
        // sends "service" and parses with SERVICE.
        String expand = isServiceBooking ? VEHICLE_CUSTOMER : SERVICE;
        restClient.getBookingById(String.valueOf(bookingId), expand, new Callback<Object>() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply ends here with the status message and is never parsed.
                if (!response.isSuccessful()) {
                    if (bookingEntityListener != null) {
                        bookingEntityListener.onShowError(response.message());
                    }
                    return;
                }
                BookingEntity bookingEntity;
                if (isServiceBooking) {
                    bookingEntity = createServiceBookingEntityModel(new Gson().toJson(response.body()), VEHICLE, CUSTOMER);
                } else {
                    bookingEntity = createCustomerBookingEntityModel(new Gson().toJson(response.body()), SERVICE);
                }
                // A parse that throws before the booking is mapped yields null, and then neither
                // callback fires.
                if (bookingEntityListener != null && bookingEntity != null) {
                    bookingEntityListener.onGetBooking(bookingEntity);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (bookingEntityListener != null) {
                    bookingEntityListener.onShowError(t.getMessage());
                }
            }
        });
    }

    /**
     * Maps one service-side booking. The nested vehicle and its nested customer are each detached
     * and mapped by Gson on their own, then attached to the BookingEntity.
     */
    private BookingEntity createServiceBookingEntityModel(String stringObject, @NonNull String firstExpand, @NonNull String secondExpand) {
        BookingEntity bookingEntity = null;
        try {
            JSONObject jsonObject = new JSONObject(stringObject);
            // If the key is missing or is not an object, this throws before bookingEntity is
            // assigned, so the method returns null.
            JSONObject nestedVehicle = jsonObject.getJSONObject(firstExpand);
            // Removing the nested object first means Gson maps only the flat booking fields here;
            // the vehicle is mapped separately below.
            jsonObject.remove(firstExpand);
            bookingEntity = new Gson().fromJson(jsonObject.toString(), BookingEntity.class);

            if ((Object) nestedVehicle instanceof Integer) {
                int vehicleId = (Integer) (Object) nestedVehicle;
                bookingEntity.setVehicleId(vehicleId);
            } else {
                JSONObject vehicleJson = new JSONObject(nestedVehicle.toString());
                // A failure from this point on returns a booking that is already mapped but has no
                // vehicle set.
                JSONObject nestedCustomer = vehicleJson.getJSONObject(secondExpand);
                vehicleJson.remove(secondExpand);
                CustomerVehiclesEntity vehiclesEntity = new Gson().fromJson(vehicleJson.toString(), CustomerVehiclesEntity.class);

                if ((Object) nestedCustomer instanceof Integer) {
                    vehiclesEntity.setCustomer((Integer) (Object) nestedCustomer);
                } else {
                    JSONObject customerJson = new JSONObject(nestedCustomer.toString());
                    // The customer's own vehicles array is dropped before mapping to
                    // CustomerEntity.
                    customerJson.remove(VEHICLES);

                    CustomerEntity customerEntity = new Gson().fromJson(customerJson.toString(), CustomerEntity.class);
                    vehiclesEntity.setCustomerObject(customerEntity);
                }

                bookingEntity.setVehicle(vehiclesEntity);
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return bookingEntity;
    }

    /**
     * Maps one customer-side booking. The nested service is detached, the rest goes to
     * BookingEntity, and the service is mapped to ServiceEntity and attached.
     */
    private BookingEntity createCustomerBookingEntityModel(String stringObject, @NonNull String firstExpand) {
        BookingEntity bookingEntity = null;
        try {
            JSONObject jsonObject = new JSONObject(stringObject);
            // A missing or non-object service key throws here and yields null.
            JSONObject nestedService = jsonObject.getJSONObject(firstExpand);
            jsonObject.remove(firstExpand);
            bookingEntity = new Gson().fromJson(jsonObject.toString(), BookingEntity.class);

            if ((Object) nestedService instanceof Integer) {
                int serviceId = (Integer) (Object) nestedService;
                bookingEntity.setServiceId(serviceId);
            } else {
                JSONObject serviceJson = new JSONObject(nestedService.toString());
                ServiceEntity serviceEntity = new Gson().fromJson(serviceJson.toString(), ServiceEntity.class);
                bookingEntity.setService(serviceEntity);
            }
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return bookingEntity;
    }

    /**
     * Turns a page reply into a BookingResponseEntity. It always returns a non-null result, even
     * when parsing fails.
     */
    private BookingResponseEntity createBookingListModel(String stringObject, String firstExpand, String secondExpand) {
        List<BookingEntity> bookingEntityList = new ArrayList<>();
        int total = 0;
        try {
            JSONObject jsonObject = new JSONObject(stringObject);
            // Accepts both a bare page and one wrapped under "body".
            if (jsonObject.has(BODY)) {
                jsonObject = jsonObject.getJSONObject(BODY);
            }
            // If total or entities is missing, the catch keeps total 0 and whatever entities were
            // already collected.
            total = jsonObject.getInt(TOTAL);
            JSONArray bookingArray = jsonObject.getJSONArray(ENTITIES);

            // A failed per-entity parse adds null, so the list can hold null entries.
            for (int i = 0; i < bookingArray.length(); i++) {
                JSONObject object = bookingArray.getJSONObject(i);
                // Only VEHICLE and SERVICE are handled. Any other first key yields an empty list
                // that still carries the page total.
                if (firstExpand.equals(VEHICLE)) {
                    bookingEntityList.add(createServiceBookingEntityModel(object.toString(), firstExpand, secondExpand));
                } else if (firstExpand.equals(SERVICE)) {
                    bookingEntityList.add(createCustomerBookingEntityModel(object.toString(), firstExpand));
                }
            }

        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        return new BookingResponseEntity(total, bookingEntityList);
    }

    /**
     * Same flow as getServiceBookingAsync, but it requests emergency bookings.
     */
    public void getServiceEmergencyBooking(int serviceId,
                                           int page,
                                           int perPage,
                                           final IGetBookingListListener bookingListListener) {
        restClient.getServiceBookingOrderedByDate(serviceId, page, perPage, VEHICLE_CUSTOMER, EMERGENCY_TYPE, new Callback<Object>() {
            @Override
            public void onResponse(Call call, Response response) {
                BookingResponseEntity bookingListResponseEntity = createBookingListModel(new Gson().toJson(response.body()), VEHICLE, CUSTOMER);
                if (bookingListListener != null && bookingListResponseEntity != null) {
                    bookingListListener.onGetBookingList(bookingListResponseEntity);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Same flow as getCustomerBookingAsync, but it requests emergency bookings.
     */
    public void getCustomerEmergencyBooking(int vehicleId,
                                            int page,
                                            int perPage,
                                            final IGetBookingListListener bookingListListener) {
        restClient.getCustomerBooking(vehicleId, page, perPage, EMERGENCY_TYPE, SERVICE, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                BookingResponseEntity bookingListResponseEntity = createBookingListModel(new Gson().toJson(response.body()), SERVICE, null);
                if (bookingListListener != null && bookingListResponseEntity != null) {
                    bookingListListener.onGetBookingList(bookingListResponseEntity);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Requests a service's bookings that pass the feedback filter, parsed as service-side
     * bookings.
     */
    public void getServiceBookingWithFeedbacks(int serviceId,
                                               int page,
                                               int perPage,
                                               final IGetBookingListListener bookingListListener) {
        restClient.getServiceReviews(serviceId, page, perPage, VEHICLE_CUSTOMER, IS_NOT_NULL_VALUE, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                BookingResponseEntity bookingListResponseEntity = createBookingListModel(new Gson().toJson(response.body()), VEHICLE, CUSTOMER);
                if (bookingListListener != null && bookingListResponseEntity != null) {
                    bookingListListener.onGetBookingList(bookingListResponseEntity);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Blocking form of getServiceBookingWithFeedbacks.
     */
    public List<BookingEntity> getServiceBookingWithFeedbacksSync(int serviceId,
                                                                  int page,
                                                                  int perPage) throws Exception {
        Object response = restClient.getServiceReviewsSync(serviceId, page, perPage, VEHICLE_CUSTOMER, IS_NOT_NULL_VALUE);
        BookingResponseEntity bookingListResponseEntity = createBookingListModel(new Gson().toJson(response), VEHICLE, CUSTOMER);
        return bookingListResponseEntity.getEntities();
    }

    /**
     * Requests a vehicle's closed bookings that pass the feedback filter, parsed as customer-side
     * bookings.
     */
    public void getCustomerBookingWithFeedbacks(int vehicleId,
                                                int page,
                                                int perPage,
                                                final IGetBookingListListener bookingListListener) {
        restClient.getCustomerReviews(vehicleId, page, perPage, SERVICE, IS_NOT_NULL_VALUE, CLOSED_STATUS, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                BookingResponseEntity bookingListResponseEntity = createBookingListModel(new Gson().toJson(response.body()), SERVICE, null);
                if (bookingListListener != null && bookingListResponseEntity != null) {
                    bookingListListener.onGetBookingList(bookingListResponseEntity);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
            }
        });
    }

    /**
     * Blocking form of getCustomerBookingWithFeedbacks. Exceptions from restClient propagate to
     * the caller.
     */
    public List<BookingEntity> getCustomerBookingWithFeedbacksSync(int vehicleId,
                                                                   int page,
                                                                   int perPage) throws Exception {
        Object response = restClient.getCustomerReviewsSync(vehicleId, page, perPage, SERVICE, IS_NOT_NULL_VALUE, CLOSED_STATUS);
        BookingResponseEntity bookingListResponseEntity = createBookingListModel(new Gson().toJson(response), SERVICE, null);
        return bookingListResponseEntity.getEntities();
    }

    /**
     * Cancel, accept and complete send no reason; only declineBooking passes one.
     */
    public void cancelBooking(int bookingId,
                              final IGetBookingEntityListener bookingEntityListener) {
        TransitionBookingEntity transitionBookingEntity = new TransitionBookingEntity(CANCEL, null);
        transitBooking(String.valueOf(bookingId), transitionBookingEntity, bookingEntityListener);
    }

    public void acceptBooking(int bookingId,
                              final IGetBookingEntityListener bookingEntityListener) {
        TransitionBookingEntity transitionBookingEntity = new TransitionBookingEntity(ACCEPT, null);
        transitBooking(String.valueOf(bookingId), transitionBookingEntity, bookingEntityListener);
    }

    public void completeBooking(int bookingId,
                                final IGetBookingEntityListener bookingEntityListener) {
        TransitionBookingEntity transitionBookingEntity = new TransitionBookingEntity(CLOSE, null);
        transitBooking(String.valueOf(bookingId), transitionBookingEntity, bookingEntityListener);
    }

    public void declineBooking(int bookingId,
                               String reason,
                               final IGetBookingEntityListener bookingEntityListener) {
        TransitionBookingEntity transitionBookingEntity = new TransitionBookingEntity(DECLINE, reason);
        transitBooking(String.valueOf(bookingId), transitionBookingEntity, bookingEntityListener);
    }

    /**
     * Sends a transition for one booking. The updated BookingEntity comes back already
     * deserialized by restClient, not through the JSON parsers above.
     */
    private void transitBooking(String bookingId,
                                TransitionBookingEntity transitionBookingEntity,
                                final IGetBookingEntityListener bookingEntityListener) {
        restClient.transitBooking(bookingId, transitionBookingEntity, new Callback<BookingEntity>() {
            @Override
            public void onResponse(Call<BookingEntity> call, Response<BookingEntity> response) {
                // With no listener, the reply is dropped without logging.
                if (bookingEntityListener != null && response != null) {
                    // A 422 shows the booking error text. Other error statuses show the status
                    // message; a success calls onGetBooking with response.body().
                    if (response.code() == BOOKING_WRONG_TYPE) {
                        bookingEntityListener.onShowError(context.getResources().getString(R.string.booking_error));
                    } else if (!response.isSuccessful()) {
                        bookingEntityListener.onShowError(response.message());
                    } else {
                        bookingEntityListener.onGetBooking(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingEntity> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (bookingEntityListener != null) {
                    bookingEntityListener.onShowError(t.getMessage());
                }
            }
        });
    }

    /**
     * Creates a planned booking for the vehicle id held in userRepository, placed at the given
     * location.
     */
    public void createBooking(int serviceId,
                              Location currentLocation,
                              List<BookingItemEntity> bookingItemEntities,
                              String startTime,
                              List<String> noteList,
                              final IGetBookingEntityListener bookingEntityListener) {
        // currentLocation must be non-null, because it is dereferenced before any request is made.
        LocationEntity locationEntity = new LocationEntity(currentLocation.getLatitude(), currentLocation.getLongitude());
        BookingEntity bookingEntity = new BookingEntity(bookingItemEntities, userRepository.getVehicleId(), serviceId, startTime, PLANNED_TYPE, noteList, locationEntity);

        restClient.createBooking(bookingEntity, new Callback<BookingEntity>() {
            @Override
            public void onResponse(Call<BookingEntity> call, Response<BookingEntity> response) {
                if (bookingEntityListener != null && response != null) {
                    // Unlike createEmergency and transitBooking, a 422 here shows the plain status
                    // message.
                    if (!response.isSuccessful()) {
                        bookingEntityListener.onShowError(response.message());
                    } else {
                        bookingEntityListener.onGetBooking(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingEntity> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (bookingEntityListener != null) {
                    bookingEntityListener.onShowError(t.getMessage());
                }
            }
        });
    }

    /**
     * Creates an emergency booking from raw coordinates, with no booking items.
     */
    public void createEmergency(int serviceId,
                                String emergencyTime,
                                List<String> noteList,
                                double latitude,
                                double longitude,
                                final IGetBookingEntityListener bookingEntityListener) {
        LocationEntity locationEntity = new LocationEntity(latitude, longitude);
        // The item list is null for emergencies, and the vehicle id again comes from
        // userRepository.
        BookingEntity bookingEntity = new BookingEntity(null, userRepository.getVehicleId(), serviceId, emergencyTime, EMERGENCY_TYPE, noteList, locationEntity);
        restClient.createBooking(bookingEntity, new Callback<BookingEntity>() {
            @Override
            public void onResponse(Call<BookingEntity> call, Response<BookingEntity> response) {
                if (response != null && bookingEntityListener != null) {
                    // A 422 maps to the emergency error string.
                    if (response.code() == BOOKING_WRONG_TYPE) {
                        bookingEntityListener.onShowError(context.getResources().getString(R.string.emergency_error));
                    } else if (!response.isSuccessful()) {
                        bookingEntityListener.onShowError(response.message());
                    } else {
                        bookingEntityListener.onGetBooking(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingEntity> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (bookingEntityListener != null) {
                    bookingEntityListener.onShowError(t.getMessage());
                }
            }
        });
    }
}
