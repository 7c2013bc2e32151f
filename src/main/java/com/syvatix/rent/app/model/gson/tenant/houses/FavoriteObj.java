/*
 * Gson model holding two untyped JSON values, Memo and Pictures, which Gson fills with whatever
 * JSON shape arrives: a map, list, string, number or boolean.
 */
package com.syvatix.rent.app.model.gson.tenant.houses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteObj{

	@Expose
	@SerializedName("Memo")
	public Object memo;
	@Expose
	@SerializedName("Pictures")
	public Object pictures;

	public Object getMemo(){
		return memo;
	}

	public Object getPictures(){
		return pictures;
	}

	public void setMemo(Object memo){
		this.memo = memo;
	}

	public void setPictures(Object pictures){
		this.pictures = pictures;
	}
}
