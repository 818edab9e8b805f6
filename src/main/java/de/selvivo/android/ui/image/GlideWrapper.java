/*
 * Loads raster images through Glide directly. SVGs are downloaded and parsed on one background
 * thread shared by all instances, then set on the view on the main thread, but only if the view
 * still waits for that URL.
 */
package de.selvivo.android.ui.image;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * ImageWrapper on Glide. SVGs, which Glide does not decode itself, are read with AndroidSVG.
 */
public class GlideWrapper implements ImageWrapper {

    private static final String LOG_TAG = GlideWrapper.class.getSimpleName();
    private static final ExecutorService svgExecutor = Executors.newSingleThreadExecutor();

    @Inject
    Context application;

    @Inject
    public GlideWrapper() {
    }

    @Override
    public void load(ImageView imageView, String url) {
        // A null view or empty URL is ignored, and the view keeps what it showed.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    @Override
    public void loadSvg(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The tag marks the URL the view currently waits for; the main-thread check below compares
        // against it.
        imageView.setTag(url);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        svgExecutor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                PictureDrawable drawable = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
                mainHandler.post(() -> {
                    // The view may have been recycled for another image meanwhile.
                    if (url.equals(imageView.getTag())) {
                        // The Picture-backed drawable is drawn in a software layer rather than
                        // with hardware acceleration.
                        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        imageView.setImageDrawable(drawable);
                    }
                });
            } catch (Exception e) {
                // Any download or parse failure is only logged; the view keeps its previous image.
                Log.w(LOG_TAG, "SVG not loaded: " + url, e);
            }
        });
    }
}
