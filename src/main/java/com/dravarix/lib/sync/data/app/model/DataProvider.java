/*
 * Builds and caches the Retrofit interfaces used by the sync flow. One is fixed to
 * Configs.APIConfig.API_URL for the status request; the other is rebuilt whenever a different
 * endpoint URL is asked for list downloads. Both live in static fields, so every caller shares
 * them.
 */
package com.dravarix.lib.sync.data.app.model;

import com.dravarix.lib.sync.data.app.BuildConfigs;
import com.dravarix.lib.sync.data.app.Configs;

import retrofit.Endpoint;
import retrofit.RestAdapter;

public class DataProvider {
    public static final String TAG = DataProvider.class.getSimpleName();

    public static SyncDataAPI mSyncDataAPI = null;
    public static SyncDataAPI mDynamicSyncDataAPI = null;
    public static DataProvider mInstance = null;
    private static String mDynamicEndpointUrl = null;

    public static DataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new DataProvider();
        }
        return mInstance;
    }

    public SyncDataAPI getSyncDataAPI() {
        // Built once; changes to API_URL after this first call are not picked up.
        if (mSyncDataAPI == null) {
            RestAdapter.Builder mRestBuilder = new RestAdapter.Builder()
                    .setEndpoint(Configs.APIConfig.API_URL);

            if (BuildConfigs.PRINT_NETWORK_FULL_LOG) {
                mRestBuilder.setLogLevel(RestAdapter.LogLevel.FULL);
            }

            mSyncDataAPI = mRestBuilder.build().create(SyncDataAPI.class);
        }

        return mSyncDataAPI;
    }

    /**
     * Cached and reused while the endpoint URL stays the same.
     */
    public SyncDataAPI getDynamicSyncDataAP(Endpoint endpoint) {
        // Rebuilds when nothing is cached or the endpoint's URL differs from the last one: X then
        // X reuses, X then Y rebuilds. A null endpoint reuses the existing adapter when one is
        // cached.
        if (mDynamicSyncDataAPI == null
                || (endpoint != null && !endpoint.getUrl().equals(mDynamicEndpointUrl))) {
            RestAdapter.Builder mRestBuilder = new RestAdapter.Builder()
                    .setEndpoint(endpoint);

            if (BuildConfigs.PRINT_NETWORK_FULL_LOG) {
                mRestBuilder.setLogLevel(RestAdapter.LogLevel.FULL);
            }

            mDynamicSyncDataAPI = mRestBuilder.build().create(SyncDataAPI.class);
            // Remembered for the next comparison; a DynamicPathEndPoint with no URL throws
            // IllegalStateException here.
            mDynamicEndpointUrl = endpoint.getUrl();
        }

        return mDynamicSyncDataAPI;
    }
}
