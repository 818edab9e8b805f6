/*
 * Finds the item's call-to-action button once, when the holder is created, so each later bind can
 * use the field without another lookup.
 */
package de.selvivo.android.module.onbording.adapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/**
 * One register-flow item: the call-to-action button of layout_button_cta_transparent.
 */
public class OnbordingViewHolder extends RecyclerView.ViewHolder {

    public final Button ctaButton;

    public OnbordingViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the inflated layout has no view with id action_cta.
        ctaButton = itemView.findViewById(R.id.action_cta);
    }
}
