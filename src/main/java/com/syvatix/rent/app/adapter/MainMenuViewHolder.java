/*
 * Builds the app's slide-out main menu from an inflated layout and sends each menu tap to a
 * fragment switch, a new activity, a login prompt or photo capture. The constructor runs initView,
 * which binds the row layouts, finds each row's icon and title, and fills in texts, icons and the
 * build version. onMenuItemClicked logs an analytics event, then reuses or creates a fragment
 * tagged with the tapped view's id, or starts an activity and returns. The holder shares state
 * with MainActivity through currentFragmentId, cameraHelper and dismissMenu. The bound flag and
 * the dialogPending flag link later callbacks back to the holder.
 */
package com.syvatix.rent.app.adapter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.rent.app.EventActivity;
import com.syvatix.rent.app.MainActivity;
import com.syvatix.rent.app.MainApplication;
import com.syvatix.rent.app.MemberSyvaTixLoginActivity;
import com.syvatix.rent.app.MemberManagementActivity;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.fragment.LandlordManagementFragment;
import com.syvatix.rent.app.fragment.TenantMyFavoritesFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.InformationUpdateResult;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadEvent;
import com.syvatix.rent.app.widget.LoginDialogWrapper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import unnamed.SearchCriteriaFragment;
import unnamed.DialogPresenter;
import unnamed.LoginStatusChecker;
import unnamed.BitmapCache;
import unnamed.BitmapUtils;
import androidx.fragment.app.FragmentTransaction;
import unnamed.CameraHelper;

/*
 * View holder for the main menu.
 */
public class MainMenuViewHolder {

    /**
     * Log tag used by every Log call in this class.
     */
    public static String TAG = "MainMenuViewHolder";

    /**
     * Host activity whose shared state this holder reads and writes: currentFragmentId,
     * cameraHelper and renderScript, plus its dismissMenu and detachFragments calls.
     */
    public MainActivity activity;
    /**
     * Inflated in initView with no parent view, so the host has to add it to its own hierarchy.
     */
    public View rootView;

    @BindView(R.id.imageView_background)
    public ImageView backgroundImageView;

    // Menu item variables
    @BindView(R.id.view_member_section)
    public RelativeLayout layoutOfMemberSection;
    /**
     * Every item row reuses the same child ids (icon, title, unread count), so bindViews searches
     * for children inside each row layout rather than in the whole menu.
     */
    @BindView(R.id.view_tenant_section)
    public RelativeLayout layoutOfTenantSectionHeader;
    @BindView(R.id.view_house_for_rent)
    public RelativeLayout layoutOfSearchCriteria;
    @BindView(R.id.view_my_favorites)
    public RelativeLayout layoutOfMyFavorites;
    @BindView(R.id.view_landlord_section)
    public RelativeLayout layoutOfLandlordSectionHeader;
    @BindView(R.id.view_instant_post)
    public RelativeLayout layoutOfInstantPost;
    @BindView(R.id.view_landlord_management)
    public RelativeLayout layoutOfLandlordManagement;
    @BindView(R.id.view_misc_section)
    public RelativeLayout layoutOfMiscSectionHeader;
    @BindView(R.id.view_promotions)
    public RelativeLayout layoutOfPromotions;
    @BindView(R.id.view_facebook_fans)
    public RelativeLayout layoutOfFacebookFans;
    @BindView(R.id.view_buyapp)
    public RelativeLayout layoutOfBuyApp;
    @BindView(R.id.view_line)
    public RelativeLayout layoutOfLine;

    /**
     * Row children set by bindViews rather than by ButterKnife, because their ids repeat across
     * rows and only a search scoped to one row finds the right one.
     */
    public ImageView avatarImage;
    public TextView memberNameText;
    public TextView tenantSectionTitle;
    public ImageView searchIcon;
    public TextView searchTitle;
    public ImageView favoritesIcon;
    public TextView favoritesTitle;
    public TextView landlordSectionTitle;
    public ImageView instantPostIcon;
    public TextView instantPostTitle;
    public ImageView landlordManagementIcon;
    public TextView landlordManagementTitle;
    /**
     * Of the per-row unread counters, only this one and promotionsUnread are stored as fields.
     */
    public TextView landlordManagementUnread;
    public TextView miscSectionTitle;
    public ImageView promotionsIcon;
    public TextView promotionsTitle;
    public TextView promotionsUnread;
    public ImageView facebookFansIcon;
    public TextView facebookFansTitle;
    public ImageView buyAppIcon;
    public TextView buyAppTitle;
    public ImageView lineIcon;
    public TextView lineTitle;

    /**
     * Circle-cropped avatar now on screen; this holder recycles it before it shows a replacement.
     */
    public Bitmap avatarBitmap;

    /**
     * Not set in this class; read when the promotions row is tapped, to choose between opening the
     * event screen and showing a toast.
     */
    public boolean hasPromotions;
    /**
     * Set to true when the user confirms the login dialog, so that a later refreshMemberName goes
     * on to photo capture; it is cleared only by resetDialogPending.
     */
    public boolean dialogPending;
    /**
     * Kept in a field because Picasso holds targets by weak reference; a target held only by a
     * local variable could be collected before the image arrives.
     */
    public Target avatarTarget;

    /**
     * Non-null while a login dialog exists; showLoginDialog uses it to avoid stacking a second
     * dialog.
     */
    public DialogPresenter loginDialog;

    public LoginStatusChecker loginStatusChecker;

    @BindView(R.id.version)
    public TextView versionText;

    /**
     * True once ButterKnife has bound the views; markUnbound clears it so that a late avatar load
     * doesn't touch the views.
     */
    public boolean bound = false;

    /**
     * dialogPending and loginStatusChecker are set before initView, and initView runs
     * synchronously, so the holder is fully built when the constructor returns.
     */
    public MainMenuViewHolder(MainActivity activity) {
        this.dialogPending = false;
        this.activity = activity;
        this.loginStatusChecker = new LoginStatusChecker(this.activity);
        initView();
    }

    /**
     * Reloads the avatar from the current account state; see loadAvatar for how the image is
     * chosen.
     */
    public void refreshAvatar() {
        loadAvatar();
    }

    public void onMenuSelectionChanged() {

    }

    /**
     * The camera helper is created lazily on the activity and shared with it. It is launched only
     * when loginStatusChecker.checkCameraPermission() passes; otherwise nothing happens.
     */
    public final void showBadgeIfLoggedIn() {
        if (activity.cameraHelper == null) {
            activity.cameraHelper = new CameraHelper(activity);
        }
        // If the permission check fails, nothing is captured and the call ends silently; the
        // helper stays cached on the activity for later taps.
        if (loginStatusChecker.checkCameraPermission()) {
            activity.cameraHelper.takePhoto();
        }
    }

    /**
     * Asks the server to set the unread event count to zero; it is called each time the promotions
     * row opens with no cached fragment, before the promotions check.
     */
    public final void markUnreadEventRead() {
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        // With no API instance available the request is skipped, with no error and no retry.
        if (api == null) {
            return;
        }
        InformationUpdateUnreadEvent body = new InformationUpdateUnreadEvent();
        body.setUnreadEvent(0L);
        // Retrofit runs this callback form asynchronously, so the click handler continues without
        // waiting. A success only logs the result, and a failure is ignored.
        api.updateUnreadEvent(null, body, new Callback<InformationUpdateResult>() {
            @Override
            public void success(InformationUpdateResult informationUpdateResult, Response response) {
                Log.d(TAG, "Update UnreadEvent successfully.");
                Log.d(TAG, "InformationUpdateResult = " + informationUpdateResult);
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });

    }

    /**
     * Clears the flag that makes refreshMemberName resume photo capture after a login.
     */
    public void resetDialogPending() {
        if (this.dialogPending) {
            this.dialogPending = false;
        }
    }

    /**
     * Dereferences getAccountInfo() without a null check, so callers should invoke it only when
     * account info exists.
     */
    public void refreshMemberName() {
        // Joins last name and first name with nothing between them, whereas bindMenuItems builds
        // the name through the format_blank string.
        String memberName = AccountProvider.getInstance().getAccountInfo().lastName + AccountProvider.getInstance().getAccountInfo().firstName;
        memberNameText.setText(memberName);
        // Completes the instant-post flow: the login dialog's confirm set this flag, so after
        // login this goes straight on to photo capture. The flag is not cleared here.
        if (this.dialogPending) {
            showBadgeIfLoggedIn();
        }
    }

    /**
     * Shows the member_login prompt in place of a name; nothing else in the row changes.
     */
    public void showLoginPrompt() {
        memberNameText.setText(R.string.member_login);
    }

    public final void initView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null root, so the layout's own root attributes are not resolved against
        // any parent.
        rootView = inflater.inflate(R.layout.view_main_menu, null);
        // This order is required: ButterKnife must bind the row layouts first, bindViews then
        // reads their children, and bindMenuItems writes into those children. Any other order
        // dereferences null fields.
        ButterKnife.bind(this, rootView);
        bound = true;
        bindViews();
        bindMenuItems();
        // Version of the client
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Shows name and code separated by spaces, with a trailing space; for example
            // versionName "1.2" and versionCode 34 give "1.2 34 ".
            versionText.setText(pInfo.versionName + " " + pInfo.versionCode + " ");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text keeps its layout default and
            // construction goes on.
            e.printStackTrace();
        }
    }

    /**
     * Resolves each row's icon, title and unread views by searching only inside that row's layout.
     * Section headers have only a title.
     */
    public final void bindViews() {

        avatarImage = ((ImageView) layoutOfMemberSection.findViewById(R.id.imageView_member_avatar));
        memberNameText = ((TextView) layoutOfMemberSection.findViewById(R.id.textView_custom_member_name));

        tenantSectionTitle = ((TextView) layoutOfTenantSectionHeader.findViewById(R.id.textView_section_title));

        searchIcon = ((ImageView) layoutOfSearchCriteria.findViewById(R.id.imageView_icon));
        searchTitle = ((TextView) layoutOfSearchCriteria.findViewById(R.id.textView_title));
        TextView searchUnread = ((TextView) layoutOfSearchCriteria.findViewById(R.id.textView_unread_num));

        favoritesIcon = ((ImageView) layoutOfMyFavorites.findViewById(R.id.imageView_icon));
        favoritesTitle = ((TextView) layoutOfMyFavorites.findViewById(R.id.textView_title));
        TextView favoritesUnread = ((TextView) layoutOfMyFavorites.findViewById(R.id.textView_unread_num));

        landlordSectionTitle = ((TextView) layoutOfLandlordSectionHeader.findViewById(R.id.textView_section_title));

        instantPostIcon = ((ImageView) layoutOfInstantPost.findViewById(R.id.imageView_icon));
        instantPostTitle = ((TextView) layoutOfInstantPost.findViewById(R.id.textView_title));
        TextView instantPostUnread = ((TextView) layoutOfInstantPost.findViewById(R.id.textView_unread_num));

        landlordManagementIcon = ((ImageView) layoutOfLandlordManagement.findViewById(R.id.imageView_icon));
        landlordManagementTitle = ((TextView) layoutOfLandlordManagement.findViewById(R.id.textView_title));
        landlordManagementUnread = ((TextView) layoutOfLandlordManagement.findViewById(R.id.textView_unread_num));

        miscSectionTitle = ((TextView) layoutOfMiscSectionHeader.findViewById(R.id.textView_section_title));

        promotionsIcon = ((ImageView) layoutOfPromotions.findViewById(R.id.imageView_icon));
        promotionsTitle = ((TextView) layoutOfPromotions.findViewById(R.id.textView_title));
        promotionsUnread = ((TextView) layoutOfPromotions.findViewById(R.id.textView_unread_num));

        facebookFansIcon = ((ImageView) layoutOfFacebookFans.findViewById(R.id.imageView_icon));
        facebookFansTitle = ((TextView) layoutOfFacebookFans.findViewById(R.id.textView_title));
        TextView facebookUnread = ((TextView) layoutOfFacebookFans.findViewById(R.id.textView_unread_num));

        buyAppIcon = ((ImageView) layoutOfBuyApp.findViewById(R.id.imageView_icon));
        buyAppTitle = ((TextView) layoutOfBuyApp.findViewById(R.id.textView_title));
        TextView buyAppUnread = ((TextView) layoutOfBuyApp.findViewById(R.id.textView_unread_num));

        lineIcon = ((ImageView) layoutOfLine.findViewById(R.id.imageView_icon));
        lineTitle = ((TextView) layoutOfLine.findViewById(R.id.textView_title));
        TextView lineUnreadText = ((TextView) layoutOfLine.findViewById(R.id.textView_unread_num));

    }

    /**
     * Fills every row with its fixed string and drawable; only the member name depends on login
     * state.
     */
    public final void bindMenuItems() {

        // Logged in: last and first name go through the format_blank string. Logged out: the
        // member_login prompt is shown.
        String memberName = AccountProvider.getInstance().isLogin() ?
                String.format(activity.getString(R.string.format_blank),
                        AccountProvider.getInstance().getAccountInfo().lastName,
                        AccountProvider.getInstance().getAccountInfo().firstName) : activity.getString(R.string.member_login);

        memberNameText.setText(memberName);

        tenantSectionTitle.setText(R.string.title_main_menu_section_tenant);
        searchIcon.setImageResource(R.drawable.ic_menu_search);
        searchTitle.setText(R.string.title_main_menu_menu_item_search_criteria);
        favoritesIcon.setImageResource(R.drawable.ic_menu_myfav);
        favoritesTitle.setText(R.string.title_main_menu_menu_item_my_favorites);
        landlordSectionTitle.setText(R.string.title_main_menu_section_landlord);
        instantPostIcon.setImageResource(R.drawable.ic_menu_camera);
        instantPostTitle.setText(R.string.title_main_menu_menu_item_instant_post);
        landlordManagementIcon.setImageResource(R.drawable.ic_menu_landmanage);
        landlordManagementTitle.setText(R.string.title_main_menu_menu_item_landlord_management);
        miscSectionTitle.setText(R.string.title_main_menu_section_misc);
        promotionsIcon.setImageResource(R.drawable.ic_menu_event);
        promotionsTitle.setText(R.string.title_main_menu_menu_item_promotions);
        facebookFansIcon.setImageResource(R.drawable.ic_menu_fb);
        facebookFansTitle.setText(R.string.title_main_menu_menu_item_facebook_fans);
        buyAppIcon.setImageResource(R.drawable.icon_menu_buyapp);
        buyAppTitle.setText(R.string.title_main_menu_menu_item_buyapp);
        lineIcon.setImageResource(R.drawable.icon_menu_line);
        lineTitle.setText(R.string.title_main_menu_menu_item_line);
    }

    /**
     * Does nothing while a dialog is already held in loginDialog. The field is reset in onDismiss,
     * and after that the next call builds a fresh dialog.
     */
    public final void showLoginDialog() {
        if (loginDialog == null) {
            LoginDialogWrapper dialog = new LoginDialogWrapper(activity, new LoginDialogWrapper.LoginDialogListener() {
                @Override
                public void onConfirm() {
                    Log.d(TAG, "onLoginDialogConfirm invoked");
                    Intent intent = new Intent(activity, MemberSyvaTixLoginActivity.class);
                    // Passes the integer extra 1 under SYVATIX_MEMBER_FRAG to the login activity.
                    intent.putExtra("SYVATIX_MEMBER_FRAG", 1);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                    // Set before dismissing, so that refreshMemberName resumes photo capture once
                    // the login completes.
                    dialogPending = true;
                    loginDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "onLoginDialogCancel invoked");
                    loginDialog.dismiss();

                }

                @Override
                public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                    Log.d(TAG, "onLoginDialogDismiss invoked");
                    // Dropping the reference is what lets showLoginDialog build a new dialog next
                    // time, whatever the dismiss reason.
                    loginDialog = null;
                }
            });
            loginDialog = new DialogPresenter(activity, dialog);
            // Requests a dialog that the user cannot cancel, leaving the confirm and cancel
            // buttons as the ways to close it.
            loginDialog.setCancelable(false);
            loginDialog.create();
            loginDialog.show();
        }
    }

    /**
     * Captures the current screen before the member screen opens and caches a blurred copy of it.
     */
    public final void openMemberManagement() {
        Bitmap activityBitmap = BitmapUtils.captureScreen(activity);
        if (activityBitmap != null) {
            // Blurs with radius 10 using the activity's RenderScript instance.
            Bitmap blurredActivityBitmap = BitmapUtils.blur(activity.renderScript, activityBitmap, 10f);
            // The full-size capture is recycled right after blurring, so only the blurred bitmap
            // stays in memory.
            activityBitmap.recycle();
            // Stored under a fixed key in the shared BitmapCache. If the capture returned null,
            // nothing is stored, and the activity below still starts.
            BitmapCache.getInstance().put("BITMAP_CACHE_FROM_MAIN_ACTIVITY", blurredActivityBitmap);
        }

        Intent memberIntent = new Intent(activity, MemberManagementActivity.class);
        activity.startActivity(memberIntent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Loads the avatar through Picasso even for local drawables, so every source passes through
     * the same circle crop in the target.
     */
    public final void loadAvatar() {
        String imageUrl = AccountProvider.getInstance().isLogin() ? AccountProvider.getInstance().getAccountInfo().photoUrl : null;
        // When logged out, gender is 0 and the URL is null, so the default drawable is loaded.
        long gender = AccountProvider.getInstance().isLogin() ? AccountProvider.getInstance().getAccountInfo().gender : 0;
        int avatarRes = R.drawable.img_member_default;
        // Gender 1 picks the male drawable and 2 the female one; any other value keeps the
        // default. The drawable is used only when there is no photo URL.
        if (gender == 1) {
            avatarRes = R.drawable.img_member_male;
        } else if (gender == 2) {
            avatarRes = R.drawable.img_member_female;
        }
        Log.d(TAG, "member avatar bitmap is null, create bitmap");
        avatarTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Picasso may deliver after markUnbound; results are then dropped, leaving
                // avatarBitmap and the views untouched.
                if (!bound) {
                    return;
                }
                // The previously shown crop is recycled before being replaced; this class keeps no
                // other reference to it.
                if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
                    Log.d(TAG, "member avatar bitmap is not null");
                    avatarBitmap.recycle();
                    avatarBitmap = null;
                }
                // The crop is made from Picasso's bitmap, and only the cropped result is stored
                // and displayed.
                avatarBitmap = BitmapUtils.circleCrop(bitmap);
                avatarImage.setImageDrawable(new BitmapDrawable(activity.getResources(), avatarBitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // A logged-in account with a null photoUrl also falls through to the gender drawable.
        if (imageUrl != null) {
            Picasso.with(activity).load(imageUrl).into(avatarTarget);
        } else {
            Picasso.with(activity).load(avatarRes).into(avatarTarget);
        }
    }

    /**
     * Handles taps on the nine rows named here; section headers are not clickable.
     */
    @OnClick({R.id.view_member_section, R.id.view_house_for_rent, R.id.view_my_favorites, R.id.view_landlord_management, R.id.view_instant_post, R.id.view_promotions, R.id.view_facebook_fans, R.id.view_buyapp, R.id.view_line})
    public void onMenuItemClicked(View v) {
        // Tapping the row whose fragment is already showing only closes the menu, and no analytics
        // event is sent. Instant post is excluded because it never becomes the current fragment,
        // so each tap starts capture again.
        if (activity.currentFragmentId == v.getId() && v.getId() != R.id.view_instant_post) {
            activity.dismissMenu();
        } else {
            String actionScreenName = null;
            switch (v.getId()) {
                case R.id.view_member_section:
                    actionScreenName = "menu_member";
                    break;
                case R.id.view_house_for_rent:
                    actionScreenName = "menu_search";
                    break;
                case R.id.view_my_favorites:
                    actionScreenName = "menu_favorite";
                    break;
                case R.id.view_instant_post:
                    actionScreenName = "menu_upload";
                    break;
                case R.id.view_landlord_management:
                    actionScreenName = "menu_landlord";
                    break;
                case R.id.view_promotions:
                    actionScreenName = "menu_event";
                    break;
                case R.id.view_facebook_fans:
                    actionScreenName = "menu_fb";
                    break;
                case R.id.view_buyapp:
                    actionScreenName = "menu_buyapp";
                    break;
                case R.id.view_line:
                    actionScreenName = "menu_line";
                    break;
            }
            // GA - Action Category
            if (actionScreenName != null) {
                Tracker tracker = ((MainApplication) activity.getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("menu")
                        .setAction("tap")
                        .setLabel(actionScreenName)
                        .build());
            }

            // The member row opens an activity instead of a fragment and leaves currentFragmentId
            // unchanged.
            if (v.getId() == R.id.view_member_section) {
                activity.dismissMenu();
                openMemberManagement();
                return;
            } else if (v.getId() == R.id.view_instant_post) {
                // Instant post sends a second event plus a screen view, so one tap records three
                // hits in total.
                Tracker tracker = ((MainApplication) activity.getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("landlord_new_publish")
                        .setAction("tap")
                        .setLabel("landlord_new_publish_upload")
                        .build());
                Tracker tracker2 = ((MainApplication) activity.getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
                tracker2.setScreenName("/landlord/new_publish/upload/take_pics");
                tracker2.send(new HitBuilders.AppViewBuilder().build());

                // Logged-in users go straight to capture; others get the login dialog, whose
                // confirm sets dialogPending to resume capture after login.
                if (AccountProvider.getInstance().isLogin()) {
                    showBadgeIfLoggedIn();
                } else {
                    showLoginDialog();
                }
                return;
            }

            // Fragments are tagged with the decimal string of the tapped view's id, the same tag
            // used when they are added below.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(v.getId()));
            if (fragment != null) {
                Log.d(TAG, "Found in cache.");
                FragmentTransaction fragmentTransactionBuilder = activity.getSupportFragmentManager()
                        .beginTransaction();
                // The activity adds its own steps to this same transaction before the attach, so
                // the switch is committed as one transaction.
                activity.detachFragments(fragmentTransactionBuilder);
                fragmentTransactionBuilder.attach(fragment);
                fragmentTransactionBuilder.commit();
                // Recording the id here is what lets the next tap on the same row be
                // short-circuited at the top.
                activity.currentFragmentId = v.getId();
                activity.dismissMenu();
            } else {
                Log.d(TAG, "Not found in cache.");
                // Only the search, favorites and landlord-management rows create fragments. The
                // other rows open an activity or a toast and return before any fragment is added.
                switch (v.getId()) {
                    case R.id.view_house_for_rent:
                        fragment = new SearchCriteriaFragment();
                        break;
                    case R.id.view_my_favorites:
                        fragment = new TenantMyFavoritesFragment();
                        break;
                    case R.id.view_landlord_management:
                        fragment = new LandlordManagementFragment();
                        break;
                    case R.id.view_promotions:
                        // The server call is made on every such tap, whether or not there are
                        // promotions to show.
                        markUnreadEventRead();
                        if (hasPromotions) {
                            // The event URL carries the member token taken from account info.
                            String currentEventUrl = "https://rent.homes.example/event/DownloadRentAPP/App/index.aspx?MemberToken=" + AccountProvider.getInstance().getAccountInfo().memberToken;
                            Intent intent = new Intent(activity, EventActivity.class);
                            Bundle b = new Bundle();
                            b.putString("EVENT_URL", currentEventUrl);
                            b.putString("EVENT_TITLE", activity.getString(R.string.label_event_activities));
                            b.putString("EVENT_TYPE", "activity");
                            intent.putExtras(b);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                        } else {
                            Toast.makeText(activity, R.string.toast_message_main_menu_no_promotions, Toast.LENGTH_LONG).show();
                        }
                        // Returns without dismissing the menu or changing currentFragmentId, so
                        // tapping promotions again reaches this branch again.
                        return;
                    // Each of the remaining link rows opens EventActivity with a fixed URL, a
                    // title string and an event type, and then returns the same way as promotions.
                    case R.id.view_facebook_fans:
                        Intent intent = new Intent(activity, EventActivity.class);
                        Bundle b = new Bundle();
                        b.putString("EVENT_URL", "https://m.facebook.com/ExampleHomesPage");
                        b.putString("EVENT_TITLE", activity.getString(R.string.label_event_facebook));
                        b.putString("EVENT_TYPE", "fb_fans");
                        intent.putExtras(b);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                        return;
                    case R.id.view_buyapp:
                        Intent intent2 = new Intent(activity, EventActivity.class);
                        Bundle b2 = new Bundle();
                        b2.putString("EVENT_URL", "https://play.google.com/store/apps/details?id=com.example.homes.companion");
                        b2.putString("EVENT_TITLE", activity.getString(R.string.label_event_buyapp));
                        b2.putString("EVENT_TYPE", "activity");
                        intent2.putExtras(b2);
                        activity.startActivity(intent2);
                        activity.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                        return;
                    case R.id.view_line:
                        Intent intent3 = new Intent(activity, EventActivity.class);
                        Bundle b3 = new Bundle();
                        b3.putString("EVENT_URL", "https://www.homes.example/lineat/buy?utm_source=app_rent&utm_medium=menu");
                        b3.putString("EVENT_TITLE", activity.getString(R.string.label_event_line));
                        b3.putString("EVENT_TYPE", "activity");
                        intent3.putExtras(b3);
                        activity.startActivity(intent3);
                        activity.overridePendingTransition(R.anim.move_in_right, R.anim.fade_back);
                        return;
                }
                // For the nine bound ids the fragment is always non-null here, because every id
                // without a fragment case has already returned.
                if (fragment != null) {
                    FragmentTransaction fragmentTransactionBuilder = activity.getSupportFragmentManager()
                            .beginTransaction();
                    activity.detachFragments(fragmentTransactionBuilder);
                    // The fragment is added to R.id.container under its tag, so the lookup above
                    // finds it on later taps.
                    fragmentTransactionBuilder.add(R.id.container, fragment, String.valueOf(v.getId()));
                    fragmentTransactionBuilder.commit();
                    activity.currentFragmentId = v.getId();
                    activity.dismissMenu();
                }
            }
            // Logs the fragment manager's current fragment list after each menu-driven switch.
            Log.d(TAG, "Fragment list : " + activity.getSupportFragmentManager().getFragments());
        }
    }

    /**
     * Call when the menu views are being discarded, so that pending avatar loads stop writing into
     * them.
     */
    public void markUnbound() {
        bound = false;
    }

}
