package com.syvatix.rent.app.model.gson.landlord;

import java.io.Serializable;

/**
 * 出租刊登頁項目
 */
public class RentAndSellObj implements Serializable{

}
