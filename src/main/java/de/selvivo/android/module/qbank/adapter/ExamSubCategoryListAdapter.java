/*
 * Binds a list of categories to sub-category rows. Each row shows its title, a lock overlay, a
 * status icon chosen from the overall percent, a progress bar and subtitle counters built from the
 * progress detail entries. The adapter keeps the list it was given and reads it on every bind, so
 * changes to that list appear only after the caller notifies the adapter. A tap on an unlocked row
 * posts a ShowItemsOfCategoryEvent on the default EventBus, and locked rows get no click listener.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Category;
import de.selvivo.android.module.qbank.events.ShowItemsOfCategoryEvent;
import de.selvivo.android.module.qbank.model.CategoryProgress;
import de.selvivo.android.module.qbank.model.MasteryBasedProgress;
import de.selvivo.android.module.qbank.model.ProgressDetails;
import de.selvivo.android.utils.ChartManager;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ExamSubCategoryListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    private final List<Category> list;
    private final Context context;
    @Inject
    ChartManager chartManager;

    public ExamSubCategoryListAdapter(Context context, List<Category> categories) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.list = categories;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter never calls get on it.
        if (list == null)
            return 0;
        else
            return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(ExamCategoryViewHolder holder, int position) {

        Category entry = this.list.get(position);
        holder.headerTextView.setText(entry.getTitle());
        CategoryProgress progress = entry.getProgress();
        MasteryBasedProgress masteryBasedProgress = entry.getMasteryBasedProgress();
        // Both branches set visibility explicitly because holders are recycled and could still
        // show the state of an earlier row.
        if (masteryBasedProgress != null && masteryBasedProgress.getIsLocked()) {
            holder.lockedContent.setVisibility(View.VISIBLE);
        } else {
            holder.lockedContent.setVisibility(View.GONE);
        }

        // The counters appear only when both the progress and its details list exist; otherwise
        // the bar and the subtitle container are hidden.
        if (progress != null && progress.getProgressDetails() != null) {
            holder.subTitleContainer.setVisibility(View.VISIBLE);
            holder.percentView.setText(progress.getPercent() + "%");
            //TODO replace magic numbers
            if (progress != null && progress.getPercent() == 100) {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_check_circle_24px);
                holder.statusImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            } else if (progress != null && progress.getPercent() > 0) {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                holder.statusImageView.setBackgroundTintList(null);
            } else {
                holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                holder.statusImageView.setBackgroundTintList(null);
            }
            // All three subtitles are hidden first and the loop shows only those its detail
            // entries fill, so a row without matching entries shows none.
            holder.subTitleVideosTextView.setVisibility(View.GONE);
            holder.subTitleQuizQuestionsTextView.setVisibility(View.GONE);
            holder.subTitleTextView.setVisibility(View.GONE);
            for (ProgressDetails pd : progress.getProgressDetails()) {
                // The bar is made visible from inside the loop, so it is shown only once there is
                // at least one details entry, and every pass sets the same overall percent.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setProgress(progress.getPercent());
                holder.progressBar.setSecondaryProgress(0);
                // 1: videos and quiz questions, 2: question statistics
                switch (pd.getContentType()) {
                    case 1:
                        if (pd.getVideosCount() > 0) {
                            holder.subTitleVideosTextView.setVisibility(View.VISIBLE);
                            holder.subTitleVideosTextView.setText(String.format(Locale.US, "%d/%d %s", pd.getWatchedCount(), pd.getVideosCount(), context.getString(R.string.label_videos_count)));
                        }
                        if (pd.getQuestionsCount() > 0) {
                            holder.subTitleQuizQuestionsTextView.setVisibility(View.VISIBLE);
                            holder.subTitleQuizQuestionsTextView.setText(String.format(Locale.US, "%d/%d %s", pd.getAnswersCount(), pd.getQuestionsCount(), context.getString(R.string.label_quiz_questions_count)));
                        }
                        break;
                    case 2:
                        holder.subTitleTextView.setVisibility(View.VISIBLE);
                        // Answered is correct plus wrong, shown over all: correct 4, wrong 2 and
                        // all 10 give "6/10" followed by the label. Locale.US keeps the digits
                        // ASCII, and any other content type leaves every subtitle hidden.
                        holder.subTitleTextView.setText(String.format(Locale.US, "%d/%d %s", pd.getCorrect() + pd.getWrong(), pd.getAll(), context.getString(R.string.label_qbank_questions)));
                        break;
                }
            }
        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.subTitleContainer.setVisibility(View.GONE);
        }
        // Locked rows get a null listener, which also clears a listener left on the recycled view
        // by an earlier binding.
        if (masteryBasedProgress == null || !masteryBasedProgress.getIsLocked()) {
            holder.itemView.setOnClickListener(v -> {
                // The event carries this row's category, and the second argument is always 0 here.
                EventBus.getDefault().post(new ShowItemsOfCategoryEvent(entry, 0));
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent is still
        // passed so the row root's layout params are resolved.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exam_sub_category, parent, false);

        return new ExamCategoryViewHolder(v);
    }
}
