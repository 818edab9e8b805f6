/*
 * Lists Assignment rows with a status icon, a status or title label and a due date, optionally
 * capped to a few rows. A limit of 0 shows the whole list and any positive limit caps the row
 * count; setLimit and setItems change these and refresh the list. Tapping a row that has a title
 * opens its course through the injected medicine ModuleMediator. Self-assigned rows in an editable
 * adapter get a menu whose edit and remove actions are posted as events on the default EventBus
 * for other code to handle.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.module.home.AssignmentsViewHolder;
import de.selvivo.android.module.medicalcourse.AssignmentType;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.utils.DateUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class AssignmentsStatusAdapter extends RecyclerView.Adapter<AssignmentsViewHolder> {

    private final String TAG = "AssignmentsStatusAdapter";

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    private List<Assignment> items;

    /**
     * 0 means no cap; e.g. with 5 items, limit 1 shows 1 row, limit 0 shows 5 and limit 10 shows
     * 5.
     */
    private int limit;

    private final Context context;

    private AssignmentType assignmentType;

    /**
     * When false, the row menu stays hidden even for self-assigned items.
     */
    private boolean editable;


    /**
     * The context's application must be a SelvivoApplication; injection runs first, so
     * moduleMediator is set before any row is bound.
     */
    public AssignmentsStatusAdapter(Context context, List<Assignment> items, boolean editable, AssignmentType assignmentType, final int limit) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        this.items = items;
        this.limit = limit;
        this.context = context;
        this.assignmentType = assignmentType;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        final int list = items != null ? items.size(): 0;
        // Picks the smaller of the list size and a positive limit, treating 0 as no limit; a null
        // list counts as 0 rows.
        return (limit == 0 || limit >= list) ? list : limit;
    }

    public int getLimit() {
        return this.limit;
    }

    @Override
    public void onBindViewHolder(AssignmentsViewHolder holder, int position) {
        Assignment item = items.get(position);

        // A null date string falls back to the not-set label.
        String dueDate = DateUtils.getDueDateFormat(context, item.getDueDate());
        holder.dueDateTextView.setText(dueDate == null ? context.getString(R.string.label_due_date_not_set) :dueDate);

        // Unknown status strings fall back to the not-attempted icon and label; overdue reuses the
        // not-in-progress icon.
        switch(item.getStatus()) {
            case "not-attempted":
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_not_attempted);
                break;
            case "in-progress":
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_in_progress);
                break;
            case "completed":
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_completed);
                holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_completed);
                break;
            case "not-on-track":
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_on_track);
                holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_not_on_track);
                break;
            case "overdue":
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_in_progress);
                holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_overdue);
                break;
            default:
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                holder.assignmentTitleTitleTextView.setText(R.string.assignment_status_not_attempted);
        }

        // A title replaces the status label set above. Rows without a title get their click
        // listener cleared, since a recycled holder may still carry one from another item.
        if (item.getTitle() != null) {
            holder.assignmentTitleTitleTextView.setText(item.getTitle());
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The course id is passed as a string under the arg_course_uid key.
                bundle.putString("arg_course_uid", String.valueOf(item.getCourseId()));
                moduleMediator.openCourse(bundle);
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }

        // Lecture rows use raccoon_900 for the title colour and menu tint, and all other types use
        // raccoon_0; both branches set the colour because holders are reused.
        switch (assignmentType) {
            case LECTURE:
                holder.assignmentTitleTitleTextView.setTextColor(context.getResources().getColor(R.color.raccoon_900));
                holder.menuImage.setImageTintList(ContextCompat.getColorStateList(context, R.color.raccoon_900));
                break;
            default:
                holder.assignmentTitleTitleTextView.setTextColor(context.getResources().getColor(R.color.raccoon_0));
                holder.menuImage.setImageTintList(ContextCompat.getColorStateList(context, R.color.raccoon_0));
                break;
        }

        // The menu keeps its click listener when hidden, but a gone view cannot be tapped.
        holder.menuImage.setVisibility(editable && item.isSelfAssigned() ? View.VISIBLE : View.GONE);

        holder.menuImage.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(context, v);
            popupMenu.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()) {
                    case R.id.edit:
                        // Only posts the event; opening the edit view is left to whatever
                        // subscribes to it.
                        EventBus.getDefault().post(new OpenSelfAssignmentViewEvent());
                        break;
                    case R.id.remove:
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons.
                        dialogBuilder.setCancelable(false);
                        dialogBuilder.setTitle(R.string.title_remove_self_assigned_task)
                                .setMessage(R.string.text_remove_self_assigned_task)
                                .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                                .setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
                                    // The removal itself happens wherever this event is handled;
                                    // the adapter's list is not changed here.
                                    EventBus.getDefault().post(new RemoveSelfAssignmentViewEvent(item.getUserAssignmentId()));
                                    dialog.dismiss();
                                })
                                .show();
                        break;
                }
                // Returning true marks every menu click as handled, including ids other than edit
                // and remove.
                return true;
            });
            // The menu is inflated and shown on each tap, so a fresh PopupMenu is built every
            // time.
            popupMenu.inflate(R.menu.context_self_assignments_remove);
            popupMenu.show();
        });
    }

    @Override
    public AssignmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_assignment_status, parent, false);
        return new AssignmentsViewHolder(itemView);
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setItems(List<Assignment> assignments) {
        this.items = assignments;
        notifyDataSetChanged();
    }

    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }
}
