/*
 * Connects the views of LandlordNewHouseGalleryActivity to that activity. The constructor looks up
 * each required view in source and stores it in the activity's fields. It also routes grid item
 * clicks to onGridItemClick and debounced OK-button clicks to onOkBtnClick. unbind reverses this
 * by nulling the fields and detaching both listeners, and it may run only once per binding.
 */
package com.syvatix.rent.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LandlordNewHouseGalleryActivity_ViewBinding implements Unbinder {
    public LandlordNewHouseGalleryActivity target;

    /**
     * Kept so unbind can detach the button's click listener.
     */
    public View viewBtnGalleryOk;

    public View viewGridGallery;

    public LandlordNewHouseGalleryActivity_ViewBinding(final LandlordNewHouseGalleryActivity target, View source) {
        this.target = target;

        View view;
        target.mImgNoMedia = Utils.findRequiredViewAsType(source, R.id.imgNoMedia, "field 'mImgNoMedia'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gridGallery, "field 'mGridGallery' and method 'onGridItemClick'");
        target.mGridGallery = Utils.castView(view, R.id.gridGallery, "field 'mGridGallery'", GridView.class);
        viewGridGallery = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onGridItemClick(itemView, position, id);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.btnGalleryOk, "method 'onOkBtnClick'");
        viewBtnGalleryOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOkBtnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LandlordNewHouseGalleryActivity target = this.target;
        // A second call finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgNoMedia = null;
        target.mGridGallery = null;
        target.mToolbar = null;

        ((AdapterView<?>) viewGridGallery).setOnItemClickListener(null);
        viewGridGallery = null;
        viewBtnGalleryOk.setOnClickListener(null);
        viewBtnGalleryOk = null;
    }
}
