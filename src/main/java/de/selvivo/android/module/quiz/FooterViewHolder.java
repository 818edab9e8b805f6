package de.selvivo.android.module.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The loading row EndlessAdapter shows under the list while the next page loads. */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
