/*
 * Builds the entry Intent for the book matcher feature. It opens the logged-in user's stored
 * default book, or the book list when none is stored. The bundle overload applies the extras
 * through GenericModule before the no-argument path runs.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import de.selvivo.android.utils.AppSharedPreferences

import javax.inject.Inject

class BookmatcherBookPageModule @Inject constructor() : ApplicationModule {

    lateinit var intent: Intent

    @Inject
    lateinit var preferences: AppSharedPreferences
    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule

    /**
     * Intent for the default book from [AppSharedPreferences.getDefaultBook] or the BookList from Bookmatcherfeature if no
     * default book available
     *
     * @return the defaultBook or the Booklist
     */
    override fun buildIntent(): Intent {

        val sessionUser = application.loggedInUser
        // Looked up by user id, so each logged-in user can have a different default book.
        val defaultBook = preferences.getDefaultBook(sessionUser.uId)

        intent = genericModule.buildIntent()
        if (defaultBook == null) { //no default book available
            intent.setClassName(application, ModuleIdentifier.BOOKLIST.moduleName)
        } else {
            intent.setClassName(application, ModuleIdentifier.BOOKPAGE.moduleName)
            // Added after GenericModule.buildIntent(bundle) has replaced the extras, so the bundle
            // path keeps this entry.
            intent.putExtra("book", defaultBook)
        }

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)

       buildIntent()

        return intent

    }
}
