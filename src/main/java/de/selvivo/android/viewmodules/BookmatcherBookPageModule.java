package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Opens a book page when the logged-in user has a default book, and the book list otherwise.
 */
public class BookmatcherBookPageModule implements ApplicationModule {

    Intent intent;
    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences preferences;
    @Inject GenericModule genericModule;

    //Make the constructor and all dependencies will be injected by dagger
    @Inject
    public BookmatcherBookPageModule() {

        super();
    }

    @Override
    public Intent buildIntent() {

        // Needs a logged-in user, because the default book is kept per user id.
        BookModel defaultBook = preferences.getDefaultBook(application.getLoggedInUser().getUId());
        intent = genericModule.buildIntent();

        if(defaultBook == null) {

            //Show the Book list to select a book to be able to search.
            intent.setClassName(
                    application,
                    ModuleIdentifier.BOOKLIST.getName()
            );
        } else {

            //Show the default book and let the user search in it directly.
            intent.setClassName(
                    application,
                    ModuleIdentifier.BOOKPAGE.getName()
            );

            // putExtra needs BookModel to be Serializable or Parcelable. Any reader must use the
            // key "book".
            intent.putExtra("book", defaultBook);
        }

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle data) {

        intent = genericModule.buildIntent(data);
        buildIntent();

        return intent;
    }
}
