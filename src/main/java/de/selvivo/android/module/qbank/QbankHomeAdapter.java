/*
 * RecyclerView adapter for the qbank home screen cards, one card per view type. The items list
 * holds HomeItem entries that each carry a view type. Each load method either adds a missing card
 * and re-sorts the list, or refreshes the existing card in place. onCreateViewHolder picks a
 * layout by type, and onBindViewHolder fills it from the adapter's stored qbank, qbank list and
 * previous-tests event. Card actions post EventBus events or start activities.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.home.HomeItem;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.qbank.events.CreateTestAttemptEvent;
import de.selvivo.android.module.qbank.events.SelectQbankEvent;
import de.selvivo.android.module.qbank.model.QbankUrlType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QbankHomeAdapter extends RecyclerView.Adapter<QbankHomeCardViewHolder> {

    /**
     * These values are both the view types and the itemType stored in each HomeItem;
     * onCreateViewHolder and onBindViewHolder switch on them.
     */
    public static final int VIEW_TYPE_QBANK_PICKER = 1;
    public static final int VIEW_TYPE_CUSTOM_TESTS = 2;
    public static final int VIEW_TYPE_SAMPLE_TEST = 3;

    public static final int VIEW_TYPE_EXAM_PREPARATION = 4;

    public static final int VIEW_TYPE_PREVIOUS_TESTS = 5;

    /**
     * Set by showPreviousTestsCard and read when the previous-tests card is bound.
     */
    private QbankCardResponseEvent qbankCardResponseEvent;

    private final Context context;
    /**
     * Current qbank, shared by the picker, custom-tests and previous-tests cards; it must be set
     * before any of them is bound.
     */
    private QbankItem qbank;
    private List<QbankItem> qbanks;
    /**
     * At most one entry per view type, because loadCardByType adds a type only when it is missing.
     */
    private List<HomeItem> items = new ArrayList<>();

    public QbankHomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Refreshes the card in place when its type is already listed, otherwise adds it. For example,
     * calling loadSampleTestCard twice adds the card on the first call and only calls
     * notifyItemChanged on the second.
     */
    private void loadCardByType(int type) {
        int index = getPositionForViewType(type);
        if (index != -1) {
            notifyItemChanged(index);
        } else {
            items.add(new HomeItem(type));
            // Sorting uses HomeItem's own ordering, so card order does not depend on load order;
            // the full notify is needed because the sort can move existing cards.
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    /**
     * Scans every entry and returns the last matching index, or -1 when the type is absent.
     */
    public int getPositionForViewType(int viewType) {
        int position = -1;
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).itemType == viewType) {
                position = i;
            }
        }
        return position;
    }

    public void loadCustomTestsCard(QbankItem qbank) {
        this.qbank = qbank;
        loadCardByType(VIEW_TYPE_CUSTOM_TESTS);
    }

    public void loadExamPreparation() {
        loadCardByType(VIEW_TYPE_EXAM_PREPARATION);
    }


    /**
     * Sets both the list and the current qbank before the card is bound, because binding reads
     * both.
     */
    public void loadQbankPicker(List<QbankItem> items, QbankItem qbank) {
        this.qbanks = items;
        this.qbank = qbank;
        loadCardByType(VIEW_TYPE_QBANK_PICKER);
    }

    public void loadSampleTestCard() {
        loadCardByType(VIEW_TYPE_SAMPLE_TEST);
    }

    @Override
    public void onBindViewHolder(@NonNull QbankHomeCardViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case VIEW_TYPE_QBANK_PICKER: {
                // Stays empty when the current qbank's id matches no entry in the list.
                String title = "";

                String [] qBanks =  new String[qbanks.size()];
                for(int i = 0; i < qbanks.size(); i++) {
                    qBanks[i] = qbanks.get(i).getTitle();

                    if(qbanks.get(i).getId() == qbank.getId()) {
                        title = qbanks.get(i).getTitle();
                    }
                }
                // The dropdown index equals the list index, so dropdownPosition in the listener selects
                // the matching QbankItem.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.listitem_dropdown, qBanks);
                holder.dropDownMenu.setText(title, false);
                holder.dropDownMenu.setAdapter(adapter);
                // The dropdown position indexes qbanks directly, since qBanks was filled in the
                // same order.
                holder.dropDownMenu.setOnItemClickListener((parent, view, dropdownPosition, id) -> {
                    EventBus.getDefault().post(new SelectQbankEvent(qbanks.get(dropdownPosition)));
                });
                break;
            }
            case VIEW_TYPE_CUSTOM_TESTS: {
                holder.headerTextView.setText(context.getString(R.string.title_custom_tests));
                holder.headerSubtitleView.setText(context.getString(R.string.subtitle_custom_tests));
                holder.actionButton.setText(context.getString(R.string.action_custom_tests));
                holder.headerIconView.setImageDrawable(context.getDrawable(R.drawable.ic_text_box_plus_24px));
                // The opened item carries only the id; the title is not copied.
                holder.actionButton.setOnClickListener(view -> {
                    QbankItem item = new QbankItem();
                    item.setId(qbank.getId());
                    context.startActivity(QOTDWebviewActivity.createIntent(context, item, QbankUrlType.CREATE_TEST));
                });
                break;
            }
            case VIEW_TYPE_SAMPLE_TEST: {
                holder.headerTextView.setText(context.getString(R.string.title_sample_test));
                holder.headerSubtitleView.setText(context.getString(R.string.subtitle_sample_test));
                holder.actionButton.setText(context.getString(R.string.action_sample_test));
                holder.headerIconView.setImageDrawable(context.getDrawable(R.drawable.ic_clock_fast_24px));
                // Posts a CreateTestAttemptEvent instead of opening a screen itself.
                holder.actionButton.setOnClickListener(view -> EventBus.getDefault().post(new CreateTestAttemptEvent()));
                break;
            }
            case VIEW_TYPE_EXAM_PREPARATION: {
                holder.headerTextView.setText(context.getString(R.string.title_exam_preparation));
                holder.headerSubtitleView.setText(context.getString(R.string.subtitle_exam_preparation));
                holder.actionButton.setText(context.getString(R.string.action_exam_preparation));
                holder.headerIconView.setImageDrawable(context.getDrawable(R.drawable.ic_learning_path_24px));
                holder.actionButton.setOnClickListener(view -> {
                    context.startActivity(new Intent(context, ExamPreparationActivity.class));
                });
                break;
            }
            case VIEW_TYPE_PREVIOUS_TESTS: {
                holder.headerTextView.setText(context.getString(R.string.title_previous_tests));
                // Relies on qbankCardResponseEvent, which showPreviousTestsCard stores before
                // adding this card.
                QbankAdapter adapter = new QbankAdapter(context, qbankCardResponseEvent.getTests(), false);
                holder.itemsRecycler.setAdapter(adapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                holder.itemsRecycler.setVisibility(View.VISIBLE);
                holder.actionButton.setText(context.getString(R.string.action_previous_tests));
                holder.actionButton.setOnClickListener(view -> {
                    QbankItem item = new QbankItem();
                    item.setId(qbank.getId());
                    context.startActivity(QOTDWebviewActivity.createIntent(context, item, QbankUrlType.SHOW_PREVIOUS_TESTS));
                });
                break;
            }
        }

    }

    @NonNull
    @Override
    public QbankHomeCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for a view type none of the cases handle.
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_QBANK_PICKER: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dropdown_menu, parent, false);
                break;
            }
            // Custom-tests, sample-test and exam-preparation cards all inflate
            // item_qbank_test_card; onBindViewHolder sets their different texts and icons.
            case VIEW_TYPE_CUSTOM_TESTS:
            case VIEW_TYPE_SAMPLE_TEST: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_test_card, parent, false);
                break;
            }
            case VIEW_TYPE_EXAM_PREPARATION: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_qbank_test_card, parent, false);
                break;
            }
            case VIEW_TYPE_PREVIOUS_TESTS: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_previous_tests_card, parent, false);
                break;
            }
        }
        return new QbankHomeCardViewHolder(v);
    }

    /**
     * The event is stored in every case. A null or empty test list removes an existing card with
     * notifyItemRemoved; otherwise the card is added or refreshed.
     */
    public void showPreviousTestsCard(QbankCardResponseEvent qbankCardResponseEvent) {
        this.qbankCardResponseEvent = qbankCardResponseEvent;
        if(qbankCardResponseEvent.getTests() != null && !qbankCardResponseEvent.getTests().isEmpty()) {
            loadCardByType(VIEW_TYPE_PREVIOUS_TESTS);
        } else {
            int index = getPositionForViewType(VIEW_TYPE_PREVIOUS_TESTS);
            if (index != -1) {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }
}
