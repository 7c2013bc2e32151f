package com.syvatix.rent.app.model.internal;

import com.google.gson.annotations.Expose;
import com.syvatix.rent.app.model.gson.tenant.houses.Picture;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures handed to TenantPhotoViewPagerActivity, carried as Gson JSON in the "Pictures"
 * extra.
 */
public class PhotoViewPagerParams {

    @Expose
    public List<Picture> Pictures = new ArrayList<>();

    public List<Picture> getPictures() {
        return Pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.Pictures = pictures;
    }

}
