/*
 * Feeds an ExpandableListView with a two-level list of Phase objects. Each top-level phase is a
 * group, and the phases returned by its getPhases() are its children. Both row views highlight the
 * row whose uid equals selectedPhase; setSelectedPhase stores that uid and redraws the list, and
 * setData swaps in a new list the same way. Rows are recycled through a ViewHolder kept in each
 * view's tag, so the setup branch of each view method only runs for fresh rows. The styling code
 * below that branch must therefore set every color and icon on every call.
 */
package de.selvivo.android.module.mission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.Phase;

import java.util.List;

/**
 * Group and child positions index directly into phases, so positions are only valid for the list
 * last passed in.
 */
public class MissionsSubTopicAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * The list behind every count and lookup; setData replaces it.
     */
    List<Phase> phases;
    /**
     * Uid of the highlighted phase, compared with Phase.getUid() in both row views; it is 0 until
     * setSelectedPhase is called.
     */
    int selectedPhase;
    private List<Phase> data;
    private LayoutInflater mLayoutInflater;


    public MissionsSubTopicAdapter(Context context, List<Phase> phases){
        this.context = context;
        this.phases = phases;
    }

    /**
     * notifyDataSetChanged makes the list rebind its visible rows, so the highlight moves right
     * away.
     */
    public void setSelectedPhase(int phase){
        this.selectedPhase = phase;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return phases.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose getPhases() is null has no children, as in the group rows.
        return phases.get(groupPosition).getPhases() != null ? phases.get(groupPosition).getPhases().size() : 0;
    }

    @Override
    public Phase getGroup(int groupPosition) {
        return phases.get(groupPosition);
    }

    @Override
    public Phase getChild(int groupPosition, int childPosition) {
        return phases.get(groupPosition).getPhases().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds below returns false, so the list does not use
        // them to track rows when the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Phase phase = getGroup(groupPosition);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.listitem_phrase, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.setTitleView((TextView) convertView.findViewById(R.id.title));
            viewHolder.setCurrentSelectedItem((ImageView) convertView.findViewById(R.id.image_arrow));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String title = phase.getTitle();
        viewHolder.getTitleView().setText(title);
        // Example: selectedPhase is 5. A collapsed group with uid 3 gets the grey background,
        // white text and unrotated arrow, while a group with uid 5, or any expanded group, gets
        // the white highlighted style.
        if (!isExpanded && selectedPhase != phase.getUid()) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.middle_grey));
            viewHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.background_white));
            viewHolder.getCurrentSelectedItem().setRotation(0f);
        } else {
            //item selected
            convertView.setBackgroundColor(context.getResources().getColor(R.color.background_white));
            viewHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.application));
            // The arrow turns 90 degrees only when the highlighted group has sub-phases; a
            // selected group without children keeps it flat.
            if (phase.getPhases() != null && !phase.getPhases().isEmpty()) {
                viewHolder.getCurrentSelectedItem().setRotation(90f);
            } else {
                viewHolder.getCurrentSelectedItem().setRotation(0f);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Phase phase = getChild(groupPosition, childPosition);
        ViewHolder viewHolder = null;
        // Child rows use a separate layout with an active marker and an offline icon instead of
        // the arrow.
        if (convertView == null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.listitem_sub_phase, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.setTitleView((TextView) convertView.findViewById(R.id.title));
            viewHolder.setCurrentSelectedItem((ImageView) convertView.findViewById(R.id.active_phase));
            viewHolder.setOfflineView((ImageView) convertView.findViewById(R.id.downloaded_icon_view));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String title = phase.getTitle();
        viewHolder.getTitleView().setText(title);
        // Only the child whose uid equals selectedPhase shows the play icon; every other child
        // clears the drawable, so a recycled row does not keep it.
        if (selectedPhase == phase.getUid()) {
            //item selected
            convertView.setBackgroundColor(context.getResources().getColor(R.color.background_white));
            viewHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.application));
            viewHolder.getCurrentSelectedItem().setImageDrawable(context.getResources().getDrawable(R.drawable.icon_play_chapter));
        } else {
            // Both branches set the background and text color, because a recycled row may still
            // carry the selected style.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.background_white));
            viewHolder.getTitleView().setTextColor(context.getResources().getColor(R.color.organization_grey));
            viewHolder.getCurrentSelectedItem().setImageDrawable(null);
        }
        //TODO handle offline?
        viewHolder.getOfflineView().setVisibility( View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks.
        return true;
    }

    /**
     * data and phases end up pointing to the same list, but counts and lookups read phases.
     */
    public void setData(List<Phase> data) {
        this.data = data;
        this.phases = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the views looked up once at inflation. Group rows fill only the title and arrow, so
     * getOfflineView is null for them and is only used in getChildView.
     */
    class ViewHolder {

        private TextView titleView;
        private ImageView currentSelectedItem;
        private ImageView offlineView;

        public ImageView getCurrentSelectedItem() {
            return currentSelectedItem;
        }

        public void setCurrentSelectedItem(ImageView currentSelectedItem) {
            this.currentSelectedItem = currentSelectedItem;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public ImageView getOfflineView() {
            return offlineView;
        }

        public void setOfflineView(ImageView offlineView) {
            this.offlineView = offlineView;
        }

    }
}
