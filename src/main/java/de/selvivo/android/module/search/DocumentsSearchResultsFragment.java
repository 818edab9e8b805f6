/*
 * Shows document search results in a list fed by EventBus events rather than direct calls. Each
 * SearchResultEvent turns its SearchEntry items into LearnMaterial objects, clearing the adapter
 * first for an initial search and appending otherwise, and updates the result count, the show-more
 * button and the no-results message. The show-more button posts a LoadMoreDocumentsEvent carrying
 * how many items are already loaded, and the next page arrives as another SearchResultEvent.
 * Download progress events rebind every row so download flags and icons refresh.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * search documents result
 *
 */

public class DocumentsSearchResultsFragment extends BaseAppFragment {
    @BindView(R.id.documents_search_results_recycler)
    RecyclerView documentsRecycler;
    @BindView(R.id.result_container)
    CardView resultContainer;
    @BindView(R.id.no_results_view)
    TextView noResultsTextView;
    @BindView(R.id.number_of_results)
    TextView numberOfResultsTextView;
    @BindView(R.id.show_more_button)
    Button showMoreButton;
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    SelvivoApplication application;
    @Inject
    ApplicationDownloadManager fileDownloadManager;
    private DocumentSearchResultAdapter adapter;
    private String searchCriteria;
    private View rootView;

    /**
     * Total hits from the latest non-empty result event; compared with the loaded count to decide
     * whether more can be loaded.
     */
    private int totalDownloadMaterials;


    /**
     * The given list becomes the new adapter's backing list, and the adapter replaces any earlier
     * one on the recycler.
     */
    private void setupRecycler(ArrayList<LearnMaterial> documents) {
        DocumentSearchResultAdapter adapter = new DocumentSearchResultAdapter(getActivity(), documents, application, fileDownloadManager, uiMessagesHandler);
        this.adapter = adapter;
        documentsRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        documentsRecycler.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        documentsRecycler.setNestedScrollingEnabled(false);
    }

    public DocumentsSearchResultsFragment() {
        // Required empty public constructor
    }

    /**
     * Copies only URL, name, size and size metric from the entry's source; the preparing and
     * downloading flags keep their LearnMaterial defaults.
     */
    public LearnMaterial fromSearchEntry(@NonNull final SearchEntry searchEntry) {
        LearnMaterial document = new LearnMaterial();

        document.setDownloadUrl(searchEntry.getSource().getUrl());
        document.setName(searchEntry.getSource().getName());
        document.setSize(searchEntry.getSource().getSize());
        document.setSizeMetric(searchEntry.getSource().getSizeMetric());

        return document;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_document_search_results, container, false);

        // Views are bound and dependencies injected before setupRecycler, which reads the recycler
        // view and the injected application, download manager and message handler.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Guards against registering twice when the view is created again for the same instance,
        // which EventBus would otherwise reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupRecycler(new ArrayList<LearnMaterial>());

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when the fragment itself is destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SearchResultEvent event) {

        List<SearchEntry> documentsList = event.getDownloadMaterials();

        // A null list ignores the event entirely; an empty list shows the no-results message
        // instead.
        if (documentsList != null) {

            // An initial search drops earlier results first, so the new page starts at position 0.
            if (event.isInitialSearch()) {
                adapter.clearData();
                adapter.notifyDataSetChanged();
            }

            if (!documentsList.isEmpty()) {
                ArrayList<LearnMaterial> documents = new ArrayList<>();

                for (SearchEntry searchResultDocument : documentsList) {
                    documents.add(fromSearchEntry(searchResultDocument));
                }

                totalDownloadMaterials = event.getTotalDownloadMaterials();
                numberOfResultsTextView.setText(getResources()
                        .getQuantityString(R.plurals.number_of_results_found, totalDownloadMaterials, totalDownloadMaterials));

                // New items go after the existing ones; with 10 rows loaded and 10 new documents,
                // positions 10 to 19 are announced as inserted.
                int positionStart = adapter.getItemCount();
                adapter.appendData(documents);
                adapter.notifyItemRangeInserted(positionStart, documents.size());

                // For example 20 loaded of 35 keeps the button clickable; at 35 of 35 it switches
                // label and stops taking clicks.
                if (adapter.getItemCount() < totalDownloadMaterials) {
                    showMoreButton.setText(getContext().getString(R.string.label_show_more));
                    showMoreButton.setClickable(true);
                } else {
                    showMoreButton.setText(getContext().getString(R.string.title_button_show_more));
                    showMoreButton.setClickable(false);
                }

                resultContainer.setVisibility(View.VISIBLE);
                noResultsTextView.setVisibility(View.GONE);
            } else {
                resultContainer.setVisibility(View.GONE);
                noResultsTextView.setVisibility(View.VISIBLE);

                searchCriteria = event.getSearchCriteria();

                // The message resource is a format string that receives the search criteria.
                noResultsTextView.setText(String.format(Locale.US,
                        getResources().getString(R.string.message_no_topic_review_results), searchCriteria));
            }

        }
    }

    @Subscribe
    public void onEvent(NewSearchEvent event) {
        resultContainer.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(DownloadFileProgressEvent event) {
        // The event is not matched to an item, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.show_more_button})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.show_more_button:
                // Passes the number of items already shown, so the next page continues after them.
                EventBus.getDefault().post(new LoadMoreDocumentsEvent(adapter.getItemCount()));
                break;
        }
    }

}
