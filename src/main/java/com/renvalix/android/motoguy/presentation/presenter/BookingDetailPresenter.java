/*
 * Turns a booking, or a customer-vehicle record, into display strings for a booking detail screen,
 * and resolves the booking location to an address through a bound FetchAddressIntentService. Most
 * string getters return an empty string when the needed entity is missing. The booking-based
 * getters read through bookingEntity.getVehicle(), and the customer-based getters read the fields
 * set by setCustomerEntity. getUserName also stores the photo URL that setPhoto loads, so it must
 * run first for a photo to appear. startIntentService binds the service, whose connection
 * registers a listener that passes the resolved address to the view, and unbindAddressService
 * releases the bind.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Geocoder;
import android.location.Location;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.convert_location.FetchAddressIntentService;
import com.renvalix.android.motoguy.data.convert_location.IOnGetAddressValueListener;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.LocationEntity;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.IUpdateBookingAddressView;
import com.renvalix.android.motoguy.presentation.view.CircleTransform;
import com.renvalix.android.motoguy.tools.DateConverter;
import com.renvalix.android.motoguy.tools.Logger;

import javax.inject.Inject;

public class BookingDetailPresenter extends BasePresenter<IBookingView> {

    private static final String TAG = BookingDetailPresenter.class.getSimpleName();

    /**
     * Holds model, make and a third value: getVehicleData fills it with the registration year and
     * getVehicleInfo with the variant.
     */
    private static final String CAR_FORMAT = "%s, %s, %s";
    private static final String NAME_FORMAT = "%s %s";

    /**
     * Prefix for a maps directions link, to which getMapUri appends "lat,lon" as the destination.
     */
    private static final String GOOGLE_MAP_URI = "http://maps.google.com/maps?daddr=";

    @Inject
    Context context;

    private CustomerVehiclesEntity customerVehiclesEntity;
    private BookingEntity bookingEntity;
    private CustomerEntity customerEntity;

    /**
     * Set when the service connects and cleared when it disconnects.
     */
    private FetchAddressIntentService addressIntentService;

    /**
     * Filled only as a side effect of getUserName, and setPhoto does nothing while it is null.
     */
    private String imageUrl;

    private Intent addressServiceIntent;

    /**
     * True from a successful bindService or a connection until unbindAddressService or a
     * disconnect, and it gates unbindService so that it runs once per bind.
     */
    private boolean isBound = false;

    @Inject
    public BookingDetailPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule()).inject(this);
    }

    public void setBookingEntity(@NonNull BookingEntity bookingEntity) {
        this.bookingEntity = bookingEntity;
    }

    /**
     * Expects a non-null record, because getCustomerObject is called on it without a check.
     */
    public void setCustomerEntity(CustomerVehiclesEntity customerVehiclesEntity) {
        this.customerVehiclesEntity = customerVehiclesEntity;
        this.customerEntity = customerVehiclesEntity.getCustomerObject();
    }

    public String getVehicleData() {
        // Returns "" rather than null when there is no booking or vehicle, so callers can put the
        // result straight into text.
        String carInfo = "";
        if (bookingEntity != null) {
            CustomerVehiclesEntity customerVehiclesEntity = bookingEntity.getVehicle();
            if (customerVehiclesEntity != null) {
                carInfo = String.format(CAR_FORMAT, customerVehiclesEntity.getModel(),
                        customerVehiclesEntity.getMake(), customerVehiclesEntity.getRegistrationYear());
            }
        }
        return carInfo;
    }

    public String getUserName() {
        String userName = "";
        if (bookingEntity != null) {
            CustomerVehiclesEntity customerVehiclesEntity = bookingEntity.getVehicle();
            if (customerVehiclesEntity != null) {
                CustomerEntity customerEntity = customerVehiclesEntity.getCustomerObject();
                if (customerEntity != null) {
                    // Joins first and last name with one space, and String.format prints a null
                    // part as "null".
                    userName = String.format(NAME_FORMAT, customerEntity.getCustomerName(), customerEntity.getCustomerLastName());
                    PhotoEntity photoEntity = customerEntity.getCustomerPhoto();
                    if (photoEntity != null) {
                        imageUrl = photoEntity.getPath();
                    }
                }
            }
        }
        return userName;
    }

    public String getCustomerName() {
        String userName = "";
        if (customerVehiclesEntity != null) {
            CustomerEntity customerEntity = customerVehiclesEntity.getCustomerObject();
            if (customerEntity != null) {
                userName = String.format(NAME_FORMAT, customerEntity.getCustomerName(), customerEntity.getCustomerLastName());
            }
        }
        return userName;
    }

    public void setPhoto(ImageView bookingUserPhoto) {
        if (imageUrl != null) {
            // Loads through the ImageView's own context, cropped by CircleTransform, and shows the
            // customer placeholder until the image arrives.
            Glide.with(bookingUserPhoto.getContext())
                    .load(imageUrl)
                    .apply(new RequestOptions().transform(new CircleTransform()).placeholder(R.drawable.ic_customer_placeholder))
                    .into(bookingUserPhoto);
        }
    }

    public String getBookingDate() {
        // Date and time come from the same string, and DateConverter formats it with the injected
        // context.
        String date = getDateString();
        return DateConverter.getStringDate(context, date);
    }

    public String getBookingTime() {
        String date = getDateString();
        return DateConverter.getStringTime(context, date);
    }

    /**
     * Falls back to the creation timestamp when the booking has no scheduled date, and it requires
     * bookingEntity to be set because there is no null check.
     */
    private String getDateString() {
        String date = bookingEntity.getDate();
        if (date == null) {
            date = bookingEntity.getCreatedAt();
        }
        return date;
    }

    public CustomerVehiclesEntity getCustomerModel() {
        CustomerVehiclesEntity vehicle = null;
        if (bookingEntity != null) {
            vehicle = bookingEntity.getVehicle();
        }
        return vehicle;
    }

    /**
     * Reads the entity set by setCustomerEntity, not the booking, and returns "" when there is no
     * photo.
     */
    public String getCustomerImageUrl() {
        String url = "";
        if (customerEntity != null) {
            PhotoEntity photoEntity = customerEntity.getCustomerPhoto();
            if (photoEntity != null) {
                url = photoEntity.getPath();
            }
        }
        return url;
    }

    public String getVehicleInfo() {
        String carInfo = "";
        if (customerVehiclesEntity != null) {
            carInfo = String.format(CAR_FORMAT, customerVehiclesEntity.getModel(),
                    customerVehiclesEntity.getMake(), customerVehiclesEntity.getVariant());
        }
        return carInfo;
    }

    public String getVehicleYear() {
        String year = "";
        if (customerVehiclesEntity != null) {
            year = customerVehiclesEntity.getRegistrationYear();
        }
        return year;
    }

    public String getVehicleNumber() {
        String number = "";
        if (customerVehiclesEntity != null) {
            number = customerVehiclesEntity.getNumber();
        }
        return number;
    }

    public String getCustomerPhoneNumber() {
        String phone = "";
        if (customerEntity != null) {
            phone = customerEntity.getCustomerPhoneNumber();
        }
        return phone;
    }

    public String getCustomerEmail() {
        String email = "";
        if (customerEntity != null) {
            email = customerEntity.getCustomerEmail();
        }
        return email;
    }

    /**
     * Only logs when the device has no geocoder backend, and it looks up no address itself.
     */
    public void getAddressStringValue() {
        if (!Geocoder.isPresent()) {
            Logger.e(TAG, "Geocoder is not available");
        }
    }

    /**
     * Copies the booking coordinates into a Location under the "gps" provider name for the service
     * intent, and a booking without a location makes getLocation return null, so this throws.
     */
    private Location getBookingLocation() {
        Location lastLocation = new Location("gps");
        lastLocation.setLongitude(getLocation().longitude);
        lastLocation.setLatitude(getLocation().latitude);
        return lastLocation;
    }

    public void startIntentService(Context context) {
        // addressServiceIntent is never cleared, so only the first call binds. Later calls do
        // nothing, even after unbinding.
        if (addressServiceIntent == null) {
            // The intent carries the booking location, so the resolved address is for the booking
            // that was set at the first call.
            addressServiceIntent = FetchAddressIntentService.newIntent(context, getBookingLocation());
            // BIND_AUTO_CREATE starts the service if needed, and bindService returns whether the
            // bind was accepted.
            isBound = context.bindService(addressServiceIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    private ServiceConnection connection = new ServiceConnection() {

        FetchAddressIntentService.LocalBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // isBound is also set when bindService succeeds, so unbinding before the connection is
            // made still unbinds.
            isBound = true;
            // The cast assumes the service runs in this process and returns its LocalBinder.
            binder = (FetchAddressIntentService.LocalBinder) service;
            // The listener is registered before requestAddress, so the result can reach
            // addressValueListener.
            binder.registerListener(addressValueListener);
            binder.requestAddress();
            addressIntentService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android only calls onServiceDisconnected after a connection, so binder is already
            // set here.
            binder.unregisterListener();

            isBound = false;

            addressIntentService = null;
        }
    };

    IOnGetAddressValueListener addressValueListener = new IOnGetAddressValueListener() {
        @Override
        public void getAddress(String address) {
            // The cast requires the attached view to also implement IUpdateBookingAddressView, or
            // a ClassCastException follows.
            if (view != null) {
                ((IUpdateBookingAddressView) view).getAddress(address);
            }
        }
    };

    public void unbindAddressService(Context context) {
        // Skipped when nothing is bound, since unbindService on an unregistered connection throws
        // IllegalArgumentException.
        if (isBound) {
            context.unbindService(connection);
            isBound = false;
        }
    }

    public LatLng getLocation() {
        LatLng location = null;
        // Requires a booking, and returns null when the booking has no location.
        LocationEntity locationEntity = bookingEntity.getLocation();
        if (locationEntity != null) {
            location = new LatLng(locationEntity.getLat(), locationEntity.getLon());
        }
        return location;
    }

    public String getMapUri() {
        String uri = GOOGLE_MAP_URI;
        LatLng location = getLocation();
        if (location != null) {
            double lat = location.latitude;
            double lon = location.longitude;
            // For lat 51.5 and lon -0.12 the result ends in "?daddr=51.5,-0.12", and without a
            // location only the bare prefix is returned.
            uri = uri.concat(lat + "," + lon);
        }
        return uri;
    }

}
