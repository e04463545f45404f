/*
 * Backs an expandable filter list where each group is a FiltersListModel and each child a
 * FilterListModelChildren shown as a checkbox row. Check states live in the caller's map from
 * group index to a boolean array. getChildView fills that map lazily and its checkbox listener
 * updates it, while getGroupView counts the true entries for each header label. Each check or
 * uncheck also edits two string lists seeded from PreferenceUtil: category and subcategory rows
 * add or remove tokens in filterCatSub, while brand and other rows build, merge or split encoded
 * facet entries in filterNames. A running selection count starts from the stored preference number
 * and is pushed to the fragment after every change, and callers read the map and lists back
 * through the getters.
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
import com.raldeto.webshop.fragment.ProductFilterFragment;
import com.raldeto.webshop.models.FilterListModelChildren;
import com.raldeto.webshop.models.FiltersListModel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Both holder fields are reassigned on every getGroupView/getChildView call, so they only
     * point at the row currently being bound; the checkbox listener does not read them.
     */
    private FilterExpandableAdapter.ChildViewHolder childViewHolder;
    private FilterExpandableAdapter.GroupViewHolder groupViewHolder;
    private String TAG = ProductExpandableAdapter.class.getSimpleName();
    private boolean enableCheckBox = false;
    private List<FiltersListModel> mData = new ArrayList<>();
    Context context;
    /**
     * Checked-row count across all groups, seeded from PreferenceUtil.getProductFilterNumber; it
     * rises by one per check and falls by one per uncheck, with the decrement skipped at zero, and
     * is sent to fragment.updateHeaderCount after each change.
     */
    private int itemsSelected;
    /**
     * Encoded facet entries for brand and other non-category rows; several values of one facet are
     * merged into a single entry joined by "%7C".
     */
    private List<String> filterNames = new ArrayList<String>();
    /**
     * One token string per checked category or subcategory row.
     */
    private List<String> filterCatSub = new ArrayList<String>();
    /* declare the hashmap to manage checkbox states,
       maps integer -> boolean array, where integer is the mGroupPosition
       in the list view */
    private Map<Integer, boolean[]> mChildCheckStates;

    private HashMap<Integer, Integer> mGroupFilterCounts;
    private ProductFilterFragment fragment;

    public ProductExpandableAdapter(Context context, List<FiltersListModel> mData, ProductFilterFragment fragment,
                                    Map<Integer, boolean[]> mChildCheckStates) {
        this.context = context;
        this.mData = mData;
        this.fragment = fragment;
        // The map is stored by reference, so states written by this adapter are seen by the
        // caller, and arrays the caller already put in restore earlier checks.
        this.mChildCheckStates = mChildCheckStates;
        itemsSelected = PreferenceUtil.getProductFilterNumber(context);
        // The stored lists replace the empty defaults only when the loader returns non-null.
        if (PreferenceUtil.loadFilterProductSlugifiedNames(context) != null) {
            filterNames = PreferenceUtil.loadFilterProductSlugifiedNames(context);
        }
        if (PreferenceUtil.loadFilterCategorySubCateogry(context) != null) {
            filterCatSub = PreferenceUtil.loadFilterCategorySubCateogry(context);
        }
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This size is also the length of the check-state array created lazily in getChildView.
        return mData.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds reports false
        // accordingly.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_filter_header, null);

            groupViewHolder = new FilterExpandableAdapter.GroupViewHolder();

            groupViewHolder.filterCategory = (TextView) convertView.findViewById(R.id.filterCategory);
            groupViewHolder.iv_bottom_arrow = (ImageView) convertView.findViewById(R.id.iv_bottom_arrow);
            groupViewHolder.iv_top_arrow = (ImageView) convertView.findViewById(R.id.iv_top_arrow);

            // The holder is kept under the layout id as tag key and read back with the same key
            // when the view is recycled.
            convertView.setTag(R.layout.item_filter_header, groupViewHolder);
        } else {
            groupViewHolder = (FilterExpandableAdapter.GroupViewHolder) convertView.getTag(R.layout.item_filter_header);
        }

        // Exactly one arrow is visible: the top one while expanded, the bottom one while
        // collapsed.
        if (isExpanded) {
            groupViewHolder.iv_bottom_arrow.setVisibility(View.GONE);
            groupViewHolder.iv_top_arrow.setVisibility(View.VISIBLE);
        } else if (!isExpanded) {
            groupViewHolder.iv_top_arrow.setVisibility(View.GONE);
            groupViewHolder.iv_bottom_arrow.setVisibility(View.VISIBLE);
        }

        // initialize the group count
        int checkCount = 0;

        // check the hash map if the group already has a value for count
        // the key for each group is its index integer value
        // save the values from our hashmap as a boolean array
        boolean[] childCheckStates;

        // Header count is the number of true entries in the group's array, for example {true,
        // false, true} gives 2; a null map, or a group whose children were never bound and so has
        // no array yet, shows 0.
        if (mChildCheckStates != null)
            if ((childCheckStates = mChildCheckStates.get(groupPosition)) != null) {
                // iterate through the array and save the value to a variable to display
                // in the mGroup
                for (int i = 0; i < childCheckStates.length; i++) {
                    if (childCheckStates[i])

                        checkCount++;
                }
            }

        String filterCategory = mData.get(groupPosition).getName();

        // Three known group names get a label from string resources, any other name is shown as it
        // stands; all go through the CategoryFiltercount format with the label and the count.
        switch (filterCategory) {
            case "category":
                String category = String
                        .format(context.getString(R.string.CategoryFiltercount)
                                , context.getString(R.string.category), checkCount);
                groupViewHolder.filterCategory.setText(category);
                break;

            case "allergens":
                String aller = String
                        .format(context.getString(R.string.CategoryFiltercount)
                                , context.getString(R.string.allergens), checkCount);
                groupViewHolder.filterCategory.setText(aller);
                break;

            case "dachClaims":
                String dach = String
                        .format(context.getString(R.string.CategoryFiltercount)
                                , context.getString(R.string.dachClaims), checkCount);
                groupViewHolder.filterCategory.setText(dach);
                break;

            default:
                String initial = String
                        .format(context.getString(R.string.CategoryFiltercount),
                                mData.get(groupPosition).getName(), checkCount);
                groupViewHolder.filterCategory.setText(initial);
                break;
        }
        return convertView;
    }

    @Override
    public View getChildView(final int mGroupPosition, final int mChildPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final FilterListModelChildren item = (FilterListModelChildren) getChild(mGroupPosition, mChildPosition);

        final String childText = item.getName();
        LogUtil.d("ProductExpandableAdapt","childText::"+childText);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_filter_options, null);
            childViewHolder = new FilterExpandableAdapter.ChildViewHolder();
            childViewHolder.option = (TextViewCommon) convertView.findViewById(R.id.option);
            childViewHolder.checkbox_option = (CheckBox) convertView.findViewById(R.id.checkbox_option);
            childViewHolder.tick = (ImageView) convertView.findViewById(R.id.tick);
            childViewHolder.view = convertView.findViewById(R.id.view);

            // Same tag-key pattern as the group holder, keyed by the child layout id.
            convertView.setTag(R.layout.item_filter_options, childViewHolder);
        } else {
            childViewHolder = (FilterExpandableAdapter.ChildViewHolder) convertView.getTag(R.layout.item_filter_options);
        }

        // remove our onCheckChangeListener before we mutate and views
        childViewHolder.checkbox_option.setOnCheckedChangeListener(null);

        boolean[] boolArray;
        // A recycled row still carries the previous row's listener, which is why it was cleared
        // before this setChecked; otherwise that old listener would fire and change another row's
        // state, the lists and the count. A group without an array gets a false-filled one sized
        // to its child count, so the listener below always finds an array for this group.
        if (mChildCheckStates.containsKey(mGroupPosition)) {
            boolArray = mChildCheckStates.get(mGroupPosition);

            // set the check mark, boolArray is <code>true</code><br />
            // or <code>false</code> depending on state
            childViewHolder.checkbox_option.setChecked(boolArray[mChildPosition]);
        } else {
            // if no values exist for the states of this group, create one
            // create a boolean array of the same length as the number
            // of items in the group, and init. all values to false
            boolArray = new boolean[getChildrenCount(mGroupPosition)];
            mChildCheckStates.put(mGroupPosition, boolArray);
            childViewHolder.checkbox_option.setChecked(false);
        }

        // set the list view item text
        childViewHolder.option.setText(childText);

        // add listener to handle check change
        childViewHolder.checkbox_option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // we add state to the mChildCheckStates variable, where the
                // key is this group's mGroupPosition, and the value is a boolean
                // array where each index represents the state current state of the
                // nth array element from the server request.
                String finalValue = "";
                // Checked branch: records the flag, raises and publishes the count, then builds
                // text depending on whether the item is a brand, category, subcategory or other
                // filter.
                if (isChecked) {
                    boolean[] getChecked = mChildCheckStates.get(mGroupPosition);
                    getChecked[mChildPosition] = isChecked;
                    mChildCheckStates.put(mGroupPosition, getChecked);
                    itemsSelected = itemsSelected + 1;
                    fragment.updateHeaderCount(itemsSelected);
                    boolean brandAvailable = false;

                    // All brands share one entry starting with the product_type prefix. If it
                    // exists, every "%5D%5D" is stripped, "%7C" and the slug are appended, the
                    // closing is restored and the old entry removed so the merged one is added
                    // below. Example: "%5Bproduct_type_facet~PRODUCT+%5Bb~x%5D%5D" plus slug y
                    // becomes "%5Bproduct_type_facet~PRODUCT+%5Bb~x%7Cy%5D%5D".
                    if (item.isBrand()) {
                        for (int i = 0; i < filterNames.size(); i++) {
                            if (filterNames.get(i).contains("%5Bproduct_type_facet~PRODUCT+%5B")) {
                                String first = filterNames.get(i).replace("%5D%5D", "");
                                finalValue = first + "%7C" + item.getSlugifiedName() + "%5D%5D";
                                brandAvailable = true;
                                filterNames.remove(i);
                                break;
                            }
                        }

                        // No brand entry yet, so a single-value one is started using the item's
                        // subcategory facet parameter.
                        if (!brandAvailable) {
                            finalValue = "%5Bproduct_type_facet~PRODUCT+%5B" + item.getFacetParameterSubCategory() + "~" + item.getSlugifiedName() +
                                    "%5D%5D";
                        }
                    } else if (item.isCategory()) {
                        // Category and subcategory rows only add a token to filterCatSub;
                        // finalValue keeps its initial value.
                        String finalUrl = "%5B" + item.getFacetParameterCategory() + "~" + item.getSlugifiedName() + "%5D";
                        filterCatSub.add(finalUrl);

                    } else if (item.isSubCategory()) {
                        // The subcategory token nests the item's own facet and slug inside its
                        // parent facet and parent-prefixed name.
                        String finalurl = "%5B" + item.getFacetParameterCategory() + "~" + item.getParentPrefixedSlugifiedName() +
                                "+%5B" + item.getFacetParameterSubCategory() + "~" + item.getSlugifiedName() + "%5D%5D";
                        filterCatSub.add(finalurl);
                    } else {
                        // Other filters match an existing entry by its "%5B" + facet category +
                        // "~" + slug opening and append the parent-prefixed name after "%7C", so
                        // here the slug is the shared key and the parent-prefixed name the piped
                        // value. Example: "%5Bc~s+%5Bsc~p1%5D%5D" plus p2 becomes
                        // "%5Bc~s+%5Bsc~p1%7Cp2%5D%5D".
                        boolean available = false;
                        for (int i = 0; i < filterNames.size(); i++) {
                            if (filterNames.get(i).contains("%5B" + item.getFacetParameterCategory() + "~" + item.getSlugifiedName())) {
                                String first = filterNames.get(i).replace("%5D%5D", "");
                                finalValue = first + "%7C" + item.getParentPrefixedSlugifiedName() + "%5D%5D";
                                available = true;
                                filterNames.remove(i);
                                break;
                            }
                        }

                        if (!available) {
                            finalValue = "%5B" + item.getFacetParameterCategory() + "~" + item.getSlugifiedName()
                                    + "+%5B" + item.getFacetParameterSubCategory() + "~" + item.getParentPrefixedSlugifiedName()
                                    + "%5D%5D";

                        }
                    }

                    // Any ":relevance" is removed before storing; the unchecked branch strips it
                    // the same way before removing.
                    if (finalValue.contains(":relevance")) {
                        finalValue = finalValue.replace(":relevance", "");
                        filterNames.add(finalValue);
                    } else {
                        filterNames.add(finalValue);
                    }

                    LogUtil.d(TAG, "productQueries--->" + finalValue + " url::" + item.getParentPrefixedSlugifiedName());
                } else {
                    // Unchecked branch: clears the flag, lowers the count unless it is already
                    // zero, then takes the matching text out of the lists.
                    boolean[] getChecked = mChildCheckStates.get(mGroupPosition);

                    getChecked[mChildPosition] = isChecked;
                    mChildCheckStates.put(mGroupPosition, getChecked);
                    if (itemsSelected >= 1) {
                        itemsSelected = itemsSelected - 1;
                    }
                    // set when no combined query matched and the single-value query has to be removed
                    boolean removeFinalValue = false;

                    // Only a brand entry holding "%7C", meaning two or more brands, is split here.
                    // removePipedValue cuts this slug and one separator, the old entry is dropped,
                    // and the reduced entry is re-added only if its text from the subcategory
                    // facet parameter onward still contains the slug of some child in the group
                    // named "Brands", in any letter case. brandAvailable is then forced true so
                    // the single-value removal below is skipped.
                    if (item.isBrand()) {
                        boolean brandAvailable = false;
                        for (int i = 0; i < filterNames.size(); i++) {
                            if (filterNames.get(i).contains("%5Bproduct_type_facet~PRODUCT+%5B")
                                    && filterNames.get(i).contains("%7C")) {
                                @SuppressWarnings("UnusedAssignment")
                                String selectedId = item.getSlugifiedName();
                                finalValue = removePipedValue(filterNames.get(i), selectedId);
                                filterNames.remove(i);
                                int lastIndex = finalValue.length();
                                int lastPipeIndex = finalValue.indexOf(item.getFacetParameterSubCategory());

                                brandAvailable = false;

                                for (int k = 0; k < mData.size(); k++) {
                                    if (mData.get(k).getName().equalsIgnoreCase("Brands")) {
                                        for (int j = 0; j < mData.get(k).getChildren().size(); j++) {
                                            if (finalValue.substring(lastPipeIndex, lastIndex)
                                                    .contains(mData.get(k).getChildren().get(j).getSlugifiedName())) {
                                                brandAvailable = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (brandAvailable) {
                                    filterNames.add(finalValue);
                                }
                                brandAvailable = true;
                                break;
                            }
                        }

                        // No merged brand entry, so the single-value string is rebuilt exactly as
                        // the checked branch builds it and flagged for removal at the end.
                        if (!brandAvailable) {
                            finalValue = "%5Bproduct_type_facet~PRODUCT+%5B" + item.getFacetParameterSubCategory() + "~" + item.getSlugifiedName() +
                                    "%5D%5D";
                            removeFinalValue = true;
                        }

                    } else if (item.isCategory()) {
                        // The token is rebuilt as in the checked branch and removed from
                        // filterCatSub by equality, first match only.
                        String finalUrl = "%5B" + item.getFacetParameterCategory() + "~" + item.getSlugifiedName() + "%5D";
                        filterCatSub.remove(finalUrl);

                    } else if (item.isSubCategory()) {
                        String finalurl = "%5B" + item.getFacetParameterCategory() + "~" + item.getParentPrefixedSlugifiedName() +
                                "+%5B" + item.getFacetParameterSubCategory() + "~" + item.getSlugifiedName() + "%5D%5D";
                        filterCatSub.remove(finalurl);
                    } else {
                        // Other filters mirror the brand split: the merged entry is cut on the
                        // parent-prefixed name and re-added only when its tail from the
                        // subcategory facet parameter still contains the item's slug.
                        boolean available = false;
                        for (int i = 0; i < filterNames.size(); i++) {
                            if (filterNames.get(i).contains("%5B" + item.getFacetParameterCategory() + "~" + item.getSlugifiedName())
                                    && filterNames.get(i).contains("%7C")) {
                                @SuppressWarnings("UnusedAssignment")
                                String toBeRemoveText = item.getParentPrefixedSlugifiedName();
                                String removedvalue = removePipedValue(filterNames.get(i), toBeRemoveText);
                                finalValue = removedvalue;
                                filterNames.remove(i);
                                int lastIndex = removedvalue.length();
                                int lastPipeIndex = removedvalue.indexOf(item.getFacetParameterSubCategory());
                                String temOne = removedvalue.substring(lastPipeIndex, lastIndex);

                                if (temOne.contains(item.getSlugifiedName())) {
                                    filterNames.add(removedvalue);

                                }
                                available = true;
                                break;
                            }
                        }
                        // No merged entry, so the single-value string from the checked branch is
                        // rebuilt and flagged for removal.
                        if (!available) {
                            finalValue = "%5B" + item.getFacetParameterCategory() + "~" + item.getSlugifiedName() + "+%5B" + item.getFacetParameterSubCategory()
                                    + "~" + item.getParentPrefixedSlugifiedName() + "%5D%5D";
                            removeFinalValue = true;

                        }
                    }

                    // List.remove(Object) drops only the first equal string.
                    if (finalValue.contains(":relevance")) {
                        String substring = finalValue.replace(":relevance", "");
                        filterNames.remove(substring);
                    } else if (removeFinalValue) {
                        filterNames.remove(finalValue);
                    }

                    // The count is published after the lists have been updated.
                    fragment.updateHeaderCount(itemsSelected);
                }
            }
        });

        // Android passes, as this third argument, whether the child is the last of its group, so
        // "view" is shown only under a group's last row.
        if (isExpanded) {
            childViewHolder.view.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.view.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Removes one whole value, together with one adjoining "%7C", from a merged facet entry.
     */
    private static String removePipedValue(String entry, String value) {
        // Patterns are tried in order: a value between two separators, a value last before
        // "%5D%5D", then a value first after "~", and only the first hit is cut. Example:
        // "...%5Bb~x%7Cy%5D%5D" with value y matches the second pattern and becomes
        // "...%5Bb~x%5D%5D"; if none match, the entry comes back unchanged.
        String pipe = "%7C";
        String[][] patterns = {{pipe + value + pipe, pipe}, {pipe + value + "%5D%5D", "%5D%5D"}, {"~" + value + pipe, "~"}};
        for (String[] pattern : patterns) {
            int index = entry.indexOf(pattern[0]);
            if (index >= 0) {
                return entry.substring(0, index) + pattern[1] + entry.substring(index + pattern[0].length());
            }
        }
        return entry;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items, so changes come only through each row's checkbox
        // listener.
        return false;
    }

    public Map<Integer, boolean[]> getFilterMap() {
        // Returns the same map the adapter mutates, not a copy.
        return mChildCheckStates;
    }

    public HashMap<Integer, Integer> getGroupFilterCounts() {
        return mGroupFilterCounts;
    }

    public List<String> getSlugifiedArrayList() {
        // Returns the live list that the checkbox listener keeps editing.
        return filterNames;
    }

    public List<String> getSlugifiedCatSubCatList() {
        return filterCatSub;
    }

    public void clearSlugifiedCatSubCatList() {
        // Clears filterCatSub only; the check-state map and filterNames keep their contents.
        filterCatSub.clear();
    }

}
