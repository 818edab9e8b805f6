package statistics

/*
 * The spaced-repetition statistics the cards of module/spaced_repetition show (Card*Fragment).
 */

/** Share of questions answered on time, one point per period (days back). */
class CardTrend(val points: List<CardTrendPoint>?)

/** One point of a trend: [value] percent over the last [days] days. */
class CardTrendPoint(val value: Float, val days: Int)

/** Correct answers of the deck: the overall count and one entry per bar. */
class CorrectAnswersSummary(val total: Total, val entries: List<Entry>) {
    class Total(val count: Int)

    class Entry(val correct: Int)
}

/** Cards of the deck: all, overdue, due today and due later. */
class SpacedRepetitionStats(val total: Int, val overdue: Int, val today: Int, val later: Int)
