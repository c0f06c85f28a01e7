/*
 * Turns a Location into an address string for clients that bind to the service. A client binds
 * with the Intent from newIntent, and onBind reads the location from that Intent before handing
 * back a LocalBinder. Through the binder the client registers an IOnGetAddressValueListener and
 * calls requestAddress, which runs getAddress on a new thread. The Geocoder lookup happens on that
 * thread, and sendResult posts the text to the main thread, where the listener receives it if one
 * is registered at that moment.
 */
package com.renvalix.android.motoguy.data.convert_location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.tools.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bound service that resolves a {@link Location} into a human-readable address
 * and reports it to a registered {@link IOnGetAddressValueListener}.
 */
public class FetchAddressIntentService extends IntentService {

    private static final String TAG = "FetchAddressIS";

    /**
     * Text sent to the listener when the lookup yields no address. onHandleIntent fills it from a
     * string resource, and the geocoder error logs reuse it.
     */
    private String errorMessage = "";
    private IOnGetAddressValueListener listener;
    /**
     * Set only by onHandleIntent from the binding Intent, then read on the lookup thread by
     * getAddressListFromGeocoder.
     */
    private Location location;
    private final IBinder binder = new LocalBinder();
    /**
     * Bound to the main looper, so results produced on the lookup thread reach the listener on the
     * UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FetchAddressIntentService() {
        super(TAG);
    }

    /**
     * The location goes in as a Parcelable extra under the same key that onHandleIntent reads, so
     * the two key strings must stay equal.
     */
    public static Intent newIntent(Context context, Location location){
        Intent intent = new Intent(context, FetchAddressIntentService.class);
        intent.putExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA", location);
        return intent;
    }

    /**
     * onBind calls this directly, so it runs on the binding thread and only records the location
     * and the fallback message; no lookup starts until requestAddress.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        location = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA");
        errorMessage = getString(R.string.no_location_data_provided);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Reading the intent before returning the binder ensures the location is stored before any
        // client can call requestAddress.
        onHandleIntent(intent);
        return binder;
    }

    public void getAddress() {
        List<Address> addresses
                = getAddressListFromGeocoder();

        if (addresses == null || addresses.isEmpty()) {
            sendResult(errorMessage);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();
            // The bound is inclusive because getMaxAddressLineIndex returns the last valid index,
            // not a count. When there are no lines it returns -1, so the loop adds nothing and an
            // empty string is sent.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            sendResult(TextUtils.join(System.getProperty("line.separator"),
                    addressFragments));
        }
    }

    /**
     * Delivers on the main thread. When no listener is registered, the result is dropped silently.
     */
    private void sendResult(final String address) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getAddress(address);
                }
            }
        });
    }

    /**
     * Asks for at most one result in the default locale. On an IOException or an out-of-range
     * coordinate the error is logged and null is returned, which getAddress turns into
     * errorMessage.
     */
    private List<Address> getAddressListFromGeocoder() {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;

        try {
            // Get just a single address.
            addresses = geocoder.getFromLocation(location.getLatitude(),
                    location.getLongitude(),
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            Logger.e(TAG, errorMessage);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            Logger.e(TAG, errorMessage + ". " +
                  "Latitude = " + location.getLatitude() +
                  ", Longitude = " + location.getLongitude());
        }
        return addresses;
    }

    /**
     * Returned by onBind. Its methods act directly on the enclosing service object, so the client
     * uses it as a plain object within the same process.
     */
    public class LocalBinder extends Binder {

        /**
         * Replaces any earlier listener, so only one listener receives results at a time.
         */
        public void registerListener(IOnGetAddressValueListener listener) {
            FetchAddressIntentService.this.listener = listener;
        }

        /**
         * The geocoder may wait on the network, so the lookup runs on its own thread.
         */
        public void requestAddress() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FetchAddressIntentService.this.getAddress();
                }
            }, TAG).start();
        }

        public FetchAddressIntentService getService() {
            return FetchAddressIntentService.this;
        }

        /**
         * A result posted before this call but run after it is dropped, because sendResult checks
         * the listener only when the posted task runs.
         */
        public void unregisterListener() {
            FetchAddressIntentService.this.listener = null;
        }
    }
}
