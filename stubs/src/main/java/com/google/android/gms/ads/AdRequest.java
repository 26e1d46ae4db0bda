/*
 * Stand-in for the Mobile Ads SDK's AdRequest. The real SDK is an ad service that no registry
 * serves here; this replacement only lets the app's code run (see README).
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
