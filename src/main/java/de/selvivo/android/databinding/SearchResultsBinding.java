/*
 * Wraps an inflated search_results tree and hands out its child views as final fields, so callers
 * never look them up by id again. inflate builds the tree and passes it to bind, which calls
 * findViewById once per view and nests a SearchStateBinding for each of the two included state
 * views. The private constructor sets every field once.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of search_results (one results page of the search screen). */
public final class SearchResultsBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final FrameLayout quizOverviewContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchStateBinding emptyState;

  @NonNull
  public final SearchStateBinding errorState;

  private SearchResultsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView searchCount,
      @NonNull FrameLayout quizOverviewContainer, @NonNull RecyclerView recyclerView,
      @NonNull SearchStateBinding emptyState, @NonNull SearchStateBinding errorState) {
    this.rootView = rootView;
    // coordinator and rootView hold the same object, so the root is reachable both through getRoot
    // and as a public field.
    this.coordinator = rootView;
    this.searchCount = searchCount;
    this.quizOverviewContainer = quizOverviewContainer;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.errorState = errorState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Inflated for the given parent, not attached to it (the fragment returns the root). */
  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With attachToRoot false, a non-null parent only supplies the layout params for the root's
    // XML layout attributes; with null those attributes are dropped.
    return bind(inflater.inflate(R.layout.search_results, parent, false));
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a CoordinatorLayout.
    return new SearchResultsBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.search_count),
        rootView.findViewById(R.id.quiz_overview_container), rootView.findViewById(R.id.recyclerView),
        SearchStateBinding.bind(rootView.findViewById(R.id.empty_state)),
        SearchStateBinding.bind(rootView.findViewById(R.id.error_state)));
  }
}
