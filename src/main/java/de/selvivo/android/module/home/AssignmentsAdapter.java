/*
 * Shows assignment items in a RecyclerView, capped by an optional limit, and turns each row's
 * first content entry into an icon, a status, a subtitle and a click target. onBindViewHolder
 * reads the current user uid from the injected preferences to decide whether the assigner line and
 * the overflow menu appear, and it branches on the content type string. Tapping a row opens a
 * lobby, lecture, course, web article or exam-preparation screen, or shows a not-supported dialog
 * for secured and proctored exams. Remove and edit actions only post events on the default
 * EventBus. setItems replaces the list and appendItems extends it, and each triggers a full
 * refresh.
 */
package de.selvivo.android.module.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.lobby.LobbyActivity;
import de.selvivo.android.dao.model.assignments.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.medicalcourse.OpenSelfAssignmentViewEvent;
import de.selvivo.android.module.medicalcourse.RemoveSelfAssignmentViewEvent;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class AssignmentsAdapter extends RecyclerView.Adapter<AssignmentsViewHolder> {
    /**
     * Content type for catalog categories; rows of this type open the exam-preparation categories
     * screen and use their own menu.
     */
    private static final String TYPE_CATALOG_CATEGORY = "catalog_category";
    /**
     * Mediator qualified as "medicine", used to open lectures and courses; it is filled in by the
     * injection call in the constructor.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    /**
     * Supplies the current user uid, which is compared with each item's assigner id.
     */
    @Inject
    AppSharedPreferences preferences;
    /**
     * The caller's list is stored as is, not copied, so appendItems changes that same list.
     */
    private List<Item> items;
    /**
     * Optional cap on the number of rows shown; null means no cap.
     */
    private Integer limit;
    /**
     * Controls whether the percent label is shown and, for the user's own assignments, whether the
     * overflow menu appears.
     */
    private boolean canRemove;

    private final Context context;

    /**
     * Fields are injected through the application component during construction. The context's
     * application must be a SelvivoApplication, or the cast throws.
     */
    public AssignmentsAdapter(Context context, List<Item> items, Integer limit, boolean canRemove) {
        this.items = items;
        this.limit = limit;
        this.canRemove = canRemove;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }


    /**
     * Adds to the stored list in place, so the list must be non-null and must support addAll.
     */
    public void appendItems(List<Item> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        int items = this.items != null ? this.items.size() : 0;

        // Example: 7 items with limit 3 give 3 rows, and 7 items with limit 10 give 7 rows.
        if (limit != null && limit < items) {
            return limit;
        }

        return items;
    }


    @Override
    public void onBindViewHolder(AssignmentsViewHolder holder, int position) {
        // Positions never exceed getItemCount, so the limit also keeps get inside the list.
        final Item item = items.get(position);


        holder.assignmentTitleTitleTextView.setText(item.getTitle());

        // The current user's id, used to hide the assigner of self-assigned items and to decide
        // whether the menu appears.
        int uid = Integer.valueOf(preferences.getUserUid());

        // The assigner line is hidden when there is no assigner or when the current user assigned
        // the item to themselves.
        if (item.getAssigner() == null || item.getAssigner().getId() == uid) {
            holder.assignerTextView.setVisibility(View.GONE);
        } else {
            holder.assignerTextView.setVisibility(View.VISIBLE);
            // The label_assigner format receives the assigner's first name and then the last name.
            holder.assignerTextView.setText(
                    String.format(Locale.US, context.getString(R.string.label_assigner), item.getAssigner().getFirstName(), item.getAssigner().getLastName()));
        }

        // A null due-date string hides the line instead of showing empty text.
        String dueDate = DateUtils.getDueDateFormat(context, item.getDueDate());

        if (dueDate != null) {
            holder.dueDateTextView.setVisibility(View.VISIBLE);
            holder.dueDateTextView.setText(dueDate);
        } else {
            holder.dueDateTextView.setVisibility(View.GONE);
        }

        holder.isMandatoryView.setVisibility(item.isMandatory() ? View.VISIBLE : View.GONE);

        if (item.getExam() != null) {
            holder.examStateView.setVisibility(View.VISIBLE);
            holder.examStateImageView.setVisibility(View.VISIBLE);

            // Each known exam state uses the same icon with a different tint; any other state
            // leaves the image as it was previously bound.
            switch (item.getExam().getExamState()) {
                case NON_COMPLETED:
                    holder.examStateImageView.setBackgroundResource(R.drawable.ic_quiz_exam);
                    holder.examStateImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey));
                    break;
                case FAILED:
                    holder.examStateImageView.setBackgroundResource(R.drawable.ic_quiz_exam);
                    holder.examStateImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.cosmopolitan_600));
                    break;
                case COMPLETED:
                    holder.examStateImageView.setBackgroundResource(R.drawable.ic_quiz_exam);
                    holder.examStateImageView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
                    break;
                default:
                    break;
            }
        } else {
            holder.examStateView.setVisibility(View.GONE);
            holder.examStateImageView.setVisibility(View.GONE);
        }

        // intValue drops any fractional part of the percentage.
        holder.linearProgressBar.setProgress(item.getProgress().getPercentage().intValue());

        // Only the first content entry decides the icon, the click target and the menu; with an
        // empty content list these keep their previous binding.
        if (!item.getContent().isEmpty()) {
            final AssignmentContent content = item.getContent().get(0);
            // A null first entry ends binding early, after the title, assigner, due date, exam
            // state and progress have been set.
            if (content == null) {
                return;
            }

            // Both exam badges are reset first so a recycled row does not keep a stale badge; the
            // matching case below turns one of them back on.
            holder.proctoredExamStateView.setVisibility(View.GONE);
            holder.securedExamStateView.setVisibility(View.GONE);

            switch (content.getType()) {
                case "lecture":
                    holder.iconImageView.setImageResource(R.drawable.ic_play_arrow_24px);
                    break;
                case "course":
                case "basic_course":
                    holder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                    break;
                case "qbank_test":
                    holder.iconImageView.setImageResource(R.drawable.ic_qbank_24px);
                    break;
                case "qbank_exam":
                    holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                    break;
                case "proctored_exam":
                    holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                    holder.proctoredExamStateView.setVisibility(View.VISIBLE);
                    break;
                case "secure_qbank_exam":
                    holder.iconImageView.setImageResource(R.drawable.ic_exam_24px);
                    holder.securedExamStateView.setVisibility(View.VISIBLE);
                    break;
                case "topic_review":
                    holder.iconImageView.setImageResource(R.drawable.ic_article_black_24dp);
                    // Topic reviews show all-or-nothing progress: 100 stays 100, and any other
                    // value, such as 40, is shown as 0.
                    holder.linearProgressBar.setProgress(item.getProgress().getPercentage().intValue() == 100 ? 100 : 0);
                    break;
                case TYPE_CATALOG_CATEGORY:
                    holder.iconImageView.setImageResource(R.drawable.ic_learning_path_24px);
                    break;
            }

            // Without a progress status, the status image is left unchanged.
            if (item.getProgress() != null && item.getProgress().getStatus() != null) {
                switch (item.getProgress().getStatus()) {
                    case "completed":
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_completed);
                        break;
                    case "in-progress":
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_in_progress);
                        break;
                    case "overdue":
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_in_progress);
                        break;
                    case "not-on-track":
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_on_track);
                        break;
                    // not-attempted and every unlisted status share one icon.
                    case "not-attempted":
                    default:
                        holder.statusImageView.setBackgroundResource(R.drawable.ic_assignment_not_attempted);
                        break;
                }
            }

            // The listener captures this item and content, so it acts on the data bound at this
            // moment.
            holder.itemView.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                switch (content.getType()) {
                    case "proctored_exam":
                    case "secure_qbank_exam":
                    case "qbank_exam":
                    case "qbank_test":
                        // Among the four exam-like types, secure and proctored exams only get a
                        // not-supported dialog, while qbank exams and tests open the lobby.
                        if (content.getType().equals("secure_qbank_exam") || content.getType().equals("proctored_exam")) {
                            String title = TextUtils.equals(content.getType(), "secure_qbank_exam") ?
                                    context.getString(R.string.dialog_qbank_label_secured_exam) :
                                    context.getString(R.string.dialog_qbank_label_proctored_exam);

                            // The web address is filled into the message's format string.
                            new AlertDialog.Builder(context)
                                    .setTitle(title)
                                    .setMessage(String.format(context.getString(R.string.dialog_qbank_test_type_not_supported_content),
                                            "https://app.academy.example/"))
                                    .setPositiveButton(R.string.response_ok, (dialogInterface, i) -> dialogInterface.dismiss())
                                    .create()
                                    .show();
                        } else {
                            Intent intent = new Intent(context, LobbyActivity.class);
                            // The lobby receives the user assignment id and the content object as
                            // extras.
                            intent.putExtra("assignmentId", item.getUserAssignmentId());
                            intent.putExtra("assignment", content);
                            context.startActivity(intent);
                        }
                        break;
                    case "lecture":
                        // The lecture is identified by the value Lecture.getLuid derives from the
                        // content id.
                        bundle.putString("arg_lecture_uid", Lecture.getLuid(content.getId()));
                        bundle.putString("normalized_title", content.getNormalizedTitle());
                        bundle.putString("title", content.getTitle());
                        moduleMediator.openLecture(bundle);
                        break;
                    case "course":
                    case "basic_course":
                        // A Course is built from the content and written with Course.updateCourse
                        // inside a Realm transaction before openCourse is called with its uid.
                        Course course = new Course();

                        course.setNormalizedTitle(content.getNormalizedTitle());
                        course.setTitle(content.getTitle());
                        course.setUId(String.valueOf(content.getId()));

                        // try-with-resources closes the default Realm instance once the
                        // transaction ends.
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(rlm -> Course.updateCourse(course));
                        }

                        Bundle args = new Bundle();
                        args.putString("arg_course_uid", course.getUId());

                        moduleMediator.openCourse(args);
                        break;
                    case "topic_review":
                        // The base comes from the selvivo.root system property, with a default;
                        // for content id 42 the URL is the base followed by article-redirect/42.
                        String url = String.format(Locale.US, "%s%s", System.getProperty("selvivo.root", "https://app.academy.example/"), String.format(Locale.US, "article-redirect/%s", content.getId()));

                        context.startActivity(WebViewActivity.createIntent(context, url, null, 0, String.valueOf(content.getId())));
                        break;
                    case TYPE_CATALOG_CATEGORY:
                        // Both ids go to the categories screen, with the content id used as the
                        // category id.
                        Intent intent = new Intent(context, ExamPreparationCategoriesActivity.class);
                        intent.putExtra(ExamPreparationActivity.CATALOG_ID, content.getCatalogId());
                        intent.putExtra(ExamPreparationActivity.CATEGORY_ID, content.getId());
                        context.startActivity(intent);
                        break;
                }
            });

            // A third pass over the type sets the subtitle, the percent label and the overflow
            // menu.
            switch (content.getType()) {
                case TYPE_CATALOG_CATEGORY:
                    holder.percentView.setVisibility(canRemove ? View.VISIBLE : View.GONE);
                    holder.percentView.setText(item.getProgress().getPercentage() + "%");
                    holder.durationTextView.setText(R.string.title_exam_preparation);
                    // The menu appears only when removal is allowed and the current user is the
                    // assigner.
                    holder.menuImage.setVisibility(canRemove && item.getAssigner().getId() == uid ? View.VISIBLE : View.GONE);
                    // The catalog-category menu offers only removal.
                    holder.menuImage.setOnClickListener(v -> {
                        PopupMenu popup = new PopupMenu(context, v);

                        popup.setOnMenuItemClickListener(menuItem -> {
                            switch (menuItem.getItemId()) {
                                case R.id.remove:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    // The dialog cannot be cancelled, so only its two buttons
                                    // close it. Confirming posts a RemoveSelfAssignmentViewEvent
                                    // with the user assignment id, and the removal itself is left
                                    // to subscribers of that event.
                                    builder.setCancelable(false)
                                            .setTitle(R.string.title_remove_self_assigned_task)
                                            .setMessage(R.string.text_remove_self_assigned_task)
                                            .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                                            .setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
                                                EventBus.getDefault().post(new RemoveSelfAssignmentViewEvent(item.getUserAssignmentId()));

                                                dialog.dismiss();
                                            })
                                            .show();
                                    break;
                            }
                            // Returning true marks every menu click as handled, including ids that
                            // match no case.
                            return true;
                        });

                        popup.inflate(R.menu.context_exam_preparation_remove);

                        popup.show();
                    });
                    break;
                case "topic_review":
                    holder.percentView.setVisibility(canRemove ? View.VISIBLE : View.GONE);
                    // The label follows the same all-or-nothing rule as the topic-review progress
                    // bar.
                    holder.percentView.setText(item.getProgress().getPercentage().intValue() == 100 ? "100%" : "0%");
                    holder.durationTextView.setText(R.string.title_concept_pages);
                    holder.menuImage.setVisibility(canRemove && item.getAssigner().getId() == uid ? View.VISIBLE : View.GONE);
                    holder.menuImage.setOnClickListener(v -> {
                        PopupMenu popup = new PopupMenu(context, v);

                        popup.setOnMenuItemClickListener(menuItem -> {
                            switch (menuItem.getItemId()) {
                                case R.id.remove:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    builder.setCancelable(false)
                                            .setTitle(R.string.title_remove_self_assigned_task)
                                            .setMessage(R.string.text_remove_self_assigned_task)
                                            .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                                            .setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
                                                EventBus.getDefault().post(new RemoveSelfAssignmentViewEvent(item.getUserAssignmentId()));

                                                dialog.dismiss();
                                            })
                                            .show();
                                    break;
                                // Edit posts an OpenSelfAssignmentViewEvent with the content type,
                                // the content id, the item id as an Integer and the due date.
                                case R.id.edit:
                                    EventBus.getDefault().post(new OpenSelfAssignmentViewEvent(
                                            content.getType(),
                                            content.getId(),
                                            Integer.valueOf(item.getId()),
                                            item.getDueDate()));
                                    break;
                            }
                            return true;
                        });

                        popup.inflate(R.menu.context_self_assignments_remove);

                        popup.show();
                    });
                    break;
                default:
                    // All other types use the item's formatted video subline.
                    holder.durationTextView.setText(item.getFormattedSublineTextVideo(context));
                    // The menu is only offered for own lecture and course assignments
                    boolean hideMenu = (!content.getType().equals("lecture") && !content.getType().equals("basic_course") && !content.getType().equals("course"))
                            || !canRemove || item.getAssigner() == null || item.getAssigner().getId() != uid;

                    holder.menuImage.setVisibility(hideMenu
                            ? View.GONE
                            : View.VISIBLE);

                    // The listener is attached even when the menu is hidden, but a view set to
                    // GONE cannot be tapped.
                    holder.menuImage.setOnClickListener(v -> {
                        PopupMenu popup = new PopupMenu(context, v);

                        popup.setOnMenuItemClickListener(menuItem -> {
                            switch (menuItem.getItemId()) {
                                case R.id.remove:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    builder.setCancelable(false)
                                            .setTitle(R.string.title_remove_self_assigned_task)
                                            .setMessage(R.string.text_remove_self_assigned_task)
                                            .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                                            .setPositiveButton(R.string.action_remove_self_assigned_task, (dialog, which) -> {
                                                EventBus.getDefault().post(new RemoveSelfAssignmentViewEvent(item.getUserAssignmentId()));

                                                dialog.dismiss();
                                            })
                                            .show();
                                    break;
                                case R.id.edit:
                                    EventBus.getDefault().post(new OpenSelfAssignmentViewEvent(
                                            content.getType(),
                                            content.getId(),
                                            Integer.valueOf(item.getId()),
                                            item.getDueDate()));
                                    break;
                            }
                            return true;
                        });

                        popup.inflate(R.menu.context_self_assignments_remove);

                        popup.show();
                    });
                    break;

            }
        }
    }

    @Override
    public AssignmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_assignment, parent, false);

        return new AssignmentsViewHolder(v);
    }

    /**
     * Replaces the list reference and refreshes all rows; later appendItems calls add to this new
     * list.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
