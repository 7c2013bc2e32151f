/*
 * Wires each view field of a WalkThroughFragment to the view with the matching id inside a given
 * root view, and later clears those fields again. The constructor does all lookups at once, so the
 * walkthrough layout must already be inflated when the binding is created. unbind may be called at
 * most once, after which the fragment holds no view references from this binding. The target field
 * links the two steps and is emptied by unbind.
 */
package com.syvatix.rent.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvatix.rent.app.R;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Holds the fragment from construction until unbind, and implements Unbinder so callers can
 * release the views through that interface alone.
 */
public class WalkThroughFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind reads null here as its sign that the
   * bindings were already cleared.
   */
  public WalkThroughFragment target;

  /**
   * Looks up every view under source by id; the quoted field description is only used in the error
   * message when an id is absent or the view has a different type.
   */
  public WalkThroughFragment_ViewBinding(WalkThroughFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException instead of returning null when the
    // id is missing from source. So once the constructor returns, every bound field is non-null,
    // and a layout edit that drops or retypes any of these ids fails here, at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.imgBackgroundShadowP1F1 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f1_shadow, "field 'imgBackgroundShadowP1F1'", ImageView.class);
    target.imgBackgroundAnimatorP1F1 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f1_animator, "field 'imgBackgroundAnimatorP1F1'", ImageView.class);
    target.imgBackgroundShadowP1F2 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f2_shadow_n, "field 'imgBackgroundShadowP1F2'", ImageView.class);
    target.imgBackgroundAnimatorP1F2 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f2_animator_n, "field 'imgBackgroundAnimatorP1F2'", ImageView.class);
    target.imgBackgroundShadowP1F3 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f3_shadow, "field 'imgBackgroundShadowP1F3'", ImageView.class);
    target.imgBackgroundAnimatorP1F3 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f3_animator, "field 'imgBackgroundAnimatorP1F3'", ImageView.class);
    target.imgBackgroundShadowP1F4 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f4_shadow, "field 'imgBackgroundShadowP1F4'", ImageView.class);
    target.imgBackgroundAnimatorP1F4 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f4_animator, "field 'imgBackgroundAnimatorP1F4'", ImageView.class);
    target.imgBackgroundShadowP1F5 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f5_shadow, "field 'imgBackgroundShadowP1F5'", ImageView.class);
    target.imgBackgroundAnimatorP1F5 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_1_f5_animator, "field 'imgBackgroundAnimatorP1F5'", ImageView.class);
    target.imgBackgroundP2F1 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_2_f1, "field 'imgBackgroundP2F1'", ImageView.class);
    target.imgBackgroundShadowP2F2 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_2_f2_shadow, "field 'imgBackgroundShadowP2F2'", ImageView.class);
    target.imgBackgroundAnimatorP2F2 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_2_f2_animator, "field 'imgBackgroundAnimatorP2F2'", ImageView.class);
    target.imgBackgroundShadowP2F3 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_2_f3_shadow, "field 'imgBackgroundShadowP2F3'", ImageView.class);
    target.imgBackgroundAnimatorP2F3 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_2_f3_animator, "field 'imgBackgroundAnimatorP2F3'", ImageView.class);
    target.imgBackgroundAnimatorP2F4 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_2_f4, "field 'imgBackgroundAnimatorP2F4'", ImageView.class);
    target.imgBackgroundShadowP3F1 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_3_f1_shadow, "field 'imgBackgroundShadowP3F1'", ImageView.class);
    target.imgBackgroundAnimatorP3F1 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_3_f1_animator, "field 'imgBackgroundAnimatorP3F1'", ImageView.class);
    target.imgBackgroundAnimatorP3F2 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_3_f2, "field 'imgBackgroundAnimatorP3F2'", ImageView.class);
    target.imgBackgroundAnimatorP3F3 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_3_f3, "field 'imgBackgroundAnimatorP3F3'", ImageView.class);
    target.imgBackground4 = Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_4_f1, "field 'imgBackground4'", ImageView.class);
    target.imgHouse = Utils.findRequiredViewAsType(source, R.id.imageView_house, "field 'imgHouse'", ImageView.class);
    target.imgHouse1 = Utils.findRequiredViewAsType(source, R.id.imageView_house_1, "field 'imgHouse1'", ImageView.class);
    target.imgHouse2 = Utils.findRequiredViewAsType(source, R.id.imageView_house_2, "field 'imgHouse2'", ImageView.class);
    target.imgHouse3 = Utils.findRequiredViewAsType(source, R.id.imageView_house_3, "field 'imgHouse3'", ImageView.class);
    // The lookup casts to UnderlinePageIndicator, so the layout must hold that class at this id,
    // not just any view.
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", UnderlinePageIndicator.class);
    // All four lookups are required, so arrayFilteringNull removes nothing and the array always
    // holds four ImageViews in this order: page_4_f2, f3, f4, f5. Code that indexes into it relies
    // on that order and length.
    target.imgBackgroundAnimatorP5s = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_4_f2, "field 'imgBackgroundAnimatorP5s'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_4_f3, "field 'imgBackgroundAnimatorP5s'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_4_f4, "field 'imgBackgroundAnimatorP5s'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageView_walkthrough_page_4_f5, "field 'imgBackgroundAnimatorP5s'", ImageView.class));
  }

  @Override
  public void unbind() {
    // Copying into a local first lets the field be nulled before the fragment's fields are
    // cleared.
    WalkThroughFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is reset to null below, so a field added to the constructor
    // needs a matching line here.
    target.viewPager = null;
    target.imgBackgroundShadowP1F1 = null;
    target.imgBackgroundAnimatorP1F1 = null;
    target.imgBackgroundShadowP1F2 = null;
    target.imgBackgroundAnimatorP1F2 = null;
    target.imgBackgroundShadowP1F3 = null;
    target.imgBackgroundAnimatorP1F3 = null;
    target.imgBackgroundShadowP1F4 = null;
    target.imgBackgroundAnimatorP1F4 = null;
    target.imgBackgroundShadowP1F5 = null;
    target.imgBackgroundAnimatorP1F5 = null;
    target.imgBackgroundP2F1 = null;
    target.imgBackgroundShadowP2F2 = null;
    target.imgBackgroundAnimatorP2F2 = null;
    target.imgBackgroundShadowP2F3 = null;
    target.imgBackgroundAnimatorP2F3 = null;
    target.imgBackgroundAnimatorP2F4 = null;
    target.imgBackgroundShadowP3F1 = null;
    target.imgBackgroundAnimatorP3F1 = null;
    target.imgBackgroundAnimatorP3F2 = null;
    target.imgBackgroundAnimatorP3F3 = null;
    target.imgBackground4 = null;
    target.imgHouse = null;
    target.imgHouse1 = null;
    target.imgHouse2 = null;
    target.imgHouse3 = null;
    target.pagerIndicator = null;
    target.imgBackgroundAnimatorP5s = null;
  }
}
