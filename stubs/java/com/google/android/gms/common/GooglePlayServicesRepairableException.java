// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesRepairableException
// (never thrown here: Play services are simply missing).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
