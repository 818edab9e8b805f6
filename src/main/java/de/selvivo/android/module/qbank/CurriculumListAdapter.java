/*
 * Shows the items of a QbankCurriculumList as a list of titled rows, each inflated from
 * listitem_curriculum_qbank and bound by position. A tapped row is announced by posting a
 * SelectedPhaseQbankEvent carrying that item on the default EventBus.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.qbank.QbankItem;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView.Adapter that can display a {@link QbankCurriculumList}
 */
public class CurriculumListAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    private final QbankCurriculumList list;
    private final Context context;

    public CurriculumListAdapter(Context context, QbankCurriculumList qbankCurriculumList) {
        this.context = context;
        this.list = qbankCurriculumList;
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_curriculum_qbank, parent, false);
        return new CurriculumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CurriculumViewHolder holder, final int position) {
        QbankItem qbankItem = list.getItems().get(position);
        holder.curriculumTitleTextView.setText(qbankItem.getTitle());
        // At click time the item is looked up again through getAdapterPosition rather than the
        // captured position, so a click after the list shifts picks the row's current item.
        holder.itemView.setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectedPhaseQbankEvent(list.getItems().get(holder.getAdapterPosition())));
        });
    }

    @Override
    public int getItemCount() {
        // A null list or null item collection gives zero rows, so the adapter can exist before
        // data arrives; once rows exist, onBindViewHolder expects both to be non-null.
        return list != null && list.getItems() != null ? list.getItems().size() : 0;
    }
}
