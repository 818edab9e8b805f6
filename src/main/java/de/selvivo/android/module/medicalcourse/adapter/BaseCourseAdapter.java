/*
 * Shows a list of Course items, handing each one to CourseItemViewHolder.load together with the
 * context, the user's access flag, the content type, and the injected application and medicine
 * ModuleMediator. The list passed in is used by reference: append adds to it in place and update
 * replaces it, and both redraw every row.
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
import de.selvivo.android.model.Course;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BaseCourseAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

    private List<Course> courseListResponse;

    private Context context;

    private String contentType;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;

    public BaseCourseAdapter(Context ctx, List<Course> list, String contentType){
        this.context = ctx;
        this.courseListResponse = list;
        this.contentType = contentType;

        // Injection runs only when the application context is non-null; otherwise the three
        // injected fields stay unset.
        if(ctx.getApplicationContext() != null ){

            ((SelvivoApplication)ctx.getApplicationContext()).component().inject(this);

        }

    }

    /**
     * Adds to the current list itself, so that list must be mutable, and whoever passed it in sees
     * the new items too.
     */
    public void append(List<Course> list) {

        courseListResponse.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseListResponse != null ? courseListResponse.size(): 0;
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder, int position) {
        // Read on each bind, so a change in access shows once rows are redrawn.
        boolean userAccess = preferences.hasUserAccess();
        holder.load(courseListResponse.get(position), context, userAccess, contentType, application, moduleMediator);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_course_item, parent, false);
        return new CourseItemViewHolder(itemView);
    }

    public void update(List<Course> list){
        courseListResponse = list;
        notifyDataSetChanged();
    }
}
