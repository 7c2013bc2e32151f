/*
 * Wires the photo step's views into the fragment once the base binding has bound its own. The
 * constructor looks up each required view by id and keeps the grid in gridGalleryView so unbind
 * can detach its click listener later. unbind clears this class's fields and listener first, then
 * calls super.unbind so the base clears its own fields last.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.HeaderGridView;

/**
 * Binds the photo step's views on top of the base binding and sends grid item clicks to
 * onGridItemClick. unbind() undoes this, and only once.
 */
public class LandlordNewHousePhotoPickFragment_ViewBinding extends LandlordNewHouseBaseFragment_ViewBinding {
  public LandlordNewHousePhotoPickFragment target;

  public View gridGalleryView;

  public LandlordNewHousePhotoPickFragment_ViewBinding(final LandlordNewHousePhotoPickFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mPhotoProgress = Utils.findRequiredViewAsType(source, R.id.progressBar_photo_pick, "field 'mPhotoProgress'", ProgressBar.class);
    // The grid is looked up once and used both for the mGridView field and for the item click
    // listener.
    View view = Utils.findRequiredView(source, R.id.gridGallery, "field 'mGridView' and method 'onGridItemClick'");
    target.mGridView = Utils.castView(view, R.id.gridGallery, "field 'mGridView'", HeaderGridView.class);
    gridGalleryView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position and the clicked row view are passed on; the parent and the row id are
        // dropped.
        target.onGridItemClick(position, itemView);
      }
    });
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_crouton, "field 'croutonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LandlordNewHousePhotoPickFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoProgress = null;
    target.mGridView = null;
    target.croutonLayout = null;

    ((AdapterView<?>) gridGalleryView).setOnItemClickListener(null);
    gridGalleryView = null;

    super.unbind();
  }
}
