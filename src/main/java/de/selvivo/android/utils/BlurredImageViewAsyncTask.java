/*
 * Downloads the image at the first URL on a background thread, decodes it, blurs it through
 * BlurBuilder, and then, on the main thread, puts the result into the ImageView if that view still
 * exists. Only the application context and a weak reference to the view are kept.
 */
package de.selvivo.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

/**
 * Loads an image from its URL, blurs it (BlurBuilder) and shows it in the image view.
 */
public class BlurredImageViewAsyncTask extends AsyncTask<String, Void, Bitmap> {

    private final Context context;
    /**
     * Weak, so a view that is already gone doesn't hold up its release, and the result is then
     * dropped in onPostExecute.
     */
    private final WeakReference<ImageView> imageViewReference;

    public BlurredImageViewAsyncTask(Context context, ImageView imageView) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null || urls[0].isEmpty() || context == null) {
            return null;
        }
        try (InputStream in = new URL(urls[0]).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it can't decode, which also ends in null instead
            // of a blur.
            return image == null ? null : BlurBuilder.createBlurredImage(context, image);
        } catch (Exception e) {
            Log.w("BlurredImageView", "Image not loaded: " + urls[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
