/*
 * Holds the views of one exam row, found by id once per holder. Both ExamCatalogListAdapter, which
 * inflates item_recycler_view, and ExamItemListAdapter, which inflates item_exam_sub_category, use
 * it, and each reads only a few of its fields.
 */
package de.selvivo.android.module.qbank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;

/** The views of one row, looked up once when the holder is made. */
public class ExamCategoryViewHolder extends RecyclerView.ViewHolder {

    public final TextView headerTextView;
    public final View lockedContent;
    public final View subTitleContainer;
    public final TextView percentView;
    public final ImageView statusImageView;
    public final ProgressBar progressBar;
    public final TextView subTitleVideosTextView;
    public final TextView subTitleQuizQuestionsTextView;
    public final TextView subTitleTextView;
    public final TextView actionButton;
    /**
     * Holds a nested list; only the catalog adapter fills it.
     */
    public final RecyclerView itemsRecycler;

    /**
     * findViewById returns null for an id the inflated layout lacks, so which fields are set
     * depends on the layout. The catalog adapter uses headerTextView and itemsRecycler; the item
     * adapter uses headerTextView, subTitleContainer and subTitleTextView.
     */
    public ExamCategoryViewHolder(View itemView) {
        super(itemView);
        headerTextView = itemView.findViewById(R.id.header_text_view);
        lockedContent = itemView.findViewById(R.id.locked_content);
        subTitleContainer = itemView.findViewById(R.id.sub_title_container);
        percentView = itemView.findViewById(R.id.percent_view);
        statusImageView = itemView.findViewById(R.id.status_image_view);
        progressBar = itemView.findViewById(R.id.progress_bar);
        subTitleVideosTextView = itemView.findViewById(R.id.sub_title_videos_text_view);
        subTitleQuizQuestionsTextView = itemView.findViewById(R.id.sub_title_quiz_questions_text_view);
        subTitleTextView = itemView.findViewById(R.id.sub_title_text_view);
        actionButton = itemView.findViewById(R.id.action_button);
        itemsRecycler = itemView.findViewById(R.id.items_recycler);
    }
}
