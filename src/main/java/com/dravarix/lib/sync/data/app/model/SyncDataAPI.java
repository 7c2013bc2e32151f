/*
 * Retrofit REST interface; each method is asynchronous, returns void and delivers its parsed body
 * to the Callback.
 */
package com.dravarix.lib.sync.data.app.model;

import com.dravarix.lib.sync.data.app.model.gson.DistrictList;
import com.dravarix.lib.sync.data.app.model.gson.MRTList;
import com.dravarix.lib.sync.data.app.model.gson.SyncDataResult;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface SyncDataAPI {

    /**
     * Resolved against the fixed base URL.
     */
    @GET("/data/v1/status")
    void syncData(Callback<SyncDataResult> callback);

    /**
     * Host and path fill the template appended to the dynamic endpoint URL; the MRT and district
     * calls differ only in the parsed type.
     */
    @GET("/{host}/{path}")
    void getMRT(
            @Path("host") String host,
            @Path("path") String path,
            Callback<MRTList> callback);

    @GET("/{host}/{path}")
    void getCounties(
            @Path("host") String host,
            @Path("path") String path,
            Callback<DistrictList> callback);
}
