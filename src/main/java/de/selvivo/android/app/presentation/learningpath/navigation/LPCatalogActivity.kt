/*
 * Shows the learning-path navigation graph as this activity's Compose content. The launching
 * intent picks the screen the graph starts on.
 */
package de.selvivo.android.app.presentation.learningpath.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import de.selvivo.android.ui.RequestedOrientationActivity
import org.koin.androidx.compose.KoinAndroidContext

class LPCatalogActivity : RequestedOrientationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The screens' view models come from the Koin context the application started.
            KoinAndroidContext {
                Surface(modifier = Modifier.fillMaxSize()) {
                    val extras = intent.extras
                    // When "screen_extra" is present, its string becomes the start route and the
                    // intent's full extras bundle goes along, so the view route can use it as a
                    // fallback.
                    if (intent.hasExtra("screen_extra")) {
                        LPNavGraphComposable(
                            startDestination = intent.getStringExtra("screen_extra").toString(),
                            bundle = extras
                        )
                    } else {
                        // Without that extra the graph starts at the catalog route and receives no
                        // bundle.
                        LPNavGraphComposable()
                    }
                }
            }
        }
    }

}
