// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services): the outcome
// of a failed GoogleApiClient connection. The stand-in client always connects, so none is made.
package com.google.android.gms.common;

public final class ConnectionResult {
}
