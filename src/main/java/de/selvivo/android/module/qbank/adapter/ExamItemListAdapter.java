/*
 * Lists the items of one learning-path step and opens them. onBindViewHolder picks a progress
 * subtitle by the item's type, and a tap calls open, which branches on the same type. A course is
 * written to Realm and opened through the medicine ModuleMediator, a qbank or final exam opens
 * QOTDWebviewActivity to resume or start a test, and a concept page opens WebViewActivity. Both
 * dependencies are injected in the constructor.
 */
package de.selvivo.android.module.qbank.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.CategoryItem;
import de.selvivo.android.module.qbank.model.ContentType;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The items of a learning-path step: courses (watched videos), question banks (answered
 * questions) and concept pages (learned topics). A tap opens the item: the course, the qbank test
 * (resumed when it can be) or the article.
 */
public class ExamItemListAdapter extends RecyclerView.Adapter<ExamCategoryViewHolder> {

    @Inject
    AppSharedPreferences preferences;

    /**
     * Used by open to show a course; this is the binding named medicine.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    private final Context context;
    private final List<CategoryItem> items;

    public ExamItemListAdapter(Context context, List<CategoryItem> items) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ExamCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamCategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exam_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamCategoryViewHolder holder, int position) {
        final CategoryItem item = items.get(position);
        // An item without content gets an empty title, and open ignores its taps.
        holder.headerTextView.setText(item.getContent() != null ? item.getContent().getName() : "");
        holder.subTitleContainer.setVisibility(View.VISIBLE);
        // Types other than course, qbank and final exam all fall into the articles subtitle,
        // though open acts only on concept pages among them and does nothing for the rest.
        if (item.getType() == ContentType.COURSE.getIndex()) {
            holder.subTitleTextView.setText(item.getVideosWatchedFormatted(context));
        } else if (item.getType() == ContentType.QBANK.getIndex() || item.getType() == ContentType.FINAL_EXAM.getIndex()) {
            holder.subTitleTextView.setText(item.getQuestionsAnsweredFormatted(context));
        } else {
            holder.subTitleTextView.setText(item.getArticlesLearnedFormatted(context));
        }
        holder.itemView.setOnClickListener(v -> open(item));
    }

    private void open(CategoryItem item) {
        // There is nothing to open without content, since every branch needs its uid or name.
        if (item.getContent() == null) {
            return;
        }
        int contentId = item.getContent().getUid();
        if (item.getType() == ContentType.COURSE.getIndex()) {
            // A content uid of 57 becomes the uid string "57", with the content's name as the
            // title.
            Course course = new Course();
            course.setUId(String.valueOf(contentId));
            course.setTitle(item.getContent().getName());
            // try-with-resources closes the Realm instance, and the write finishes before
            // openCourse runs with the same uid under arg_course_uid.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> Course.updateCourse(course));
            }
            Bundle bundle = new Bundle();
            bundle.putString("arg_course_uid", course.getUId());
            moduleMediator.openCourse(bundle);
        } else if (item.getType() == ContentType.QBANK.getIndex() || item.getType() == ContentType.FINAL_EXAM.getIndex()) {
            QbankItem qbankItem = new QbankItem();
            // A resumable test passes its last attempt id in the QbankItem; otherwise the slug
            // travels in the item's title field and a new attempt is created from it.
            if (item.getContent().isCanResume()) {
                qbankItem.setId(item.getContent().getLastAttemptId());
                context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.RESUME_TEST));
            } else {
                qbankItem.setTitle(item.getContent().getSlug());
                context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.CREATE_ATTEMPT_SLUG));
            }
        } else if (item.getType() == ContentType.CONCEPT_PAGE.getIndex()) {
            // Opens the topic review URL for the content id, titled with the content's name; the
            // id is also passed as a string.
            context.startActivity(WebViewActivity.createIntent(context, WSConfig.getTopicReviewRedirectURL(contentId),
                    item.getContent().getName(), 0, String.valueOf(contentId)));
        }
    }
}
