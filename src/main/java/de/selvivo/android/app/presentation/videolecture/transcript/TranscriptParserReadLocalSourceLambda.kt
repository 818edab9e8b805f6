/*
 * Appends each line it receives to the shared builder, followed by a newline, so the text is
 * rebuilt line by line.
 */
package de.selvivo.android.app.presentation.videolecture.transcript

class TranscriptParserReadLocalSourceLambda(
          private val builder: StringBuilder
) : (String) -> Unit {

    override fun invoke(line: String) {

        builder
            .append(line)
            .append("\n")
    }
}
