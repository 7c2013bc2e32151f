/*
 * Adapts a paged list of HouseForSell items to ListView rows. Each row either reuses a recycled
 * row's ViewHolder from its tag or inflates list_item_tenant_house_for_sell and binds a new
 * holder. A row shows the item's name, address, sale price with a unit suffix, level-ground text,
 * layout and picture, with a placeholder image when there is no picture URL. Positions serve
 * directly as item ids.
 */
package com.syvatix.rent.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvatix.rent.app.model.gson.tenant.houses.HouseForSell;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TenantHouseForSellListAdapter extends PagingBaseAdapter<HouseForSell> {

	public static class ViewHolder {

		@BindView(R.id.textView_case_name)
		public TextView caseName;

		@BindView(R.id.textView_address)
		public TextView address;

		@BindView(R.id.textView_price)
		public TextView price;

		@BindView(R.id.textView_level_ground)
		public TextView levelGround;

		@BindView(R.id.textView_layout)
		public TextView layout;

		@BindView(R.id.imageView)
		public ImageView imageView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public Context context;
	public LayoutInflater inflater;

	public TenantHouseForSellListAdapter(
		Context context,
		LayoutInflater inflater,
		List<HouseForSell> houseForRentList) {
		super(houseForRentList);

		this.context = context;
		this.inflater = inflater;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			// Passing parent with attachToRoot false lets the row take its layout params from the
			// list without adding it to the list; the ListView adds the row itself.
			convertView = inflater.inflate(R.layout.list_item_tenant_house_for_sell, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		// Set values
		HouseForSell houseForSell = items.get(position);
		holder.caseName.setText(houseForSell.getCaseName());
		holder.address.setText(houseForSell.getAddressShow());

		NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		numberFormat.setMaximumFractionDigits(0);

		// The price is formatted as whole currency and the unit string appended. A price of 1500
		// becomes 1,500 with the locale's currency symbol, followed by the unit text.
		String priceValue = numberFormat.format(houseForSell.getPrice());
		priceValue += context.getString(R.string.value_unit_price_ten_thousand);
		holder.price.setText(priceValue);
		holder.levelGround.setText(String.valueOf(houseForSell.getLevelGroundShow()));
		holder.layout.setText(houseForSell.getLayoutShow());

		String picture = houseForSell.getPicture();
		// With no picture, any pending load is cancelled and the no-image art is shown.
		if (picture != null) {
			Picasso.with(context)
				.load(picture)
				.into(holder.imageView);
		} else {
			// Cancelling a load still pending for this recycled ImageView keeps it from
			// overwriting the placeholder.
			Picasso.with(context).cancelRequest(holder.imageView);
			holder.imageView.setImageResource(R.drawable.ic_house_noimage);
		}

		return convertView;
	}

}
