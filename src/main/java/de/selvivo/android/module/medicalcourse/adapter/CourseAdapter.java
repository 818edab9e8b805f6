/*
 * Lists Course entries from Realm query results in a RecyclerView, one listitem_course_item row
 * each. The content type is not passed in as text. It is resolved from a numeric id through
 * ContentTypeResolver, both in the constructor and in setContentType. Injection through the
 * application's component supplies the mediator, application and preferences that each bind passes
 * to CourseItemViewHolder.load, together with the current access flag. Changing to a content type
 * that resolves differently redraws all rows. The course results themselves are never replaced
 * after construction.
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
import de.selvivo.android.module.medicalcourse.utils.ContentTypeResolver;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

    @Inject SelvivoApplication application;

    @Inject @Named("medicine")ModuleMediator moduleMediator;

    @Inject AppSharedPreferences preferences;

    /**
     * Holds the RealmResults given to the constructor, by reference, through their List interface;
     * size and get read from them directly.
     */
    private List<Course> courseListResponse;
    private Context context;
    /**
     * The resolved string, not the id, is kept, so setContentType compares resolved values.
     */
    private String contentType;

    public CourseAdapter(Context context, RealmResults<Course> courseList, int contentTypeId) {

        this.courseListResponse = courseList;
        this.context = context;
        contentType = ContentTypeResolver.getContentType(contentTypeId);

        // As in the other adapters, injection happens only with an application context, and that
        // context must be a SelvivoApplication.
        if (context.getApplicationContext() != null) {
            ((SelvivoApplication) context.getApplicationContext()).component()
                    .inject(this);
        }
    }

    @Override
    public int getItemCount() {
        // A null result set gives zero rows instead of failing.
        return courseListResponse != null ? courseListResponse.size() : 0;
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder, int position) {
        Course course = courseListResponse.get(position);
        // Looked up on every bind, so rows rebound after an access change reflect it.
        boolean userHasAccess = preferences.hasUserAccess();

        // Unlike the lectures adapter, this uses the shorter load overload that takes a Course.
        holder.load(course, context, userHasAccess, contentType, application, moduleMediator);
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.listitem_course_item, parent, false);
        return new CourseItemViewHolder(view);
    }

    /**
     * Redraws only when the resolved type differs. Two ids that resolve to the same string leave
     * the rows untouched and skip notifyDataSetChanged.
     */
    public void setContentType(int contentTypeId) {

         String _contentType = ContentTypeResolver.getContentType(contentTypeId);

         if (!_contentType.equals(contentType) ){
             contentType = _contentType;
             notifyDataSetChanged();
         }
    }
}
