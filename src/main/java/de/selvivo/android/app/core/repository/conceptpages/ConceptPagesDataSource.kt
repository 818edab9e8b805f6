/*
 * Declares callback-based operations for concept pages: reading and writing an article's learned
 * status, fetching all pages, and fetching one page's sub pages by catalog and category.
 */
package de.selvivo.android.app.core.repository.conceptpages

import de.selvivo.android.app.core.data.conceptpages.ConceptPages

interface ConceptPagesDataSource {

    fun getConceptPageLearnedStatus(articleId: String, successHandler: (Boolean) -> Unit)

    fun getConceptPages(successHandler: (List<ConceptPages>) -> Unit,
                        failureHandler: (Throwable) -> Unit)

    fun getConceptSubPages(catalogId: String,
                           categoryId: String,
                           successHandler: (ConceptPages) -> Unit,
                           failureHandler: (Throwable) -> Unit)

    /**
     * Like the status read, this takes no failure handler, so callers get no signal when it fails.
     */
    fun setConceptPageLearnedStatus(status: Int,
                                    articleId: String,
                                    successHandler: (Boolean) -> Unit)
}
