package de.selvivo.android.module.home.adapter;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Calls onLoadMore when a NestedScrollView holding a grid is scrolled down to its bottom. Pages
 * start at 1, so the first request asks for page 2.
 */
public abstract class EndlessNestedViewOnScrollListener implements NestedScrollView.OnScrollChangeListener {

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 2; // The minimum amount of items to have below your current scroll position before loading more.
    private int current_page = 1;
    private GridLayoutManager mLinearLayoutManager;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    public EndlessNestedViewOnScrollListener(GridLayoutManager linearLayoutManager) {

        this.mLinearLayoutManager = linearLayoutManager;
    }

    public static String TAG = EndlessNestedViewOnScrollListener.class.getSimpleName();

    public abstract void onLoadMore(int current_page);

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With no children, there is no content height to measure, so nothing is checked.
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            // The bottom is reached when scrollY hits the child's height minus the viewport's
            // height. For example, a 3000px child in a 1000px view fires at scrollY >= 2000, and
            // only on a downward scroll.
            if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                    scrollY > oldScrollY) {

                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                // loading starts true with previousTotal 0. It clears only when the item count
                // grows past the last recorded total, so no new page is requested until the
                // previous one has arrived.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: 20 items, 6 visible, first visible 12 gives 14 <= 14, so the next page
                // loads.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                    // End has been reached
                    current_page++;

                    onLoadMore(current_page);

                    loading = true;
                }
            }
        }
    }
}
