/*
 * Shows the video results of a scan. ScanPageActivity builds the launch intent with createIntent,
 * carrying a search result and the phrases it came from; onCreate reads both back and shows either
 * a no-results fragment or a lecture list fragment. On each ShowMoreLecturesEvent the stored
 * phrases are sent again with the next page number, and any SearchResultsEvent is appended to the
 * same list. Event registration lasts from onCreate to onDestroy, so events are received even
 * while the activity is in the background.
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
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.ShowMoreLecturesEvent;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanSearchResultsActivity extends RequestedOrientationActivity {
	
	@Inject
	SelvivoApplication application;
	
	/**
	 * Stays null when the no-results fragment is shown, which makes onSearchResultsReceived ignore
	 * events.
	 */
	private LectureListSearchResultFragment fragment;
	
	private SearchResult searchResult;
	
	private PhrasesResponse phrasesResponse;
	
	/**
	 * Starts at 0 and is raised before each request, so the first ShowMoreLecturesEvent asks for
	 * page 1 and the second for page 2.
	 */
	private int page = 0;
	
	/**
	 * Either value may be null, as ScanPageActivity passes a null search result when nothing was
	 * found.
	 */
	public static Intent createIntent(Context context, SearchResult searchResult, PhrasesResponse phrasesResponse) {
		Intent intent = new Intent(context, ScanSearchResultsActivity.class);
		intent.putExtra("scan_search_results", searchResult);
		intent.putExtra("scan_phrases_response", phrasesResponse);
		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_search_results);
		// Registered before the fragment is loaded, so events posted from then on reach this
		// activity.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		SelvivoApplication application = (SelvivoApplication) getApplication();
		application.component().inject(this);
		phrasesResponse = (PhrasesResponse) getIntent().getSerializableExtra("scan_phrases_response");
		searchResult = (SearchResult) getIntent().getSerializableExtra("scan_search_results");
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
	
	/**
	 * A null result, a null entry list or an empty list selects NoScanResultsFragment; otherwise
	 * the list fragment starts with these results and their total count.
	 */
	private void loadFragmentForSearchResult(SearchResult results) {
		if (results == null || results.getSearchEntryList() == null || results.getSearchEntryList().isEmpty()) {
			//Here we can show a fragment that will explain that no results found for the scanned photo.
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NoScanResultsFragment()).commit();
		} else {
			fragment = LectureListSearchResultFragment.newInstance(results, null, null, results.getTotal(), false);
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
		}
	}

	@Subscribe
	public void onSearchResultsReceived(SearchResultsEvent event) {
		if (fragment != null) {
			fragment.addListItemsLectures(event.getResult());
		}
	}
	
	@Subscribe
	public void onShowMoreRequired(ShowMoreLecturesEvent event) {
		page++;
		ApiService.startActionGetLecturesFromPhrases(this, phrasesResponse, page);
	}
	
	private void setupActionBar() {
		getSupportActionBar().setTitle("Video results");
		// updates the actionbar back arrow
		getSupportActionBar().setHomeAsUpIndicator(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return false;
		}
		return super.onOptionsItemSelected(item);
	}
}
