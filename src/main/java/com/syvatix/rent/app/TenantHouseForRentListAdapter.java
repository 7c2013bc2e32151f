/*
 * Adapts a paged list of HouseForRent items to ListView rows. getView takes a recycled row's
 * ViewHolder from the view tag, or inflates list_item_tenant_house_for_rent and binds a new
 * holder. It then fills the name, address, rent price, level-ground value, layout, type, flag
 * badge and picture from the item at that position. Count and items come straight from the items
 * list held by PagingBaseAdapter, and the position doubles as the id.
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

import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;
import com.paging.listview.PagingBaseAdapter;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TenantHouseForRentListAdapter extends PagingBaseAdapter<HouseForRent> {

	public static class ViewHolder {

		@BindView(R.id.textView_case_name)
		public TextView caseName;

		@BindView(R.id.textView_address)
		public TextView address;

		@BindView(R.id.textView_price_rental)
		public TextView priceRental;

		@BindView(R.id.textView_level_ground)
		public TextView levelGround;

		@BindView(R.id.textView_layout)
		public TextView layout;

		@BindView(R.id.textView_case_type)
		public TextView caseType;

		@BindView(R.id.textView_flag)
		public TextView flag;

		@BindView(R.id.imageView)
		public ImageView imageView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public Context context;
	public LayoutInflater inflater;

	public TenantHouseForRentListAdapter(
		Context context,
		LayoutInflater inflater,
		List<HouseForRent> houseForRentList) {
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
			// A recycled row carries the holder set below, because every row inflated here gets
			// its tag before it is returned.
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.list_item_tenant_house_for_rent, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}


		// Set values
		HouseForRent houseForRent = items.get(position);

		holder.caseName.setText(houseForRent.getCaseName());
		holder.address.setText(houseForRent.getAddressShow());

		// Currency format with no fraction digits, so a rent of 12345.6 is rounded to 12,346 and
		// shown with the locale's currency symbol.
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		numberFormat.setMaximumFractionDigits(0);
		holder.priceRental.setText(String.valueOf(numberFormat.format(houseForRent.getPriceRental())));

		String levelGround = String.valueOf(houseForRent.getLevelGround());
		// The value is printed as is and the unit string appended, so 25.5 shows as 25.5 followed
		// by the unit text.
		levelGround += context.getString(R.string.value_unit_level_ground);
		holder.levelGround.setText(levelGround);

		holder.layout.setText(houseForRent.getLayoutShow());
		holder.caseType.setText(houseForRent.getCaseTypeShow());

		// Flag
		int flag = (int) houseForRent.getFlag();
		// The flag is 1-based into the parallel flags_array and flags_color resources, so flag 2
		// uses entry 1 of both. A flag of 0 or less hides the badge.
		if (flag > 0) {
			String[] flagArray = context.getResources().getStringArray(R.array.flags_array);
			int[] flagColorArray = context.getResources().getIntArray(R.array.flags_color);
			holder.flag.setText(flagArray[flag - 1]);
			holder.flag.setBackgroundColor(flagColorArray[flag - 1]);
			holder.flag.setVisibility(View.VISIBLE);
		} else {
			// Text and visibility are reset because a recycled row may still show the previous
			// item's badge.
			holder.flag.setText("");
			holder.flag.setVisibility(View.GONE);
		}

		// Set picture.
		String picture = houseForRent.getPicture();
		// With no picture, any pending load is cancelled and the no-image art is shown.
		if (picture != null) {
			Picasso.with(context)
				.load(picture)
				.into(holder.imageView);
		} else {
			// Without the cancel, an earlier load still in flight for this recycled ImageView
			// could later replace the placeholder.
			Picasso.with(context).cancelRequest(holder.imageView);
			holder.imageView.setImageResource(R.drawable.ic_house_noimage);
		}

		return convertView;
	}

}
