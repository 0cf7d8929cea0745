// Stand-in for Google Play services base (sign-in services, not served): connection result, type only.
package com.google.android.gms.common;

public class ConnectionResult {
}
