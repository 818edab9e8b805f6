package de.selvivo.android.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** The views of one row, looked up once when the holder is made. */
public class AssignmentsViewHolder extends RecyclerView.ViewHolder {

    public final TextView assignmentTitleTitleTextView;
    public final TextView assignerTextView;
    public final TextView dueDateTextView;
    public final View isMandatoryView;
    public final View examStateView;
    public final ImageView examStateImageView;
    public final ProgressBar linearProgressBar;
    public final ImageView iconImageView;
    public final View proctoredExamStateView;
    public final View securedExamStateView;
    public final ImageView statusImageView;
    public final TextView percentView;
    public final TextView durationTextView;
    public final ImageView menuImage;

    public AssignmentsViewHolder(View itemView) {
        super(itemView);
        assignmentTitleTitleTextView = itemView.findViewById(R.id.assignment_title_title_text_view);
        assignerTextView = itemView.findViewById(R.id.assigner_text_view);
        dueDateTextView = itemView.findViewById(R.id.due_date_text_view);
        isMandatoryView = itemView.findViewById(R.id.is_mandatory_view);
        examStateView = itemView.findViewById(R.id.exam_state_view);
        examStateImageView = itemView.findViewById(R.id.exam_state_image_view);
        linearProgressBar = itemView.findViewById(R.id.linear_progress_bar);
        iconImageView = itemView.findViewById(R.id.icon_image_view);
        proctoredExamStateView = itemView.findViewById(R.id.proctored_exam_state_view);
        securedExamStateView = itemView.findViewById(R.id.secured_exam_state_view);
        statusImageView = itemView.findViewById(R.id.status_image_view);
        percentView = itemView.findViewById(R.id.percent_view);
        durationTextView = itemView.findViewById(R.id.duration_text_view);
        menuImage = itemView.findViewById(R.id.menu_image);
    }
}
