/*
 * Builds a vertical list of up to two cards about one Assignment: one card for the assignment
 * itself and one for its parent assignments, each showing a nested AssignmentsStatusAdapter list.
 * loadAssignment and loadParentAssignment store the assignment and type in fields that both cards
 * read, then add the matching card or refresh it if it is already present. Cards are kept as
 * HomeItem entries sorted by HomeItem's own ordering. Binding rebuilds the nested adapter each
 * time, so the parent card's expand state returns to collapsed on every rebind.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.module.home.HomeItem;
import de.selvivo.android.module.medicalcourse.AssignmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AssignmentsCardAdapter extends RecyclerView.Adapter<AssignmentsCardViewHolder> {

    public static final int VIEW_TYPE_ASSIGNMENT = 1;

    public static final int VIEW_TYPE_PARENT_ASSIGNMENTS = 2;

    private AssignmentType assignmentType;

    /**
     * One HomeItem per card; loadCardByType adds a type only when it is missing, so each view type
     * appears at most once through these methods.
     */
    private List<HomeItem> items = new ArrayList<>();

    /**
     * Both cards read this field, so loading either card also replaces the assignment the other
     * card binds from.
     */
    private Assignment assignment;

    private final Context context;

    public AssignmentsCardAdapter(Context context) {
        this.context = context;
    }

    public void loadAssignment(Assignment assignment, AssignmentType type) {
        this.assignment = assignment;
        this.assignmentType = type;
        loadCardByType(VIEW_TYPE_ASSIGNMENT);
    }

    public void loadParentAssignment(Assignment assignment, AssignmentType type) {
        this.assignment = assignment;
        this.assignmentType = type;
        loadCardByType(VIEW_TYPE_PARENT_ASSIGNMENTS);
    }

    /**
     * If the card exists, only that row is redrawn; otherwise a new card is added and the list
     * resorted, which can shift positions, so the whole list is refreshed.
     */
    private void loadCardByType(int type) {
        int position = getPositionForViewType(type);
        if (position != -1) {
            notifyItemChanged(position);
        } else {
            items.add(new HomeItem(type));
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
     * Scans the whole list and returns the last matching index, or -1 when no card of that type
     * exists; with at most one card per type, that is the only match.
     */
    public int getPositionForViewType(int viewType) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == viewType) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void onBindViewHolder(AssignmentsCardViewHolder holder, int position) {
        switch(holder.getItemViewType()) {
            case VIEW_TYPE_ASSIGNMENT:
                // A single-element list, editable, with limit 1, so the card shows just this
                // assignment and its row menu can appear.
                List<Assignment> assignmentList = new ArrayList<>();
                assignmentList.add(assignment);
                AssignmentsStatusAdapter assignmentsStatusAdapter = new AssignmentsStatusAdapter(context, assignmentList, true, assignmentType, 1);
                holder.itemsRecycler.setAdapter(assignmentsStatusAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                break;
            case VIEW_TYPE_PARENT_ASSIGNMENTS:
                holder.headerTextView.setVisibility(View.VISIBLE);
                holder.expandCollapseImageView.setRotation(0);
                AssignmentsStatusAdapter parentAssignmentAdapter = new AssignmentsStatusAdapter(context,
                        assignment.getParentAssignments(), false, assignmentType, 1);
                holder.itemsRecycler.setAdapter(parentAssignmentAdapter);
                holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                // The expand area shows only when there are more parents than the limit of 1; e.g.
                // 4 parent assignments give 4 > 1, so the area shows and the label gets the number
                // 3 for the hidden rows. The parent list must be non-null here.
                final boolean showExpandArea = assignment.getParentAssignments().size() > parentAssignmentAdapter.getLimit();
                holder.expandableAreaView.setVisibility(showExpandArea ? View.VISIBLE : View.GONE);
                holder.expandableTextView.setText(String.format(Locale.US, context.getString(R.string.label_show_more_number), assignment.getParentAssignments().size() - 1));

                holder.expandableAreaView.setOnClickListener(v -> {
                    // A limit of 0 makes the nested adapter show every row, so 0 is the expanded
                    // state: a tap then collapses back to one row and resets the arrow, otherwise
                    // it expands and turns the arrow 180 degrees.
                    if (Integer.valueOf(parentAssignmentAdapter.getLimit()) == 0) {
                        holder.expandCollapseImageView.setRotation(0);
                        parentAssignmentAdapter.setLimit(1);
                        holder.expandableTextView.setText(String.format(Locale.US, context.getString(R.string.label_show_more_number), assignment.getParentAssignments().size() - 1));
                    } else {
                        holder.expandCollapseImageView.setRotation(180);
                        parentAssignmentAdapter.setLimit(0);
                        holder.expandableTextView.setText(R.string.label_show_less);
                    }
                });
                break;
        }
    }

    @Override
    public AssignmentsCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types use the same layout; only the two view-type constants are expected here.
        View itemView = null;
        switch(viewType) {
            case VIEW_TYPE_ASSIGNMENT:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_assignments_card, parent, false);
                break;
            case VIEW_TYPE_PARENT_ASSIGNMENTS:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_assignments_card, parent, false);
                break;
        }

        return new AssignmentsCardViewHolder(itemView);
    }
}
