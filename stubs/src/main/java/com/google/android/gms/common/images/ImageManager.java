/*
 * Stand-in for Google Play services' ImageManager. The real client is a sign-in and game service
 * that needs the Play services app and no registry serves here; this replacement only lets the
 * app's code run (see README).
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class ImageManager {

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }

    private final Context context;
    private final Handler mainHandler;

    private ImageManager(Context context) {
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    /** Loads the picture behind the Uri and hands it to the listener on the main thread. */
    public void loadImage(final OnImageLoadedListener listener, final Uri uri) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    drawable = Drawable.createFromStream(in, uri.toString());
                } catch (IOException e) {
                    // left null: the listener hears that the picture is not the requested one
                }
                listener.onImageLoaded(uri, drawable, drawable != null);
            }
        });
    }
}
