/*
 * Loads the user's bookmark lists for one item, each marked whether it holds that item, and lets
 * the user create a new list from a dialog. Requests go out through ApiService and results come
 * back as EventBus events. The fragment receives those events only between onResume and onPause,
 * and each response replaces the adapter's items. The progress view is shown when a request starts
 * or a ProgressEvent arrives, and hidden when a BookmarksResponseEvent lands.
 */
package de.selvivo.android.module.bookmarks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.bookmarks.events.ProgressEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Puts one lecture or course ("bookmarkedItemId", "scope" = lectures|courses) into any of the
 * user's bookmark lists, or takes it out; the add action creates a new list.
 */
public class MultipleBookmarkSelectionFragment extends BaseAppFragment {

    @BindView(R.id.items_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.action_add_bookmark_list)
    View addBookmarkListActionView;

    @BindView(R.id.progress)
    View progress;

    @Inject
    SelvivoApplication application;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    private Unbinder unbinder;
    private SelectBookmarkListAdapter adapter;
    private int bookmarkedItemId;
    private String scope;

    @Inject
    public MultipleBookmarkSelectionFragment() {
    }

    public static MultipleBookmarkSelectionFragment newInstance(Bundle arguments) {
        MultipleBookmarkSelectionFragment fragment = new MultipleBookmarkSelectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        // Without arguments, bookmarkedItemId stays 0 and scope stays null, and both are still
        // passed to the adapter and to every request.
        if (getArguments() != null) {
            // Older callers (course and lecture lists) pass the id as text.
            Object itemId = getArguments().get("bookmarkedItemId");
            // A String id is parsed, so "42" gives 42, and text that isn't a number throws
            // NumberFormatException. Any other value is read with getInt, which gives 0 when the
            // key is missing.
            bookmarkedItemId = itemId instanceof String ? Integer.parseInt((String) itemId) : getArguments().getInt("bookmarkedItemId");
            scope = getArguments().getString("scope");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multiple_bookmark_selection, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no items; onBookmarksReceived fills it when the first response
        // arrives.
        adapter = new SelectBookmarkListAdapter(requireContext(), null, bookmarkedItemId, scope);
        recyclerView.setAdapter(adapter);
        addBookmarkListActionView.setOnClickListener(v -> showAddBookmarkListDialog());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the request starts means the response event already has a subscriber.
        // Reloading on each resume also picks up changes made while the screen was paused.
        EventBus.getDefault().register(this);
        loadBookmarkLists();
    }

    @Override
    public void onPause() {
        // Events posted while paused are not delivered here; the reload in onResume makes up for a
        // missed response.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus was already unregistered in onPause, so no handler touches the views after
        // ButterKnife releases them here.
        unbinder.unbind();
    }

    /** The lists, each flagged whether it holds this item. */
    private void loadBookmarkLists() {
        progress.setVisibility(View.VISIBLE);
        ApiService.startActionGetBookmarks(getContext(), scope, bookmarkedItemId);
    }

    private void showAddBookmarkListDialog() {
        final EditText input = new EditText(getContext());
        input.setHint(R.string.action_rename_bookmark_list_hint);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.action_add_bookmark_list)
                .setView(input)
                .setPositiveButton(R.string.response_ok, (dialog, which) -> {
                    // The title is trimmed, so input of only spaces counts as empty and shows the
                    // alert instead of sending a request. The dialog closes either way.
                    String title = input.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        uiMessagesHandler.setAlert(getContext(), getString(R.string.content_missing_bookmark_list_name));
                    } else {
                        progress.setVisibility(View.VISIBLE);
                        // The scope and item id go along with the new title. The progress view
                        // stays visible until a BookmarksResponseEvent hides it.
                        ApiService.startActionAddBookmarkList(getContext(), title, scope, bookmarkedItemId);
                    }
                })
                .setNegativeButton(R.string.response_cancel, null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(ProgressEvent event) {
        progress.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        progress.setVisibility(View.GONE);
        // Replaces the adapter's whole list with the response.
        adapter.setItems(event.getResponse());
    }
}
