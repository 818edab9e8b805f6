package de.selvivo.android.app.presentation.videolecture.transcript

/**
 * Observe the result of a seek from the video player.
 */
private class TranscriptFragmentObservePlayerSeekLambda(
          private val owner: TranscriptFragment
) : (PlayerEvent) -> Unit {

    override fun invoke(event: PlayerEvent) {

        // Only SeekEvent moves the list; other player events are ignored here.
        when(event) {

            is PlayerEvent.SeekEvent

            -> {

                owner.scrollToStartTime(
                    event.seekTime
                )
            }
        }
    }
}
