package de.selvivo.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a bitmap with the RenderScript blur intrinsic. The output matches the input's width and
 * height and is always ARGB_8888.
 */
public class BlurBuilder {

    /**
     * Creates a blurred image from a bitmap
     * @param context   The application's Context
     * @param image    The original image
     * @return The blurred image as a bitmap
     */
    public static Bitmap createBlurredImage(final Context context, final Bitmap image) {
        // Create renderscript
        final RenderScript renderScript = RenderScript.create(context);

        // Create script
        final ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // Create allocation from Bitmap
        final Allocation allocation = Allocation.createFromBitmap(renderScript, image, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT);

        // Start
        blurScript.setInput(allocation);

        // Create output bitmap
        final Bitmap blurredImage =
                Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);

        // Allocation for the blurred image
        final Allocation outAllocation = Allocation.createTyped(renderScript, allocation.getType());
        // No radius is set, so the script's default radius applies. The output allocation reuses
        // the input's type, so it has the same dimensions and element as the bitmap.
        blurScript.forEach(outAllocation);

        // Copy data from the allocation into the bitmap
        outAllocation.copyTo(blurredImage);

        // Release script resources
        blurScript.destroy();
        allocation.destroy();
        outAllocation.destroy();
        renderScript.destroy();

        // Return result
        return blurredImage;
    }
}
