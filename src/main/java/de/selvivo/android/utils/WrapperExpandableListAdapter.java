/*
 * Expandable-list adapter that forwards each overridden call to the adapter given at construction
 * and adds no behaviour of its own. Methods of BaseExpandableListAdapter that are not overridden
 * here run with this class's base implementation, which then calls the forwarded getters. Because
 * observers are registered on the wrapped adapter, data changes have to be announced there.
 * Calling notifyDataSetChanged on the wrapper itself reaches no list observer.
 */
package de.selvivo.android.utils;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Passes every call on to the wrapped adapter, so a list can hold one adapter object while the
 * wrapped one keeps its own state.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Never reassigned; every call reads from it at call time, so changes in the wrapped adapter
     * show through without copying.
     */
    private final BaseExpandableListAdapter wrappedAdapter;

    /**
     * The argument is not checked for null; the first forwarded call would then throw.
     */
    public WrapperExpandableListAdapter(BaseExpandableListAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    /**
     * Registering on the wrapped adapter means its own notifyDataSetChanged and
     * notifyDataSetInvalidated calls reach the list directly.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Must mirror registerDataSetObserver, or the observer would stay in the wrapped adapter
        // after the list lets go of it.
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return wrappedAdapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrappedAdapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrappedAdapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrappedAdapter.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return wrappedAdapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrappedAdapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return wrappedAdapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return wrappedAdapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrappedAdapter.isChildSelectable(groupPosition, childPosition);
    }

    /**
     * Type counts and type values both come from the wrapped adapter, so the view recycler sees
     * numbers that match each other.
     */
    @Override
    public int getChildTypeCount() {
        return wrappedAdapter.getChildTypeCount();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return wrappedAdapter.getChildType(groupPosition, childPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return wrappedAdapter.getGroupTypeCount();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return wrappedAdapter.getGroupType(groupPosition);
    }
}
