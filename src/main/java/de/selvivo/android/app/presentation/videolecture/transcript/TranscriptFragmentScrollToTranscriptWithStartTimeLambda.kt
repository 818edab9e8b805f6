/*
 * Scrolls the transcript list to a row at once, then posts ScrollToTranscriptTask to the view's
 * message queue as a second step.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

private class TranscriptFragmentScrollToTranscriptWithStartTimeLambda(
          private val owner: TranscriptFragment
) : (Int) -> Unit {

    override fun invoke(selectedTranscriptPosition: Int) {

        // Does nothing while the fragment's binding is null.
        owner.binding?.recyclerView?.apply {

            scrollToPosition(selectedTranscriptPosition)

            post(ScrollToTranscriptTask(
                owner,
                selectedTranscriptPosition
            ))
        }
    }
}
