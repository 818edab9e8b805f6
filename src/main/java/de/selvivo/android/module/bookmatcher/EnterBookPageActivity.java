/*
 * Lets the user enter a page number for a chosen book and starts a lecture search for that page.
 * onCreate binds views, injects dependencies and reads the book from the Intent. It then fills the
 * header with the book's title, year and edition on a two-color gradient. Digits arrive from a
 * NumericKeyboard through onTextChanged, and onContinue checks connectivity before sending the
 * request through ApiService. The reply comes on the default EventBus as a SearchResultsEvent or a
 * PhrasesFromScannedPhotoErrorEvent, and either one opens BookPageSearchResultsActivity and
 * finishes this screen.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterBookPageActivity extends RequestedOrientationActivity implements NumericKeyboard.OnTextChangedListener {

	//injected dependencies and views
	@Inject
	SelvivoApplication application;
	@Inject
	@Named("medicine")
	ModuleMediator mediator;
	@Inject
	AppSharedPreferences preferences;
	@BindView(R.id.enter_book_page_toolbar)
	Toolbar toolbar;
	@BindView(R.id.selected_book_title_text_view)
	TextView bookTitleTextView;
	@BindView(R.id.selected_book_year_text_view)
	TextView bookYearTextView;
	@BindView(R.id.selected_book_edition_text_view)
	TextView bookEditionTextView;
	@BindView(R.id.no_internet_connection_enter_page)
	LinearLayout noConnectionView;
	@BindView(R.id.book_page_edit_text)
	EditText bookPageEditText;
	@BindView(R.id.continue_button)
	Button continueButton;
	@BindView(R.id.numeric_keyboard)
	NumericKeyboard numericKeyboard;
	@BindView(R.id.base_container)
	RelativeLayout baseContainer;

	//instance variables
	private BookModel book;
	/**
	 * bookId is parsed once in onCreate. bookPage holds the last submitted number so it can be
	 * passed on to the results screen.
	 */
	private int bookId, bookPage;

	public static Intent createIntent(Context context, BookModel book) {
		Intent i = new Intent(context, EnterBookPageActivity.class);
		i.putExtra("book", book);
		return i;
	}

	private void setupActionBar() {
		// Needs the toolbar already bound, which onCreate does by calling ButterKnife.bind before
		// this method.
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Enter Page Number");
		getSupportActionBar().setHomeAsUpIndicator(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@OnClick(R.id.clear_default_book)
	public void onClearDefaultBook() {
		// Resets the default book for the logged-in user only. The mediator then opens the
		// bookmatcher book page after this screen has been finished.
		preferences.resetDefaultBook(application.getLoggedInUser().getUId());
		finish();
		mediator.showBookmatcherBookPage();
	}

	@OnClick(R.id.continue_button)
	public void onContinue() {

		// check if connected to network
		if (application.isConnected()) {
			noConnectionView.setVisibility(View.GONE);
			String pageText = bookPageEditText.getText().toString();
			// An empty field sends nothing and leaves the button state unchanged.
			if (!TextUtils.isEmpty(pageText)) {
				bookPage = Integer.parseInt(pageText);
				// Requests result page 0, and the results screen continues from page 1.
				ApiService.startActionGetLecturesFromBookPage(this, bookId, bookPage, 0);
				// The button stays disabled until a result or error event turns it back on, which
				// blocks duplicate requests while one is pending.
				continueButton.setEnabled(false);
			}

		} else {
			noConnectionView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_book_page);

		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		((SelvivoApplication)getApplication()).component().inject(this);

		setupActionBar();

		book = (BookModel)getIntent().getSerializableExtra("book");
		// Throws NullPointerException when the book extra is missing and NumberFormatException
		// when its id is not a plain integer.
		bookId = Integer.parseInt(book.getId());

		presentSelectedBook(book);

		numericKeyboard.setListener(this);
		bookPageEditText.setCursorVisible(true);

		if (!application.isConnected()) {
			noConnectionView.setVisibility(View.VISIBLE);
		}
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

	@OnClick(R.id.refresh)
	public void onRefresh() {
		// The retry action runs the same connectivity check and request as the continue button.
		onContinue();
	}

	@Subscribe
	public void onSearchError(PhrasesFromScannedPhotoErrorEvent event) {
		continueButton.setEnabled(true);

		// A failed search still opens the results screen, but passes a null result so that screen
		// shows its empty-state fragment.
		Intent i = BookPageSearchResultsActivity.createIntent(this, null, book, bookPage);
		startActivity(i);
		finish();
	}

	@Subscribe
	public void onSearchResultsReceived(SearchResultsEvent event) {
		continueButton.setEnabled(true);

		Intent i = BookPageSearchResultsActivity.createIntent(this, event.getResult(), book, bookPage);
		startActivity(i);
		finish();
	}

	@Override
	public void onTextChanged(int text) {

		//show the entered page number in the edit text
		bookPageEditText.setText(Integer.toString(text));

		// Only positive numbers turn the button on: typing 0 keeps it disabled, while 12 enables
		// it.
		if (text > 0) {
			continueButton.setEnabled(true);
		} else {
			continueButton.setEnabled(false);
		}
	}

	public void presentSelectedBook(BookModel book) {

		bookTitleTextView.setText(book.getTitle());
		bookYearTextView.setText(book.getYear());
		bookEditionTextView.setText(book.getEdition());

		// Color2 comes first, so with BR_TL the gradient runs from color2 at the bottom-right
		// corner to color1 at the top-left.
		int[] bookColors = {book.getColor2Int(), book.getColor1Int()};
		GradientDrawable backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.BR_TL, bookColors);
		baseContainer.setBackground(backgroundGradient);
	}

}
