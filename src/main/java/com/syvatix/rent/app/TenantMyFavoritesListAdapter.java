/*
 * Adapts a pageable list of favorites to row views and turns a tap on a row's favorite icon into a
 * removal event on the shared bus. getView reuses a row's ViewHolder from the view tag. It
 * refreshes the holder's position and favorite ID along with the texts, rent price and picture, so
 * the click handler reports the item last bound to that row. idMap maps each favorite ID to its
 * index as of the last refreshIdMap call. getAnimationId reads that map, so it matches the current
 * items only after a refresh.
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

import com.syvatix.rent.app.model.gson.tenant.favorites.Favorite;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BusProvider;
import unnamed.RemoveFavoriteEvent;

public class TenantMyFavoritesListAdapter extends PagingBaseAdapter<Favorite> {

    public static String TAG = TenantMyFavoritesListAdapter.class.getSimpleName();

    public Context context;
    public LayoutInflater inflater;
    /**
     * Keyed by favorite ID, valued by list index; because put overwrites, a duplicate ID keeps the
     * later index.
     */
    public HashMap<Long, Integer> idMap = new HashMap<>();

    public TenantMyFavoritesListAdapter(Context context, LayoutInflater inflater, List<Favorite> items) {
        super(items);

        this.context = context;
        this.inflater = inflater;

        refreshIdMap();
    }

    public void refreshIdMap() {
        idMap.clear();

        for (int i = 0; i < items.size(); i++) {
            idMap.put(items.get(i).getFavoriteID(), i);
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
        // Row IDs are positions, which is why hasStableIds reports false: removing an item shifts
        // the ID of every later row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView != null) {
            // A recycled row already carries its holder in its tag, set in the branch below when
            // the row was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_tenant_my_favorites, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        Favorite item = items.get(position);

        // These fields are rewritten on every bind because a recycled holder still holds the
        // previous row's values, which the click handler would otherwise post.
        viewHolder.itemView = convertView;
        viewHolder.position = position;
        viewHolder.favoriteId = item.getFavoriteID();
        viewHolder.caseName.setText(item.getCaseName());
        viewHolder.address.setText(item.getAddressShow());

        // Formats the rent as currency for the Taiwan locale with no fraction digits, so 12000
        // shows with grouping as 12,000 after the locale's currency sign.
        NumberFormat priceFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
        priceFormat.setMaximumFractionDigits(0);
        viewHolder.priceRental.setText(String.valueOf(priceFormat.format(item.getPriceRental())));

        String imageURL = item.getPicture();
        if (imageURL != null) {
            Picasso.with(context).load(imageURL).into(viewHolder.imageView);
        } else {
            // Cancelling matters for recycled rows: an image load still pending for the row's
            // previous item could otherwise finish later and replace the placeholder.
            Picasso.with(context).cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.drawable.ic_house_noimage);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returns the index that refreshIdMap recorded for this position's favorite ID, which can
     * differ from position if items changed since the refresh. For example, with three items
     * mapped and the first removed, position 0 now holds the old second item and returns 1.
     */
    public int getAnimationId(int position) {
        Log.d(TAG, "getItemIdForAnimation, position=" + position);

        Favorite item = items.get(position);
        int id = idMap.get(item.getFavoriteID());
        Log.d(TAG, "getItemIdForAnimation, id=" + id);

        return id;
    }

    public static class ViewHolder {
        public View itemView;
        public int position;
        public long favoriteId;
        @BindView(R.id.textView_case_name) public TextView caseName;
        @BindView(R.id.textView_address) public TextView address;
        @BindView(R.id.textView_price_rental) public TextView priceRental;
        @BindView(R.id.imageView) public ImageView imageView;
        @BindView(R.id.imageView_favorite_icon) public ImageView favoriteIconView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Posts the row view, icon, position, favorite ID and shown case name; this method itself
         * removes nothing from the list.
         */
        @OnClick(R.id.imageView_favorite_clickable) public void onFavoriteIconClicked() {
            BusProvider.getInstance().post(new RemoveFavoriteEvent(itemView, favoriteIconView, position, favoriteId, caseName.getText().toString()));
        }
    }
}
