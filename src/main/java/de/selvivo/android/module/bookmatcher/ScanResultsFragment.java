/*
 * Shows the outcome of a page scan: newInstance stores the SearchResult as a serializable
 * argument, and onCreateView reads it back and puts either the no-results fragment or the lecture
 * result list into a child container.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.ui.BaseAppFragment;

/**
 * The result of a page scan: the lectures found for the scanned phrases ("scan_search_results"),
 * or the no-results notice.
 */
public class ScanResultsFragment extends BaseAppFragment {

    public static ScanResultsFragment newInstance(SearchResult searchResult) {
        ScanResultsFragment fragment = new ScanResultsFragment();
        Bundle arguments = new Bundle();
        // This key must match the one read in onCreateView, and SearchResult has to be
        // Serializable to be stored this way.
        arguments.putSerializable("scan_search_results", searchResult);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        View rootView = inflater.inflate(R.layout.activity_discover_host, container, false);
        // Only on first creation, because on recreation the child fragment manager restores the
        // chosen child itself.
        if (savedInstanceState == null) {
            SearchResult results = getArguments() != null
                    ? (SearchResult) getArguments().getSerializable("scan_search_results") : null;
            // A missing argument, a null entry list or an empty one each lead to
            // NoScanResultsFragment; for example, a result with zero entries never reaches
            // LectureListSearchResultFragment.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, results == null || results.getSearchEntryList() == null
                            || results.getSearchEntryList().isEmpty()
                            ? new NoScanResultsFragment()
                            : LectureListSearchResultFragment.newInstance(results, null, null, results.getTotal(), false))
                    .commit();
        }
        return rootView;
    }
}
