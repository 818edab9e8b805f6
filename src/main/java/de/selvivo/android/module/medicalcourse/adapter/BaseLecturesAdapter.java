/*
 * Shows a list of Lecture items in a RecyclerView, one listitem_quiz_progress_lecture row per
 * entry. The constructor keeps the list, context and content type, then has the application's
 * component fill the mediator, application and preferences fields. Each bind reads the user's
 * access flag from preferences and passes it, with the injected objects and the content type, to
 * CourseItemViewHolder.load. update swaps in a new list and redraws every row.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseLecturesAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

    private Context context;

    @Inject @Named("medicine")ModuleMediator moduleMediator;
    @Inject SelvivoApplication application;
    @Inject AppSharedPreferences preferences;

    /**
     * Kept by reference and not copied; the RecyclerView is told about changes only through
     * update.
     */
    private List<Lecture> lectures;
    private String contentType;

    public BaseLecturesAdapter(Context context, List<Lecture> lectures, String contentType) {
        this.contentType = contentType;
        this.context = context;
        this.lectures = lectures;

        // The cast requires the application object to be a SelvivoApplication. Without an
        // application context nothing is injected, and binding would then read a null preferences.
        if (context.getApplicationContext() != null) {
            ((SelvivoApplication) context.getApplicationContext()).component()
                    .inject(this);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // it.
        if (lectures == null) {
            return 0;
        } else {
            return lectures != null ? lectures.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder, int position) {
        Lecture lecture = lectures.get(position);
        // Read on every bind rather than cached, so a change in access shows once rows are
        // rebound.
        boolean userHasAccess = preferences.hasUserAccess();
        holder.load(lecture, context, userHasAccess, contentType, false, application, moduleMediator, -1,null);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent so the row gets its layout params, but not attached, because
        // RecyclerView attaches the returned view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_quiz_progress_lecture, parent, false);
        return new CourseItemViewHolder(view);
    }

    /**
     * Passing null clears the view, since getItemCount then reports 0.
     */
    public void update(List<Lecture> lectures) {
        this.lectures = lectures;
        notifyDataSetChanged();
    }
}
