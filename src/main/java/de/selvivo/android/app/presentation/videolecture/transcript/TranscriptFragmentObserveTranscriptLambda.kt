/*
 * Fills the transcript adapter when a new transcript arrives and, if the player has already
 * reported an event, scrolls to that event's time.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import model.TranscriptItem

private class TranscriptFragmentObserveTranscriptLambda(
          private val owner: TranscriptFragment
) : (List<TranscriptItem>) -> Unit {

    override fun invoke(transcript: List<TranscriptItem>) {

        owner.adapter.apply {

            items = transcript

            notifyDataSetChanged()

            owner.parentViewModel.playerEvent.value?.let {

                owner.scrollToStartTime(
                    it.time
                )
            }
        }
    }
}
