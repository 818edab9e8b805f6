/*
 * Chooses the Bookmatcher screen from stored preferences. If the logged-in user has a default
 * book, the intent targets the book page and carries that book. Otherwise it targets the book list
 * and carries no book.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Bookmatcher book page module
 * 
 */
public class BookmatcherBookPageModule implements ApplicationModule {

	@Inject
	SelvivoApplication application;

	@Inject
	AppSharedPreferences preferences;

	@Inject
	GenericModule genericModule;

	Intent intent;

	/**
	 * Constructor
	 */
	public BookmatcherBookPageModule() {
	}

		
	@Override
	public Intent buildIntent() {
		// The lookup uses the logged-in user's id, so a user must be logged in before this runs.
		BookModel book = preferences.getDefaultBook(application.getLoggedInUser().getUId());

		intent = genericModule.buildIntent();

		if (book == null) {
			intent.setClassName(application,
					ModuleIdentifier.BOOKLIST.getName());
		}
		else {
			intent.setClassName(application,
					ModuleIdentifier.BOOKPAGE.getName());
			// Only this branch adds the "book" extra.
			intent.putExtra("book", book);
		}
		return intent;
	}

	@Override
	public Intent buildIntent(Bundle bundle) {
		intent = genericModule.buildIntent(bundle);
		buildIntent();
		return intent;
	}
}
