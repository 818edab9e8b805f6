package de.selvivo.android.module.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.api.events.SelectLibraryTab;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Library content card adapter.
 */
public class LibraryContentCardAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    /**
     * These fields stay null until the constructor's inject call runs, so nothing may use them
     * before that call.
     */
    @Inject SelvivoApplication application;
    @Inject @Named("glide") ImageWrapper imageWrapper;
    @Inject @Named("medicine") ModuleMediator moduleMediator;
    @Inject AppSharedPreferences preferences;

    private final List<Item> items;
    private Context context;

    /**
     * The application context must be a SelvivoApplication, or the cast throws
     * ClassCastException. Injection runs inside the constructor, so the injected fields are set
     * before any bind happens.
     */
    public LibraryContentCardAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(CurriculumViewHolder holder, int position) {
        // The list is read live at bind time, so any change to it must be followed by a notify
        // call on this adapter.
        Item item = items.get(position);

        holder.curriculumTitleTitleTextView.setText(item.getTitle());
        // A switch on a String throws NullPointerException if getType() returns null. "category"
        // and "catalog" show the icon view, and every other type, including "course", shows the
        // SVG view.
        switch (item.getType()) {
            case "category":
            case "catalog":
                holder.iconImageView.setVisibility(View.VISIBLE);
                holder.svgImageview.setVisibility(View.GONE);
                break;
            default:
                holder.svgImageview.setVisibility(View.VISIBLE);
                holder.iconImageView.setVisibility(View.GONE);
                if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                    // A logo that fails to load is only logged, so one bad item does not stop the
                    // row from binding.
                    try {
                        holder.svgImageview.setPadding(0, 0, 0, 0);
                        imageWrapper.loadSvg(holder.svgImageview, item.getLogo());
                    } catch ( Exception e ) {
                        Log.e("SchedulesAdapter", e.getLocalizedMessage(), e);
                    }
                } else {
                    // A null or empty logo falls back to a bundled drawable instead of an SVG
                    // load.
                    holder.svgImageview.setImageResource(R.drawable.ic_playlist_video_24px);
                    int padding = context.getResources().getDimensionPixelSize(R.dimen.space_extra_small);
                    holder.svgImageview.setPadding(padding,padding,padding,padding);
                }
                break;
        }
        holder.lineDivider.setVisibility(View.VISIBLE);
        // The listener captures this row's item and is replaced on every rebind. Types other than
        // the three listed do nothing on click.
        holder.itemView.setOnClickListener(v -> {
            switch (item.getType()) {
                case "course":
                    Course course = new Course();
                    course.setNormalizedTitle(item.getNormalizedTitle());
                    course.setTitle(item.getTitle());
                    course.setUId(String.valueOf(item.getId()));
                    //noinspection Convert2MethodRef
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> Course.updateCourse(course));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("arg_course_uid", course.getUId());
                    moduleMediator.openCourse(bundle);
                    break;
                case "catalog":
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> Catalog.createCatalog(realm,
                                item.getId(), item.getTitle()));
                    }

                    // The Long id is narrowed with intValue(), and a null id throws. The
                    // preference is written before the event is posted, so subscribers see the new
                    // selection.
                    preferences.writePreference("param_selected_catalog", item.getId().intValue());
                    EventBus.getDefault().post(new SelectLibraryTab());
                    break;
                case "category":
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r ->
                                Category.createCategory(realm, item.getId(), item.getTitle()));
                    }

                    preferences.writePreference("param_selected_category", item.getId().intValue());
                    EventBus.getDefault().post(new SelectLibraryTab());
                    break;
            }
        });
    }

    @Override
    public CurriculumViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_library, viewGroup, false);

        return new CurriculumViewHolder(view);
    }
}
