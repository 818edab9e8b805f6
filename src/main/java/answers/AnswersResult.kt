package answers

/**
 * The server's answer to saved quiz answers (save-answers.json): the same response the
 * spaced-repetition quiz reads as AnswerItem, under the name the newer quiz code uses.
 */
typealias AnswersResult = de.selvivo.android.dao.model.spaced_repetition.AnswerItem
