/*
 * A two-level picker list in which each group row is a top-level phase and its children are that
 * phase's sub phases. The list view calls the count, item and view callbacks. getGroupView and
 * getChildView bind each row and colour it against selectedPhase, a uid that setSelectedPhase or
 * setPhases can change before asking the list to rebind. Group rows and child rows use separate
 * layouts but share one ViewHolder type. Each row view caches its looked-up child views in a
 * tagged holder.
 */
package de.selvivo.android.module.mission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.Phase;

import java.util.List;

public class CurriculumPickerAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mLayoutInflater;
	private final Context context;
	List<Phase> phases;
	/**
	 * Holds a phase uid, not a list position, and is compared with Phase.getUid() in both row
	 * types; it stays 0 until setSelectedPhase is called.
	 */
	int selectedPhase;

	public CurriculumPickerAdapter(Context context, List<Phase> phaseList) {
		this.context = context;
		this.phases = phaseList;
	}

	/**
	 * Stores the uid and calls notifyDataSetChanged so visible rows are rebound and recoloured;
	 * the uid is not checked against the list.
	 */
	public void setSelectedPhase(int selectedPhase) {
		this.selectedPhase = selectedPhase;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return phases.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The child count comes from the group phase's sub-phase list, so that list must be
		// non-null for every group.
		return phases.get(groupPosition).getPhases().size();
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
		// Ids are plain positions, and hasStableIds returns false, so the list view does not treat
		// them as identities across data changes.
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
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder;

		Phase phase = getGroup(groupPosition);
		// Inflates only when there is no recycled row; the holder set as the tag keeps
		// findViewById out of later rebinds of the same view.
		if (convertView == null) {
			mLayoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mLayoutInflater.inflate(
					R.layout.listitem_phrase, parent, false);

			holder = new ViewHolder();

			holder.setTitleView((TextView) convertView
					.findViewById(R.id.title));
			holder.setCurrentSelectedItem((ImageView) convertView
					.findViewById(R.id.image_arrow));

			holder.setDivider((View) convertView.findViewById(R.id.phase_divider_top));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A phase without sub phases has nothing to expand, so its arrow is hidden.
		if (getChildrenCount(groupPosition) == 0) {
			holder.getCurrentSelectedItem().setVisibility(View.GONE);
		} else {
			holder.getCurrentSelectedItem().setVisibility(View.VISIBLE);
		}

		String title = phase.getTitle();
		holder.getTitleView().setText(title);

		// Expanded or selected groups get the divider, the application colour and a rotated arrow;
		// for example, an expanded phase with 3 sub phases turns its arrow to 270, while a
		// selected phase with none keeps 90.
		if (isExpanded || selectedPhase == phase.getUid()) {
			holder.getDivider().setVisibility(View.VISIBLE);
			holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));
			if (phase.getPhases() == null || phase.getPhases().isEmpty()) {
				holder.getCurrentSelectedItem().setRotation(90);
			} else {
				holder.getCurrentSelectedItem().setRotation(270);
			}
		} else {
			holder.getDivider().setVisibility(View.GONE);
			holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
			holder.getCurrentSelectedItem().setRotation(90);
		}

		// This runs after the branch above, so a group with no sub phases never shows its divider,
		// even when selected or expanded.
		if (getChildrenCount(groupPosition) == 0) {
			holder.getDivider().setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
	                         boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;

		Phase phase = getChild(groupPosition, childPosition);
		if (convertView == null) {
			mLayoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mLayoutInflater.inflate(
					R.layout.listitem_sub_phase, parent, false);

			holder = new ViewHolder();

			holder.setTitleView((TextView) convertView.findViewById(R.id.title));
			holder.setCurrentSelectedItem((ImageView) convertView.findViewById(R.id.active_phase));
			holder.setOfflineView((ImageView) convertView.findViewById(R.id.downloaded_icon_view));
			holder.setDivider((View) convertView.findViewById(R.id.divider_end));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String title = phase.getTitle();
		holder.getTitleView().setText(title);
		// Both branches set the same white background, so only the title colour marks the selected
		// sub phase.
		if (selectedPhase == phase.getUid()) {
			convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_white));
			holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));
		} else {
			convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_white));
			holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.organization_grey));
		}

		// The divider is worked out from the list rather than isLastChild: a group with 4 sub
		// phases shows it only at childPosition 3.
		if(phases != null) {
			if(phases.get(groupPosition) != null && phases.get(groupPosition).getPhases() != null && childPosition == phases.get(groupPosition).getPhases().size() - 1) {
				holder.getDivider().setVisibility(View.VISIBLE);
			} else {
				holder.getDivider().setVisibility(View.GONE);
			}
		}

		// The downloaded icon is hidden on every child row.
		holder.getOfflineView().setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Set the phase list data
	 *
	 * @param phases data list
	 */
	public void setPhases(List<Phase> phases) {
		// Swaps in the new list and rebinds; selectedPhase is kept, so a phase in the new list
		// with the same uid stays highlighted.
		this.phases = phases;
		notifyDataSetChanged();
	}

	/**
	 * Group rows fill currentSelectedItem with the arrow image and divider with the top divider;
	 * child rows fill them with the active-phase image and the end divider, plus offlineView.
	 */
	class ViewHolder {
		private ImageView currentSelectedItem;
		private TextView titleView;
		private ImageView offlineView;
		private View divider;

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

		public View getDivider() {
			return divider;
		}

		public void setDivider(View divider) {
			this.divider = divider;
		}
	}

}
