/*
 * Background task that fetches raw JSON from DataAPI, parses it with Gson into DistrictDataObject
 * or MRTDataObject lists, and delivers the result on the UI thread. sortBy decides the source and
 * shape: counties only, districts of the county named by selectedItem, MRT lines only, or stations
 * of the line named by selectedItem. doInBackground fills areaObjects or mrtDataObjects, and
 * onPostExecute then passes the matching list to the callback. The two parse methods catch every
 * exception and return it instead of throwing, so the callback still gets whatever list was built.
 */
package com.fourmob.picker.area;

import android.content.Context;
import android.os.AsyncTask;

import com.dravarix.lib.sync.data.app.model.gson.District;
import com.dravarix.lib.sync.data.app.model.gson.DistrictList;
import com.dravarix.lib.sync.data.app.model.gson.DistrictResult;
import com.dravarix.lib.sync.data.app.model.gson.MRTList;
import com.dravarix.lib.sync.data.app.model.gson.MRTResult;
import com.dravarix.lib.sync.data.app.model.gson.MRTStation;
import com.fourmob.picker.model.DataAPI;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ParseRawDataAsyncTask extends AsyncTask<Void, Void, Exception> {
	/**
	 * Modes shared with both picker views: 1 and 2 read district data, 3 and 4 read MRT data, and
	 * 0 reads nothing.
	 */
	public static final int SORT_BY_NONE = 0;
	public static final int SORT_BY_COUNTY = 1;
	public static final int SORT_BY_DISTRICT = 2;
	public static final int SORT_BY_MRT_LINE = 3;
	public static final int SORT_BY_MRT_STATION = 4;
	
	public Context context;
	public DataAPI api;
	public int sortBy;
	public String selectedItem;
	public ArrayList<DistrictDataObject> areaObjects;
	public ArrayList<MRTDataObject> mrtDataObjects;
	public DataProcessCallback callback;	
	
	public ParseRawDataAsyncTask(Context context, DataAPI api, int sortBy, DataProcessCallback callback) {
		this.context = context;
		this.api = api;
		this.sortBy = sortBy;
		this.callback = callback;
	}
	
	/**
	 * Used by the district and station modes, which filter by the county or line name in
	 * selectedItem.
	 */
	public ParseRawDataAsyncTask(Context context, DataAPI api, int sortBy, String selectedItem, DataProcessCallback callback) {
		this.context = context;
		this.api = api;
		this.sortBy = sortBy;
		this.callback = callback;
		this.selectedItem = selectedItem;
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public Exception doInBackground(Void... voids) {
		// The fetch calls on api run here, off the UI thread. A null api or an unknown sortBy
		// skips all work and returns null.
		if (this.api != null) {
			if (this.sortBy == SORT_BY_COUNTY || this.sortBy == SORT_BY_DISTRICT) {
				return parseDistrictData(this.api.getDistrictData());
			} else if (this.sortBy == SORT_BY_MRT_LINE || this.sortBy == SORT_BY_MRT_STATION) {
				return parseMRTData(this.api.getMrtData());
			}
		}
		
		return null;
	}
	
	@Override
	public void onPostExecute(Exception e) {
		super.onPostExecute(e);
		
		// The same api and sortBy checks as doInBackground pick the callback, so a list is
		// delivered only when the matching parse ran. The returned exception is not consulted;
		// after a failure the callback gets the rows added before the error.
		if (this.api != null) {
			if (this.sortBy == SORT_BY_COUNTY || this.sortBy == SORT_BY_DISTRICT) {
				if (this.callback != null) {
					this.callback.onFinishParsingAdministrativeDistrictRawData(this.areaObjects);
				}
			} else if (this.sortBy == SORT_BY_MRT_LINE || this.sortBy == SORT_BY_MRT_STATION) {
				if (this.callback != null) {
					this.callback.onFinishParsingMRTRawData(this.mrtDataObjects);
				}
			}
		}		
	}
	
	/**
	 * Parse administrative district data.
	 * @param jsonData Administrative district raw data.
	 * @return Exception if parsing json data happen error.
	 */
	private Exception parseDistrictData(String jsonData) {
		// The list is created before the try, so even a failed parse hands the callback an empty
		// or partial list rather than null.
		areaObjects = new ArrayList<DistrictDataObject>();		
		
		try {
			Gson gson = new Gson();
			// Gson returns null for null or empty input, so list.getResults() then throws, and the
			// catch below turns that into the returned exception.
			DistrictList list = gson.fromJson(jsonData, DistrictList.class);
			
			switch(this.sortBy) {
			case SORT_BY_COUNTY:
				for (DistrictResult result : list.getResults()) {
					DistrictDataObject data = new DistrictDataObject();
					data.county = result.getName();
					data.countyID = result.getID();	
					data.enabled = true;
					areaObjects.add(data);
				}
				break;
			case SORT_BY_DISTRICT:
				for (DistrictResult result : list.getResults()) {
					// Only the first county whose name equals selectedItem is expanded. A null
					// selectedItem throws here and is caught, which leaves the list empty.
					if (selectedItem.equals(result.getName())) {
						for (District district : result.getDistricts()) {
							DistrictDataObject data = new DistrictDataObject();
							data.county = result.getName();
							data.countyID = result.getID();
							data.district = district.getName();
							// Numeric fields are stored as strings. Example: ID 105, latitude
							// 25.03, and sort 3 become "105", "25.03", and "3".
							data.districtID = Integer.toString(district.getID());
							data.lat = Double.toString(district.getLatitude());
							data.lng = Double.toString(district.getLongitude());
							data.sort = Integer.toString(district.getSort());
							data.enabled = true;
							areaObjects.add(data);
						}
						
						break;
					}
				}
				break;
			}
		} catch (Exception e) {
			// Parse errors are returned, not thrown, so doInBackground completes and onPostExecute
			// still runs.
			return e;			
		}
		
		return null;
	}
	
	/**
	 * Parse MRT data.
	 * @param jsonData MRT raw data.
	 * @return Exception if parsing json data happen error.
	 */
	private Exception parseMRTData(String jsonData) {
		// Created before parsing so the callback never receives null, even when parsing fails at
		// once.
		mrtDataObjects = new ArrayList<MRTDataObject>();
		
		try {
			Gson gson = new Gson();
			// Null or empty JSON yields a null list from Gson; the getResults() call below then
			// throws, and the catch handles it.
			MRTList list = gson.fromJson(jsonData, MRTList.class);
			
			switch(this.sortBy) {
			case SORT_BY_MRT_LINE:
				for (MRTResult mrtResult : list.getResults()) {
					MRTDataObject data = new MRTDataObject();
					data.lineID = mrtResult.getID();
					data.lineName = mrtResult.getName();
					data.enabled = true;
					mrtDataObjects.add(data);
				}
				break;
			case SORT_BY_MRT_STATION:
				for (MRTResult mrtResult : list.getResults()) {
					// Only the first line whose name matches selectedItem contributes stations.
					// Example: with selectedItem set to a line holding 20 stations, exactly 20
					// rows are added.
					if (selectedItem.equals(mrtResult.getName())) {
						for (MRTStation station : mrtResult.getMRTStations()) {
							MRTDataObject data = new MRTDataObject();
							data.lineID = mrtResult.getID();
							data.lineName = mrtResult.getName();
							data.stationID= Integer.toString(station.getID());
							data.stationName = station.getName();
							data.lat = Double.toString(station.getLatitude());
							data.lng = Double.toString(station.getLongitude());
							data.sort = Integer.toString(station.getSort());
							data.enabled = true;
							mrtDataObjects.add(data);
						}
						
						break;
					}
				}
				break;
			}
		} catch (Exception e) {
			// The exception is handed back to doInBackground as the task result instead of being
			// propagated.
			return e;			
		}
		
		return null;
	}
}
