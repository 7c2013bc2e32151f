/*
 * Connects TenantSearchFragment to its search-form layout. The constructor looks up every required
 * view, stores it in the fragment's fields and attaches listeners that forward user input to the
 * fragment: item selection on two spinners, click handlers on the location, show-more, save,
 * search, living-functions and identity rows, and text watchers on the two price fields and the
 * keyword box. For each view that carries a listener, the binding keeps its own reference, and for
 * text fields it also keeps the watcher, because unbind must detach exactly those objects after
 * nulling the fragment's fields. Any missing or mistyped view makes the constructor throw
 * IllegalStateException, and a second unbind throws as well.
 */
package com.syvatix.rent.app.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.rangebar.RangeBar;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.widget.CustomShapeSwitch;

public class TenantSearchFragment_ViewBinding implements Unbinder {
  public TenantSearchFragment target;

  /**
   * These views are held by the binding together with the listeners they carry, so unbind can
   * detach the listeners even after the fragment's own fields are null.
   */
  public View searchModeSpinnerView;

  public View countyDistrictLayoutView;

  public View mrtLayoutView;

  public View schoolLayoutView;

  public View buildingLayoutView;

  public View usageSpinnerView;

  public View priceFromView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added; a new watcher would not match it.
   */
  public TextWatcher priceFromWatcher;

  public View priceToView;

  public TextWatcher priceToWatcher;

  public View showMoreView;

  public View keywordSearchView;

  public TextWatcher keywordSearchWatcher;

  public View saveButtonView;

  public View searchButtonView;

  public View livingFunctionsView;

  public View identityView;

  /**
   * Each lookup throws on the first missing id, so a failure part-way through leaves the earlier
   * fields already set on the fragment.
   */
  public TenantSearchFragment_ViewBinding(final TenantSearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists and that it has the right type, so a changed
    // layout id or widget class fails here at bind time rather than later when the field is used.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.layout_scroll_content, "field 'mScrollContent'", ViewGroup.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'mBackground'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.spinner_search_mode, "field 'mSearchModeSpinner' and method 'onSpinnerSelected'");
    target.mSearchModeSpinner = Utils.castView(view, R.id.spinner_search_mode, "field 'mSearchModeSpinner'", Spinner.class);
    searchModeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        // Both spinners share this handler, and the parent argument is what tells
        // mSearchModeSpinner apart from mUsageSpinner.
        target.onSpinnerSelected(parent, selectedView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_county_district, "field 'mCountyDistrictLayout' and method 'onCountyDistrictClicked'");
    target.mCountyDistrictLayout = Utils.castView(view, R.id.layout_county_district, "field 'mCountyDistrictLayout'", ViewGroup.class);
    countyDistrictLayoutView = view;
    // Debouncing drops a second click that arrives before the listener re-enables on its next
    // main-thread post, so a double tap calls onCountyDistrictClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountyDistrictClicked(v);
      }
    });
    target.mCountyDistrictTextView = Utils.findRequiredViewAsType(source, R.id.textView_county_district_value, "field 'mCountyDistrictTextView'", TextView.class);
    // The MRT, school and community-building rows repeat the county/district pattern: the layout
    // gets the click handler, and its value TextView is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.layout_mrt, "field 'mMRTLayout' and method 'onMRTClicked'");
    target.mMRTLayout = Utils.castView(view, R.id.layout_mrt, "field 'mMRTLayout'", ViewGroup.class);
    mrtLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMRTClicked(v);
      }
    });
    target.mMRTTextView = Utils.findRequiredViewAsType(source, R.id.textView_mrt_value, "field 'mMRTTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_school, "field 'mSchoolLayout' and method 'onSchoolClicked'");
    target.mSchoolLayout = Utils.castView(view, R.id.layout_school, "field 'mSchoolLayout'", ViewGroup.class);
    schoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSchoolClicked(v);
      }
    });
    target.mSchoolTextView = Utils.findRequiredViewAsType(source, R.id.textView_school_value, "field 'mSchoolTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_community_building, "field 'mBuildingLayout' and method 'onCommunityBuildingClicked'");
    target.mBuildingLayout = Utils.castView(view, R.id.layout_community_building, "field 'mBuildingLayout'", ViewGroup.class);
    buildingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommunityBuildingClicked(v);
      }
    });
    target.mBuildingTextView = Utils.findRequiredViewAsType(source, R.id.textView_community_building_value, "field 'mBuildingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_usage, "field 'mUsageSpinner' and method 'onSpinnerSelected'");
    target.mUsageSpinner = Utils.castView(view, R.id.spinner_usage, "field 'mUsageSpinner'", Spinner.class);
    usageSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.onSpinnerSelected(parent, selectedView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.editText_price_from_value, "field 'mPriceFrom' and method 'onPriceFromChanged'");
    target.mPriceFrom = Utils.castView(view, R.id.editText_price_from_value, "field 'mPriceFrom'", EditText.class);
    priceFromView = view;
    // Only afterTextChanged forwards, passing the final Editable. It fires for programmatic
    // setText as well as for typing, so code that writes to mPriceFrom re-enters
    // onPriceFromChanged.
    priceFromWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onPriceFromChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(priceFromWatcher);
    view = Utils.findRequiredView(source, R.id.editText_price_to_value, "field 'mPriceTo' and method 'onPriceToChanged'");
    target.mPriceTo = Utils.castView(view, R.id.editText_price_to_value, "field 'mPriceTo'", EditText.class);
    priceToView = view;
    // This is a separate watcher for the upper bound, so the fragment receives changes to the from
    // and to fields through different handlers.
    priceToWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onPriceToChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(priceToWatcher);
    // No listener is attached to the range bar here; the fragment receives only the view.
    target.mPriceRangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar_price, "field 'mPriceRangeBar'", RangeBar.class);
    target.mPetFilterSwitch = Utils.findRequiredViewAsType(source, R.id.switch_pet_filter, "field 'mPetFilterSwitch'", CustomShapeSwitch.class);
    target.mPicturesFilterSwitch = Utils.findRequiredViewAsType(source, R.id.switch_pictures_filter, "field 'mPicturesFilterSwitch'", CustomShapeSwitch.class);
    view = Utils.findRequiredView(source, R.id.show_more, "field 'mShowMore' and method 'onShowMoreClicked'");
    target.mShowMore = Utils.castView(view, R.id.show_more, "field 'mShowMore'", ViewGroup.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreClicked(v);
      }
    });
    target.mMoreSection = Utils.findRequiredViewAsType(source, R.id.more_section, "field 'mMoreSection'", ViewGroup.class);
    // This lookup uses findRequiredView without a type, so any View class satisfies it.
    target.mLastView = Utils.findRequiredView(source, R.id.last_view, "field 'mLastView'");
    target.mLayoutDescription = Utils.findRequiredViewAsType(source, R.id.textView_layout_desc, "field 'mLayoutDescription'", TextView.class);
    target.mLayoutRangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar_layout, "field 'mLayoutRangeBar'", RangeBar.class);
    target.mGroundLevelDescription = Utils.findRequiredViewAsType(source, R.id.textView_ground_level_desc, "field 'mGroundLevelDescription'", TextView.class);
    target.mGroundLevelRangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar_ground_level, "field 'mGroundLevelRangeBar'", RangeBar.class);
    target.mLivingFunctionsDialogDescription = Utils.findRequiredViewAsType(source, R.id.textView_living_functions_value, "field 'mLivingFunctionsDialogDescription'", TextView.class);
    target.mIdentityDialogDescription = Utils.findRequiredViewAsType(source, R.id.textView_identity_value, "field 'mIdentityDialogDescription'", TextView.class);
    // AutoCompleteTextView is a TextView, so the same TextWatcher path applies. afterTextChanged
    // also fires when a chosen suggestion replaces the text.
    view = Utils.findRequiredView(source, R.id.autoCompleteTextView_tenant_search_keyword_search, "field 'mKeywordSearchTextView' and method 'onKeywordTextChanged'");
    target.mKeywordSearchTextView = Utils.castView(view, R.id.autoCompleteTextView_tenant_search_keyword_search, "field 'mKeywordSearchTextView'", AutoCompleteTextView.class);
    keywordSearchView = view;
    keywordSearchWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onKeywordTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordSearchWatcher);
    // mSaveButton is both a fragment field and a click source, so unbind nulls it on the fragment
    // and separately clears its listener through saveButtonView.
    view = Utils.findRequiredView(source, R.id.layout_save_button, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.layout_save_button, "field 'mSaveButton'", ViewGroup.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClicked(v);
      }
    });
    target.mSaveButtonText = Utils.findRequiredViewAsType(source, R.id.textView_save, "field 'mSaveButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_search_button, "field 'mSearchButton' and method 'onSearchButtonClicked'");
    target.mSearchButton = Utils.castView(view, R.id.layout_search_button, "field 'mSearchButton'", ViewGroup.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchButtonClicked(v);
      }
    });
    // These two rows have no fragment field; the binding's reference is the only one, and unbind
    // uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.layout_living_functions, "method 'onLivingFunctionsClicked'");
    livingFunctionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLivingFunctionsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_identity, "method 'onIdentityClicked'");
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdentityClicked(v);
      }
    });
    // Index order follows argument order: 0 is switch_mansion_filter, 1 is
    // switch_elevator_apt_filter, 2 is switch_townhouse_filter and 3 is switch_villa_filter. Every
    // lookup throws when its view is missing, so the array always holds four switches.
    target.mBuildingTypesFilterSwitch = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.switch_mansion_filter, "field 'mBuildingTypesFilterSwitch'", CustomShapeSwitch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_elevator_apt_filter, "field 'mBuildingTypesFilterSwitch'", CustomShapeSwitch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_townhouse_filter, "field 'mBuildingTypesFilterSwitch'", CustomShapeSwitch.class), 
        Utils.findRequiredViewAsType(source, R.id.switch_villa_filter, "field 'mBuildingTypesFilterSwitch'", CustomShapeSwitch.class)
      );
  }

  @Override
  public void unbind() {
    TenantSearchFragment target = this.target;
    // Because this.target is nulled before any other work, a repeated call throws here rather than
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first. The listener cleanup below uses only the binding's
    // own view references, so this order has no effect on it.
    target.mScrollView = null;
    target.mScrollContent = null;
    target.mBackground = null;
    target.mToolbar = null;
    target.mSearchModeSpinner = null;
    target.mCountyDistrictLayout = null;
    target.mCountyDistrictTextView = null;
    target.mMRTLayout = null;
    target.mMRTTextView = null;
    target.mSchoolLayout = null;
    target.mSchoolTextView = null;
    target.mBuildingLayout = null;
    target.mBuildingTextView = null;
    target.mUsageSpinner = null;
    target.mPriceFrom = null;
    target.mPriceTo = null;
    target.mPriceRangeBar = null;
    target.mPetFilterSwitch = null;
    target.mPicturesFilterSwitch = null;
    target.mShowMore = null;
    target.mMoreSection = null;
    target.mLastView = null;
    target.mLayoutDescription = null;
    target.mLayoutRangeBar = null;
    target.mGroundLevelDescription = null;
    target.mGroundLevelRangeBar = null;
    target.mLivingFunctionsDialogDescription = null;
    target.mIdentityDialogDescription = null;
    target.mKeywordSearchTextView = null;
    target.mSaveButton = null;
    target.mSaveButtonText = null;
    target.mSearchButton = null;
    target.mBuildingTypesFilterSwitch = null;

    ((AdapterView<?>) searchModeSpinnerView).setOnItemSelectedListener(null);
    searchModeSpinnerView = null;
    countyDistrictLayoutView.setOnClickListener(null);
    countyDistrictLayoutView = null;
    mrtLayoutView.setOnClickListener(null);
    mrtLayoutView = null;
    schoolLayoutView.setOnClickListener(null);
    schoolLayoutView = null;
    buildingLayoutView.setOnClickListener(null);
    buildingLayoutView = null;
    ((AdapterView<?>) usageSpinnerView).setOnItemSelectedListener(null);
    usageSpinnerView = null;
    ((TextView) priceFromView).removeTextChangedListener(priceFromWatcher);
    priceFromWatcher = null;
    priceFromView = null;
    ((TextView) priceToView).removeTextChangedListener(priceToWatcher);
    priceToWatcher = null;
    priceToView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    ((TextView) keywordSearchView).removeTextChangedListener(keywordSearchWatcher);
    keywordSearchWatcher = null;
    keywordSearchView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    livingFunctionsView.setOnClickListener(null);
    livingFunctionsView = null;
    // This is the last listener removed; after it, the binding holds no views and the fragment
    // holds none of the bound ones.
    identityView.setOnClickListener(null);
    identityView = null;
  }
}
