/*
 * These extension functions switch an activity's window between immersive full screen and normal
 * display, and report when the system bars change visibility. Every function branches on Android
 * 11 (API R): newer devices use WindowInsets and WindowInsetsController, and older ones use the
 * deprecated systemUiVisibility flags on the decor view. The listener and the two toggles are
 * independent, so callers can combine them freely.
 */
package de.selvivo.android.app.core.extentions

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

/**
 * Installs one listener on the decor view, replacing any listener of the same kind already set
 * there. It passes true to the callback when the bars are judged visible.
 */
fun Window.addSystemUIVisibilityListener(visibilityListener: (Boolean) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        decorView.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(
                view: View?,
                windowInsets: WindowInsets
            ): WindowInsets {
                // Delegates to the view's own inset handling, so insets are still applied while
                // visibility is being observed.
                val insetsSDK30 = view?.onApplyWindowInsets(windowInsets)
                visibilityListener.let {
                    if (insetsSDK30 != null) {
                        // Reports visibility for the status bars and navigation bars together.
                        it.invoke(insetsSDK30.isVisible(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()))
                    }
                }
                return insetsSDK30!!
            }
        })
    else
        decorView.setOnSystemUiVisibilityChangeListener(object :
            View.OnSystemUiVisibilityChangeListener {
            override fun onSystemUiVisibilityChange(visibility: Int) {
                // On older versions, the bars count as visible whenever the HIDE_NAVIGATION bit is
                // cleared.
                visibilityListener.let { it(visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0) }
            }
        })
}

fun Activity.disableFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Lets content draw behind the system bars even while they are shown.
        window.setDecorFitsSystemWindows(false)
        window.insetsController?.show(WindowInsets.Type.systemBars())
    } else
        window.decorView.apply {
            // The layout flags keep content extended under the bars without hiding them.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
}

fun Activity.enableFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // When the window has no insets controller, nothing changes.
        window.insetsController?.let { windowInsetsController ->
            windowInsetsController.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            windowInsetsController.hide(WindowInsets.Type.systemBars())
        }
    } else
        window.decorView.apply {
            // The HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE flags hide both bars, and IMMERSIVE
            // keeps them hidden on touches until the user swipes.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        }
}
