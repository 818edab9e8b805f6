/*
 * Starts loading the transcript for the current lecture in the transcript view model's scope
 * whenever the transcript URL changes.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class TranscriptFragmentObserveTranscriptUrlChangeLambda(
          private val owner: TranscriptFragment
) : (String?) -> Unit {

    override fun invoke(transcriptUrl: String?) {

        val lectureId = owner.parentViewModel.lecture.value?.uId

        var language = owner.preferences.transcriptLanguage

        // A missing, empty or "off" preference falls back to English for the request.
        if (language == null || language.isEmpty() || language == "off") language = "en"

        // Without a lecture id or a URL nothing is loaded.
        if (lectureId.isNullOrEmpty() || transcriptUrl.isNullOrEmpty()) return

        val viewModel = owner.viewModel

        viewModel.viewModelScope.launch {

            loadTranscript(
                viewModel,
                transcriptUrl,
                lectureId,
                language
            )
        }
    }
}
