/*
 * A screen that fetches the list of books and shows it through BookListAdapter, or shows a
 * tap-to-retry panel when offline. onCreate registers on the default EventBus, binds the views and
 * injects, then asks ApiService for the list. The answer comes back as a BookListResponseEvent,
 * which installs a new adapter, or as a BookListErrorEvent, which shows a toast and closes the
 * screen. A tap on a book sets a flag, and onStop then finishes the activity.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookListActivity extends RequestedOrientationActivity implements BookListAdapter.OnItemClickListener {

    @BindView(R.id.book_recycler)
    RecyclerView bookRecycler;

    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    LinearLayout noConnectionView;

    @Inject
    SelvivoApplication application;

    private BookListAdapter adapter;

    /**
     * Set only by onItemClick. Once it is true, the next onStop finishes the activity, so going
     * back from the book page does not return to this list.
     */
    private boolean shouldFinish;

    /**
     * Refresh book list or show no internet connection screen
     */
    private void refreshBookList() {
        // Connectivity is checked on every call, so a tap on the offline panel retries the request
        // once a connection exists.
        if (application.isConnected()) {
            // The request runs in ApiService. Its result arrives later as one of the bus events
            // handled below, not as a return value.
            ApiService.startActionGetBookList(this);
            noConnectionView.setVisibility(View.GONE);
        } else {
            noConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both handlers have the same name; EventBus tells them apart by their parameter type.
     */
    @Subscribe
    public void onBookListReceived(BookListErrorEvent bookListErrorEvent) {
        Toast.makeText(this, "Ooops. An error occured, please try again.",
                Toast.LENGTH_LONG).show();
        finish();
    }

    @Subscribe
    public void onBookListReceived(BookListResponseEvent bookListResponseEvent) {
        List<BookModel> bookList = bookListResponseEvent.getResponse();
        // Each response builds a fresh adapter, so a retry replaces the list instead of adding to
        // it.
        adapter = new BookListAdapter(this, bookList, this);
        bookRecycler.setAdapter(adapter);
        bookRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);

        // Registration happens before refreshBookList sends the request, so this activity is
        // already listening when the response is posted.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplication()).component().inject(this);

        getSupportActionBar().setTitle("Your choice of books");
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        refreshBookList();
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
    public void onItemClick() {
        shouldFinish = true;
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

    @OnClick(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    public void onRefresh() {
        refreshBookList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here, not in onItemClick, keeps this activity in place until the book page has
        // covered it.
        if (shouldFinish) {
            finish();
        }
    }
}
