package de.selvivo.android.app.presentation.authentication

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.selvivo.android.R

/**
 * Page 2 of the welcome slider: a headline and a text over the looping video.
 */
class VideoSlider2Fragment : Fragment(R.layout.fragment_video_slider) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.slider_headline).setText(R.string.video_slider_headline_2)
        view.findViewById<TextView>(R.id.slider_text).setText(R.string.video_slider_text_2)
    }
}
