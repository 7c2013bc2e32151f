/*
 * Wraps a single public int whose field name is the same as the class name.
 */
package com.syvatix.rent.app.model.gson.landlord;

/**
 * 物件編輯狀態
 */
public class UpdateType {

    public int UpdateType;

}
