package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.syvatix.rent.app.model.gson.tenant.criteria.SearchCriteriaBaseObject;
import com.syvatix.rent.app.model.internal.SearchParams;
import com.syvatix.rent.app.model.orm.SearchParamsRecord;
import com.orm.SugarRecord;

/**
 * The utility class for UI search parameters storage and manipulation.
 */
public class SearchParamsStore {

	public static final String TAG = "";

	/**
	 * Save the passed in UI search parameters object as json string.
	 *
	 * @param searchParamsJson The UI search parameters json string.
	 */
	public static void saveSearchParamsJson(String searchParamsJson) {
		SearchParamsRecord record = new SearchParamsRecord(searchParamsJson);
		record.setId(1L);
		record.save();

		Log.d(TAG, "Record saved successfully.");
	}

	/**
	 * Load the previous saved UI search parameters json string.
	 *
	 * @return The UI search parameters json string or null.
	 */
	public static String loadSearchParamsJson() {
		String searchParamsJson = null;
		SearchParamsRecord record = SugarRecord.findById(SearchParamsRecord.class, 1L);

		if (record != null) {
			Log.d(TAG, "Found the previously saved record, load it up.");

			searchParamsJson = record.searchParams;
		} else {
			Log.d(TAG, "No previously saved record.");
		}

		return searchParamsJson;
	}

	/**
	 * Save the passed in UI search parameters object.
	 *
	 * @param searchParams The UI search parameters objects.
	 */
	public static void saveSearchParams(SearchParams searchParams) {
		Gson gson = new Gson();
		String json = gson.toJson(searchParams);
		saveSearchParamsJson(json);
	}

	/**
	 * Load the previous saved UI search parameters object.
	 *
	 * @return The UI search parameters object or null.
	 */
	public static SearchParams loadSearchParams() {
		String searchParamsJson = loadSearchParamsJson();
		if (searchParamsJson == null) return null;
		Gson gson = new Gson();
		SearchParams searchParams = gson.fromJson(searchParamsJson, SearchParams.class);
		return searchParams;
	}
	
	public static SearchParams toSearchParams(SearchCriteriaBaseObject searchCriteria) {
		if (searchCriteria == null) return null;
		
		Gson gson = new Gson();
		
		String searchCriteriaJson = gson.toJson(searchCriteria);
		
		SearchParams searchParams = gson.fromJson(searchCriteriaJson, SearchParams.class);
		
		// Ok, start the tricky part, search criteria to search params.
		if (searchParams.getPriceL() <= 0) searchParams.setPriceL(RentalFormOptions.priceThresholds[0]);
		if (searchParams.getPriceH() <= 0) searchParams.setPriceH(RentalFormOptions.priceThresholds[RentalFormOptions.priceThresholds.length - 1]);
		searchParams.setPriceRangeBarStateLightOn(false);
		searchParams.setPriceRangeBarLeftIndex(0);
		searchParams.setPriceRangeBarRightIndex(RentalFormOptions.priceThresholds.length - 1);

		if (searchParams.getRoomL() <= 0) searchParams.setRoomL(RentalFormOptions.ratingLevels[0]);
		if (searchParams.getRoomH() <= 0) searchParams.setRoomH(RentalFormOptions.ratingLevels[RentalFormOptions.ratingLevels.length - 1]);
		long index = indexOfValue(
				RentalFormOptions.ratingLevels,
				(int) searchParams.getRoomL());
		searchParams.setLayoutRangeBarLeftIndex(index != -1 ? index : 0);
		index = indexOfValue(
				RentalFormOptions.ratingLevels,
				(int) searchParams.getRoomH());
		searchParams.setLayoutRangeBarRightIndex(index != -1 ? index : RentalFormOptions.ratingLevels.length - 1);

		if (searchParams.getPinL() <= 0) searchParams.setPinL(RentalFormOptions.distanceThresholds[0]);
		if (searchParams.getPinH() <= 0) searchParams.setPinH(RentalFormOptions.distanceThresholds[RentalFormOptions.distanceThresholds.length - 1]);

		index = indexOfValue(
				RentalFormOptions.distanceThresholds,
				(int) searchParams.getPinL());
		searchParams.setGroundLevelRangeBarLeftIndex(index != -1 ? index : 0);
		index = indexOfValue(
				RentalFormOptions.distanceThresholds,
				(int) searchParams.getPinH());
		searchParams.setGroundLevelRangeBarRightIndex(index != -1 ? index : RentalFormOptions.distanceThresholds.length - 1);
		
		Log.d(TAG, "Transformed SearchParams: " + gson.toJson(searchParams));
		
		return searchParams;
	}

	public static int indexOfValue(int[] array, int value) {
		for (int i = 0; i < array.length; i++) {
			if (value == array[i]) return i;
		}

		return -1;
	}

}
