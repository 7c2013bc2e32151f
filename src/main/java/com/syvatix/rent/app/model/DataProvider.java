/*
 * Hands out the app's REST clients as lazily built, cached static instances: the main data API, a
 * mock API, a fixed-server API, a dynamic-endpoint API and a Google Directions client. init must
 * first be called with a Context, because every getter returns null while mContext is null.
 * getDefaultDataAPI chooses between the data and mock clients using GlobalSetting.DATA_API_TYPE.
 * All state is static, so every instance shares the same clients.
 */
package com.syvatix.rent.app.model;

import android.content.Context;
import android.util.Log;

import retrofit.Endpoint;
import retrofit.RestAdapter;

import unnamed.GlobalSetting;

/**
 * 管理 SyvaTixAPI 實作
 */
public class DataProvider {

    public static DataProvider mInstance;

    // 裝置上下文
    public static Context mContext;

    // SYVATIX model API
    public static SyvaTixAPI mDataAPI;

    /**
     * Cached MockSyvaTixAPI, which getDefaultDataAPI returns when DATA_API_TYPE is MOCK.
     */
    public static SyvaTixAPI mMockDataAPI;

    public static SyvaTixAPI mServerDataAPI;

    /**
     * Built from the Endpoint passed on the first call only; later calls return it whatever
     * argument they pass.
     */
    public static SyvaTixAPI mDynamicEndPointServerDataAPI;

    public static GoogleDirectionsAPI mGoogleDirectionsAPI;

    // Base addresses of the REST server and of the Directions service; set them before the first
    // call to point the app at another server.
    public static String serverUrl = "https://wapi.rentals.example";

    public static String googleDirectionsUrl = "https://maps.googleapis.com/maps/api";

    public static DataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new DataProvider();
        }
        return mInstance;
    }

    /**
     * The context goes into a static field shared by all instances; calling again replaces it only
     * for clients built afterwards.
     */
    public void init(Context context) {
        mContext = context;
    }

    public SyvaTixAPI getDataAPI() {
        if (mContext == null) {
            return null;
        }
        if (mDataAPI == null) {
            mDataAPI = new DataAPI(mContext);
        }
        return mDataAPI;
    }

    public SyvaTixAPI getDefaultDataAPI() {
        SyvaTixAPI defaultAPI = null;
        // Any DATA_API_TYPE other than DATA_API or MOCK leaves the result null.
        switch (GlobalSetting.DATA_API_TYPE) {
            case DATA_API:
                defaultAPI = getDataAPI();
                break;
            case MOCK:
                defaultAPI = getMockDataAPI();
                break;
        }
        return defaultAPI;
    }

    public SyvaTixAPI getDynamicPathServerDataAPI(Endpoint endpoint) {
        if (mContext == null) {
            return null;
        }
        if (mDynamicEndPointServerDataAPI == null) {
            // Retrofit asks the Endpoint for its URL on each request, so a mutable Endpoint such
            // as DynamicPathEndPoint can retarget this cached client by changing its URL.
            mDynamicEndPointServerDataAPI = new RestAdapter.Builder()
                    .setEndpoint(endpoint).build().create(SyvaTixAPI.class);
        }
        return mDynamicEndPointServerDataAPI;
    }


    public GoogleDirectionsAPI getGoogleDirectionsAPI() {
        if (mContext == null) {
            return null;
        }

        if (mGoogleDirectionsAPI == null) {
            // The FULL log level writes request and response headers and bodies to logcat under
            // the tag below.
            mGoogleDirectionsAPI = new RestAdapter.Builder()
                    .setEndpoint(googleDirectionsUrl)
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setLog(new RestAdapter.Log() {
                        @Override
                        public void log(String s) {
                            Log.d("GOOGLE_DIRECTIONS_API_LOGGER", s);
                        }
                    })
                    .build().create(GoogleDirectionsAPI.class);
        }
        return mGoogleDirectionsAPI;
    }

    public SyvaTixAPI getMockDataAPI() {
        if (mContext == null) {
            return null;
        }
        if (mMockDataAPI == null) {
            mMockDataAPI = new MockSyvaTixAPI(mContext);
        }
        return mMockDataAPI;
    }

    /**
     * Built once and cached like the other adapters, against serverUrl.
     */
    public SyvaTixAPI getServerDataAPI() {
        if (mContext == null) {
            return null;
        }

        if (mServerDataAPI == null) {
            mServerDataAPI = new RestAdapter.Builder()
                    .setEndpoint(serverUrl).build().create(SyvaTixAPI.class);
        }
        return mServerDataAPI;
    }


}
