package de.selvivo.android.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import de.selvivo.android.utils.PagerUtils;

public abstract class BaseExpandableFragment extends BaseAppFragment {

    @SuppressWarnings("unused")
    private final String LOG_TAG = BaseExpandableFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected abstract void measureFooterViewOnRotation(int delay);

    /**
     * This method recalculate height of footer view, which will be pushing
     * lectures on which user tapped in list view, most above
     *
     * @param expandableListView
     *            expandable list view, which has footer view
     * @param footerView
     *            footer view of list
     * @param headersCount
     *            number of headers
     * @param delayMilliSeconds
     *            number of millisecond after which will be method executed.
     *            Method will be executed immediately if delayMilliSeconds will
     *            be 0.
     */
    protected void recalculateFooterView(final ExpandableListView expandableListView, final View footerView, final int headersCount, int delayMilliSeconds) {
        // A nonzero delay posts the measurement to a Handler on the calling thread's Looper,
        // giving the list time to be laid out first. Zero measures at once.
        if (delayMilliSeconds != 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    measureFooterHeight(expandableListView, footerView, headersCount);
                }
            }, delayMilliSeconds);
        } else {
            measureFooterHeight(expandableListView, footerView, headersCount);
        }
    }

    private void measureFooterHeight(final ExpandableListView expandableListView, final View footerView, final int headersCount) {
        PagerUtils pagerUtils = new PagerUtils();
        // With no footer nothing is changed and no layout is requested.
        if (footerView != null) {
            if (headersCount != 0) {
                // The footer takes the list height left after the headers, each counted as 48dp
                // plus 1dp. For example, at density 2 with 3 headers and a 1000px list: 1000 -
                // 96*3 - 6 = 706px.
                footerView.getLayoutParams().height = expandableListView.getMeasuredHeight() - pagerUtils.dpToPx(getActivity(), 48.0F)
                        * headersCount - pagerUtils.dpToPx(getActivity(), headersCount);
            } else {
                // Without headers the footer collapses to zero height.
                footerView.getLayoutParams().height = 0;
            }

            // Needed so the changed footer height is applied to the list.
            expandableListView.requestLayout();
        }
    }

}
