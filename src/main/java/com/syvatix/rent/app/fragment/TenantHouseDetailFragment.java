/*
 * Shows one rental listing in full and lets the user favorite it, share it and open related
 * screens. onCreateView binds the views and waits for the first layout pass; that pass sizes the
 * collapsing header and installs the scroll listener. onViewCreated then requests the listing by
 * its RentID argument through Retrofit, while Picasso loads the Picture argument, which
 * BlurBackgroundTask turns into header backgrounds. The request callback fills the rows and stores
 * the values that the click handlers later pass to other activities. It also sets mFavoriteState,
 * which the options menu reflects after invalidateOptionsMenu; the add and remove requests move
 * that state, and an Otto login event schedules a fresh fetch in onResume.
 */
package com.syvatix.rent.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import android.renderscript.RenderScript;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.TenantHouseDetailActivity;
import com.syvatix.rent.app.TenantHouseDetailContactActivity;
import com.syvatix.rent.app.TenantHouseDetailGovernmentActivity;
import com.syvatix.rent.app.TenantHouseDetailMoreInfoActivity;
import com.syvatix.rent.app.TenantHouseForSellListActivity;
import com.syvatix.rent.app.TenantPhotoViewPagerActivity;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.SyvaTixErrorHandler;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateObject;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteCreateResult;
import com.syvatix.rent.app.model.gson.tenant.favorites.FavoriteDeleteResult;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRentDetail;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForSell;
import com.syvatix.rent.app.model.gson.tenant.houses.Picture;
import com.syvatix.rent.app.model.gson.tenant.houses.RegisteredDocument;
import com.syvatix.rent.app.model.internal.PhotoViewPagerParams;
import com.syvatix.rent.app.model.internal.TransportationParams;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.syvatix.rent.app.widget.MarqueeTextView;
import com.syvatix.rent.app.widget.ObservableScrollView;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.BitmapColorUtil;
import unnamed.BitmapUtils;
import unnamed.DensityUtils;
import unnamed.DialogPresenter;
import unnamed.EventBus;
import unnamed.FavoriteChangingEvent;
import unnamed.LayoutConstants;
import unnamed.LoginSuccessEvent;
import unnamed.ConfirmDialog;
import unnamed.ScrollChangeListener;

/**
 * 租屋物件詳細資訊 Fragment
 */
public class TenantHouseDetailFragment extends Fragment
        implements View.OnTouchListener {

    final private static String TAG = TenantHouseDetailFragment.class.getSimpleName();

    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, and after
     * that the bound view fields must not be used.
     */
    private Unbinder unbinder;
    /**
     * Measured height of mBackground in pixels, set by the first global layout pass. It is 0 until
     * that pass runs, and the header sizing and the scroll math both read it.
     */
    private int mHeaderHeight;
    /**
     * Most negative Y translation the header may take: minus its height plus the action bar
     * height. For example, a 600 px header under a 168 px bar gives -432, so a strip the height of
     * the bar stays on screen.
     */
    private int mHeaderTranslationMin;
    /**
     * Starts as Removed, so the menu offers adding until a detail response says otherwise. The
     * detail response, the refresh, and the add and remove callbacks all overwrite it.
     */
    private FavoriteState mFavoriteState = FavoriteState.Removed;

    // view elements binding
    @BindView(R.id.background)
    ImageView mBackground;

    /**
     * This view and mBlurredBackgroundFlip both receive the flipped copy of the blurred picture
     * that BlurBackgroundTask builds.
     */
    @BindView(R.id.background_flip)
    ImageView mBackgroundFlip;

    @BindView(R.id.blurred_background)
    ImageView mBlurredBackground;

    @BindView(R.id.blurred_background_flip)
    ImageView mBlurredBackgroundFlip;

    /**
     * Container of the blurred images. After layout it is made twice the header height and moved
     * up by one header height, and the scroll listener then moves it by the scroll offset.
     */
    @BindView(R.id.view_blurred_background)
    LinearLayout mLayoutOfBlurredBackground;

    @BindView(R.id.header)
    RelativeLayout mHeader;

    @BindView(R.id.header_gradient)
    ImageView mHeaderGradient;

    @BindView(R.id.header_mask)
    ImageView mHeaderMask;

    @BindView(R.id.scrollView_mask)
    ImageView mScrollViewMask;

    @BindView(R.id.scrollView_footer_mask)
    ImageView mScrollViewFooterMask;

    /**
     * Spacer in the scrolling content. After layout it is sized to the header height minus the
     * action bar height, the same distance the header can travel upward.
     */
    @BindView(R.id.header_placeholder)
    View mHeaderPlaceHolder;

    @BindView(R.id.textView_flag)
    TextView mFlag;

    @BindView(R.id.imageView_pictures_icon)
    ImageView mPicturesIcon;

    @BindView(R.id.textView_pictures_count)
    TextView mPicturesCount;

    /**
     * Title that scales and moves toward the bounds of mCaseNameTransparent as the header
     * collapses. Its marquee is switched on three seconds after the title text is set.
     */
    @BindView(R.id.textView_case_name)
    MarqueeTextView mCaseName;

    /**
     * Serves only as the target bounds of the title's scale transition. It is given the same text
     * as mCaseName.
     */
    @BindView(R.id.textView_case_name_transparent)
    TextView mCaseNameTransparent;

    @BindView(R.id.textView_case_number)
    TextView mCaseNumber;

    @BindView(R.id.textView_price_rental)
    TextView mPriceRental;

    @BindView(R.id.textView_county_and_district_house_detail)
    TextView mCountyAndDistrict;

    @BindView(R.id.textView_address_1_house_detail)
    TextView mAddress1;

    @BindView(R.id.textView_address_2_house_detail)
    TextView mAddress2;

    @BindView(R.id.imageView_map_house_detail)
    ImageView mMap;

    @BindView(R.id.imageView_map_clickable_house_detail)
    ImageView mMapClickable;

    @BindView(R.id.imageView_map_pin)
    ImageView mMapPin;

    @BindView(R.id.view_case_type_and_deposit)
    RelativeLayout mLayoutOfCaseTypeAndDeposit;

    @BindView(R.id.view_level_ground_and_layout)
    RelativeLayout mLayoutOfLevelGroundAndLayout;

    @BindView(R.id.view_floor_and_building_age)
    RelativeLayout mLayoutOfFloorAndBuildingAge;

    @BindView(R.id.view_with_landlord_and_management_type)
    RelativeLayout mLayoutOfWithLandlordAndManagementType;

    @BindView(R.id.view_position_and_gender)
    RelativeLayout mLayoutOfPositionAndGender;

    @BindView(R.id.view_rent_period)
    RelativeLayout mLayoutOfRentPeriod;

    @BindView(R.id.view_other_memo)
    RelativeLayout mLayoutOfOtherMemo;

    @BindView(R.id.view_direction_and_side_room)
    RelativeLayout mLayoutOfDirectionAndSideRoom;

    @BindView(R.id.view_pet_and_partition_material)
    RelativeLayout mLayoutOfPetAndPartitionMaterial;

    @BindView(R.id.view_equipment_appliances)
    RelativeLayout mLayoutOfEquipmentAppliances;

    @BindView(R.id.view_equipment_furniture)
    RelativeLayout mLayoutOfEquipmentFurniture;

    @BindView(R.id.view_building)
    RelativeLayout mLayoutOfBuilding;

    @BindView(R.id.view_equipment_life_functions)
    RelativeLayout mLayoutOfEquipmentLifeFunction;

    @BindView(R.id.view_section_title_description)
    RelativeLayout mLayoutOfSectionTitleDescription;

    @BindView(R.id.view_description_text)
    RelativeLayout mLayoutOfDescText;

    @BindView(R.id.view_parking_and_parking_prove)
    RelativeLayout mLayoutOfParkingAndParkingProve;

    @BindView(R.id.view_rooftop_addition_and_registration)
    RelativeLayout mLayoutOfRooftopAdditionAndRegistration;

    @BindView(R.id.view_section_title_main)
    RelativeLayout mLayoutOfSectionTitleMain;

    @BindView(R.id.view_equipment_public_facilities)
    RelativeLayout mLayoutOfEquipmentPublicFacilities;

    @BindView(R.id.view_section_title_other)
    RelativeLayout mLayoutOfSectionTitleOther;

    @BindView(R.id.view_sell_recommendation_header)
    RelativeLayout mLayoutOfSellRecommendationHeader;

    @BindView(R.id.view_sell_recommendation)
    RelativeLayout mLayoutOfSellRecommendation;

    @BindView(R.id.view_section_title_government)
    RelativeLayout mLayoutOfSectionTitleGovernment;

    /**
     * True from view binding in onCreateView until onDestroyView. The delayed runnable, the
     * Picasso targets, the blur task and the favorite failure callbacks read it so that they skip
     * work on unbound views.
     */
    private boolean mViewAttached = false;
    /**
     * Set by the login event and read in onResume, which refetches the favorite state once and
     * then clears the flag.
     */
    private boolean mShouldRefreshFavoriteState = false;

    /**
     * These value and label fields are looked up by bindTextViews inside the row containers.
     * Several rows reuse the same child ids, so each lookup is scoped to its own row.
     */
    private TextView mCaseTypeValue;
    private TextView mDepositValue;
    private TextView mLevelGroundValue;
    private TextView mLayoutValue;
    private TextView mFloorValue;
    private TextView mBuildingAgeValue;
    private TextView mPositionValue;
    private TextView mGenderValue;
    private TextView mDirectionValue;
    private TextView mSideRoomValue;
    private TextView mLandlordValue;
    private TextView mManagementTypeValue;
    private TextView mPetValue;
    private TextView mPartitionMaterialValue;
    private TextView mParkingModeValue;
    private TextView mParkingProveValue;
    private TextView mRooftopAdditionValue;
    private TextView mRegistrationValue;
    private TextView mBuildingValue;
    private TextView mRentPeriodValue;
    private TextView mOtherMemoValue;
    private TextView mDescriptionText;
    private TextView mMainSectionTitle;
    private TextView mDescriptionSectionTitle;
    private TextView mGovernmentSectionTitle;
    private TextView mOtherSectionTitle;
    private TextView mPositionLabel;
    private TextView mGenderLabel;
    private TextView mDirectionLabel;
    private TextView mSideRoomLabel;
    private TextView mLandlordLabel;
    private TextView mManagementTypeLabel;
    private TextView mPetLabel;
    private TextView mPartitionMaterialLabel;
    private TextView mParkingModeLabel;
    private TextView mParkingProveLabel;
    private TextView mRooftopAdditionLabel;
    private TextView mRegistrationLabel;
    private TextView mAppliancesLabel;
    private TextView mFurnitureLabel;
    private TextView mPublicFacilitiesLabel;
    private TextView mLifeFunctionsLabel;
    private TextView mBuildingLabel;
    private TextView mRentPeriodLabel;
    private TextView mOtherMemoLabel;

    /**
     * Filled only when a detail response carries a for-sale house. Otherwise the two
     * recommendation rows stay hidden.
     */
    private TextView mRecommendationTitle;
    private TextView mRecommendationSeeMore;
    private ImageView mRecommendationPicture;
    private TextView mRecommendationCaseName;
    private TextView mRecommendationAddress;
    private TextView mRecommendationLevelGround;
    private TextView mRecommendationLayout;
    private TextView mRecommendationPrice;

    @BindView(R.id.button_contact)
    Button mBtnContact;

    /**
     * Lower alpha bounds of the overlays. The header gradient reaches its floor when the header is
     * fully collapsed. The header mask, scroll mask and footer mask sit at their floors when the
     * header is fully expanded and rise toward 1 as it collapses.
     */
    private float mHeaderGradientMinAlpha = 0.3f;
    private float mHeaderMaskMinAlpha = 0.0f;
    private float mScrollMaskMinAlpha = 0.7f;
    private float mFooterMaskMinAlpha = 0.7f;
    /**
     * Created once in onCreate and used by BlurBackgroundTask for its blur calls.
     */
    private RenderScript renderScript;
    /**
     * Reused scratch holder into which the theme's actionBarSize attribute is resolved.
     */
    private TypedValue typedValue = new TypedValue();
    /**
     * Cached action bar height in pixels. A value of 0 means it is not resolved yet, so
     * getActionBarHeight resolves it again.
     */
    private int actionBarHeight;

    /**
     * Reusable rectangles for applyScaleTransition, so each scroll event measures bounds without
     * allocating new objects.
     */
    private RectF sFrom = new RectF();
    private RectF sTo = new RectF();

    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Non-null only while a login dialog exists. showLoginDialog uses it to avoid opening a second
     * dialog, and the dialog's onDismiss callback sets it back to null.
     */
    private DialogPresenter mLoginDialog;

    // data fields
    private long mFavoriteID;
    /**
     * Listing id read from the RentID argument. It keys the detail request and the favorite
     * creation, and it is passed to the contact screen and the for-sale list screen.
     */
    private long mRentID;
    /**
     * Header picture URL from the Picture argument. When it is null, the header image load is
     * skipped. It is forwarded as is to the contact and government screens.
     */
    private String mPictureUrl;
    /**
     * URL of a static map image. Picasso loads it into mMapTarget once the detail response
     * arrives.
     */
    private String mStaticMapUrl;
    /**
     * Built from the response's traffic fields and handed, together with location, to the
     * more-info screen.
     */
    private TransportationParams transportationParams;
    /**
     * Stays null until a detail response arrives. onMoreInfoButtonClicked returns early while it
     * is null.
     */
    private LatLng location;
    /**
     * Picasso holds Target callbacks only through weak references, so this field and mMapTarget
     * keep strong references that keep the load callbacks alive until they fire.
     */
    private Target mPictureTarget;
    private Target mMapTarget;
    /**
     * Null before the detail response. onHeaderClicked ignores taps while the list is null or
     * empty.
     */
    private List<Picture> mPictures;
    private List<RegisteredDocument> mRegisteredDocuments;
    /**
     * Share URL from the detail response, used by the share menu item. It is null until the
     * response arrives.
     */
    private String mShareLink;
    /**
     * Mobile URL of the recommended for-sale house. It stays null when the response has no such
     * house, and the recommendation click then does nothing.
     */
    private String mSellRecommendationUrl;

    // agent
    private String mAgentName;
    /**
     * Agent contact details copied from the detail response and forwarded to the contact screen
     * under fixed bundle keys.
     */
    private String mAgentPosition;
    private String mAgentCompany;
    private String mAgentTelDay;
    private String mAgentTelNight;
    private String mAgentMobile;
    /**
     * Narrowed from the response's long value by an int cast.
     */
    private int mAgentHouseCount;
    private String mAgentPictureUrl;
    private long mAgentGender;
    /**
     * Landlord number from the response, passed to the contact screen under the LandlordID key.
     */
    private String mLandlordID;

    // View -----------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering with the event bus here, and unregistering in onDestroy rather than in
        // onPause, keeps login events arriving while the login activity covers this screen.
        // setHasOptionsMenu is required for onCreateOptionsMenu to be called.
        super.onCreate(savedInstanceState);

        new AccelerateDecelerateInterpolator();
        renderScript = RenderScript.create(getActivity());

        // 註冊 EventBus
        EventBus.getDefault().register(this);

        // enable OptionsMenu
        setHasOptionsMenu(true);
    }

    /**
     * Runs after onCreateView has bound the views, so loadHouseDetail can write into them from its
     * callbacks. The starting mask alphas equal the scroll listener's values at ratio 0, so the
     * look stays the same before the first scroll event.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // GA: screen name
        Tracker tracker = ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER);
        // Sends one screen view under a fixed path name to the analytics tracker each time the
        // view is created.
        tracker.setScreenName("/search/detail");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        loadHouseDetail();
        mHeaderMask.setAlpha(mHeaderMaskMinAlpha);
        mScrollViewMask.setAlpha(mScrollMaskMinAlpha);
        mScrollViewFooterMask.setAlpha(mFooterMaskMinAlpha);

        // The sale recommendation rows start hidden. Only a detail response that includes a
        // for-sale house shows them.
        mLayoutOfSellRecommendationHeader.setVisibility(View.GONE);
        mLayoutOfSellRecommendation.setVisibility(View.GONE);
    }

    /**
     * Order matters here. ButterKnife must bind before bindTextViews searches inside the bound
     * containers, the toolbar must become the support action bar before setupActionBar reads it,
     * and setLabelTexts needs the views that bindTextViews found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tenant_house_detail, container, false);

        unbinder = ButterKnife.bind(this, view);

        ((TenantHouseDetailActivity) getActivity()).setSupportActionBar(mToolbar);
        mViewAttached = true;

        bindTextViews();
        setupActionBar();
        setLabelTexts();

        // The sizes below depend on the measured height of the background, which is known only
        // after layout, so the header setup waits for a global layout pass.
        ViewTreeObserver vto = mBackground.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16. On older versions the
                    // listener stays registered, and this block runs again on later layout passes.
                    if (Build.VERSION.SDK_INT >= 16) {
                        mBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    mHeaderHeight = mBackground.getHeight();
                    mHeaderTranslationMin = -mHeaderHeight + getActionBarHeight();

                    RelativeLayout.LayoutParams headerLayoutParams =
                            (RelativeLayout.LayoutParams) mHeader.getLayoutParams();
                    headerLayoutParams.height = mHeaderHeight;
                    mHeader.setLayoutParams(headerLayoutParams);

                    LinearLayout.LayoutParams placeHolderLayoutParams =
                            (LinearLayout.LayoutParams) mHeaderPlaceHolder.getLayoutParams();
                    // Example: a 600 px background and a 168 px action bar give a 432 px
                    // placeholder, which equals the header's maximum upward travel.
                    placeHolderLayoutParams.height = mHeaderHeight - getActionBarHeight();
                    mHeaderPlaceHolder.setLayoutParams(placeHolderLayoutParams);

                    FrameLayout.LayoutParams blurredLayoutParams =
                            (FrameLayout.LayoutParams) mLayoutOfBlurredBackground.getLayoutParams();
                    // The blurred layer is twice the header height and starts one header height
                    // above its slot, for example 1200 px tall at -600 px. The scroll listener
                    // later sets its translation to y minus the header height.
                    blurredLayoutParams.height = mHeaderHeight * 2;
                    mLayoutOfBlurredBackground.setLayoutParams(blurredLayoutParams);
                    mLayoutOfBlurredBackground.setTranslationY(-mHeaderHeight);

                    // The scroll listener is installed only now, so every scroll callback sees the
                    // measured header height and the translation minimum.
                    setupScrollListener();
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消註冊 EventBus
        EventBus.getDefault().unregister(this);
        // A BlurBackgroundTask may still be blurring with renderScript. The tasks run one at a
        // time on AsyncTask's serial executor, so the destroy queued there runs after the last.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                renderScript.destroy();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnife's unbind clears the bound fields. mViewAttached is dropped right after so
        // that pending callbacks stop touching views.
        unbinder.unbind();
        mViewAttached = false;
    }

    /**
     * Attached to the level-ground value and the main section title. When the finger lifts inside
     * the right padding area, which getTotalPaddingRight includes along with any right compound
     * drawable, the method opens an explanatory dialog. The method returns true on each path.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                String dialogTitle = "";
                String dialogMessage = "";

                // Example: a 400 px wide view with 48 px of total right padding reacts only to x
                // values from 352 to 400.
                if (event.getX() >= (view.getWidth() - textView.getTotalPaddingRight())) {
                    // The main section title is recognized by comparing its text with the string
                    // that setLabelTexts put on it. The other view with this listener, the
                    // level-ground value, gets the ground-area dialog.
                    if (getString(R.string.title_house_detail_section_main).equals(textView.getText())) {
                        // GA: tap on detail house info
                        ((MainApplication) getActivity().getApplication()).getTracker(
                                MainApplication.TrackerName.APP_TRACKER)
                                .send(new HitBuilders.EventBuilder()
                                .setCategory("detail_content")
                                .setAction("tap")
                                .setLabel("detail_house_information")
                                .build());
                        dialogTitle = getString(R.string.dialog_title_house_detail_section_main);
                        dialogMessage = getString(R.string.dialog_message_house_detail_section_main);
                    } else {
                        // GA: tap on detail pingnumber instructions
                        ((MainApplication) getActivity().getApplication()).getTracker(
                                MainApplication.TrackerName.APP_TRACKER)
                                .send(new HitBuilders.EventBuilder()
                                .setCategory("detail_content")
                                .setAction("tap")
                                .setLabel("detail_content_pingnumber_instructions")
                                .build());
                        dialogTitle = getString(R.string.dialog_title_house_detail_ground);
                        dialogMessage = getString(R.string.dialog_message_house_detail_ground);
                    }
                    ConfirmDialog messageDialogBuilder = new ConfirmDialog(getActivity());
                    messageDialogBuilder.setTitle(dialogTitle);
                    messageDialogBuilder.setMessage(dialogMessage);
                    messageDialogBuilder.setTitleColor(getResources().getColor(R.color.landlord_green));
                    messageDialogBuilder.setMessageColor(getResources().getColor(R.color.landlord_green));
                    messageDialogBuilder.setPositiveButton(R.string.dialog_positive_button_text_house_detail, null)
                            .show();

                    return true;
                }
            }
        }

        return true;
    }

    /**
     * Runs again whenever invalidateOptionsMenu is called, which the favorite code does after each
     * state change. The Adding and Removing states share one icon and disable the item, so a
     * second tap cannot start another request while one is pending.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.house_detail, menu);
        MenuItem itemAddFav = menu.findItem(R.id.menu_add_fav);
        MenuItem itemShare = menu.findItem(R.id.menu_share);

        switch (mFavoriteState) {
            case Removed:
                itemAddFav.setEnabled(true)
                        .setIcon(R.drawable.ic_action_addtofav)
                        .setTitle(R.string.button_text_house_detail_add_to_favorites)
                        .setTitleCondensed(getString(R.string.button_text_house_detail_add_to_favorites));
                break;
            case Adding:
                itemAddFav.setEnabled(false)
                        .setIcon(R.drawable.ic_action_favadding)
                        .setTitle(R.string.button_text_house_detail_adding_to_favorites)
                        .setTitleCondensed(getString(R.string.button_text_house_detail_adding_to_favorites));
                break;
            case AlreadyAdded:
                itemAddFav.setEnabled(true)
                        .setIcon(R.drawable.ic_action_addtofav_on)
                        .setTitle(R.string.button_text_house_detail_remove_from_favorites)
                        .setTitleCondensed(getString(R.string.button_text_house_detail_remove_from_favorites));
                break;
            case Removing:
                itemAddFav.setEnabled(false)
                    .setIcon(R.drawable.ic_action_favadding)
                    .setTitle(R.string.button_text_house_detail_removing_from_favorites)
                    .setTitleCondensed(getString(R.string.button_text_house_detail_removing_from_favorites));
                break;
            default:
                break;
        }
    }

    /**
     * A favorite tap while logged out shows the login dialog and leaves the state unchanged. When
     * logged in, AlreadyAdded moves to Removing and Removed moves to Adding before the request
     * starts, and a tap in Adding or Removing changes nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // handle adding to favorite menu item
        if (id == R.id.menu_add_fav) {
            if (!AccountProvider.getInstance().isLogin()) {
                showLoginDialog();
                return super.onOptionsItemSelected(item);
            }
            if (mFavoriteState == FavoriteState.AlreadyAdded) {
                // GA: remove from favorite
                ((MainApplication) getActivity().getApplication()).getTracker(
                        MainApplication.TrackerName.APP_TRACKER)
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("detail_function")
                                .setAction("tap")
                                .setLabel("detail_function_delete_favorite")
                                .build());
                mFavoriteState = FavoriteState.Removing;
                removeFromFavorites();
            } else if (mFavoriteState == FavoriteState.Removed) {
                // GA: add to favorite
                ((MainApplication) getActivity().getApplication()).getTracker(
                        MainApplication.TrackerName.APP_TRACKER)
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("detail_function")
                                .setAction("tap")
                                .setLabel("detail_function_add_to_favorite")
                                .build());
                mFavoriteState = FavoriteState.Adding;
                addToFavorites();
            }
            // Rebuilds the menu right away, so the in-progress state disables the item before the
            // request returns.
            getActivity().invalidateOptionsMenu();
        }
        // handle sharing menu item
        else if (id == R.id.menu_share) {
            // Shares plain text formed from the displayed case name and mShareLink. Before the
            // detail response arrives, mShareLink is still null.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String shareText = String.format(this.getString(R.string.format_blank),
                    mCaseName.getText().toString(),
                    mShareLink);

            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(R.string.label_house_detail_sharing)));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onMemberLogin only sets mShouldRefreshFavoriteState. The refetch runs here, once, when the
     * screen is in front again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "mShouldRefreshFavoriteState : " + mShouldRefreshFavoriteState);
        // 會員登入後，重新取得收藏狀態以更新 Menu icon
        if (mShouldRefreshFavoriteState) {
            refreshFavoriteState();
            mShouldRefreshFavoriteState = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Otto -----------------------------------------------------------------------------------------------------------

    /**
     * 會員登入時
     */
    @Subscribe
    public void onMemberLogin(LoginSuccessEvent loginSuccessEvent) {
        // Only a flag is set, because the event can arrive while this fragment is covered. The
        // actual refetch waits for onResume.
        Log.d(TAG, "onMemberLogin invoked");

        mShouldRefreshFavoriteState = true;
    }

    // private --------------------------------------------------------------------------------------------------------

    /**
     * 顯示登入彈出對話視窗
     */
    private void showLoginDialog() {
        // The null check keeps at most one dialog. onDismiss sets the field back to null, so a
        // later call builds a new dialog. Confirm opens the login activity with an extra and a
        // slide transition, and cancel only dismisses the dialog.
        if (mLoginDialog == null) {
            LoginDialogWrapper loginDialogWrapper = new LoginDialogWrapper(getActivity(), new LoginDialogWrapper.LoginDialogListener() {
                @Override
                public void onConfirm() {
                    Log.d(TAG, "onLoginDialogConfirm invoked");
                    Intent intent = new Intent(getActivity(), MemberSyvaTixLoginActivity.class);
                    intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                    mLoginDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onLoginDialogCancel invoked");
                    mLoginDialog.dismiss();
                }

                @Override
                public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                    Log.d(TAG, "onLoginDialogDismiss invoked");
                    mLoginDialog = null;
                }
            });

            mLoginDialog = new DialogPresenter(getActivity(), loginDialogWrapper);
            mLoginDialog.setCancelable(false);
            mLoginDialog.create();
            mLoginDialog.show();
        }
    }

    /**
     * getSupportActionBar returns the toolbar set in onCreateView, so this method must run after
     * setSupportActionBar. The title is hidden and the up arrow is shown.
     */
    private void setupActionBar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity)getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Requires fragment arguments holding RentID and Picture; without arguments, extras is null
     * and the log line throws. Two loads run side by side: a detail request whose success fills
     * the page and the favorite state, and a Picasso load of the picture that feeds the blur task
     * and tints the contact button. If the data API is null, neither load starts.
     */
    private void loadHouseDetail() {
        Bundle extras = getArguments();
        Log.d(TAG, "Got Bundle = " + extras.toString());
        mRentID = extras.getLong("RentID");
        mPictureUrl = extras.getString("Picture");

        SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();

        if (dataAPI == null) {
            return;
        }

        // The location array is read as latitude, longitude and altitude at indexes 0 to 2. With
        // no location, each of the three is sent as "0.0".
        double currentLocation[] = LocationDataProvider.getInstance().getCurrentLocation();
        String currentLatitude = null;
        String currentLongitude = null;
        String currentAltitude = null;

        if (currentLocation != null) {
            currentLatitude = Double.toString(currentLocation[0]);
            currentLongitude = Double.toString(currentLocation[1]);
            currentAltitude = Double.toString(currentLocation[2]);
        } else {
            currentLatitude = "0.0";
            currentLongitude = "0.0";
            currentAltitude = "0.0";
        }

        dataAPI.getHouseForRent(null, currentLatitude, currentLongitude, currentAltitude,
                String.valueOf(mRentID), new Callback<HouseForRentDetail>() {
            @Override
            public void success(HouseForRentDetail houseForRentDetail, Response response) {
                // Every step below runs inside one try block. The first exception, such as an
                // index out of range for an unexpected flag, skips all later steps, including
                // showing the contact button, and is only logged.
                try {
                    mPictures = houseForRentDetail.getPictures();
                    mRegisteredDocuments = houseForRentDetail.getRegisteredDocument();
                    mStaticMapUrl = houseForRentDetail.getStaticMapUrl();
                    mShareLink = houseForRentDetail.getShareLink();

                    mCaseName.setText(houseForRentDetail.getCaseName());
                    mCaseNameTransparent.setText(houseForRentDetail.getCaseName());

                    // setup marquee for case Name
                    mCaseName.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "mCaseName try to set marquee to ENABLED.");
                            // The delayed runnable can fire after onDestroyView, so it checks
                            // attachment before it turns on the marquee and selects the view.
                            if (!mViewAttached) {
                                return;
                            }
                            Log.d(TAG, "mCaseName set marquee to ENABLED.");
                            mCaseName.setMarqueeEnabled(true);
                            mCaseName.setSelected(true);
                        }
                    }, 3000);

                    // flag and pictures
                    int flag = (int)houseForRentDetail.getFlag();
                    // Flag values count from 1: flag 1 reads flags[0] and colors[0], and a flag of
                    // 0 or less leaves the label hidden. A flag past the end of the arrays throws
                    // and ends the try block.
                    if (flag > 0) {
                        String[] flags = getActivity().getResources().getStringArray(R.array.flags_array);
                        int[] colors = getActivity().getResources().getIntArray(R.array.flags_color);
                        mFlag.setText(flags[flag - 1]);
                        mFlag.setBackgroundColor(colors[flag - 1]);
                        mFlag.setVisibility(View.VISIBLE);
                    }
                    // A null or empty picture list keeps the count and the icon hidden, which
                    // matches onHeaderClicked refusing to open an empty gallery.
                    if (mPictures != null && mPictures.size() > 0) {
                        mPicturesCount.setText(String.valueOf(mPictures.size()));
                        mPicturesCount.setVisibility(View.VISIBLE);
                        mPicturesIcon.setVisibility(View.VISIBLE);
                    }

                    mCaseNumber.setText(houseForRentDetail.getCaseNumber());
                    NumberFormat moneyFormat;
                    // Taiwan currency format with no fraction digits. Its default HALF_EVEN
                    // rounding turns 15000.5 into 15000 and 15001.5 into 15002.
                    moneyFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
                    moneyFormat.setMaximumFractionDigits(0);
                    mPriceRental.setText(String.valueOf(moneyFormat.format(houseForRentDetail.getPriceRental())));
                    // County and district are joined with no separator between them.
                    mCountyAndDistrict.setText(houseForRentDetail.getCounty() + houseForRentDetail.getDistrict());
                    mAddress1.setText(houseForRentDetail.getAddressShow1());
                    mAddress2.setText(houseForRentDetail.getAddressShow2());

                    // Only onMoreInfoButtonClicked uses the location and the transport params
                    // built next. The four minute values are cast from long to int.
                    double latitude = houseForRentDetail.getLatitude();
                    double longitude = houseForRentDetail.getLongitude();
                    location = new LatLng(latitude, longitude);

                    // 交通資訊
                    transportationParams = new TransportationParams(
                            houseForRentDetail.getTrafficTrainName(),
                            (int)houseForRentDetail.getTrafficTrainTimeMinutes(),
                            houseForRentDetail.getTrafficTransitName(),
                            (int)houseForRentDetail.getTrafficTransitTimeMinutes(),
                            houseForRentDetail.getTrafficBusName(),
                            (int)houseForRentDetail.getTrafficBusTimeMinutes(),
                            houseForRentDetail.getTrafficRailName(),
                            (int)houseForRentDetail.getTrafficRailTimeMinutes());
                    Log.d(TAG, "Prepared transportation params : " + transportationParams);

                    // The map bitmap passes through BitmapUtils.adjustBitmap before it is shown,
                    // and the pin appears only after a successful load. A failed load leaves the
                    // map and the pin as they were.
                    mMapTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            if (!mViewAttached) {
                                return;
                            }
                            Bitmap resultBitmap = BitmapUtils.adjustBitmap(bitmap);
                            BitmapDrawable resultDrawable = new BitmapDrawable(getActivity().getResources(), resultBitmap);
                            mMap.setImageDrawable(resultDrawable);
                            mMapPin.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    Picasso.with(getActivity()).load(mStaticMapUrl).into(mMapTarget);

                    mCaseTypeValue.setText(houseForRentDetail.getCaseTypeShow());
                    mDepositValue.setText(houseForRentDetail.getDepositShow());
                    // The level ground value is converted to a string and the unit text from
                    // resources is appended.
                    mLevelGroundValue.setText(houseForRentDetail.getLevelGround()
                            + getActivity().getString(R.string.value_unit_level_ground));
                    mLayoutValue.setText(houseForRentDetail.getLayoutShow());
                    mFloorValue.setText(houseForRentDetail.getFloorShow());
                    mBuildingAgeValue.setText(houseForRentDetail.getBuildingAgeShow());
                    mPositionValue.setText(houseForRentDetail.getLimPositionShow());
                    mGenderValue.setText(houseForRentDetail.getLimGenderShow());
                    mDirectionValue.setText(houseForRentDetail.getDirLocaShow());
                    mSideRoomValue.setText(houseForRentDetail.getSideRoomShow());
                    mLandlordValue.setText(houseForRentDetail.getLimWithLandlordShow());
                    mManagementTypeValue.setText(houseForRentDetail.getManageTypeShow());
                    mPetValue.setText(houseForRentDetail.getLimPetShow());
                    mPartitionMaterialValue.setText(houseForRentDetail.getPartitionMaterialShow());
                    mParkingModeValue.setText(houseForRentDetail.getParkingModeShow());
                    mParkingProveValue.setText(houseForRentDetail.getParkingCertShow());
                    mRooftopAdditionValue.setText(houseForRentDetail.getRooftopAdd());
                    mRegistrationValue.setText(houseForRentDetail.getPrReg());

                    // publicFacilities, appliances, furnitures, livingFacilities
                    List<String> publicFacilities = houseForRentDetail.getPublicFacilities();
                    // Each list is turned into an array and laid out three values per row by
                    // fillValueRows. A null list leaves its rows as the layout defines them.
                    if (publicFacilities != null) {
                        fillValueRows(mLayoutOfEquipmentPublicFacilities, publicFacilities.toArray(new String[0]));
                    }
                    List<String> appliances = houseForRentDetail.getAppliances();
                    if (appliances != null) {
                        fillValueRows(mLayoutOfEquipmentAppliances, appliances.toArray(new String[0]));
                    }
                    List<String> furnitures = houseForRentDetail.getFurnitures();
                    if (furnitures != null) {
                        fillValueRows(mLayoutOfEquipmentFurniture, furnitures.toArray(new String[0]));
                    }
                    List<String> livingFacilities = houseForRentDetail.getLivingFacilities();
                    if (livingFacilities != null) {
                        fillValueRows(mLayoutOfEquipmentLifeFunction, livingFacilities.toArray(new String[0]));
                    }

                    mBuildingValue.setText(houseForRentDetail.getBuildingShow());
                    mRentPeriodValue.setText(houseForRentDetail.getRentPeriodShow());
                    mOtherMemoValue.setText(houseForRentDetail.getOtherMemo());
                    mDescriptionText.setText(houseForRentDetail.getCaseDesText());

                    // A favorite id above 0 means the listing is already saved, and 0 or below
                    // means it is not. The response sets the state directly, whatever state a tap
                    // made before it arrived.
                    mFavoriteID = houseForRentDetail.getFavoriteID();
                    if (mFavoriteID > 0) {
                        Log.d(TAG, "mFavoriteID : " + mFavoriteID);
                        mFavoriteState = FavoriteState.AlreadyAdded;
                    } else {
                        Log.d(TAG, "mFavoriteID : " + mFavoriteID);
                        mFavoriteState = FavoriteState.Removed;
                    }
                    getActivity().invalidateOptionsMenu();

                    // The landlord and agent fields are stored only to be forwarded when the
                    // contact button is tapped.
                    mLandlordID = houseForRentDetail.getLandlordNo();
                    // agent info
                    mAgentName = houseForRentDetail.getAgentNameShow();
                    mAgentPosition = houseForRentDetail.getAgentPositionShow();
                    mAgentCompany = houseForRentDetail.getAgentCompany();
                    mAgentTelDay = houseForRentDetail.getAgentTelDay();
                    mAgentTelNight = houseForRentDetail.getAgentTelNight();
                    mAgentMobile = houseForRentDetail.getAgentMobile();
                    mAgentHouseCount = (int)houseForRentDetail.getAgentHouseCount();
                    mAgentPictureUrl = (String)houseForRentDetail.getAgentPictureURL();
                    mAgentGender = houseForRentDetail.getAgentGender();

                    HouseForSell houseForSell = houseForRentDetail.getHouseForSell();
                    if (houseForSell != null) {
                        mLayoutOfSellRecommendationHeader.setVisibility(View.VISIBLE);
                        mLayoutOfSellRecommendation.setVisibility(View.VISIBLE);

                        // 110 dp is converted to pixels for the device density, for example 330 px
                        // at density 3.0. Picasso then resizes and center-crops the thumbnail to
                        // that square.
                        int pictureSize = (int)DensityUtils.dpToPx(getActivity(), 110);
                        Picasso.with(getActivity())
                                .load(houseForSell.getPicture())
                                .resize(pictureSize, pictureSize)
                                .centerCrop()
                                .into(mRecommendationPicture);
                        mRecommendationCaseName.setText(houseForSell.getCaseName());
                        mRecommendationAddress.setText(houseForSell.getAddressShow());
                        mRecommendationLevelGround.setText(houseForSell.getLevelGroundShow());
                        mRecommendationLayout.setText(houseForSell.getLayoutShow());
                        mSellRecommendationUrl = houseForSell.getMobileURL();
                        // The price gets a currency format with no decimals, and the unit string
                        // from resources is appended.
                        NumberFormat tenThousandsFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
                        tenThousandsFormat.setMaximumFractionDigits(0);
                        mRecommendationPrice.setText(tenThousandsFormat.format(houseForSell.getPrice())
                        + getActivity().getString(R.string.value_unit_price_ten_thousand));
                    }
                    // Shown only after every step above succeeds, so by the time the contact
                    // button can be tapped, the fields it forwards are filled.
                    mBtnContact.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Set data to UI failed.");
                }
            }

            // 從 api 呼叫 failed 時
            @Override
            public void failure(RetrofitError error) {
                // Request errors go to the shared error handler for this activity. The page fields
                // stay unset.
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG);
                errorHandler.handle(error);
            }
        });

        if (mPictureUrl != null) {
            mPictureTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (!mViewAttached) {
                        return;
                    }
                    // The blurring runs in BlurBackgroundTask off the main thread. When that task
                    // finishes, it also puts the original bitmap on the header background.
                    new BlurBackgroundTask().execute(bitmap);

                    // The contact button takes the picture's average color as its default state
                    // and a fixed gray as its pressed state. Below API 16 the button keeps the
                    // background the layout gives it.
                    int color = BitmapColorUtil.getAverageColor(bitmap);
                    // 設定按鈕點下、放開的 Drawable
                    GradientDrawable defaultBtnDrawable = new GradientDrawable();
                    defaultBtnDrawable.setColor(color);
                    defaultBtnDrawable.setCornerRadius(LayoutConstants.CORNER_RADIUS);

                    GradientDrawable pressedBtnDrawable = new GradientDrawable();
                    pressedBtnDrawable.setColor(getActivity().getResources().getColor(R.color.light_gray_1_alpha_100));
                    pressedBtnDrawable.setCornerRadius(LayoutConstants.CORNER_RADIUS);

                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBtnDrawable);
                    stateListDrawable.addState(new int[]{}, defaultBtnDrawable);
                    if (Build.VERSION.SDK_INT >= 16) {
                        mBtnContact.setBackground(stateListDrawable);
                    }

                    // 設定按鈕文字顏色
                    int textColor = color & 0xFFFFFF;
                    // The masked RGB value is compared as a single integer, so the red byte weighs
                    // most. For example, 0xC00000 is above the threshold and gives dark gray text,
                    // while 0x808080 is below it and gives white text.
                    textColor = textColor > 0xB33332 ? 0xFF444444 : 0xFFFFFFFF;
                    mBtnContact.setTextColor(textColor);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // A failed picture load is only logged. The header keeps its layout images and
                    // the button keeps its default look.
                    Log.e(TAG, "Pic URL onBitmapFailed, url = " + mPictureUrl);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.with(getActivity()).load(mPictureUrl).into(mPictureTarget);
        } else {
            Log.e(TAG, "Pic URL is null");
        }
    }

    /**
     * Sends the same detail request as loadHouseDetail but reads only the favorite id, then
     * updates mFavoriteState and rebuilds the menu.
     */
    private void refreshFavoriteState() {
        Bundle extras = getArguments();
        Log.d(TAG, "Got Bundle = " + extras.toString());
        mRentID = extras.getLong("RentID");

        SyvaTixAPI dataAPI = DataProvider.getInstance().getDefaultDataAPI();

        if (dataAPI == null) {
            return;
        }

        double currentLocation[] = LocationDataProvider.getInstance().getCurrentLocation();
        String currentLatitude = null;
        String currentLongitude = null;
        String currentAltitude = null;

        if (currentLocation != null) {
            currentLatitude = Double.toString(currentLocation[0]);
            currentLongitude = Double.toString(currentLocation[1]);
            currentAltitude = Double.toString(currentLocation[2]);
        } else {
            currentLatitude = "0.0";
            currentLongitude = "0.0";
            currentAltitude = "0.0";
        }

        dataAPI.getHouseForRent(null, currentLatitude, currentLongitude, currentAltitude,
                String.valueOf(mRentID), new Callback<HouseForRentDetail>() {
            @Override
            public void success(HouseForRentDetail houseForRentDetail, Response response) {
                try {
                    mFavoriteID = houseForRentDetail.getFavoriteID();
                    if (mFavoriteID > 0) {
                        Log.d(TAG, "mFavoriteID : " + mFavoriteID);
                        mFavoriteState = FavoriteState.AlreadyAdded;
                    } else {
                        Log.d(TAG, "mFavoriteID : " + mFavoriteID);
                        mFavoriteState = FavoriteState.Removed;
                    }
                    getActivity().invalidateOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Set data to UI failed.");
                }
            }

            // 從 api 呼叫 failed 時
            @Override
            public void failure(RetrofitError error) {
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG);
                errorHandler.handle(error);
            }
        });
    }

    /**
     * The row layouts reuse child ids, so each lookup goes through its own container. The
     * level-ground value and the main section title use this fragment as their touch listener, and
     * the government title opens the registered-document screen.
     */
    private void bindTextViews() {
        // 基本資料
        mCaseTypeValue = (TextView) mLayoutOfCaseTypeAndDeposit.findViewById(R.id.textView_custom_two_values_text1);
        mDepositValue = (TextView) mLayoutOfCaseTypeAndDeposit.findViewById(R.id.textView_custom_two_values_text2);
        mLevelGroundValue = (TextView) mLayoutOfLevelGroundAndLayout.findViewById(R.id.textView_custom_two_values_text1);
        mLevelGroundValue.setOnTouchListener(this);
        mLayoutValue = (TextView) mLayoutOfLevelGroundAndLayout.findViewById(R.id.textView_custom_two_values_text2);
        mFloorValue = (TextView) mLayoutOfFloorAndBuildingAge.findViewById(R.id.textView_custom_two_values_text1);
        mBuildingAgeValue = (TextView) mLayoutOfFloorAndBuildingAge.findViewById(R.id.textView_custom_two_values_text2);
        mGovernmentSectionTitle = (TextView) mLayoutOfSectionTitleGovernment.findViewById(R.id.textView_custom_one_value_text);
        mGovernmentSectionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GA: tap on detail government information
                ((MainApplication) getActivity().getApplication()).getTracker(
                        MainApplication.TrackerName.APP_TRACKER)
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("detail_content")
                                .setAction("tap")
                                .setLabel("detail_content_government_information")
                                .build());

                // mRegisteredDocuments is null until the detail response arrives. The list is
                // passed as a Serializable extra next to the picture URL.
                Intent intent = new Intent(getActivity(), TenantHouseDetailGovernmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Picture", mPictureUrl);
                bundle.putSerializable("RegisteredDocuments", (Serializable)mRegisteredDocuments);

                intent.putExtras(bundle);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
            }
        });

        // 一般資訊
        mMainSectionTitle = (TextView) mLayoutOfSectionTitleMain.findViewById(R.id.textView_detail_info_section_title);
        mMainSectionTitle.setOnTouchListener(this);
        mPositionLabel = (TextView) mLayoutOfPositionAndGender.findViewById(R.id.textView_custom_two_label_and_value_label_1);
        mPositionValue = (TextView) mLayoutOfPositionAndGender.findViewById(R.id.textView_custom_two_label_and_value_value_1);
        mGenderLabel = (TextView) mLayoutOfPositionAndGender.findViewById(R.id.textView_custom_two_label_and_value_label_2);
        mGenderValue = (TextView) mLayoutOfPositionAndGender.findViewById(R.id.textView_custom_two_label_and_value_value_2);
        mDirectionLabel = (TextView) mLayoutOfDirectionAndSideRoom.findViewById(R.id.textView_custom_two_label_and_value_label_1);
        mDirectionValue = (TextView) mLayoutOfDirectionAndSideRoom.findViewById(R.id.textView_custom_two_label_and_value_value_1);
        mSideRoomLabel = (TextView) mLayoutOfDirectionAndSideRoom.findViewById(R.id.textView_custom_two_label_and_value_label_2);
        mSideRoomValue = (TextView) mLayoutOfDirectionAndSideRoom.findViewById(R.id.textView_custom_two_label_and_value_value_2);
        mLandlordLabel = (TextView) mLayoutOfWithLandlordAndManagementType.findViewById(R.id.textView_custom_two_label_and_value_label_1);
        mLandlordValue = (TextView) mLayoutOfWithLandlordAndManagementType.findViewById(R.id.textView_custom_two_label_and_value_value_1);
        mManagementTypeLabel = (TextView) mLayoutOfWithLandlordAndManagementType.findViewById(R.id.textView_custom_two_label_and_value_label_2);
        mManagementTypeValue = (TextView) mLayoutOfWithLandlordAndManagementType.findViewById(R.id.textView_custom_two_label_and_value_value_2);
        mPetLabel = (TextView) mLayoutOfPetAndPartitionMaterial.findViewById(R.id.textView_custom_two_label_and_value_label_1);
        mPetValue = (TextView) mLayoutOfPetAndPartitionMaterial.findViewById(R.id.textView_custom_two_label_and_value_value_1);
        mPartitionMaterialLabel = (TextView) mLayoutOfPetAndPartitionMaterial.findViewById(R.id.textView_custom_two_label_and_value_label_2);
        mPartitionMaterialValue = (TextView) mLayoutOfPetAndPartitionMaterial.findViewById(R.id.textView_custom_two_label_and_value_value_2);
        mParkingModeLabel = (TextView) mLayoutOfParkingAndParkingProve.findViewById(R.id.textView_custom_two_label_and_value_label_1);
        mParkingModeValue = (TextView) mLayoutOfParkingAndParkingProve.findViewById(R.id.textView_custom_two_label_and_value_value_1);
        mParkingProveLabel = (TextView) mLayoutOfParkingAndParkingProve.findViewById(R.id.textView_custom_two_label_and_value_label_2);
        mParkingProveValue = (TextView) mLayoutOfParkingAndParkingProve.findViewById(R.id.textView_custom_two_label_and_value_value_2);
        mRooftopAdditionLabel = (TextView) mLayoutOfRooftopAdditionAndRegistration.findViewById(R.id.textView_custom_two_label_and_value_label_1);
        mRooftopAdditionValue = (TextView) mLayoutOfRooftopAdditionAndRegistration.findViewById(R.id.textView_custom_two_label_and_value_value_1);
        mRegistrationLabel = (TextView) mLayoutOfRooftopAdditionAndRegistration.findViewById(R.id.textView_custom_two_label_and_value_label_2);
        mRegistrationValue = (TextView) mLayoutOfRooftopAdditionAndRegistration.findViewById(R.id.textView_custom_two_label_and_value_value_2);

        // 格局/屋況
        mOtherSectionTitle = (TextView) mLayoutOfSectionTitleOther.findViewById(R.id.textView_detail_info_section_title);
        mAppliancesLabel = (TextView) mLayoutOfEquipmentAppliances.findViewById(R.id.textView_multiple_values_label_1);
        mFurnitureLabel = (TextView) mLayoutOfEquipmentFurniture.findViewById(R.id.textView_multiple_values_label_1);
        mPublicFacilitiesLabel = (TextView) mLayoutOfEquipmentPublicFacilities.findViewById(R.id.textView_multiple_values_label_1);
        mLifeFunctionsLabel = (TextView) mLayoutOfEquipmentLifeFunction.findViewById(R.id.textView_multiple_values_label_1);

        mBuildingLabel = (TextView) mLayoutOfBuilding.findViewById(R.id.textView_custom_label_and_value_label_1);
        mBuildingValue = (TextView) mLayoutOfBuilding.findViewById(R.id.textView_custom_label_and_value_value_1);
        mRentPeriodLabel = (TextView) mLayoutOfRentPeriod.findViewById(R.id.textView_custom_label_and_value_label_1);
        mRentPeriodValue = (TextView) mLayoutOfRentPeriod.findViewById(R.id.textView_custom_label_and_value_value_1);
        mOtherMemoLabel = (TextView) mLayoutOfOtherMemo.findViewById(R.id.textView_custom_label_and_value_label_1);
        mOtherMemoValue = (TextView) mLayoutOfOtherMemo.findViewById(R.id.textView_custom_label_and_value_value_1);

        // 物件敘述
        mDescriptionSectionTitle = (TextView) mLayoutOfSectionTitleDescription.findViewById(R.id.textView_detail_info_section_title);
        mDescriptionText = (TextView) mLayoutOfDescText.findViewById(R.id.textView_custom_text);

        // 出售推薦
        mRecommendationTitle = (TextView) mLayoutOfSellRecommendationHeader.findViewById(R.id.textView_recommendation_title);
        mRecommendationSeeMore = (TextView) mLayoutOfSellRecommendationHeader.findViewById(R.id.textView_recommendation_see_more);
        mRecommendationPicture = (ImageView) mLayoutOfSellRecommendation.findViewById(R.id.imageView_recommendation_picture);
        mRecommendationCaseName = (TextView) mLayoutOfSellRecommendation.findViewById(R.id.textView_recommendation_case_name);
        mRecommendationAddress = (TextView) mLayoutOfSellRecommendation.findViewById(R.id.textView_recommendation_address);
        mRecommendationLevelGround = (TextView) mLayoutOfSellRecommendation.findViewById(R.id.textView_recommendation_level_ground);
        mRecommendationLayout = (TextView) mLayoutOfSellRecommendation.findViewById(R.id.textView_recommendation_layout);
        mRecommendationPrice = (TextView) mLayoutOfSellRecommendation.findViewById(R.id.textView_recommendation_price);
    }

    /**
     * 自動填入 multiple values rows
     */
    private void fillValueRows(RelativeLayout viewContainer, String[] values) {
        // Only an array of length 0 returns here. An empty list passed through
        // toArray(new String[0]) arrives as length 0, so no blank cell is shown.
        if (values.length == 0) {
            return;
        }

        // Worked example: 7 values give rowCount 2 and lastRowCount 1. Rows 1 and 2 get three
        // values each and row 3 gets values[6] alone. When the count is a multiple of 3, there is
        // no extra pass.
        int dataCount = values.length;
        int rowCount = dataCount / 3;
        int lastRowCount = dataCount % 3;

        // The loop looks up rowCount entries, plus one when values remain, of multipleValuesRowIds,
        // which holds six ids, so up to 18 values fit. Rows and cells are only ever made visible
        // here and are never hidden again.
        for (int i = 0; i < rowCount + (lastRowCount > 0 ? 1 : 0); i++) {
            // Every container passed in must hold the row ids from multipleValuesRowIds and,
            // inside each row, the cell ids from customValueItemIds.
            LinearLayout rowView = (LinearLayout) viewContainer.findViewById(multipleValuesRowIds[i]);

            // Only the extra pass after the full rows, where i equals rowCount, takes the
            // remainder. Every full row takes three values.
            int actualRowCount = (i == rowCount) ? lastRowCount : 3;

            if (actualRowCount > 0) {
                rowView.setVisibility(View.VISIBLE);
                for (int j = 0; j < actualRowCount; j++) {
                    TextView value = (TextView) rowView.findViewById(customValueItemIds[j]);
                    // The index walks the values row by row. For example, the second row (i = 1)
                    // and third cell (j = 2) read values[5].
                    value.setText(values[i * 3 + j]);
                    value.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * OVER_SCROLL_NEVER turns off the edge effect at the scroll limits. The header's translation
     * follows -y down to mHeaderTranslationMin, and ratio measures the collapse from 0 to 1. With
     * a minimum of -432, y = 216 gives a translation of -216 and ratio 0.5, so the gradient alpha
     * is 0.3 + 0.7 × 0.5 = 0.65 and the scroll mask alpha is 0.7 + 0.3 × 0.5 = 0.85.
     */
    private void setupScrollListener() {
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.setScrollViewListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Any y of 432 or more, with that minimum, pins the header at -432 and ratio at 1,
                // so the header stops moving while the content keeps scrolling.
                float headerTranslationY = Math.max(-y, mHeaderTranslationMin);
                float ratio = clamp(headerTranslationY / mHeaderTranslationMin, 0.0f, 1.0f);
                mHeader.setTranslationY(headerTranslationY);
                applyScaleTransition(mCaseName, mCaseNameTransparent, ratio);

                float maskRatio = 1 - ratio;
                mHeaderGradient.setAlpha(mHeaderGradientMinAlpha + (1 - mHeaderGradientMinAlpha) * maskRatio);
                mHeaderMask.setAlpha(mHeaderMaskMinAlpha + (1 - mHeaderMaskMinAlpha) * ratio);
                mScrollViewMask.setAlpha(mScrollMaskMinAlpha + (1 - mScrollMaskMinAlpha) * ratio);
                mScrollViewFooterMask.setAlpha(mFooterMaskMinAlpha + (1 - mScrollMaskMinAlpha) * ratio);

                // The blurred layer's translation grows by one pixel per pixel scrolled, starting
                // at minus the header height. For example, a 600 px header gives -600 at y = 0 and
                // -384 at y = 216.
                mLayoutOfBlurredBackground.setTranslationY(y - mHeaderHeight);

                // The flag and the picture counters fade out as the header collapses. Only views
                // already shown are changed, so hidden ones keep their alpha.
                if (mFlag.getVisibility() == View.VISIBLE) {
                    mFlag.setAlpha(maskRatio);
                }
                if (mPicturesCount.getVisibility() == View.VISIBLE) {
                    mPicturesCount.setAlpha(maskRatio);
                }
                if (mPicturesIcon.getVisibility() == View.VISIBLE) {
                    mPicturesIcon.setAlpha(maskRatio);
                }
            }
        });
    }

    /**
     * Resolves the theme's actionBarSize into pixels on first use and caches it. If the resolved
     * size is 0, each call resolves it again.
     */
    public int getActionBarHeight() {
        if (actionBarHeight != 0) {
            return actionBarHeight;
        }
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        return actionBarHeight;
    }

    /**
     * Fills the labels that bindTextViews found, so it must run after that method. onTouch relies
     * on the main section title carrying the exact text set here.
     */
    private void setLabelTexts() {
        mGovernmentSectionTitle.setText(R.string.title_house_detail_section_government);

        mMainSectionTitle.setText(R.string.title_house_detail_section_main);
        mPositionLabel.setText(R.string.label_house_detail_position_limitation);
        mGenderLabel.setText(R.string.label_house_detail_gender);
        mDirectionLabel.setText(R.string.label_house_detail_direction);
        mSideRoomLabel.setText(R.string.label_house_detail_side_room);
        mLandlordLabel.setText(R.string.label_house_detail_live_with_landlord);
        mManagementTypeLabel.setText(R.string.label_house_detail_management_type);
        mPetLabel.setText(R.string.label_house_detail_pet);
        mPartitionMaterialLabel.setText(R.string.label_house_detail_partition_material);
        mParkingModeLabel.setText(R.string.label_house_detail_parking_mode);
        mParkingProveLabel.setText(R.string.label_house_detail_parking_prove);
        mRooftopAdditionLabel.setText(R.string.label_house_detail_rooftop_addition);
        mRegistrationLabel.setText(R.string.label_house_detail_registration);

        mOtherSectionTitle.setText(R.string.title_house_detail_section_other);
        mAppliancesLabel.setText(R.string.label_house_detail_appliances);
        mFurnitureLabel.setText(R.string.label_house_detail_furniture);
        mPublicFacilitiesLabel.setText(R.string.label_house_detail_public_facilities);
        mLifeFunctionsLabel.setText(R.string.label_house_detail_life_functions);
        mBuildingLabel.setText(R.string.label_house_detail_building);
        mRentPeriodLabel.setText(R.string.label_house_detail_rent_period);
        mOtherMemoLabel.setText(R.string.label_house_detail_other_memo);

        mDescriptionSectionTitle.setText(R.string.label_house_detail_desc_text);

        mRecommendationTitle.setText(R.string.label_house_detail_recommendation_title);
        mRecommendationSeeMore.setText(R.string.label_house_detail_recommendation_see_more);
    }

    /**
     * Posts FavoriteChangingEvent before the request, then creates the favorite with the current
     * location or the "0.0" fallbacks. Success stores the new favorite id and sets AlreadyAdded;
     * failure goes back to Removed, and a login-required error opens the login dialog.
     */
    private void addToFavorites() {
        Log.d(TAG, "addToFavorites invoked");

        EventBus.getDefault().post(new FavoriteChangingEvent());

        FavoriteCreateObject favoriteCreateObject = new FavoriteCreateObject();
        favoriteCreateObject.setRentID(mRentID);

        double currentLocation[] = LocationDataProvider.getInstance().getCurrentLocation();
        String currentLatitude = null;
        String currentLongitude = null;
        String currentAltitude = null;
        if (currentLocation != null) {
            currentLatitude = Double.toString(currentLocation[0]);
            currentLongitude = Double.toString(currentLocation[1]);
            currentAltitude = Double.toString(currentLocation[2]);
        } else {
            currentLatitude = "0.0";
            currentLongitude = "0.0";
            currentAltitude = "0.0";
        }

        DataProvider.getInstance().getDefaultDataAPI().addFavorite(
                null, currentLatitude, currentLongitude, currentAltitude,
                favoriteCreateObject, new Callback<FavoriteCreateResult>() {
            @Override
            public void success(FavoriteCreateResult result, Response response) {
                try {
                    // Stored so that a later removeFromFavorites can name this favorite.
                    mFavoriteID = result.getFavoriteID();

                    // 設定收藏狀態為 AlreadyAdded，並更新 ActionBar
                    mFavoriteState = FavoriteState.AlreadyAdded;
                    getActivity().invalidateOptionsMenu();

                    Toast.makeText(
                        getActivity(),
                        getString(R.string.toast_message_house_detail_added_to_favorites),
                        Toast.LENGTH_SHORT
                    ).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Set data to UI failed.");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The state is reset before the attachment check, so the next menu build is
                // consistent even when no view is left.
                mFavoriteState = FavoriteState.Removed;
                if (!mViewAttached) {
                    return;
                }
                getActivity().invalidateOptionsMenu();
                // Overrides the handler's login-required case to show this screen's login dialog.
                // Other errors follow the handler's own handling.
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG) {
                    @Override
                    public void onLoginIsRequired(String errorCode, String errorMessage, String errorDetail) {
                        showLoginDialog();
                    }
                };
                errorHandler.handle(error);
            }
        });
    }

    /**
     * Deletes by mFavoriteID, which the detail response, the refresh or a successful add sets.
     * Success moves to Removed, and failure restores AlreadyAdded in the same way that
     * addToFavorites restores Removed.
     */
    private void removeFromFavorites() {
        Log.d(TAG, "removeFromFavorites invoked");
        EventBus.getDefault().post(new FavoriteChangingEvent());

        DataProvider.getInstance().getDefaultDataAPI().removeFavorite(
                null, String.valueOf(mFavoriteID), new Callback<FavoriteDeleteResult>() {
            @Override
            public void success(FavoriteDeleteResult result, Response response) {
                try {
                    // 設定收藏狀態為 Removed，並更新 ActionBar
                    mFavoriteState = FavoriteState.Removed;
                    getActivity().invalidateOptionsMenu();

                    Toast.makeText(
                            getActivity(),
                            getString(R.string.toast_message_house_detail_remove_from_favorites),
                            Toast.LENGTH_SHORT
                    ).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w(TAG, "Set data to UI failed.");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Restored before the attachment check, so the state is consistent even after the
                // view is gone.
                mFavoriteState = FavoriteState.AlreadyAdded;
                if (!mViewAttached) {
                    return;
                }
                getActivity().invalidateOptionsMenu();
                SyvaTixErrorHandler errorHandler = new SyvaTixErrorHandler(getActivity(), TAG) {
                    @Override
                    public void onLoginIsRequired(String errorCode, String errorMessage, String errorDetail) {
                        showLoginDialog();
                    }
                };
                errorHandler.handle(error);
            }
        });
    }

    /**
     * Interpolates child from its own bounds toward the bounds of dest as ratio goes from 0 to 1.
     * Scale and translation both grow linearly, and the centers meet at ratio 1.
     */
    private void applyScaleTransition(View child, View dest, float ratio) {
        RectF from = measureViewBounds(sFrom, child);
        RectF to = measureViewBounds(sTo, dest);

        // Example: a 300 px wide source, a 200 px target and ratio 0.5 give 1 + (0.667 - 1) × 0.5,
        // about 0.83.
        float scaleX = 1.0F + (to.width() / from.width() - 1.0F) * ratio;
        float scaleY = 1.0F + (to.height() / from.height() - 1.0F) * ratio;

        // Half of the summed edge differences is the distance between the two centers. At ratio
        // 0.5, a source centered at 150 and a target centered at 250 give 50.
        float translationX = 0.5F * (ratio * (to.left + to.right - from.left - from.right));
        float translationY = 0.5F * (ratio * (to.top + to.bottom - from.top - from.bottom));

        child.setTranslationX(translationX);
        // Bounds come from layout positions that leave out translation, so the header's current
        // translation is taken out of the offset applied to the child.
        child.setTranslationY(translationY - mHeader.getTranslationY());

        // A zero-sized source with a zero-sized target gives 0/0, which is NaN, and the scale
        // falls back to 1.
        child.setScaleX(Float.isNaN(scaleX) ? 1.0F : scaleX);
        child.setScaleY(Float.isNaN(scaleY) ? 1.0F : scaleY);
    }

    /**
     * getLeft, getTop, getRight and getBottom are layout bounds that leave out translation and
     * scale, so transforms applied on earlier scroll events do not feed back into later
     * measurements.
     */
    private RectF measureViewBounds(RectF out, View v) {
        out.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        return out;
    }

    /**
     * Example: clamp(1.3, 0, 1) gives 1 and clamp(-0.2, 0, 1) gives 0.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    // Background Drawables -------------------------------------------------------------------------------------------

    class BackgroundDrawables {
        /**
         * Carries the three drawables from the background thread to onPostExecute as one result.
         */
        private BitmapDrawable originalDrawable;
        private BitmapDrawable blurredDrawable;

        public BitmapDrawable getBlurredDrawable() {
            return blurredDrawable;
        }

        public BitmapDrawable getOriginalDrawable() {
            return originalDrawable;
        }

        /**
         * Built from the blurred bitmap, not from the original one.
         */
        private BitmapDrawable flippedDrawable;

        public BitmapDrawable getFlippedDrawable() {
            return flippedDrawable;
        }

        public BackgroundDrawables(
            BitmapDrawable originalDrawable, BitmapDrawable blurredDrawable, BitmapDrawable flippedDrawable
        ) {
            this.originalDrawable = originalDrawable;
            this.blurredDrawable = blurredDrawable;
            this.flippedDrawable = flippedDrawable;
        }
    }

    /**
     * doInBackground builds the original, blurred and flipped drawables off the main thread.
     * onPostExecute runs on the main thread and puts them into the four header image views, unless
     * the view has been unbound.
     */
    class BlurBackgroundTask extends AsyncTask<Bitmap, Void, BackgroundDrawables> {
        @Override
        protected BackgroundDrawables doInBackground(Bitmap... params) {
            Bitmap srcBitmap = params[0];
            BitmapDrawable originalDrawable = new BitmapDrawable(getResources(), srcBitmap);

            // The blur level 10 is passed as is to BitmapUtils.blur, together with this fragment's
            // RenderScript context.
            Bitmap blurredBitmap = BitmapUtils.blur(renderScript, srcBitmap, 10);
            BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);

            Bitmap flippedBitmap = BitmapUtils.flipBitmap(blurredBitmap, 0);
            BitmapDrawable flippedDrawable = new BitmapDrawable(getResources(), flippedBitmap);

            return new BackgroundDrawables(originalDrawable, blurredDrawable, flippedDrawable);
        }

        @Override
        protected void onPostExecute(BackgroundDrawables backgroundDrawables) {
            super.onPostExecute(backgroundDrawables);
            if (!mViewAttached) {
                return;
            }
            mBackground.setImageDrawable(backgroundDrawables.getOriginalDrawable());
            mBlurredBackground.setImageDrawable(backgroundDrawables.getBlurredDrawable());
            mBlurredBackgroundFlip.setImageDrawable(backgroundDrawables.getFlippedDrawable());
            // The flipped blurred drawable goes into both flip views, including mBackgroundFlip.
            mBackgroundFlip.setImageDrawable(backgroundDrawables.getFlippedDrawable());
        }
    }

    // 收藏狀態
    enum FavoriteState {
        /**
         * Adding and Removing last from the menu tap until the matching request ends.
         */
        Adding,
        /**
         * AlreadyAdded means mFavoriteID names a saved favorite. Removed means no favorite is
         * known for this listing.
         */
        AlreadyAdded,
        Removing,
        Removed
    }

    /**
     * Six row ids times three cells per row cap the number of values that fillValueRows can place.
     */
    private static int[] multipleValuesRowIds = new int[]{
            R.id.textView_multiple_values_row_1,
            R.id.textView_multiple_values_row_2,
            R.id.textView_multiple_values_row_3,
            R.id.textView_multiple_values_row_4,
            R.id.textView_multiple_values_row_5,
            R.id.textView_multiple_values_row_6
    };
    /**
     * Cell ids within one row, used in order by the inner loop of fillValueRows.
     */
    private static int[] customValueItemIds = new int[]{
            R.id.textView_custom_value_item_1,
            R.id.textView_custom_value_item_2,
            R.id.textView_custom_value_item_3
    };

    // Button Click ---------------------------------------------------------------------------------------------------
    @OnClick(R.id.button_contact)
    public void onContactButtonClicked(View buttonView) {
        // GA: tap on detail contact
        ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory("detail_function")
                        .setAction("tap")
                        .setLabel("detail_function_contact")
                        .build());

        // Forwards the picture URL, the ids and the agent fields under fixed keys. The button
        // appears only after a complete detail load, so these fields are set.
        Intent intent = new Intent(getActivity(), TenantHouseDetailContactActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("Picture", mPictureUrl);
        // add 聯絡人資訊
        bundle.putString("LandlordID", mLandlordID);
        bundle.putLong("RentID", mRentID);
        bundle.putString("Name", mAgentName);
        bundle.putString("Position", mAgentPosition);
        bundle.putString("Company", mAgentCompany);
        bundle.putString("TelDay", mAgentTelDay);
        bundle.putString("TelNight", mAgentTelNight);
        bundle.putString("Mobile", mAgentMobile);
        bundle.putInt("HouseCount", mAgentHouseCount);
        bundle.putString("AgentPicture", mAgentPictureUrl);
        bundle.putLong("AgentGender", mAgentGender);

        intent.putExtras(bundle);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }

    /**
     * Opens the photo pager only when pictures exist. The list travels inside PhotoViewPagerParams
     * as a JSON string under the Pictures key.
     */
    @OnClick(R.id.header)
    public void onHeaderClicked(View headerView) {
        if (mPictures == null) {
            Log.w(TAG, "onHeaderClicked invoked, but Pictures is null");
            return;
        }
        if (mPictures.isEmpty()) {
            Log.w(TAG, "onHeaderClicked invoked, but Pictures is empty");
            return;
        }

        // GA: tap on detail view photos
        ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory("detail_photos")
                        .setAction("tap")
                        .setLabel("detail_photos_view")
                        .build());

        Intent intent = new Intent(getActivity(), TenantPhotoViewPagerActivity.class);

        Bundle bundle = new Bundle();
        PhotoViewPagerParams params = new PhotoViewPagerParams();
        params.setPictures(mPictures);
        // Gson serializes the params object. The receiving screen gets the JSON text, not a
        // Parcelable.
        Gson gson = new Gson();
        String paramsJSONString = gson.toJson(params);
        Log.d(TAG, "params = " + paramsJSONString);
        bundle.putString("Pictures", paramsJSONString);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Opens the map and transport screen with the listing's LatLng and the transport params. Taps
     * before the detail response does nothing because location is still null.
     */
    @OnClick(R.id.imageView_map_clickable_house_detail)
    public void onMoreInfoButtonClicked(View buttonView) {
        if (location == null) {
            return;
        }

        // GA: tap on detail more info
        ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory("detail_map")
                        .setAction("tap")
                        .setLabel("detail_map_view")
                        .build());

        Intent intent = new Intent(getActivity(), TenantHouseDetailMoreInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("LatLng", location);
        bundle.putParcelable("TransportationParams", transportationParams);

        intent.putExtras(bundle);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }
    /**
     * Opens the recommended for-sale house's mobile URL with an ACTION_VIEW intent. The URL stays
     * null, and the tap does nothing, when the response had no for-sale house.
     */
    @OnClick(R.id.view_sell_recommendation)
    public void onSellRecommendationClicked(View recommendationView) {
        Log.d(TAG, "onSellRecommendationClicked invoked");

        if (mSellRecommendationUrl == null) {
            return;
        }

        //GA: tap on sell recommendation
        ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory("detail_content")
                        .setAction("tap")
                        .setLabel("detail_content_rent_ to_buy")
                        .build());

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mSellRecommendationUrl));
        startActivity(browserIntent);
    }

    /**
     * The header row is visible only after a response with a for-sale house. The tap opens the
     * for-sale list screen keyed by this listing's RentID.
     */
    @OnClick(R.id.view_sell_recommendation_header)
    public void onSellRecommendationHeaderClicked(View recommendationView) {
        Log.d(TAG, "onSellRecommendationHeaderClicked invoked");

        //GA: tap on sell more recommendation
        ((MainApplication) getActivity().getApplication()).getTracker(
                MainApplication.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory("detail_content")
                        .setAction("tap")
                        .setLabel("detail_content_rent_to_buy_more")
                        .build());

        Intent intent = new Intent(getActivity(), TenantHouseForSellListActivity.class);

        Bundle bundle = new Bundle();
        bundle.putLong("RentID", mRentID);
        intent.putExtras(bundle);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
    }
}
