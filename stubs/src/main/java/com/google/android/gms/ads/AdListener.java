/*
 * Stand-in for the Mobile Ads SDK's AdListener. The real SDK is an ad service that no registry
 * serves here; this replacement only lets the app's code run (see README).
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread once a shown ad has closed. */
    public void onAdClosed() {
    }
}
