package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's bookmark lists. They load (online) each time the screen shows; a tap opens the list,
 * or the unlock flow for users without access (BookmarksAdapter).
 */
public class BookmarksFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private RecyclerView recyclerView;
    private View progress;
    private View noInternetConnectionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        recyclerView = rootView.findViewById(R.id.items_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        progress = rootView.findViewById(R.id.progress);
        noInternetConnectionView = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection);
        noInternetConnectionView.setOnClickListener(v -> loadBookmarks());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        loadBookmarks();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void loadBookmarks() {
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            ApiService.startActionGetBookmarks(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        progress.setVisibility(View.GONE);
        recyclerView.setAdapter(new BookmarksAdapter(requireContext(), event.getResponse()));
    }
}
