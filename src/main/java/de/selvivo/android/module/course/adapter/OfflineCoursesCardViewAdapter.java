/*
 * Binds courses to card rows in a RecyclerView: each card shows the title parsed as HTML and the
 * image loaded through the injected ImageWrapper. setCourses and setOfflineMode redraw every row.
 * While offline mode is on, a course with no downloaded lecture is drawn at 40% opacity. Clicks
 * are passed to the listener, if one is set, with the row's current adapter position.
 */
package de.selvivo.android.module.course.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The user's courses as cards. In offline mode a course without any downloaded lecture is shown
 * faded, since nothing of it can be played without a connection.
 */
public class OfflineCoursesCardViewAdapter extends RecyclerView.Adapter<OfflineCoursesCardViewAdapter.CourseViewHolder> {

    /**
     * This alpha is used for rows of courses that cannot be played offline; every other row uses
     * 1f.
     */
    private static final float FADED = 0.4f;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    private List<Course> courses;
    private boolean offlineMode;
    private OnItemClickListener itemClickListener;

    public OfflineCoursesCardViewAdapter(Context context, List<Course> courses) {
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        this.context = context;
        this.courses = courses;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void SetOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        notifyDataSetChanged();
    }

    public Course getItem(int position) {
        return courses.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return courses != null ? courses.size() : 0;
    }

    /**
     * Returns true as soon as one lecture is downloaded; a null lecture list, or one with nothing
     * downloaded, gives false.
     */
    private static boolean hasDownloadedLecture(Course course) {
        if (course.getLectures() != null) {
            for (Lecture lecture : course.getLectures()) {
                if (lecture.isDownloaded()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cardview_course, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Course course = courses.get(position);
        holder.title.setText(Html.fromHtml(course.getTitle()));
        imageWrapper.load(holder.image, course.getImageURL());
        // For example, offline mode on with no downloaded lecture gives 0.4, while offline mode
        // off, or at least one downloaded lecture, gives 1.
        holder.itemView.setAlpha(offlineMode && !hasDownloadedLecture(course) ? FADED : 1f);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read when the click happens, not captured at bind time, so it
                // still matches the row after items move.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        CourseViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
