/*
 * Sizes a ListView to show all its rows without scrolling, estimating the total height from the
 * first row alone.
 */
package de.selvivo.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null && listAdapter.getCount() > 0) {
            View items = listAdapter.getView(0, null, listView);
            if (items != null) {
                // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height;
                // with 5 rows of 40 px the list gets 5*40+2 = 202 px.
                items.measure(0, 0);
                int itemHeight = items.getMeasuredHeight();
                int totalHeight = listAdapter.getCount() * itemHeight;
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = totalHeight +
                        (2);
                listView.setLayoutParams(params);
            }
        }
    }
}
