/*
 * Keeps the cached MRT and district lists in step with the server. updateSyncData first fetches a
 * status document from the fixed base URL. For each list it compares the status update time with
 * the one stored next to the cached JSON, then either replays the cache or downloads the list from
 * the protocol, host and path the status names. Downloads save the JSON with the status update
 * time before calling back, so a later sync with an unchanged time is served from the database.
 * The two lists are handled independently and may reach the callback in either order.
 */
package com.dravarix.lib.sync.data.app;

import android.content.Context;
import android.util.Log;

import com.dravarix.lib.sync.data.app.model.DataProvider;
import com.dravarix.lib.sync.data.app.model.DynamicPathEndPoint;
import com.dravarix.lib.sync.data.app.model.SyncDataAPI;
import com.dravarix.lib.sync.data.app.model.SyncDataProvider;
import com.dravarix.lib.sync.data.app.model.gson.DistrictList;
import com.dravarix.lib.sync.data.app.model.gson.MRTList;
import com.dravarix.lib.sync.data.app.model.gson.SyncDataResult;
import com.dravarix.lib.sync.data.app.model.orm.DistrictDataRecord;
import com.dravarix.lib.sync.data.app.model.orm.MrtDataRecord;
import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SyncDataUtils {

  public static final String TAG = SyncDataUtils.class.getSimpleName();
  public static SyncDataUtils mInstance = null;

  /**
   * Lazily creates the shared instance on first call and returns the same one afterwards.
   */
  public static SyncDataUtils getInstance() {
    if (mInstance == null) {
      mInstance = new SyncDataUtils();
    }
    return mInstance;
  }

  /**
   * Gives access to the shared cache layer; the sync flow below calls
   * SyncDataProvider.getInstance() directly instead.
   */
  public SyncDataProvider getSyncDataProvider() {
    return SyncDataProvider.getInstance();
  }

  /**
   * Starts an asynchronous sync and returns at once; results reach callback later, and callback
   * may be null. The context is captured only to read the format_protocol string resource when
   * building list URLs.
   */
  public void updateSyncData(final Context context, final SyncDataCallback callback) {
    SyncDataAPI api = DataProvider.getInstance().getSyncDataAPI();

    // With no status API nothing happens, and the callback is never invoked for this call.
    if (api == null) {
      return;
    }

    // GETs the status document; its MRT and Counties blocks say where each list lives and when it
    // last changed.
    api.syncData(
        new Callback<SyncDataResult>() {
          @Override
          public void success(SyncDataResult syncDataResult, Response response) {
            // Cached row at MRT_DB_ID, or null before the first successful MRT download.
            MrtDataRecord mrtDataRecord = SyncDataProvider.getInstance().getMrtData();
            String mrtUpdateTime = syncDataResult.getMRT().getUpdateTime();
            // The raw protocol from the status is run through the format_protocol resource
            // pattern. The result becomes the whole endpoint URL for the list request, while host
            // and path fill the request's path template.
            String mrtProtocol = String.format(context.getString(R.string.format_protocol), syncDataResult.getMRT().getProtocol());
            String mrtHost = syncDataResult.getMRT().getHost();
            String mrtPath = syncDataResult.getMRT().getPath();
            if (mrtDataRecord != null) {
              // Exact string comparison of update times: stored A with status A replays the cache,
              // and stored A with status B downloads again. Any difference triggers a fetch, not
              // only a newer time.
              if (!syncDataResult.getMRT().getUpdateTime().equals(mrtDataRecord.updateTime)) {
                // update
                fetchMrtData(mrtUpdateTime, mrtProtocol, mrtHost, mrtPath, callback);
              } else {
                // load from db
                if (callback != null) {
                  // Rebuilds the list from the JSON cached by saveMRTData, with no network call.
                  callback.onSyncMRTDataSuccess(new Gson().fromJson(mrtDataRecord.mrtData, MRTList.class));
                }
              }
            } else {
              // update
              fetchMrtData(mrtUpdateTime, mrtProtocol, mrtHost, mrtPath, callback);
            }

            // The same decision is made for districts whatever the MRT branch did; an MRT download
            // started above does not delay this one.
            DistrictDataRecord districtDataRecord = SyncDataProvider.getInstance().getDistrictData();
            String districtUpdateTime = syncDataResult.getCounties().getUpdateTime();
            String districtProtocol = String.format(context.getString(R.string.format_protocol), syncDataResult.getCounties().getProtocol());
            String districtHost = syncDataResult.getCounties().getHost();
            String districtPath = syncDataResult.getCounties().getPath();
            if (districtDataRecord != null) {
              if (!districtUpdateTime.equals(districtDataRecord.updateTime)) {
                // update
                fetchDistrictData(districtUpdateTime, districtProtocol, districtHost, districtPath, callback);
              } else {
                // load from db
                if (callback != null) {
                  // Cached district JSON is parsed back into a DistrictList.
                  callback.onSyncDistrictDataSuccess(new Gson().fromJson(districtDataRecord.districtData, DistrictList.class));
                }
              }
            } else {
              // update
              fetchDistrictData(districtUpdateTime, districtProtocol, districtHost, districtPath, callback);
            }
          }

          @Override
          public void failure(RetrofitError error) {
            // A failed status request is only logged. The callback receives neither data nor
            // onSyncDataFailure, so cached lists are not replayed either.
            Log.i(TAG, "update sync data failure : " + error.getMessage());
          }
        }
    );
  }

  /**
   * Downloads the MRT list from the protocol URL plus /host/path, caches it and reports it.
   * updateTime is the status document's time, not anything in the list response, so storing it
   * lets the next matching status hit the cache.
   */
  private void fetchMrtData(final String updateTime, String protocol, String host, String path, final SyncDataCallback callback) {
    DynamicPathEndPoint endPoint = new DynamicPathEndPoint();
    // DynamicPathEndPoint throws if its URL is unset, and getDynamicSyncDataAP reads that URL to
    // decide whether to reuse its cached adapter.
    endPoint.setUrl(protocol);
    SyncDataAPI mrtAPI = DataProvider.getInstance().getDynamicSyncDataAP(endPoint);

    // With no API the callback gets nothing for MRT.
    if (mrtAPI == null) {
      return;
    }

    mrtAPI.getMRT(
        host,
        path,
        new Callback<MRTList>() {
          @Override
          public void success(MRTList mrtList, Response response) {
            // Re-serialized with a plain Gson, so the stored JSON uses the model field names and
            // the Results key, which is exactly what the cache-replay path parses back.
            SyncDataProvider.getInstance().saveMRTData(updateTime, new Gson().toJson(mrtList));
            if (callback != null) {
              callback.onSyncMRTDataSuccess(mrtList);
            }
          }

          @Override
          public void failure(RetrofitError error) {
            Log.i(TAG, "getMRT failure : " + error.getMessage());
            if (callback != null) {
              // Only the MRT branch reports this error; the district branch runs independently and
              // may still succeed.
              callback.onSyncDataFailure(error.getMessage());
            }
          }
        }
    );
  }

  /**
   * Same flow as fetchMrtData for the district list, cached under DISTRICT_DB_ID.
   */
  private void fetchDistrictData(final String updateTime, String protocol, String host, String path, final SyncDataCallback callback) {
    DynamicPathEndPoint endPoint = new DynamicPathEndPoint();
    endPoint.setUrl(protocol);
    // If the MRT fetch used the same protocol URL, its adapter is reused. Otherwise this replaces
    // the shared adapter, while the MRT call already holds its own reference.
    SyncDataAPI districtAPI = DataProvider.getInstance().getDynamicSyncDataAP(endPoint);

    if (districtAPI == null) {
      return;
    }

    districtAPI.getCounties(
        host,
        path,
        new Callback<DistrictList>() {
          @Override
          public void success(DistrictList districtList, Response response) {
            // Stored with the status update time captured when this request was set up.
            SyncDataProvider.getInstance().saveDistrictData(updateTime, new Gson().toJson(districtList));
            if (callback != null) {
              callback.onSyncDistrictDataSuccess(districtList);
            }
          }

          @Override
          public void failure(RetrofitError error) {
            Log.i(TAG, "getCounties failure : " + error.getMessage());
            if (callback != null) {
              callback.onSyncDataFailure(error.getMessage());
            }
          }
        }
    );
  }

}
