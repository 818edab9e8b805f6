package de.selvivo.android.module.medicallecture;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.selvivo.android.ui.BaseAppFragment;

/**
 * A see-through, zero-height pager page: the tab it belongs to shows content that lives in the
 * hosting screen itself (the course's lecture list), so the pager only keeps the tab's place.
 */
public class TransparentFragment extends BaseAppFragment {

    public TransparentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}
