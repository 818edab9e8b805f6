/*
 * Base fragment with the same swipe-to-refresh, offline-view, search and grid helpers as
 * BaseAppFragment, but without preferences or subscription tracking. onCreate installs the crash
 * handler and injects uiMessagesHandler and application. onRefresh and
 * showNetworkConnectionStateView then read those fields. The scroll listeners keep the swipe
 * gesture enabled only while the list is at its top. onRefresh itself only warns when offline.
 */
package de.selvivo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    protected @Inject UIMessagesHandler uiMessagesHandler;
    @Inject
    SelvivoApplication application;

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Nullable
    public SwipeRefreshLayout getSwipeLayout(View rootView) {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(rootView);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            // Registers this fragment as refresh listener on every lookup, so each call from the
            // scroll listeners repeats the setup.
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.application));
        }
        return swipeRefreshLayout;
    }

    @Nullable
    public SwipeRefreshLayout getSwipeRefreshLayout(View rootView) {
        // Unlike BaseAppFragment, rootView must be non-null here; a layout without swipe_container
        // still yields null.
        return (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
    }

    public void initNoInternetConnectionScreen(View view, final INetworkConnectionDelegate delegate) {
        // Tapping the offline placeholder calls delegate.init so the caller can retry; layouts
        // without it are skipped.
        View noInternetConnectionView = view.findViewById(de.selvivo.android.SelvivoMed.R.id.no_internet_connection);

        if (noInternetConnectionView != null) {
            noInternetConnectionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.init();
                }
            });
        }
    }

    protected void launchSearchView() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.setAction("empty_search");
        // SINGLE_TOP reuses a SearchActivity already on top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replaces the process-wide default uncaught exception handler on every creation, bound to
        // the current activity, before the superclass runs.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(getActivity()));
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public void onRefresh() {
        // When connected this does nothing, so any reload must come from an override; application
        // is read without a guard, so onCreate's injection must have happened.
        if (!application.isConnected()) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_swipe_to_refresh_no_connection));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    public void setSwipeOnScrollListener(final View rootView, final AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;

                // Swipe-to-refresh is only allowed while the list is scrolled to its top
                if (listView != null && listView.getChildCount() > 0) {
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    // A GridView accepts any non-negative top for its first child, for example 8,
                    // while other lists need exactly 0; a negative top means the first row is
                    // partly off screen.
                    boolean isPhoneMode = !(listView instanceof android.widget.GridView);
                    int topOfFirstItem = listView.getChildAt(0).getTop();

                    enable = firstItemVisible && (isPhoneMode ? topOfFirstItem == 0 : topOfFirstItem >= 0);
                }

                // Unlike BaseAppFragment, the state is set on every scroll callback even when
                // unchanged, and each getSwipeLayout call repeats the lookup and setup.
                if (getSwipeLayout(rootView) != null) {
                    getSwipeLayout(rootView).setEnabled(enable);
                }
            }
        });
    }

    public void setSwipeOnScrollListener(final View rootView, final RecyclerView listView) {

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean enable = false;
                if (listView != null && listView.getChildCount() > 0) {
                    // -1 asks about upward scrolling, and false means the list is at its top; this
                    // runs only when the list actually scrolls.
                    enable = !listView.canScrollVertically(-1);
                }

                if (getSwipeLayout(rootView) != null) {
                    getSwipeLayout(rootView).setEnabled(enable);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void showNetworkConnectionStateView(View connectionStateView) {
        if (connectionStateView != null) {
            // Visible only while offline.
            connectionStateView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
        }
    }

    public void startSwipeRefreshing(final View rootView) {
        final SwipeRefreshLayout swipeLayout = getSwipeLayout(rootView);
        if (swipeLayout != null) {
            // post runs the runnable on the UI thread after already queued messages, with no fixed
            // delay, unlike the 100 ms in BaseAppFragment.
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });
        }
    }

    public void stopSwipeRefreshing(View rootView) {
        // Plain lookup, so stopping does not reattach the listener.
        final SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(rootView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void updateGridViewColumnMode(final GridView gridView, int columnNumber) {
        // Skipped when the fragment is detached.
        if (getActivity() != null) {
            gridView.setNumColumns(columnNumber);
        }
    }

    public void updateGridViewSelectionPosition(final GridView gridView, int columnNumber) {

        // Taken before the column count changes, because the reflow shifts which item is first.
        final int position = gridView.getFirstVisiblePosition();

        updateGridViewColumnMode(gridView, columnNumber);

        // Applied 200 ms after the new column count is set, to scroll the previously first item
        // back into view.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridView.setSelection(position);
            }
        }, 200);
    }
}
