/*
 * Three-column grid that lists either MRT lines or the stations of one line, chosen by sortBy.
 * startParsingTask runs a ParseRawDataAsyncTask that calls back into onFinishParsingMRTRawData.
 * That method replaces dataArray, which the inner adapter reads directly, and then refreshes the
 * grid. A tap marks the tapped cell disabled as the selection, restores the one before, and sends
 * the line name or the full station row to the PickerController.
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

public class MRTPickerView extends GridView implements
		AdapterView.OnItemClickListener, DataProcessCallback {
	public static final String TAG = MRTPickerView.class.getSimpleName();

	public final PickerController controller;
	public ArrayList<MRTDataObject> dataArray;	
	public int sortBy;
	public MRTAdapter adapter;
	/**
	 * Position of the cell currently disabled as the selection; -1 means none.
	 */
	public int lastSelectItemPosition = -1;	

	public MRTPickerView(Context context, PickerController controller, int sortBy) {
		super(context);
		this.controller = controller;
		this.sortBy = sortBy;
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dataArray = new ArrayList<MRTDataObject>();
		setVerticalFadingEdgeEnabled(true);
		setOnItemClickListener(this);
		setNumColumns(3);
		// An empty selector drops the grid's own highlight, so only the enabled flag shows which
		// cell is chosen.
		setSelector(new StateListDrawable());
		
		init(context);
	}
	
	private void init(Context context) {
		adapter = new MRTAdapter(context);
		setAdapter(adapter);
	}

	@Override
	public void onFinishParsingAdministrativeDistrictRawData(
			ArrayList<DistrictDataObject> arrayData) {
	}

	@Override
	public void onFinishParsingMRTRawData(ArrayList<MRTDataObject> arrayData) {
		// The adapter reads this field on every call, so assigning the new list and notifying is
		// all it takes to refresh.
		dataArray = arrayData;		
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A repeat tap on the selected cell changes no flags but still notifies the controller.
		// Example: with cell 1 selected, tapping 4 disables 4, re-enables 1, and stores 4.
		if (lastSelectItemPosition != position) {			
			((MRTDataObject) dataArray.get(position)).enabled = false;
			
			if (lastSelectItemPosition != -1) {				
				((MRTDataObject) dataArray.get(lastSelectItemPosition)).enabled = true;
			}
			
			lastSelectItemPosition = position;
		}
		
		// Forces the visible cells to rebind so the new enabled states are drawn.
		invalidateViews();
		
		// Only the line and station modes report a selection; other sortBy values report nothing.
		switch(sortBy) {
		case ParseRawDataAsyncTask.SORT_BY_MRT_LINE:
			controller.onMrtLineSelected(((MRTDataObject) dataArray.get(position)).lineName);
			break;
		case ParseRawDataAsyncTask.SORT_BY_MRT_STATION:
			controller.onMrtStationSelected(((MRTDataObject) dataArray.get(position)));
			break;
		}
	}
	
	/**
	 * Initial parsing raw data process.
	 */
	public void startParsingTask(Context context, String selectedItem, DataAPI dataApi) {
		switch(sortBy) {
		case ParseRawDataAsyncTask.SORT_BY_MRT_LINE:				
			new ParseRawDataAsyncTask(context, dataApi, ParseRawDataAsyncTask.SORT_BY_MRT_LINE, this).execute();
			break;
		case ParseRawDataAsyncTask.SORT_BY_MRT_STATION:		
			// The old index is dropped up front, since the incoming station list for the chosen
			// line replaces the rows it referred to.
			lastSelectItemPosition = -1;			
			new ParseRawDataAsyncTask(context, dataApi, ParseRawDataAsyncTask.SORT_BY_MRT_STATION, selectedItem, this).execute();			
			break;
		}
	}

	/**
	 * Builds cells from the outer dataArray, so it always shows whatever list the callback
	 * assigned last.
	 */
	public class MRTAdapter extends BaseAdapter {
		public LayoutInflater inflater;

		public MRTAdapter(Context context) {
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
			MRTDataObject data = dataArray.get(position);
			final ViewHolder holder;

			// A new cell is inflated only when the grid has none to recycle; recycled cells keep
			// their ViewHolder in the tag.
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
				// Line mode shows lineName and station mode shows stationName; any other mode
				// leaves the text null.
				switch(sortBy) {
				case ParseRawDataAsyncTask.SORT_BY_MRT_LINE:
					str = data.lineName;
					break;
				case ParseRawDataAsyncTask.SORT_BY_MRT_STATION:
					str = data.stationName;
					break;
				}
				
				holder.title.setText(str);
				// The disabled cell is the one currently selected.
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
