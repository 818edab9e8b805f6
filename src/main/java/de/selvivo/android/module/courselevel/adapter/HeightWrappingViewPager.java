/*
 * A ViewPager that, when the parent does not fix its height, sizes itself to the measured height
 * of one selected child instead of filling the available space. Each measure pass measures every
 * child with unbounded height and records the heights by child index. It then forces an exact
 * height equal to the entry for the index set through reMeasureCurrentPage.
 */
package de.selvivo.android.module.courselevel.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {
    private int mCurrentPagePosition = 0;
    /**
     * Has room for three heights, so the pager must have at most three children and the selected
     * position must be 0 to 2.
     */
    private int[] heightArr = new int[3];

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // When the height is not fixed, wrap it to the current page's height.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec
                        .UNSPECIFIED));
                int childMeasuredHeight = child.getMeasuredHeight();
                heightArr[index] = childMeasuredHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightArr[mCurrentPagePosition], MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * requestLayout starts a new measure pass, which applies the height recorded for the new
     * position.
     */
    public void reMeasureCurrentPage(int position) {
        mCurrentPagePosition = position;
        requestLayout();
    }
}
