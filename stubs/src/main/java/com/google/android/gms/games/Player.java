/*
 * Stand-in for Google Play Games' Player. The real client is a sign-in and game service that needs
 * the Play services app and no registry serves here; this replacement only lets the app's code run
 * (see README).
 */
package com.google.android.gms.games;

import android.net.Uri;

public class Player {

    private final String displayName;
    private final Uri imageUri;

    Player(String displayName, Uri imageUri) {
        this.displayName = displayName;
        this.imageUri = imageUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getIconImageUri() {
        return imageUri;
    }

    public Uri getHiResImageUri() {
        return imageUri;
    }
}
