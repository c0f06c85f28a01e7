package com.renvalix.android.motoguy.presentation.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Amount due for a booking, as returned by /getamount.
 */
public class Paymentmodel {

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
