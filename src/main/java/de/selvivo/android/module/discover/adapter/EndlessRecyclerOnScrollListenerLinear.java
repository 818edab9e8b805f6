package de.selvivo.android.module.discover.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The endless-scroll listener for a plain (linear) list. */
public abstract class EndlessRecyclerOnScrollListenerLinear extends EndlessRecyclerOnScrollListener {

    public EndlessRecyclerOnScrollListenerLinear(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
