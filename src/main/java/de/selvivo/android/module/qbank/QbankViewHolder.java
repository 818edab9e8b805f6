/*
 * Holds the date, title and score text views of one question bank list row, which ButterKnife
 * binds from the row view when the holder is created.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoMed.R;

public class QbankViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.date)
    public TextView date;

    @BindView(de.selvivo.android.R.id.title)
    public TextView titleTextView;

    @BindView(de.selvivo.android.R.id.score)
    public TextView score;

    public QbankViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
