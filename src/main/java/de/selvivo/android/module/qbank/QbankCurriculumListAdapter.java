/*
 * Shows the items of a QbankCurriculumList as a list of titles. Clicking a row posts a
 * SelectedPhaseQbankEvent on the default EventBus and starts the API action that updates the qbank
 * id. It also stores the chosen id and title in preferences under the logged-in user's id.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankCurriculumList;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class QbankCurriculumListAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    private final Context context;
    private final QbankCurriculumList list;

    /**
     * Injection runs first, so application and preferences are set before any click handler can
     * read them; the application context must be a SelvivoApplication, or the cast throws.
     */
    public QbankCurriculumListAdapter(Context context, QbankCurriculumList list) {
        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.list = list;
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_curriculum_qbank, parent, false);

        return new CurriculumViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when either the list or its item list is null, so an absent response shows no
        // rows instead of failing.
        return list != null && list.getItems() != null ? list.getItems().size() : 0;
    }

    @Override
    public void onBindViewHolder(final CurriculumViewHolder holder, final int position) {
        final QbankItem item = list.getItems().get(position);

        holder.curriculumTitleTextView.setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> {
            // The posted item is looked up again by holder.getAdapterPosition() at click time,
            // while the id and title below come from the item captured when the row was bound.
            EventBus.getDefault()
                .post(new SelectedPhaseQbankEvent(list.getItems().get(holder.getAdapterPosition())));

            ApiService.startUpdateQbankIdAction(context, item.getId());

            // Both values are keyed by the logged-in user's UId, so each user keeps a separate
            // choice; getLoggedInUser() has to return a user here, because getUId() is called on
            // it.
            preferences.setQbankCurriculumId(application.getLoggedInUser().getUId(), item.getId());
            preferences.setQbankCurriculumName(application.getLoggedInUser().getUId(), item.getTitle());
        });
    }
}
