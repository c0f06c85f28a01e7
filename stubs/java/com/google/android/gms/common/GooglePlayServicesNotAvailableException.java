// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (Google Play
// services): thrown when Play services is missing. The stand-ins never lack it.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
}
