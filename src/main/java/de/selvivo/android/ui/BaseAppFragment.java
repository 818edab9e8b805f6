/*
 * Base fragment that gives subclasses shared UI behaviour: injected dependencies, swipe-to-refresh
 * setup, an offline indicator, and navigation to search or a category picker. It also provides
 * grid column changes that keep the scroll position. onCreate must run first, because it injects
 * uiMessagesHandler, application and preferences and stores the user's access flag in
 * hasUserSubscription. onResume and the EventBus subscription event compare that stored flag with
 * preferences and call onRefresh when it changed. A subclass that overrides onRefresh therefore
 * reloads after a subscription change. The scroll listeners enable the swipe layout only while the
 * list sits at its top, so pulling down never competes with normal scrolling.
 */
package de.selvivo.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseAppFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    protected @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;

    /**
     * Access flag recorded at the last check; it is the baseline against which preferences detect
     * a subscription change.
     */
    protected boolean hasUserSubscription;

    /**
     * The fragment must be attached to an AppCompatActivity, since the host is cast to that type.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Nullable
    public SwipeRefreshLayout getSwipeLayout(View rootView) {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(rootView);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.application));
        }
        return swipeRefreshLayout;
    }

    @Nullable
    public SwipeRefreshLayout getSwipeRefreshLayout(View rootView) {
        // A null rootView yields null instead of throwing, and a layout without swipe_container
        // also yields null.
        return rootView != null ? (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container) : null;
    }

    public void initNoInternetConnectionScreen(View view, final INetworkConnectionDelegate delegate) {
        // The id is taken from the de.selvivo.android.SelvivoMed R class; tapping the view hands
        // control to the delegate's init so the caller can retry, and layouts without the view are
        // left alone.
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
        // SINGLE_TOP reuses a SearchActivity already at the top of the task instead of stacking
        // another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate on every creation and replaces the process-wide default
        // handler, bound to the current activity each time.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(getActivity()));
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Injection on the line above must finish first, because preferences is null until then;
        // this value becomes the baseline for later change checks.
        hasUserSubscription = preferences.hasUserAccess();
    }

    @Override
    public void onRefresh() {
        // The null check covers a refresh before injection; when online this base version does
        // nothing, so any reload has to come from an override.
        if (application != null && !application.isConnected()) {
            uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_swipe_to_refresh_no_connection));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detects subscription changes made while the fragment was paused; the flag is updated
        // before onRefresh, so a second resume with no new change does not refresh again.
        if (preferences.hasUserChangedSubscriptionState(hasUserSubscription)) {
            hasUserSubscription = preferences.hasUserAccess();
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe
    public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
        // Same check as onResume, but for changes announced while active; it is delivered only
        // while the fragment is registered with EventBus, and showCategoryPicker unregisters it.
        if (preferences.hasUserChangedSubscriptionState(hasUserSubscription)) {
            hasUserSubscription = preferences.hasUserAccess();
            onRefresh();
        }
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
                    // A GridView accepts any non-negative top for its first child, so a top of 8
                    // still counts as at the top; other lists need exactly 0.
                    boolean isPhoneMode = !(listView instanceof android.widget.GridView);
                    int topOfFirstItem = listView.getChildAt(0).getTop();

                    // Example: position 0 with a top of -12 means the first row is partly scrolled
                    // off, so enable is false in both modes.
                    enable = firstItemVisible && (isPhoneMode ? topOfFirstItem == 0 : topOfFirstItem >= 0);
                }

                // The state is written only when it differs, avoiding a setEnabled on every scroll
                // frame; each getSwipeLayout call repeats the lookup and listener setup.
                if (getSwipeLayout(rootView) != null && getSwipeLayout(rootView).isEnabled() != enable) {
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
                    // canScrollVertically(-1) is false only when the list cannot move further up,
                    // so refresh is allowed just at the top; an empty list keeps it disabled.
                    enable = !listView.canScrollVertically(-1);
                }

                if (getSwipeLayout(rootView) != null) {
                    getSwipeLayout(rootView).setEnabled(enable);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    protected void showCategoryPicker(final int catalogId, final int categoryId) {
        Log.d("http","Opens:"+catalogId+"-"+categoryId);
        // Stops subscription events from reaching this fragment before it is replaced in the
        // container.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment categoryPickerFragment = new CategoryPickerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("param_selected_catalog_id", catalogId);
        arguments.putInt("param_selected_category_id", categoryId);
        categoryPickerFragment.setArguments(arguments);
        // The transaction is not added to the back stack, so Back does not undo this replacement.
        fragmentTransaction.replace(R.id.container, categoryPickerFragment, "fragment_course");
        fragmentTransaction.commit();
    }

    public void showNetworkConnectionStateView(View connectionStateView) {
        if (connectionStateView != null) {
            // The offline view is visible only while disconnected; application is read without a
            // null check, so onCreate's injection must already have run.
            connectionStateView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);
        }
    }

    public void startSwipeRefreshing(final View rootView) {
        final SwipeRefreshLayout swipeLayout = getSwipeLayout(rootView);
        if (swipeLayout != null) {
            // The spinner starts 100 ms later on the UI thread, not during this call; a
            // stopSwipeRefreshing inside that window is then overridden by this runnable.
            swipeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            }, 100);
        }
    }

    public void stopSwipeRefreshing(View rootView) {
        // Uses the plain lookup, so stopping neither re-registers the listener nor recolours the
        // layout.
        final SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout(rootView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void updateGridViewColumnMode(final GridView gridView, int columnNumber){
        // Skipped when the fragment is detached.
        if (getActivity() != null) {
            gridView.setNumColumns(columnNumber);
        }
    }

    public void updateGridViewSelectionPosition(final GridView gridView, int columnNumber){

        // Taken before the column change, because the reflow shifts which item comes first.
        final int position = gridView.getFirstVisiblePosition();

        updateGridViewColumnMode(gridView, columnNumber);

        // Applied 200 ms after the new column count is set, to scroll the previously first item
        // back into view.
        gridView.postDelayed(() -> gridView.setSelection(position), 200);
    }
}
