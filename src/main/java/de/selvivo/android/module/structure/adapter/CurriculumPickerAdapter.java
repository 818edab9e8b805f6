/*
 * An expandable two-level list of phases: each top-level Phase is a group, and its getPhases()
 * list supplies the children. Group and child rows use different layouts but share one holder
 * class, kept in the row's tag so recycled views skip the lookups. selectedPhase holds a uid, and
 * a group or child whose uid matches is drawn in the application color. setPhases and
 * setSelectedPhase replace that state and notify the list to redraw.
 */
package de.selvivo.android.module.structure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Phase;

import java.util.List;

public class CurriculumPickerAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Must be non-null, since getGroupCount reads its size directly.
     */
    List<Phase> phases;
    private LayoutInflater mLayoutInflater;

    /**
     * Holds a phase uid compared against both groups and children. It starts at -1 until
     * setSelectedPhase is called.
     */
    int selectedPhase = -1;

    public CurriculumPickerAdapter(Context context, List<Phase> phases) {
        this.context = context;
        this.phases = phases;
    }

    @Override
    public Phase getChild(int groupPosition, int childPosition) {

        // The list asks only for positions below getChildrenCount, which is 0 when getPhases() is
        // null, so a null child list is never indexed here.
        return phases.get(groupPosition).getPhases().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final Phase phase = getChild(groupPosition, childPosition);
        ViewHolder viewHolder;

        // The view is inflated and looked up only when there is none to reuse; a reused view
        // brings its holder back through the tag.
        if (convertView == null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.listitem_sub_phase, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.setTitleView((TextView) convertView.findViewById(R.id.title));
            viewHolder.setCurrentSelectedItem((ImageView) convertView.findViewById(R.id.active_phase));
            viewHolder.setOfflineView((ImageView) convertView.findViewById(R.id.downloaded_icon_view));
            viewHolder.setDivider(convertView.findViewById(R.id.divider_end));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String title = phase.getTitle();

        viewHolder.getTitleView().setText(title);

        // Both branches set the background, so a recycled row is reset either way; only the title
        // color marks the selected child.
        if (selectedPhase == phase.getUid()) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.raccoon_0));
            viewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.raccoon_0));
            viewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.raccoon_900));
        }

        // The end divider appears only under a group's last child. For example, with three
        // children it shows at childPosition 2 and is hidden at 0 and 1.
        if (phases != null && phases.get(groupPosition) != null && phases.get(groupPosition).getPhases() != null
                && childPosition == phases.get(groupPosition).getPhases().size() - 1) {
            viewHolder.getDivider().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getDivider().setVisibility(View.GONE);
        }

        // The offline icon is hidden on every bind.
        viewHolder.getOfflineView().setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A null child list counts as zero, which also hides the arrow and divider in
        // getGroupView.
        return phases.get(groupPosition).getPhases() != null ? phases.get(groupPosition).getPhases().size() : 0;
    }

    @Override
    public Phase getGroup(int groupPosition) {
        return phases.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return phases.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Phase phase = getGroup(groupPosition);
        ViewHolder viewHolder;

        if (convertView == null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.listitem_phrase, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.setTitleView((TextView) convertView.findViewById(R.id.title));
            viewHolder.setCurrentSelectedItem((ImageView) convertView.findViewById(R.id.image_arrow));
            viewHolder.setDivider(convertView.findViewById(R.id.phase_divider_top));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The arrow appears only for groups that can expand.
        if (getChildrenCount(groupPosition) == 0) {
            viewHolder.getCurrentSelectedItem().setVisibility(View.GONE);
        } else {
            viewHolder.getCurrentSelectedItem().setVisibility(View.VISIBLE);
        }

        String title = phase.getTitle();

        viewHolder.getTitleView().setText(title);

        // An expanded or selected group is highlighted, and its arrow is turned 180 degrees when
        // it has children. The else branch resets the rotation, because a reused view may carry
        // the earlier value.
        if (isExpanded || selectedPhase == phase.getUid()) {
            viewHolder.getDivider().setVisibility(View.VISIBLE);
            viewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));

            if (phase.getPhases() != null && !phase.getPhases().isEmpty()) {
                viewHolder.getCurrentSelectedItem().setRotation(180);
            }
        } else {
            viewHolder.getDivider().setVisibility(View.GONE);
            viewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.raccoon_900));
            viewHolder.getCurrentSelectedItem().setRotation(0);
        }

        // This runs after the highlight logic, so a group without children never shows its
        // divider, even when selected.
        if (getChildrenCount(groupPosition) == 0) {
            viewHolder.getDivider().setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the whole list and triggers a full redraw; the list must be non-null for the counts
     * to work.
     */
    public void setPhases(List<Phase> phases) {
        this.phases = phases;

        notifyDataSetChanged();
    }

    /**
     * A full refresh is needed because the highlight is computed in the view getters on each bind.
     */
    public void setSelectedPhase(int phase) {
        this.selectedPhase = phase;

        notifyDataSetChanged();
    }

    /**
     * Group rows never set offlineView, so getOfflineView is only used from getChildView.
     */
    class ViewHolder {
        private TextView titleView;

        private ImageView offlineView;
        private ImageView currentSelectedItem;

        private View divider;

        public ImageView getCurrentSelectedItem() {
            return currentSelectedItem;
        }

        public View getDivider() {
            return divider;
        }

        public ImageView getOfflineView() {
            return offlineView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setCurrentSelectedItem(ImageView currentSelectedItem) {
            this.currentSelectedItem = currentSelectedItem;
        }

        public void setDivider(View divider) {
            this.divider = divider;
        }

        public void setOfflineView(ImageView offlineView) {
            this.offlineView = offlineView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

    }
}
