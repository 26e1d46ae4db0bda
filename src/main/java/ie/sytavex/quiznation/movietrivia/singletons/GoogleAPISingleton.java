/*
 * Keeps one process-wide holder for a Play Games client, created on the first getInstance call and
 * returned by every later call.
 */
package ie.sytavex.quiznation.movietrivia.singletons;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * One shared instance holding the Play Games client it was first given.
 */
public class GoogleAPISingleton {

    private static GoogleAPISingleton instance;

    private final GoogleApiClient googleApiClient;

    private GoogleAPISingleton(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    /**
     * Synchronized so two threads can't both see null and build two holders. Any later call's
     * argument is ignored, so a different client passed later never replaces the first one.
     */
    public static synchronized GoogleAPISingleton getInstance(GoogleApiClient googleApiClient) {
        if (instance == null) {
            instance = new GoogleAPISingleton(googleApiClient);
        }
        return instance;
    }

    public GoogleApiClient get_GoogleApiClient() {
        return googleApiClient;
    }
}
