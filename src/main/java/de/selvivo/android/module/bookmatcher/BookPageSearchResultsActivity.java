/*
 * Shows the lecture matches for one page of a book and loads further result pages when asked.
 * onCreate reads the search result, book and page number from the launching Intent, then shows
 * either a result list fragment or an empty-state fragment. Later pages come through the default
 * EventBus. A ShowMoreLecturesEvent bumps the page counter and starts an ApiService request, and
 * the SearchResultsEvent that follows is appended to the list fragment. Leaving by back or up
 * reopens EnterBookPageActivity for the same book.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.ShowMoreLecturesEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookPageSearchResultsActivity extends RequestedOrientationActivity {

	@Inject
	SelvivoApplication application;

	//instance variables
	private LectureListSearchResultFragment fragment;
	private BookModel book;
	private SearchResult searchResult;
	/**
	 * page starts at 0, the page the entering screen already requested. Each show-more request
	 * increments it before sending, so the first request asks for page 1 and the second for page
	 * 2.
	 */
	private int bookPage, bookId, page;

	public static Intent createIntent(Context context, SearchResult searchResult, BookModel book, int bookPage) {
		Intent i = new Intent(context, BookPageSearchResultsActivity.class);
		i.putExtra("book_search_results", searchResult);
		i.putExtra("book", book);
		i.putExtra("book_page", bookPage);

		return i;
	}

	private void loadFragmentForSearchResult(SearchResult searchResult) {

		// A null result, a null entry list and an empty list all go to the empty-state fragment,
		// and in those cases fragment stays null.
		if (searchResult != null && searchResult.getSearchEntryList() != null && !searchResult.getSearchEntryList().isEmpty()) {

			// With edition "5" and bookPage 42, the label handed to the fragment reads "5, Page
			// 42"; book must already be read from the Intent before this runs.
			String bookPage_pageNumber = String.format("%s, Page %d", book.getEdition(), bookPage);
			fragment = LectureListSearchResultFragment.newInstance(searchResult, book.getTitle(), bookPage_pageNumber, searchResult.getTotal(), true);

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.fragment_container, fragment)
					.commit();
		} else {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.fragment_container, new NoBookPageSearchResultsFragment())
					.commit();
		}
	}

	private void setupActionBar() {
		getSupportActionBar().setTitle(getResources().getString(R.string.video_results));
		getSupportActionBar().setHomeAsUpIndicator(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// After the default back handling, the page-entry screen is reopened for the same book and
		// this screen finishes.
		Intent i = EnterBookPageActivity.createIntent(this, book);
		startActivity(i);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_search_results);

		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		((SelvivoApplication)getApplication()).component().inject(this);

		searchResult = (SearchResult)getIntent().getSerializableExtra("book_search_results");
		book = (BookModel)getIntent().getSerializableExtra("book");
		bookPage = getIntent().getIntExtra("book_page", 0);
		// Integer.parseInt throws NumberFormatException when the book id is not a plain integer,
		// so the book extra must carry a numeric id.
		bookId = Integer.parseInt(book.getId());

		loadFragmentForSearchResult(searchResult);

		setupActionBar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.context_search, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return false;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Subscribe
	public void onSearchResultsReceived(SearchResultsEvent event) {
		// When the first result was empty no list fragment exists, and extra results are ignored.
		if (fragment != null) {
			fragment.addListItemsLectures(event.getResult());
		}
	}

	@Subscribe
	public void onShowMoreRequired(ShowMoreLecturesEvent event) {
		page += 1;
		ApiService.startActionGetLecturesFromBookPage(this, bookId, bookPage, page);
	}

}
