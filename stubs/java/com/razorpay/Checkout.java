// Stand-in for com.razorpay.Checkout (Razorpay billing). There is no payment service here, so a
// payment is never made: open() always answers unpaid, through onPaymentError on the activity
// (when it is a PaymentResultWithDataListener), on the main thread.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    /**
     * Nothing to load ahead: there is no checkout screen.
     */
    public static void preload(Context context) {
    }

    /**
     * Nothing to clear: no payment user data is kept.
     */
    public static void clearUserData(Context context) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultWithDataListener) {
            final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment is not available", new PaymentData());
                }
            });
        }
    }
}
