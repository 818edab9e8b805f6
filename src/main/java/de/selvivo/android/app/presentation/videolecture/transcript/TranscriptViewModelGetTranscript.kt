/*
 * Requests a transcript from the view model's repository and routes the outcome through two
 * callbacks: a result publishes the item list on the transcript LiveData, and an error prints its
 * stack trace.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

import model.TranscriptItem

suspend fun loadTranscript(
          owner: TranscriptViewModel,
          url: String,
          lectureId: String,
          language: String
) {

    owner.repository.fetchTranscript(
        url,
        lectureId,
        language,
        TranscriptViewModelGetTranscriptResultLambda(owner),
        TranscriptViewModelGetTranscriptErrorLambda
    )
}

/**
 * Publishes the loaded transcript.
 */
private class TranscriptViewModelGetTranscriptResultLambda(
          private val owner: TranscriptViewModel
) : (List<TranscriptItem>) -> Unit {

    override fun invoke(result: List<TranscriptItem>) {

        owner.transcript.value = result
    }
}

/**
 * Prints the stack trace of a failed transcript request.
 */
private object TranscriptViewModelGetTranscriptErrorLambda : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {

        // A null throwable is ignored; nothing is published, so transcript keeps its earlier
        // value.
        e?.printStackTrace()
    }
}
