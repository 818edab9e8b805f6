/*
 * An expandable list in which missions are the groups and each mission's phases are the children.
 * The list view drives the count, item and view callbacks. Group rows show only the mission title.
 * Child rows show a phase title, styled according to whether the phase uid equals selectedMission.
 * setSelectedMission and setData change that state and ask the list to rebind.
 */
package de.selvivo.android.module.mission.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.Mission;
import de.selvivo.android.dao.model.Phase;

import java.util.List;

public class MissionsAdapter extends BaseExpandableListAdapter {

	private LayoutInflater mLayoutInflater;
	private final Context context;
	List<Mission> missions;
	/**
	 * It is compared with the uid of child phases in getChildView, not with a mission; it stays 0
	 * until setSelectedMission is called.
	 */
	int selectedMission;
	/**
	 * Only setData writes this field, and it always holds the same list as missions.
	 */
	private List<Mission> data;

	public MissionsAdapter(Context context, List<Mission> missionList) {
		this.context = context;
		this.missions = missionList;
	}

	/**
	 * Stores the value and calls notifyDataSetChanged so the highlight moves on visible rows.
	 */
	public void setSelectedMission(int selectedMission) {
		this.selectedMission = selectedMission;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return missions.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each mission's phase list must be non-null, because the count is read straight from it.
		return missions.get(groupPosition).getPhases().size();
	}

	@Override
	public Mission getGroup(int groupPosition) {
		return missions.get(groupPosition);
	}

	@Override
	public Phase getChild(int groupPosition, int childPosition) {
		// Writes a debug log line on every lookup, so each child-row bind also produces one.
		Log.d("LOG","phases are:" + missions.get(groupPosition).getPhases().get(childPosition));
		return missions.get(groupPosition).getPhases().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder;

		Mission mission = getGroup(groupPosition);
		// Group rows cache only the title view; nothing else in the group layout is touched.
		if (convertView == null) {
			mLayoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mLayoutInflater.inflate(
					R.layout.listitem_mission, parent, false);

			holder = new ViewHolder();

			holder.setTitleView((TextView) convertView
					.findViewById(R.id.title));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String title = mission.getTitle();
		holder.getTitleView().setText(title);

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
			// Child rows use the listitem_phrase layout, and their holder keeps the title and the
			// downloaded icon.
			convertView = mLayoutInflater.inflate(
					R.layout.listitem_phrase, parent, false);

			holder = new ViewHolder();

			holder.setTitleView((TextView) convertView.findViewById(R.id.title));
			holder.setOfflineView((ImageView) convertView.findViewById(R.id.downloaded_icon_view));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String title = phase.getTitle();
		holder.getTitleView().setText(title);
		// With selectedMission 12, a phase with uid 12 gets a white background and the application
		// colour; every other phase gets middle grey with muted grey text.
		if (selectedMission == phase.getUid()) {
			convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_white));
			holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.application));
		} else {
			convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.middle_grey));
			holder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.muted_gray));
		}

		// The downloaded icon is hidden on every child row.
		holder.getOfflineView().setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Set the mission list data
	 *
	 * @param data data list
	 */
	public void setData(List<Mission> data) {
		// Both fields get the same list reference before rebinding, while selectedMission is kept.
		this.data = data;
		this.missions = data;
		notifyDataSetChanged();
	}

	/**
	 * Group rows fill only titleView; child rows also fill offlineView.
	 */
	class ViewHolder {
		private TextView titleView;
		private ImageView offlineView;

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
