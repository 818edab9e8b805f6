package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The type Recommended lectures lists adapter.
 */
public class RecommendedLecturesAdapter extends RecyclerView.Adapter<RecentLecturesViewHolder> {

    @Inject SelvivoApplication application;
    @Inject @Named("glide") ImageWrapper imageWrapper;
    @Inject @Named("medicine") ModuleMediator moduleMediator;

    private final List<Item> items;
    private final Context context;

    /**
     * Injection runs in the constructor, so the application context must be a SelvivoApplication.
     */
    public RecommendedLecturesAdapter(Context context, List<Item> items) {
        this.items = items;
        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecentLecturesViewHolder holder, int position) {
        Item item = items.get(position);

        holder.titleTextView.setText(item.getTitle());
        // Locale.US keeps the number formatting the same on every device locale. The result is the
        // converted duration, a space, and the minutes label.
        String duration = String.format(Locale.US, "%s %s",
                SecondsUtils.convertSecondsToHMmSs(item.getDuration()),
                context.getResources().getString(R.string.label_minutes));
        holder.durationTextView.setText(duration);
        imageWrapper.load(holder.lectureImageView, item.getImage());

        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The Long id is narrowed with intValue() before it is turned into a lecture uid, and
            // a null id throws.
            bundle.putString("arg_lecture_uid", Lecture.getLuid(item.getId().intValue()));
            bundle.putString("normalized_title", item.getNormalizedTitle());
            bundle.putString("title", item.getTitle());
            moduleMediator.openLecture(bundle);
        });
        // Both branches set visibility, so a recycled row never keeps a bar from an earlier item.
        // When progress is present, getVideo() is expected to be non-null.
        if (item.getProgress() != null) {
            holder.linearProgressBar.setVisibility(View.VISIBLE);

            int videoPercent = item.getProgress().getVideo().getPercent();
            holder.linearProgressBar.setProgress(videoPercent);
        } else {
            holder.linearProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public RecentLecturesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_recent_lectures, viewGroup, false);

        return new RecentLecturesViewHolder(view);
    }
}
