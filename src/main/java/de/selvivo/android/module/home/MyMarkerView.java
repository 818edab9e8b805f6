package de.selvivo.android.module.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import de.selvivo.android.R;

/**
 * Custom implementation of the MarkerView.
 *
 */

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView (Context context, int layoutResource) {
        super(context, layoutResource);
        // this markerview only displays a textview
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value and other entries show Y. Both are divided by 60
        // and truncated, so 150 shows as "2 min".
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            tvContent.setText((int) (ce.getHigh() / 60.0F) + " min");
        } else {
            tvContent.setText((int) (e.getY() / 60.0F) + " min / day");
        }

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset centres the marker on the point horizontally and places it fully above. For
        // example, a width of 100 and a height of 40 gives (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
