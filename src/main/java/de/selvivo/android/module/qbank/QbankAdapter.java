package de.selvivo.android.module.qbank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.home.Qbank;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists qbank test attempts. Each row shows a date and a score, and a tap opens that attempt's
 * results.
 */
public class QbankAdapter extends RecyclerView.Adapter<QbankViewHolder> {

    private final List<Qbank> items;
    private final Context context;
    /**
     * When true, every row gets the same "latest test" title with the date underneath. Otherwise
     * the date is the title and the id goes underneath.
     */
    private boolean showLatest;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    public QbankAdapter(Context context, List<Qbank> itemList, boolean showLatest) {
        this.items = itemList;
        this.showLatest = showLatest;
        // The application context must be a SelvivoApplication, or this cast throws.
        this.context = context;

        ((SelvivoApplication)context.getApplicationContext()).component().inject(this);
    }

    /**
     *
     * @return Total number of qbank items in the list.
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound in that case.
        return (items != null) ? items.size() : 0;
    }

    /**
     * Binds the views with the content based on the view holder position.
     *
     * @param holder The view holder which should be displaying the content.
     * @param position The position of the view holder in the recycler view.
     */
    @Override
    public void onBindViewHolder(final QbankViewHolder holder, int position) {
        final Qbank qbank = items.get(position);

        if (showLatest) {
            holder.titleTextView.setText(context.getString(R.string.qbank_latest_test));
            holder.date.setText(qbank.getDate());
        } else {
            holder.titleTextView.setText(qbank.getDate());
            // Locale.US keeps the digits ASCII whatever the device locale is. For example, id 42
            // shows as "ID:42".
            holder.date.setText(String.format(Locale.US, "ID:%d", qbank.getId()));
        }
        // This uses the default locale, and "%%" is a literal percent sign. For example, a score
        // of 75 shows as "75%".
        holder.score.setText(String.format("%d%%", qbank.getScore()));

        holder.itemView.setOnClickListener(view -> {
            QbankItem qbankItem = new QbankItem();
            // An attempt id of 0 falls back to the item's own id. For example, attempt 0 with id
            // 17 opens results for 17.
            qbankItem.setId(qbank.getAttemptId() != 0 ? qbank.getAttemptId() : qbank.getId());

            context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem,
                QbankUrlType.SHOW_RESULTS));
        });
    }

    /**
     * Creates the view holder for a qbank list item.
     *
     * @param parent The parent view group.
     * @param viewType The view type.
     * @return A qbank view holder which will be used to display the item.
     */
    @Override
    public QbankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_qbank, parent, false);

        return new QbankViewHolder(view);
    }
}
