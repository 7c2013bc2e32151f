/*
 * Retrofit Endpoint whose base URL is set at run time, pointing list requests at the URL named by
 * the status document.
 */
package com.dravarix.lib.sync.data.app.model;

import retrofit.Endpoint;

public class DynamicPathEndPoint implements Endpoint {
  public static final String TAG = DynamicPathEndPoint.class.getSimpleName();
  public String url;

  @Override
  public String getUrl() {
    if(url == null) {
      throw new IllegalStateException("url not set.");
    }
    return url;
  }

  @Override
  public String getName() {
    return "default";
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
