package de.selvivo.android.app.presentation.search

/**
 * One page of results of the search gateway for one result type: the results (data.elements) and
 * the paging (page.totalCount; page.items are the results to show).
 */
data class SearchResult(
    var data: SearchResultData? = null,
    var page: SearchResultPage? = null
)

data class SearchResultData(var elements: List<SearchResultItem>? = null)

data class SearchResultPage(
    var totalCount: Int = 0,
    var items: List<SearchResultItem> = emptyList()
)

/**
 * One result: its id and type (course, lecture, review, question), what the lists show
 * (details) and what the app adds (extraInfo: answer state of a question, bookmark flag).
 */
data class SearchResultItem(
    var id: String? = null,
    var type: String = "",
    var details: SearchResultDetails? = null,
    var extraInfo: SearchResultExtraInfo? = null
)

data class SearchResultDetails(
    var title: String? = null,
    var normalizedTitle: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    /** For questions: 2 = needs full access. */
    var kind: Int? = null
)

data class SearchResultExtraInfo(
    var answerState: Int? = null,
    var bookmarked: Boolean = false
)

/** The user's answer states of some questions (sc/quiz/answers?ids=…). */
data class QuestionAnswerStates(var answers: List<QuestionAnswerState> = emptyList())

data class QuestionAnswerState(var id: Int = 0, var state: Int = 0)
