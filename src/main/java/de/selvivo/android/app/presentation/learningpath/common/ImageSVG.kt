/*
 * Loads the image at url with a Coil loader that can decode SVG, and keeps the result in
 * rawResource. Once rawResource is set, a side effect draws it into bitmapResource on a background
 * coroutine. The next composition then shows that bitmap with Image. The two state holders pass
 * data along in this order: request, listener, conversion, display. On dispose, the scope is
 * cancelled and the bitmap is recycled.
 */
package de.selvivo.android.app.presentation.learningpath.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the SVG image at [url] with Coil, converts the loaded drawable into a bitmap
 * on a background dispatcher and draws it.
 * The bitmap is recycled and the coroutine scope cancelled when the composable is disposed.
 *
 * @param modifier
 * @param scale
 * @param url
 */
@Composable
fun ImageSVG(
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
    url: String
) {
    // Used in the DisposableEffect key and in the cancel message.
    val TAG = "ImageSVG"

    // init result related states
    // rawResource will be with not null value if result is available.
    var rawResource: Drawable? by remember { mutableStateOf(null) }
    // Stays null until conversion ends. Once it is set, the check that starts conversion is false.
    var bitmapResource: Bitmap? by remember { mutableStateOf(null) }

    // Tied to the composition, so cancelling it on dispose stops any conversion still running.
    val coroutineScope = rememberCoroutineScope()

    val context: Context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .build()

    // Coil's size(240) requests 240 by 240 pixels. The listener writes rawResource, which causes a
    // recomposition.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(false)
        .size(240)
        .listener(
            onSuccess = { _, result ->
                rawResource = result.drawable
            }
        )
        .build()

    // Keyed on url, so the request is enqueued again only when url changes.
    LaunchedEffect(url) {
        imageLoader.enqueue(imageRequest)
    }

    if (bitmapResource == null && rawResource != null) {
        SideEffect {
            rawResource?.let { drawable: Drawable ->
                coroutineScope.launch(Dispatchers.Default) {
                    // current resolves a container drawable to the drawable it shows now.
                    val current = drawable.current
                    val width = current.intrinsicWidth
                    val height = current.intrinsicHeight

                    bitmapResource = when (current) {
                        is BitmapDrawable -> {
                            // Reuses the bitmap, scaling it to the intrinsic size when they
                            // differ. For example, a 480x480 bitmap with an intrinsic size of
                            // 240x240 is scaled to 240x240. A null bitmap throws inside the
                            // coroutine.
                            current.bitmap?.let { bitmap ->
                                if (width != bitmap.width || height != bitmap.height) {
                                    Bitmap.createScaledBitmap(bitmap, width, height, true)
                                } else {
                                    bitmap
                                }
                            } ?: throw IllegalArgumentException("bitmap is null")
                        }
                        else -> {
                            // Other drawables are drawn into a new ARGB_8888 bitmap. The old
                            // bounds are saved because setBounds changes the drawable itself.
                            val oldBounds = current.bounds
                            val oldLeft = oldBounds.left
                            val oldTop = oldBounds.top
                            val oldRight = oldBounds.right
                            val oldBottom = oldBounds.bottom

                            var bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // Bounds that match the bitmap make draw fill it fully.
                            current.setBounds(0, 0, width, height)
                            current.draw(Canvas(bitmap))

                            current.setBounds(oldLeft, oldTop, oldRight, oldBottom)
                            bitmap
                        }
                    }
                }
            }
        }
    }

    // use bitmap?.let() can avoid ugly warning of Smart cast to 'Bitmap' is impossible
    bitmapResource?.let { bitmap: Bitmap ->
        Image(
            modifier = modifier,
            bitmap = bitmap.asImageBitmap(),
            contentScale = scale,
            contentDescription = "Image"
        )
    }

    // The constant key means onDispose runs only when this composable leaves the composition.
    DisposableEffect(key1 = "${TAG}:OnDispose") {
        onDispose {
            if (coroutineScope.isActive) {
                coroutineScope.cancel("${TAG}:OnDispose")
            }
            // recycle frees the pixel memory. Both states are cleared only when a bitmap exists.
            bitmapResource?.run {
                recycle()
                bitmapResource = null
                rawResource = null
            }
        }
    }
}
