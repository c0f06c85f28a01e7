/*
 * Sends booking-related SMS messages through the SmsRetrofit REST service and reports the outcome
 * with a Toast. Each public method composes one text from its arguments and enqueues the call, so
 * the method returns before the send finishes. Every text starts with "Hi " plus a name and ends
 * with a fixed thank-you line, and most methods add the current device time from getDateTime.
 * Caller-supplied message fragments are joined with little or no added spacing, so the fragments
 * must carry their own spaces.
 */
package com.renvalix.android.motoguy.presentation.view.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.rest.SmsRetrofit;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsAlertUser {
    /**
     * Shared by every send: it is passed to each new SmsRetrofit and read again by the callbacks
     * when the response arrives, after the sending method has returned.
     */
    Context context;
    private BookingDetailPresenter bookingDetailPresenter;

    public SmsAlertUser(Context context) {

        this.context = context;



    }

    /**
     * Notifies the service side rather than the customer. The recipient is the service's mobile
     * number, and the greeting uses the service manager's name, followed directly by welecometo
     * and then the customer's name. The text after " on " is the bundle's "offer_data" string
     * rather than a time, and it becomes the literal "null" if that key is absent.
     */
    public void bookingSuccessMessage(ServiceEntity serviceEntity, CustomerEntity customer, Bundle bundle, String welecometo) {
        // A fresh SmsRetrofit is built for each send, and none is kept in this object.
        SmsRetrofit smsRetrofit = new SmsRetrofit(context);
        Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", serviceEntity.getServiceMobileNumber(), "YOUR_SMS_AUTH_KEY", "91", "Hi " + serviceEntity.getServiceManagerName() +welecometo + customer.getCustomerName() + " on " + bundle.getString("offer_data") + "\n Thank you for using motoguy");
        // onResponse runs for any HTTP response, including error status codes, so "Message sent"
        // appears whenever the server answers. onFailure covers network or conversion errors and
        // logs the throwable first.
        smsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Message failed", t.toString());
                Toast.makeText(context, "Message failed", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Sends a decline notice to the customer whose number and name come from the passed presenter.
     * The text reads "Hi " + name + " " + servicePackageDecline + SeriveCenter + " on " + time,
     * then a new line with " Reason:" + Reason, so servicePackageDecline must end with its own
     * space.
     */
    public void bookingDecline(String SeriveCenter, String Reason,BookingDetailPresenter bookingDetailPresenter, String servicePackageDecline) {
        // Only the empty string is rejected here. A null phone number would make equals throw
        // before any request is made.
        if (!bookingDetailPresenter.getCustomerPhoneNumber().equals("")){

            SmsRetrofit smsRetrofit = new SmsRetrofit(context);
            Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", bookingDetailPresenter.getCustomerPhoneNumber(), "YOUR_SMS_AUTH_KEY", "91", "Hi " + bookingDetailPresenter.getCustomerName() + " " +servicePackageDecline + SeriveCenter + " on " + getDateTime() + "\n Reason:"+ Reason + "\n Thank you for using motoguy");
            smsCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("Message failed", t.toString());
                    Toast.makeText(context, "Message failed", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // In the empty-number branch nothing is sent; the user only sees this notice.
            Toast.makeText(context, "Mobile Number is empty", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * The number and greeting name come from component3() of the vehicle entity.
     * serviceAcceptMessage sits directly between the name and serviceName, so it must supply
     * both spaces.
     */
    public void bookingAccepted(CustomerVehiclesEntity customerVehiclesEntity, String serviceName, String serviceAcceptMessage) {
            SmsRetrofit smsRetrofit = new SmsRetrofit(context);
            // component3() is read twice, once for the number and once for the name. A null result
            // makes the method throw before anything is enqueued.
            Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", customerVehiclesEntity.component3().getCustomerPhoneNumber(), "YOUR_SMS_AUTH_KEY", "91", "Hi " + customerVehiclesEntity.component3().getCustomerName() + serviceAcceptMessage + serviceName + " on " + getDateTime() + "\n Thank you for using motoguy");
            smsCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("Message failed", t.toString());
                    Toast.makeText(context, "your booking is accepted", Toast.LENGTH_SHORT).show();
                }
            });
    }


    /**
     * Same shape as bookingAccepted: servicePackageMessage sits directly between the customer name
     * and SeriveCenter, so it must supply both spaces.
     */
    public void bookingCancele(CustomerVehiclesEntity customerVehiclesEntity, String SeriveCenter, String servicePackageMessage) {
            SmsRetrofit smsRetrofit = new SmsRetrofit(context);
            Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", customerVehiclesEntity.component3().getCustomerPhoneNumber(), "YOUR_SMS_AUTH_KEY", "91", "Hi " + customerVehiclesEntity.component3().getCustomerName() + servicePackageMessage + SeriveCenter + " on " + getDateTime() + "\n Thank you for using motoguy");
            smsCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("Message failed", t.toString());
                    Toast.makeText(context, "your booking is accepted", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * The number is given directly. movemngUSerMessage follows the name with no space and is
     * followed directly by " on " and the time, so it needs its own leading space.
     */
    public void bookingUserRegistrations(String name, String customerPhoneNumber, String movemngUSerMessage) {

        SmsRetrofit smsRetrofit = new SmsRetrofit(context);
        Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", customerPhoneNumber, "YOUR_SMS_AUTH_KEY", "91", "Hi " + name + movemngUSerMessage  + " on " + getDateTime() + "\n Thank you for using motoguy");
        smsCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Message failed", t.toString());
                Toast.makeText(context, "your booking is accepted", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike bookingAccepted and bookingCancele, this adds one space after the customer name and
     * includes no service name. A successful response shows "Your booking is completed" instead of
     * "Message sent".
     */
    public void bookingCompletd(CustomerVehiclesEntity customerVehiclesEntity, String servicePackageCompletdMessage) {
            SmsRetrofit smsRetrofit = new SmsRetrofit(context);
            Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", customerVehiclesEntity.component3().getCustomerPhoneNumber(), "YOUR_SMS_AUTH_KEY", "91", "Hi " + customerVehiclesEntity.component3().getCustomerName() + " " + servicePackageCompletdMessage  + " on " + getDateTime() + "\n Thank you for using motoguy");
            smsCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Toast.makeText(context, "Your booking is completed", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("Message failed", t.toString());
                    Toast.makeText(context, "Message failed", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Unlike bookingDecline, nothing checks for an empty number here. Spaces are added on both
     * sides of rescheduleChekcingMessage, then item, " Reason: " and reason follow, and no send
     * time is appended.
     */
    public void bookingReschedule(String item, BookingDetailPresenter bookingDetailPresenter,String reason, String rescheduleChekcingMessage) {

            SmsRetrofit smsRetrofit = new SmsRetrofit(context);
            Call<ResponseBody> smsCall = smsRetrofit.getRestService().sendSuccessSms("MOTOGY", "4", bookingDetailPresenter.getCustomerPhoneNumber(), "YOUR_SMS_AUTH_KEY", "91", "Hi " + bookingDetailPresenter.getCustomerName() + " " + rescheduleChekcingMessage  +" "+ item + " Reason: " + reason + "\n Thank you for using motoguy");
            smsCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d("Message failed", t.toString());
                    Toast.makeText(context, "Message failed", Toast.LENGTH_SHORT).show();
                }
            });

    }

    /**
     * Formats the current device time year-first on a 24-hour clock, in the default time zone, for
     * the " on " part of the messages. A new formatter is made on each call, so no
     * SimpleDateFormat instance is shared between calls.
     */
    private String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }
}
