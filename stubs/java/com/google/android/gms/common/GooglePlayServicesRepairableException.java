// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException (Google Play
// services): thrown when Play services needs an update. The stand-ins never need one.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
}
