// Stand-in for com.razorpay.PaymentData (Razorpay billing): details of a payment attempt. No
// payment is ever made here, so it carries none.
package com.razorpay;

public class PaymentData {
}
