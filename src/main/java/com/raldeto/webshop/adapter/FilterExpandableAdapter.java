/*
 * Feeds an expandable list of filter categories, where each group is one RecipeFilterListResponse
 * and each child is one of its children shown as a checkbox row. Checked state lives in a map from
 * group position to a boolean array that the caller passes in, so every toggle writes straight
 * into the caller's map. Each toggle also moves a running selection count, which starts from a
 * stored preference value and is pushed to the fragment header. It also adds or removes the
 * child's parent-prefixed slugified name in a list that starts from saved names. The caller reads
 * the map and the name list back through the two getters.
 */
package com.raldeto.webshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.webshop.R;
import com.raldeto.webshop.customviews.TextViewCommon;
import com.raldeto.webshop.fragment.FilterPushFragment;
import com.raldeto.webshop.models.RecipeFilterListChildrenResponse;
import com.raldeto.webshop.models.RecipeFilterListResponse;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by the caller's list in the constructor; group positions index into it, and each
     * group's children array supplies that group's rows.
     */
    private List<RecipeFilterListResponse> mData = new ArrayList<>();
    /**
     * Holds parent-prefixed slugified names of checked options; it starts empty unless preferences
     * return a saved list, which is then used and changed in place.
     */
    private List<String> filterNames = new ArrayList<>();
    Context context;
    /**
     * Reassigned on every getGroupView call, so it only refers to the row being built during that
     * call; the child holder below works the same way.
     */
    private GroupViewHolder groupViewHolder;
    private ChildViewHolder childViewHolder;
    /**
     * Keyed by group position; each array has one slot per child of that group and is created the
     * first time any child of the group is drawn.
     */
    private Map<Integer, boolean[]> mChildCheckStates;
    private FilterPushFragment fragment;
    /**
     * Counts checked options for the header, starting from the stored filter number rather than
     * from the contents of the map.
     */
    private int itemsSelected;

    public FilterExpandableAdapter(Context mContext, List<RecipeFilterListResponse> listData,
                                   FilterPushFragment filterPushFragment, Map<Integer, boolean[]> mChildCheckState) {

        this.context = mContext;
        this.mData = listData;
        this.fragment = filterPushFragment;
        this.mChildCheckStates = mChildCheckState;
        itemsSelected = PreferenceUtil.getRecipeFilterNumber(context);
        // Preferences are read twice here: the first call only tests for null, and the second
        // supplies the list that is kept.
        if (PreferenceUtil.loadFilterSlugifiedNames(context) != null) {
            filterNames = PreferenceUtil.loadFilterSlugifiedNames(context);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The row count comes straight from the children array, so each group must carry a
        // non-null array.
        return mData.get(groupPosition).getChildren().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChildren()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups (child 0 of every group gets 0); hasStableIds returns false, so
        // the list does not depend on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new row is inflated and its holder stored as a tag under the layout id only when no
        // recycled view is offered; a recycled view gets its holder back from the same key.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.item_filter_header, null);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.filterCategory = (TextView) convertView.findViewById(R.id.filterCategory);

            groupViewHolder.iv_bottom_arrow = (ImageView) convertView.findViewById(R.id.iv_bottom_arrow);
            groupViewHolder.iv_top_arrow = (ImageView) convertView.findViewById(R.id.iv_top_arrow);

            convertView.setTag(R.layout.item_filter_header, groupViewHolder);
        } else {

            groupViewHolder = (GroupViewHolder) convertView.getTag(R.layout.item_filter_header);
        }

        // Exactly one arrow shows, the top one when expanded and the bottom one when collapsed;
        // both are set every time because a recycled view keeps the previous group's visibility.
        if (isExpanded) {

            groupViewHolder.iv_bottom_arrow.setVisibility(View.GONE);
            groupViewHolder.iv_top_arrow.setVisibility(View.VISIBLE);
        } else if (!isExpanded) {

            groupViewHolder.iv_top_arrow.setVisibility(View.GONE);
            groupViewHolder.iv_bottom_arrow.setVisibility(View.VISIBLE);
        }

        groupViewHolder.filterCategory.setText(mData.get(groupPosition).getName());


        return convertView;
    }

    @Override
    public View getChildView(final int mGroupPosition, final int mChildPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        final RecipeFilterListChildrenResponse item = (RecipeFilterListChildrenResponse) getChild(mGroupPosition, mChildPosition);
        String name = item.getName();

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.item_filter_options, null);
            childViewHolder = new ChildViewHolder();

            childViewHolder.option = (TextViewCommon) convertView.findViewById(R.id.option);
            childViewHolder.checkbox_option = (CheckBox) convertView.findViewById(R.id.checkbox_option);
            childViewHolder.tick = (ImageView) convertView.findViewById(R.id.tick);
            childViewHolder.view = convertView.findViewById(R.id.view);
            convertView.setTag(R.layout.item_filter_options, childViewHolder);
        } else {

            childViewHolder = (ChildViewHolder) convertView.getTag(R.layout.item_filter_options);
        }

        // The old listener is removed before setChecked; otherwise restoring a recycled row's
        // state would fire the previous row's listener and change the count and the name list.
        childViewHolder.checkbox_option.setOnCheckedChangeListener(null);

        // With an array already present, the box shows its stored slot; for example, group 2
        // holding [false, true] shows child 1 as checked.
        if (mChildCheckStates.containsKey(mGroupPosition)) {

            boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
            childViewHolder.checkbox_option.setChecked(getChecked[mChildPosition]);
        } else {

            // Sized to the group's child count, so any later lookup by child position stays in
            // range.
            boolean[] getChecked = new boolean[getChildrenCount(mGroupPosition)];
            mChildCheckStates.put(mGroupPosition, getChecked);
            childViewHolder.checkbox_option.setChecked(false);
        }

        childViewHolder.option.setText(name);

        childViewHolder.checkbox_option
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {                                                  //  if checkbox selected then

                            // get hashMap value of mChildCheckStates using mGroupPosition and turn its mChildPosition value to TRUE
                            boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                            getChecked[mChildPosition] = isChecked;
                            mChildCheckStates.put(mGroupPosition, getChecked);

                            // The header shows this counter rather than a count taken from the
                            // map; for example, if it was seeded at 3, checking one option shows
                            // 4.
                            itemsSelected++;
                            fragment.updateHeaderCount(itemsSelected);
                            // The name is appended every time, and remove further down takes out
                            // only the first matching entry.
                            filterNames.add(item.getParentPrefixedSlugifiedName());

                        } else {                                                        // if any one checkbox unselected then

                            // get hashMap value of mChildCheckStates using mGroupPosition and turn its mChildPosition value to false
                            boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                            getChecked[mChildPosition] = isChecked;
                            mChildCheckStates.put(mGroupPosition, getChecked);

                            // The counter stops at zero, so unchecking while it is already 0
                            // leaves it at 0.
                            if (itemsSelected > 0) {
                                itemsSelected--;
                            }
                            filterNames.remove(item.getParentPrefixedSlugifiedName());
                            fragment.updateHeaderCount(itemsSelected);
                        }
                    }
                });

        // For child rows the list passes whether this is the group's last child as the third
        // argument, so this view is visible only on each group's last row.
        if (isExpanded) {
            childViewHolder.view.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.view.setVisibility(View.GONE);
        }

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items, so changes come only from the checkbox's own
        // listener.
        return false;
    }

    /**
     * Returns the same map object the caller passed in, with every toggle already written into it.
     */
    public Map<Integer, boolean[]> getFilterMap() {

        if (mChildCheckStates != null) {

            return mChildCheckStates;
        }

        return null;
    }

    /**
     * Returns the live list rather than a copy, so later toggles keep changing what the caller
     * holds.
     */
    public List<String> getSlugifiedArrayList(){

        if(filterNames != null){

            return filterNames;
        }

        return null;
    }

    public static class GroupViewHolder {
        TextView filterCategory;
        ImageView iv_bottom_arrow, iv_top_arrow;
    }

    public static class ChildViewHolder {
        TextView option;
        CheckBox checkbox_option;
        ImageView tick;
        View view;
    }

}
