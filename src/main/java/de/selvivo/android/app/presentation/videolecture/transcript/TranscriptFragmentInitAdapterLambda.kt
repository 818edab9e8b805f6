package de.selvivo.android.app.presentation.videolecture.transcript

import model.TranscriptItem

/**
 * Handles a click on a transcript item: scrolls to it and asks the player to seek to its start.
 */
private class TranscriptFragmentInitAdapterLambda(
          private val owner: TranscriptFragment
) : (TranscriptItem) -> Unit {

    override fun invoke(selectedTranscript: TranscriptItem) {

        // The list scrolls right away rather than waiting for the player to act on the seek.
        owner.scrollToStartTime(selectedTranscript.start)

        owner.parentViewModel.sendEvent(

            PlayerEvent.SeekRequest(

                selectedTranscript.start
            )
        )
    }
}
