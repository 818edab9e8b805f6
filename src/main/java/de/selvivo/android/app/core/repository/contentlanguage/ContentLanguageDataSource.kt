package de.selvivo.android.app.core.repository.contentlanguage

import de.selvivo.android.app.core.data.contentlanguages.ContentLanguages

/** The content languages the user can pick and the one he picked. */
interface ContentLanguageDataSource {

    fun getContentLanguages(successHandler: (contentLanguages: ContentLanguages) -> Unit)

    fun setContentLanguage(language: String)
}
