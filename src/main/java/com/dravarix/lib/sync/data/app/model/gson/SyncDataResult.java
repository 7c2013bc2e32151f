/*
 * Gson model of the status response; the sync flow reads its MRT and Counties blocks to choose,
 * per list, between the cache and a download.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;

public class SyncDataResult {

  @Expose
  public MRT MRT;
  @Expose
  public Counties Counties;
  @Expose
  public String Message;

  public Counties getCounties() {
    return Counties;
  }

  public MRT getMRT() {
    return MRT;
  }

  public String getMessage() {
    return Message;
  }

  public void setCounties(Counties counties) {
    this.Counties = counties;
  }

  public void setMRT(MRT MRT) {
    this.MRT = MRT;
  }

  public void setMessage(String message) {
    this.Message = message;
  }
}
