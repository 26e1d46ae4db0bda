/*
 * Stand-in for the BaseGameUtils sample helper, which no registry serves (see README).
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

    /**
     * Starts the result's resolution when it has one and returns true. Otherwise, or when the
     * resolution can't be started, shows errorMessage in a dialog and returns false.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
                                                   ConnectionResult result, int requestCode, String errorMessage) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // falls through to the message
            }
        }
        new AlertDialog.Builder(activity).setMessage(errorMessage)
                .setNeutralButton(android.R.string.ok, null).create().show();
        return false;
    }
}
