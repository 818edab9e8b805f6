/*
 * Shows one transparent call-to-action button per UserRegisterFlow node in a RecyclerView. Clicks
 * are not acted on here but posted on the default EventBus: a node with children posts
 * OpenNextRegFlowEventStep carrying the node, and a leaf posts OpenRegistrationFlowEvent with its
 * topic id.
 */
package de.selvivo.android.module.onbording.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.module.onbording.UserRegisterFlow;
import de.selvivo.android.service.api.events.OpenNextRegFlowEventStep;
import de.selvivo.android.service.api.events.OpenRegistrationFlowEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnbordingAdapter extends RecyclerView.Adapter<OnbordingViewHolder> {

    private List<UserRegisterFlow> items;

    public OnbordingAdapter(List<UserRegisterFlow> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(OnbordingViewHolder holder, int position) {
        UserRegisterFlow item = items.get(position);

        holder.ctaButton.setText(item.getName());
        // The listener captures this row's item, and rebinding a recycled holder replaces it, so
        // each button acts for the row it currently shows.
        holder.ctaButton.setOnClickListener(v -> {
            if (item.getItems() != null && !item.getItems().isEmpty()) {
                EventBus.getDefault().post(new OpenNextRegFlowEventStep(item));
            } else EventBus.getDefault().post(new OpenRegistrationFlowEvent(item.getTopicId()));
        });
    }

    @Override
    public OnbordingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_button_cta_transparent, parent, false);
        return new OnbordingViewHolder(root);
    }

    /**
     * Only the reference changes and no notify call is made here, so the caller must trigger the
     * redraw.
     */
    public void setItems(List<UserRegisterFlow> items) {
        this.items = items;
    }
}
