/*
 * Three-column grid that shows either counties or the districts of one county, chosen by sortBy.
 * startParsingTask launches a ParseRawDataAsyncTask with this view as its callback. When parsing
 * ends, onFinishParsingAdministrativeDistrictRawData swaps in the new list, and the inner adapter
 * redraws straight from dataArray. A tap disables the tapped cell, re-enables the one tapped
 * before, and passes the county name or the whole district row to the PickerController.
 */
package com.fourmob.picker.area;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fourmob.picker.PickerController;
import com.fourmob.picker.R;
import com.fourmob.picker.model.DataAPI;

import java.util.ArrayList;

public class DistrictPickerView extends GridView implements
		AdapterView.OnItemClickListener, DataProcessCallback {
	public static final String TAG = DistrictPickerView.class.getSimpleName();

	public final PickerController controller;
	public ArrayList<DistrictDataObject> dataArray;	
	public int sortBy;
	/**
	 * Index of the cell currently shown disabled as the selection, or -1 when nothing is selected.
	 */
	public int lastSelectItemPosition = -1;
	public AdministrativeDistrictAdapter mAdapter;

	public DistrictPickerView(Context context, PickerController controller, int sortBy) {
		super(context);
		this.controller = controller;
		this.sortBy = sortBy;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dataArray = new ArrayList<DistrictDataObject>();
		setVerticalFadingEdgeEnabled(true);
		setOnItemClickListener(this);
		setNumColumns(3);
		// An empty StateListDrawable replaces the grid's default highlight, so a selection shows
		// only through a cell's enabled state.
		setSelector(new StateListDrawable());
		
		init(context);
	}
	
	private void init(Context context) {
		mAdapter = new AdministrativeDistrictAdapter(context);
		setAdapter(mAdapter);
	}

	@Override
	public void onFinishParsingAdministrativeDistrictRawData(
			ArrayList<DistrictDataObject> arrayData) {
		// The list is swapped in, not copied. The adapter reads dataArray on every call, so a
		// notify is enough to show the new rows.
		dataArray = arrayData;
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFinishParsingMRTRawData(ArrayList<MRTDataObject> arrayData) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the cell that is already selected leaves the flags alone but still reports the
		// selection below. Example: tap 2, then 5, and cell 5 is disabled, cell 2 is enabled
		// again, and the index becomes 5.
		if (lastSelectItemPosition != position) {			
			((DistrictDataObject) dataArray.get(position)).enabled = false;
			
			if (lastSelectItemPosition != -1) {
				((DistrictDataObject) dataArray.get(lastSelectItemPosition)).enabled = true;
			}
						
			lastSelectItemPosition = position;
		}
		
		// Redraws the visible cells so getView applies the changed enabled flags.
		invalidateViews();
		
		// A sortBy outside the two district modes reports nothing to the controller.
		switch(sortBy) {
		case ParseRawDataAsyncTask.SORT_BY_COUNTY:
			controller.onCountySelected(((DistrictDataObject) dataArray.get(position)).county);
			break;
		case ParseRawDataAsyncTask.SORT_BY_DISTRICT:
			controller.onDistrictSelected(((DistrictDataObject) dataArray.get(position)));
			break;
		}
	}
	
	/**
	 * Initial parsing raw data process.
	 */
	public void startParsingTask(Context context, String selectedItem, DataAPI dataApi) {
		switch (sortBy) {
		case ParseRawDataAsyncTask.SORT_BY_COUNTY:				
			new ParseRawDataAsyncTask(context, dataApi, ParseRawDataAsyncTask.SORT_BY_COUNTY, this).execute();
			break;
		case ParseRawDataAsyncTask.SORT_BY_DISTRICT:			
			// The index is cleared before the new county's districts arrive, because that list
			// replaces the rows the old index pointed at.
			lastSelectItemPosition = -1;			
			new ParseRawDataAsyncTask(context, dataApi, ParseRawDataAsyncTask.SORT_BY_DISTRICT, selectedItem, this).execute();
			break;
		}
	}
	
	/**
	 * Reads the outer view's dataArray on every call, so it always reflects the list most recently
	 * set by the callback.
	 */
	public class AdministrativeDistrictAdapter extends BaseAdapter {
		public LayoutInflater inflater;

		public AdministrativeDistrictAdapter(Context context) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return dataArray.size();
		}

		@Override
		public Object getItem(int position) {
			return dataArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			DistrictDataObject data = dataArray.get(position);
			final ViewHolder holder;

			// A cell is inflated only when the grid offers no recycled view; a recycled view
			// carries its ViewHolder in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.grid_item_text, null);
				holder.gridItemView = view.findViewById(R.id.grid_item_view);
				holder.title = (TextView) view.findViewById(R.id.txt_title);

				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			
			if (holder != null) {
				String str = null;
				// County mode shows the county name and district mode the district name; any other
				// mode sets a null text.
				switch(sortBy) {
				case ParseRawDataAsyncTask.SORT_BY_COUNTY:
					str = data.county;
					break;
				case ParseRawDataAsyncTask.SORT_BY_DISTRICT:
					str = data.district;
					break;
				}
				
				holder.title.setText(str);
				// A disabled cell marks the current selection.
				holder.gridItemView.setEnabled(data.enabled);
			}

			return view;
		}

		public class ViewHolder {
			public View gridItemView;
			public TextView title;
		}
	}
}
