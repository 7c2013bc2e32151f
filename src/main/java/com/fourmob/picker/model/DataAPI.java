/*
 * Contract with two accessors, each returning its data as one String.
 */
package com.fourmob.picker.model;

public interface DataAPI {

  String getDistrictData();
  String getMrtData();


}
