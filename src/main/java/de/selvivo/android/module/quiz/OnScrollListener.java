/*
 * Decides, from scroll positions, when a list needs its next page. Each callback reads the child
 * count, the total item count and the first visible position. It clears loading once the total has
 * grown past the last recorded total. When not loading, not finished and close enough to the end,
 * it sets loading, calls onMoreRequired with the current page and advances the page.
 */
package de.selvivo.android.module.quiz;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnScrollListener extends RecyclerView.OnScrollListener{
    public boolean loading = false;
    private int previousTotal = 0;
    /**
     * Number of rows left before the end at which the next page is requested.
     */
    private int visibleThreshold = 10;
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    private int currentPage = 0;
    private LinearLayoutManager mLinearLayoutManager;
    public boolean hasFinishedLoadingData =  false;

    public OnScrollListener(LinearLayoutManager mLinearLayoutManager) {
        this.mLinearLayoutManager = mLinearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // A larger total means the requested page has arrived; recording it keeps one page's
            // items from clearing loading twice.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: total 30, visible 8, first visible 12 gives 22 <= 22, so page currentPage is
        // requested; with first visible 11 it is not.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && !hasFinishedLoadingData) {
            // End has been reached
            loading = true;
            onMoreRequired(currentPage);
            currentPage++;

        }

    }

    public abstract void onMoreRequired(int page);
}
