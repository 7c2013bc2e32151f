/*
 * A Retrofit Endpoint whose URL is set at runtime through setUrl and read again for each request.
 */
package com.syvatix.rent.app.model;

import retrofit.Endpoint;

/**
 * RestAdapter 動態端點
 */
public class DynamicPathEndPoint implements Endpoint {
    public static final String TAG = "DynamicPathEndPoint";

    public String url;

    @Override
    public String getName() {
        return "default";
    }

    @Override
    public String getUrl() {
        // Fails until setUrl has been called with a non-null value.
        if (url == null)
            throw new IllegalStateException("url not set.");
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
