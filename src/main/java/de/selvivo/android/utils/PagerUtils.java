package de.selvivo.android.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import de.selvivo.android.R;

import java.util.List;

/**
 * Fills a TabHost whose pages live in a ViewPager: one tab a title, with its icon where given.
 */
public class PagerUtils {

    /**
     * Adds one tab per title, each drawn from tabLayout (a view title and, optionally,
     * image). The tab contents are empty views, the ViewPager shows the pages.
     */
    public void initialiseHomeTabHost(Context context, TabHost tabHost, int tabLayout,
                                      List<Integer> tabImages, List<String> titles) {
        tabHost.setup();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < titles.size(); i++) {
            View indicator = inflater.inflate(tabLayout, tabHost.getTabWidget(), false);
            TextView title = indicator.findViewById(R.id.title);
            if (title != null) {
                title.setText(titles.get(i));
            }
            ImageView icon = indicator.findViewById(R.id.image);
            if (icon != null) {
                if (tabImages != null && i < tabImages.size()) {
                    icon.setImageResource(tabImages.get(i));
                } else {
                    icon.setVisibility(View.GONE);
                }
            }
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(titles.get(i)).setIndicator(indicator)
                    .setContent(tag -> {
                        View content = new View(context);
                        content.setMinimumWidth(0);
                        content.setMinimumHeight(0);
                        return content;
                    });
            tabHost.addTab(tabSpec);
        }
    }

    public int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
