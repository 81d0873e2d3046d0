/*
 * Fills an ExpandableListView from a list of Sections. Each section becomes a group row that shows
 * its title, and each entry becomes a child row that shows its label and its icon. Group ids are
 * positions, child ids are the entries' own ids, and the ids are declared stable. A row is
 * inflated only when no recycled view is passed in, and it is refilled on every call.
 */
package com.lordedor.putrajaya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

// adapter menu: bagian = group, entri = child, id child = id entri
public class SectionListAdapter extends BaseExpandableListAdapter {

	private final Context context;
	/**
	 * The adapter keeps the caller's list by reference, so later changes the caller makes to it
	 * reach this adapter.
	 */
	private final List<Section> sections;

	public SectionListAdapter(Context context, List<Section> sections) {
		this.context = context;
		this.sections = sections;
	}

	@Override public int getGroupCount() { return sections.size(); }
	@Override public int getChildrenCount(int groupPosition) { return sections.get(groupPosition).items.size(); }
	@Override public Section getGroup(int groupPosition) { return sections.get(groupPosition); }
	@Override public Section.SectionItem getChild(int groupPosition, int childPosition) { return getGroup(groupPosition).items.get(childPosition); }
	/**
	 * The group id is just the group's position, so group 0 always reports id 0.
	 */
	@Override public long getGroupId(int groupPosition) { return groupPosition; }
	/**
	 * The child id is the id given to addSectionItem, not the child's position. For example, an
	 * entry added with id 3 reports 3 wherever it sits in the section, which is the id an
	 * item-click handler receives.
	 */
	@Override public long getChildId(int groupPosition, int childPosition) { return getChild(groupPosition, childPosition).id; }
	@Override public boolean hasStableIds() { return true; }
	@Override public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available. The parent is passed only for
		// layout params, and attachToRoot is false because the list adds the row itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.slidingmenu_sectionview, parent, false);
		}
		((TextView) convertView.findViewById(R.id.slidingmenu_section_title)).setText(getGroup(groupPosition).title);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.slidingmenu_sectionitem, parent, false);
		}
		// The icon is looked up by name among drawable resources at run time. getIdentifier
		// returns 0 when no drawable has that name.
		Section.SectionItem item = getChild(groupPosition, childPosition);
		((TextView) convertView.findViewById(R.id.slidingmenu_sectionitem_label)).setText(item.label);
		((ImageView) convertView.findViewById(R.id.slidingmenu_sectionitem_icon)).setImageResource(
				context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName()));
		return convertView;
	}
}
