/*
 * Gson model of the status document's MRT block: protocol, host and path locating the MRT list,
 * plus the update time compared against the cached copy.
 */
package com.dravarix.lib.sync.data.app.model.gson;

import com.google.gson.annotations.Expose;

public class MRT {

  @Expose
  public String Host;
  @Expose
  public String Path;
  /**
   * Passed through the format_protocol resource before being used as an endpoint URL.
   */
  @Expose
  public String Protocol;
  @Expose
  public String UpdateTime;

  public String getHost() {
    return Host;
  }

  public String getPath() {
    return Path;
  }

  public String getProtocol() {
    return Protocol;
  }

  public String getUpdateTime() {
    return UpdateTime;
  }

  public void setHost(String host) {
    this.Host = host;
  }

  public void setPath(String path) {
    this.Path = path;
  }

  public void setProtocol(String protocol) {
    this.Protocol = protocol;
  }

  public void setUpdateTime(String updateTime) {
    this.UpdateTime = updateTime;
  }

}
