/*
 * Adapts a pageable list of saved search criteria to rows showing the main criteria, the other
 * criteria and the match count. A tap on a row's removal icon becomes a removal event on the
 * shared bus. Rows reuse their ViewHolder from the view tag, and getView rewrites the holder's
 * position and criteria ID on every bind, so a click reports the item currently shown. Row IDs are
 * the criteria IDs. idMap records each ID's index as of the last refreshIdMap call, and
 * getAnimationId reads that recorded index.
 */
package com.syvatix.rent.app;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteria;
import com.paging.listview.PagingBaseAdapter;

import java.util.HashMap;
import java.util.List;

import unnamed.BusProvider;
import unnamed.RemoveSearchCriteriaEvent;

public class TenantSearchCriteriaListAdapter extends PagingBaseAdapter<SearchCriteria> {

    public static String TAG = TenantSearchCriteriaListAdapter.class.getSimpleName();

    public LayoutInflater inflater;
    /**
     * Built in the constructor and rebuilt only by refreshIdMap; a duplicate criteria ID keeps its
     * last index.
     */
    public HashMap<Long, Integer> idMap = new HashMap<>();

    public TenantSearchCriteriaListAdapter(Context context, LayoutInflater inflater, List<SearchCriteria> items) {
        super(items);

        this.inflater = inflater;

        refreshIdMap();
    }

    public void refreshIdMap() {
        idMap.clear();

        for (int i = 0; i < items.size(); i++) {
            idMap.put(items.get(i).getCriteriaID(), i);
        }

        Log.d(TAG, "mIdMap=" + idMap.toString());
    }

    public void logIdMap() {
        Log.d(TAG, "mIdMap=" + idMap.toString());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID comes from the item, not the position, so a row keeps its ID when items before it
        // are removed; this is what hasStableIds reports below.
        return items.get(position).getCriteriaID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_tenant_search_criteria, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        SearchCriteria item = items.get(position);

        // Rewritten on each bind because a recycled holder still holds the previous row's values,
        // which the removal click would otherwise post.
        viewHolder.itemView = convertView;
        viewHolder.position = position;
        viewHolder.criteriaId = item.getCriteriaID();
        viewHolder.criteriaMain.setText(item.getSearchCriteriaMain());
        viewHolder.criteriaOthers.setText(item.getSearchCriteriaOthers());
        // The count is shown as a plain number with no grouping, so 1500 prints as 1500.
        viewHolder.matchCount.setText(String.valueOf(item.getMatchCount()));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Looks up the index recorded for this position's criteria ID at the last refresh. For
     * example, with items A, B, C mapped and then A removed, position 0 now holds B and returns 1.
     */
    public int getAnimationId(int position) {
        Log.d(TAG, "getItemIdForAnimation, position=" + position);

        SearchCriteria item = items.get(position);
        int id = idMap.get(item.getCriteriaID());
        Log.d(TAG, "getItemIdForAnimation, id=" + id);

        return id;
    }

    public static class ViewHolder {
        public View itemView;
        public int position;
        public long criteriaId;
        @BindView(R.id.textView_criteria_main) public TextView criteriaMain;
        @BindView(R.id.textView_criteria_others) public TextView criteriaOthers;
        @BindView(R.id.textView_match_count) public TextView matchCount;
        @BindView(R.id.imageView_removal_icon) public ImageView removalIconView;
        @BindView(R.id.imageView_removal_icon_clickable) public ImageView removalIconClickableView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Posts the row view, icon, position and criteria ID; this method changes neither the list
         * nor idMap.
         */
        @OnClick(R.id.imageView_removal_icon_clickable) public void onRemovalIconClicked() {
            BusProvider.getInstance().post(new RemoveSearchCriteriaEvent(itemView, removalIconView, position, criteriaId));
        }
    }
}
