/*
 * Walks the landlord's new-house form under Robolectric: from the dashboard through the terms
 * screen, then the photo, profile, details and contact steps, to the upload run by
 * UploadingIntentService. Along the way it checks the draft kept in RentalDataRecord, the
 * notifications, and what the server's tenant search returns. setUp starts the server, writes two
 * JPEG files and serves them through the Images provider, so the in-app gallery lists them.
 * Screens opened through start() or openFormWithPhotos are recorded in SCREENS and destroyed in
 * tearDown. Most steps end with StandIn.await(() -> true) so queued work and server answers run
 * before the next check.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fourmob.picker.area.DistrictDataObject;
import com.google.gson.Gson;
import com.syvatix.rent.app.fragment.LandlordNewHouseContactDetailsFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseInstructionsRooftopAdditionFragment;
import com.syvatix.rent.app.fragment.LandlordNewHousePhotoPickFragment;
import com.syvatix.rent.app.fragment.LandlordNewHouseProfileFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.landlord.RentalData;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.model.gson.tenant.houses.HouseForRent;
import com.syvatix.rent.app.model.gson.tenant.houses.HousesForRent;
import com.syvatix.rent.app.model.orm.RentalDataRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Query;
import unnamed.BusProvider;
import unnamed.HousePostResultEvent;
import stubserver.RentServer;

/** The landlord's posting jobs, from the dashboard's new-post button, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LandlordPostingTest {
    /**
     * Absolute paths of the files written in setUp. The list is static so the provider instance
     * Robolectric creates can read it, and it is cleared in every setUp so an earlier test's paths
     * never appear.
     */
    private static final List<String> IMAGES = new ArrayList<>();
    /**
     * start() inserts at the front, so tearDown destroys the most recently opened screen first.
     * openFormWithPhotos appends the dashboard at the end, so it goes last.
     */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    /**
     * The RentServer returned by StandIn.start(). editPublishedHouseSavesTheChange synchronizes on
     * it to hold back the server's answer.
     */
    private RentServer server;
    private SyvaTixAPI api;

    /** The device's image store as the gallery screen reads it (DATA and _ID columns). */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort order. Every query returns one row per entry
         * in IMAGES with ids counting from 1, so two files give the rows (path0, 1) and (path1,
         * 2).
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            for (int i = 0; i < IMAGES.size(); i++) cursor.addRow(new Object[] {IMAGES.get(i), i + 1});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        api = DataProvider.getInstance().getDefaultDataAPI();
        Application app = RuntimeEnvironment.getApplication();
        IMAGES.clear();
        // Two 320x240 images filled with rectangles 100 and 150 pixels wide, so the two files
        // differ.
        for (int i = 0; i < 2; i++) {
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            image.getGraphics().fillRect(0, 0, 100 + i * 50, 100);
            File file = new File(app.getFilesDir(), "room" + i + ".jpg");
            ImageIO.write(image, "jpg", file);
            IMAGES.add(file.getAbsolutePath());
        }
        // Registered under the authority "media", so the gallery's image query reaches Images.
        Robolectric.setupContentProvider(Images.class, "media");
        // Member identity 1 is saved before any screen starts.
        AccountProvider.getInstance().saveMemberIdentity(1);
        // what the first start's initialization leaves: an account row without a token
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncing re-enable itself before the looper is reset, and takes
        // the screens off the app's one bus
        StandIn.await(() -> true);
        // Each screen is paused, stopped and destroyed in that order, taking it down through its
        // lifecycle.
        for (ActivityController<?> screen : SCREENS) screen.pause().stop().destroy();
        SCREENS.clear();
    }

    private void login(String account, String password) {
        MemberLoginObject login = new MemberLoginObject();
        login.setAccount(account);
        login.setPassword(password);
        login.setLoginType(1L);
        // The one-element array lets the anonymous callback hand its result out while
        // StandIn.await polls until it is set. A failed login throws from the callback instead of
        // leaving the wait to time out.
        MemberLoginResult[] result = new MemberLoginResult[1];
        api.loginMember(null, login, new Callback<MemberLoginResult>() {
            @Override public void success(MemberLoginResult r, Response response) { result[0] = r; }
            @Override public void failure(RetrofitError error) { throw new AssertionError(error); }
        });
        StandIn.await(() -> result[0] != null);
        MemberLoginResult r = result[0];
        // The token and profile fields overwrite the tokenless row left by setUp, with status 1.
        AccountProvider.getInstance().saveAccountInfo(1, r.getMemberToken(), r.getFirstName(), r.getLastName(),
                r.getMobilePhone(), r.getEMail(), null, r.getGender());
    }

    /**
     * Depth-first search for a visible TextView whose text contains the string. Visibility is
     * checked only on text views, so a ViewGroup's children are searched whatever the group's own
     * visibility.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Checks the intent targets the expected class, builds the screen from that same intent so its
     * extras reach it, and records it first in SCREENS. The closing await lets its first loads
     * run.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(0, screen);
        T activity = screen.get();
        StandIn.await(() -> true);
        return activity;
    }

    private static void next(LandlordNewHouseActivity form) {
        // A step change or an error crouton appears only after queued work runs, hence the await.
        form.findViewById(R.id.relativeLayout_next).performClick();
        StandIn.await(() -> true);
    }

    /**
     * Form steps are fragments tagged with their index as a string; as used here, 0 is photos, 1
     * is the profile, 2 follows it and 3 is contact. The result is null for a step not yet added,
     * and the unchecked cast is left to the caller's expected type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T step(LandlordNewHouseActivity form, int index) {
        return (T) form.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    private static RentalData draft() {
        // Returns what the form last saved under record id 1, parsed from its JSON, not what is on
        // screen.
        return new Gson().fromJson(RentalDataRecord.findById(RentalDataRecord.class, 1L).rentalData, RentalData.class);
    }

    /** Dashboard → terms → the photo step, with the empty-photo mistake, then two photos from the gallery. */
    private LandlordNewHouseActivity openFormWithPhotos() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        SCREENS.add(screen);
        MainActivity main = screen.get();
        StandIn.await(() -> true);
        // The dashboard view with this id is tapped; the next started activity must be the terms
        // screen.
        main.findViewById(2131231425).performClick();
        LandLordNewHouseInstructionsActivity terms = start(LandLordNewHouseInstructionsActivity.class,
                shadowOf(main).getNextStartedActivity());
        Button publish = terms.findViewById(R.id.button_publish);
        // Publish stays disabled until the agreement box is checked.
        assertFalse(publish.isEnabled());
        terms.findViewById(R.id.checkBox_agreement).performClick();
        publish.performClick();
        LandlordNewHouseActivity form = start(LandlordNewHouseActivity.class, shadowOf(terms).getNextStartedActivity());
        LandlordNewHousePhotoPickFragment photos = step(form, 0);
        // The photo step's first load is done once its progress view is gone.
        StandIn.await(() -> photos.mPhotoProgress.getVisibility() == View.GONE);

        // Next with no photos shows the upload-failed crouton and keeps the photo step visible.
        next(form);
        assertTrue(shows(photos.croutonLayout, form.getString(R.string.message_tenant_message_post_upload_photo_failed)));
        assertTrue(photos.isVisible());

        // Tapping the first item after the header cells starts an activity for a result with the
        // multiple-pick action.
        photos.mGridView.performItemClick(null, photos.mGridView.headerCellCount(), 0);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("syvatix.ACTION_MULTIPLE_PICK", pick.getAction());
        // The pick intent names only an action, so the activity that resolves it is looked up and
        // set as its class name before the gallery is built.
        LandlordNewHouseGalleryActivity gallery = start(LandlordNewHouseGalleryActivity.class, new Intent(pick)
                .setClassName(form, form.getPackageManager().resolveActivity(pick, 0).activityInfo.name));
        GridView grid = gallery.findViewById(R.id.gridGallery);
        StandIn.await(() -> grid.getAdapter().getCount() == 2);
        // Items are picked from last to first, index 1 then index 0.
        for (int i = 1; i >= 0; i--) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        gallery.findViewById(R.id.btnGalleryOk).performClick();
        // The gallery's result is handed to the form by hand, paired with the original pick
        // intent, as onActivityResult would receive it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        StandIn.await(() -> true);
        assertEquals(2, photos.photoCount);
        return form;
    }

    /** The profile step filled as a person would: first an empty Next, then every field. */
    private void fillProfile(LandlordNewHouseActivity form, String title) {
        LandlordNewHouseProfileFragment profile = step(form, 1);
        // An empty Next shows the validation crouton and keeps the profile step visible.
        next(form);
        assertTrue(shows(profile.croutonLayout, form.getString(R.string.message_tenant_message_post_form_validation_failed)));
        assertTrue(profile.isVisible());

        profile.editTextTitle.setText(title);
        DistrictDataObject area = new DistrictDataObject();
        area.county = "台北市";
        area.countyID = "0000";
        area.district = "中山區";
        area.districtID = "3";
        // The area is handed to onAreaSelected directly, skipping the picker; the road and
        // building lookups below follow it.
        profile.onAreaSelected(area);
        AutoCompleteTextView road = profile.autoCompleteTextRoadName;
        road.setText("長春路");
        // Waits until the road autocomplete holds exactly one suggestion, then picks it through
        // the item listener.
        StandIn.await(() -> road.getAdapter() != null && road.getAdapter().getCount() == 1);
        road.getOnItemClickListener().onItemClick(null, null, 0, 0);
        profile.editTextsAddress[3].setText("88");
        profile.rootView.findViewById(R.id.relativeLayout_community_building_new_house_profile).performClick();
        StandIn.await(() -> true);
        Dialog buildings = ShadowDialog.getLatestDialog();
        ListView list = buildings.findViewById(R.id.listView_dialog);
        // The building dialog's list must fill with one entry. Choosing it and then confirming
        // sets the building.
        StandIn.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        buildings.findViewById(R.id.linearLayout_confirm_button).performClick();
        StandIn.await(() -> true);
        profile.rootView.findViewById(R.id.relativeLayout_house_layout_new_house_profile).performClick();
        StandIn.await(() -> true);
        // The layout dialog is opened by a tap, then its values are passed to onLayoutSelected
        // directly.
        profile.onLayoutSelected("2", "1", "1");
        profile.editTextGroundLevel.setText("20");
        profile.editTextsStory[0].setText("5");
        profile.editTextsStory[3].setText("12");
        profile.editTextHouseAge.setText("10");
        profile.editTextRent.setText("25000");
        // The month argument is zero-based, as DatePickerDialog's listener passes it.
        profile.onDateSet(null, 2027, 0, 15);
        next(form);
    }

    /** Details as they come, then the contact step: an empty Next, then the contact filled. */
    private void fillDetailsAndContact(LandlordNewHouseActivity form) {
        // The details step is passed as it comes.
        next(form);
        LandlordNewHouseContactDetailsFragment contact = step(form, 3);
        // Emptying the last name makes Next fail validation.
        contact.editTextLandlordLastName.setText("");
        next(form);
        assertTrue(shows(contact.croutonLayout, form.getString(R.string.message_tenant_message_post_form_validation_failed)));
        contact.editTextLandlordLastName.setText("陳");
        contact.editTextLandlordFirstName.setText("美玲");
        contact.editTextContactIdentityNo.setText("A123456789");
        contact.editTextContactLastName.setText("陳");
        contact.editTextContactFirstName.setText("美玲");
        contact.editTextContactEmail.setText("agent@mail.example");
        contact.editTextContactPhoneNumber.setText("0912345678");
        contact.checkBoxIntermediateAgreement.setChecked(true);
        next(form);
        // The last Next starts the upload; a non-null progress dialog is the sign, and runUpload
        // checks it is showing.
        StandIn.await(() -> form.progressDialog != null);
    }

    @Test
    public void newHouseStepsKeepTheDraft() {
        login("0900000005", "landlord456");
        LandlordNewHouseActivity form = openFormWithPhotos();
        // Next from the photo step saves the draft, whose first new picture is IMAGES.get(0) with
        // index 1.
        next(form);
        assertEquals(IMAGES.get(0), draft().getNewPictures().get(0).getFilepath());
        assertEquals(1, draft().getNewPictures().get(0).index);
        fillProfile(form, "長春路採光兩房");
        RentalData saved = draft();
        assertEquals("長春路採光兩房", saved.getCaseName());
        // The saved road id and building id come from the suggestion and dialog picked in
        // fillProfile.
        assertEquals("000302", saved.getAddrRoadID());
        assertEquals(12002, (int) saved.getBuildingID());
        assertEquals("2027-01-15", saved.getLimMoveInDate().substring(0, 10));
        assertNotNull(step(form, 2));

        // leaving the screen keeps the draft: a new form offers it back with its photos
        form.finish();
        // The finished form's own intent builds a fresh one. It must offer the draft back, shown
        // by its loginDialog being set, with both photos.
        LandlordNewHouseActivity again = start(LandlordNewHouseActivity.class, form.getIntent());
        LandlordNewHousePhotoPickFragment photos = step(again, 0);
        StandIn.await(() -> photos.loginDialog != null);
        assertEquals(2, photos.photoCount);
        assertEquals("長春路採光兩房", draft().getCaseName());
    }

    /** The tenant search the list screen makes, through the app's API, with only a keyword set. */
    private List<HouseForRent> tenantSearch(String keyword) throws Exception {
        Method search = null;
        for (Method m : SyvaTixAPI.class.getMethods()) if (m.getName().equals("getHousesForRent")) search = m;
        Object[] args = new Object[search.getParameterCount()];
        HousesForRent[] found = new HousesForRent[1];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = search.getParameterTypes()[i];
            Query query = search.getParameters()[i].getAnnotation(Query.class);
            args[i] = type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : type == double.class ? (Object) 0.0 : null;
            if (query != null && query.value().equals("Keyword")) args[i] = keyword;
            if (query != null && query.value().equals("Count")) args[i] = 20;
        }
        args[args.length - 1] = new Callback<HousesForRent>() {
            @Override public void success(HousesForRent r, Response response) { found[0] = r; }
            @Override public void failure(RetrofitError error) { throw new AssertionError(error); }
        };
        search.invoke(api, args);
        StandIn.await(() -> found[0] != null);
        return found[0].getResults();
    }

    private static void runUpload(LandlordNewHouseActivity form, String action) {
        assertTrue(form.progressDialog.isShowing());
        // Started services whose intent has no component are skipped until the upload intent is
        // reached.
        Intent upload = shadowOf(form).getNextStartedService();
        while (upload.getComponent() == null) upload = shadowOf(form).getNextStartedService();
        assertEquals(UploadingIntentService.class.getName(), upload.getComponent().getClassName());
        assertEquals(action, upload.getStringExtra("ACTION"));
        // Runs the service synchronously through create, handleIntent and destroy. The form must
        // then finish and clear its progress dialog.
        Robolectric.buildIntentService(UploadingIntentService.class, upload).create().handleIntent().destroy();
        StandIn.await(form::isFinishing);
        assertNull(form.progressDialog);
    }

    @Test
    public void publishUploadsTheHouseAndItsPhotos() throws Exception {
        login("0900000005", "landlord456");
        LandlordNewHouseActivity form = openFormWithPhotos();
        next(form);
        fillProfile(form, "長春路陽光套房上架");
        fillDetailsAndContact(form);
        runUpload(form, "ACTION_CREATE");

        // The first notification must carry the success title on "channel_id". The draft record is
        // deleted after a successful upload.
        Notification done = shadowOf((NotificationManager) form.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(form.getString(R.string.label_new_house_post_title_post_success), done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("channel_id", done.getChannelId());
        assertNull(RentalDataRecord.findById(RentalDataRecord.class, 1L));
        // a house that is not yet verified goes on to the verification screen
        assertEquals(LandLordNewHouseVerificationActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Searching by the unique title must find exactly one house at the rent entered. Its
        // picture URL must serve a JPEG larger than 100 bytes.
        List<HouseForRent> found = tenantSearch("長春路陽光套房上架");
        assertEquals(1, found.size());
        assertEquals(25000, found.get(0).getPriceRental());
        HttpURLConnection photo = (HttpURLConnection) new URL(found.get(0).getPicture()).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertEquals("image/jpeg", photo.getContentType());
        assertTrue(photo.getInputStream().readAllBytes().length > 100);
    }

    @Test
    public void verificationScreenShowsTheRegisteredHouse() throws Exception {
        login("0900000003", "landlord123");
        HouseForRent house = tenantSearch("敦南捷運電梯套房").get(0);
        Intent create = new Intent(RuntimeEnvironment.getApplication(), LandlordNewHouseActivity.class).putExtra("ACTION", "ACTION_CREATE");
        LandlordNewHouseActivity form = start(LandlordNewHouseActivity.class, create);
        // the upload's result as UploadingIntentService posts it: the server asks for verification
        BusProvider.getInstance().post(new HousePostResultEvent(1, (int) house.getRentID()));
        // The form finishes as soon as the event is posted, then starts the verification screen.
        assertTrue(form.isFinishing());
        LandLordNewHouseVerificationActivity verify = start(LandLordNewHouseVerificationActivity.class, shadowOf(form).getNextStartedActivity());
        View screen = verify.findViewById(R.id.container);
        // Waits until the registered house's text appears, then checks the progress bar is gone.
        StandIn.await(() -> shows(screen, "敦化南路二段"));
        assertEquals(View.GONE, verify.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void editPublishedHouseSavesTheChange() throws Exception {
        login("0900000003", "landlord123");
        HouseForRent house = tenantSearch("忠孝復興三房家庭首選").get(0);
        // what the published list's edit button starts
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), LandlordNewHouseActivity.class)
                .putExtra("ACTION", "ACTION_UPDATE").putExtra("BUNDLE_RENT_ID", (int) house.getRentID()).putExtra("UPDATE_REASON", 2);
        // the user switches apps while the house loads (the server, its lock held, answers only
        // then): it is shown on return all the same
        ActivityController<LandlordNewHouseActivity> screen;
        // Holding the server's monitor keeps it from answering until setup and pause are done, so
        // the house arrives while the screen is paused.
        synchronized (server) {
            screen = Robolectric.buildActivity(LandlordNewHouseActivity.class, edit).setup().pause();
        }
        SCREENS.add(0, screen);
        LandlordNewHouseActivity form = screen.get();
        LandlordNewHousePhotoPickFragment photos = step(form, 0);
        StandIn.await(() -> photos.mPhotoProgress.getVisibility() == View.GONE);
        screen.resume();
        // Both photos of the published house are shown after resuming.
        assertEquals(2, photos.photoCount);
        next(form);
        LandlordNewHouseProfileFragment profile = step(form, 1);
        assertEquals("忠孝復興三房家庭首選", profile.editTextTitle.getText().toString());
        // Only the rent is changed before the upload runs in update mode.
        profile.editTextRent.setText("36000");
        next(form);
        fillDetailsAndContact(form);
        runUpload(form, "ACTION_UPDATE");

        HouseForRent changed = tenantSearch("忠孝復興三房家庭首選").get(0);
        assertEquals(36000, changed.getPriceRental());
        // The picture URL is unchanged by the update.
        assertEquals(house.getPicture(), changed.getPicture());
    }

    @Test
    public void rooftopChoiceOpensItsInstructions() {
        login("0900000005", "landlord456");
        LandlordNewHouseActivity form = openFormWithPhotos();
        next(form);
        LandlordNewHouseProfileFragment profile = step(form, 1);
        // Choosing spinner item 1 starts the instructions screen with BUNDLE_FRAGMENT_TYPE 2,
        // which must show the rooftop-addition fragment.
        profile.spinnerRooftopAddition.setSelection(1);
        StandIn.await(() -> true);
        Intent instructions = shadowOf(form).getNextStartedActivity();
        assertEquals(2, instructions.getIntExtra("BUNDLE_FRAGMENT_TYPE", 0));
        LandLordNewHouseInstructionsActivity screen = start(LandLordNewHouseInstructionsActivity.class, instructions);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof LandlordNewHouseInstructionsRooftopAdditionFragment);
        // The spinner is back at item 0 afterwards.
        assertEquals(0, profile.spinnerRooftopAddition.getSelectedItemPosition());
    }

    @Test
    public void refusedUploadKeepsTheFormAndItsDraft() {
        login("0900000005", "landlord456");
        Intent create = new Intent(RuntimeEnvironment.getApplication(), LandlordNewHouseActivity.class).putExtra("ACTION", "ACTION_CREATE");
        LandlordNewHouseActivity form = start(LandlordNewHouseActivity.class, create);
        // the untouched draft has no title, which the server refuses
        form.uploadRentalData(draft());
        Intent upload = shadowOf(form).getNextStartedService();
        while (upload.getComponent() == null) upload = shadowOf(form).getNextStartedService();
        Robolectric.buildIntentService(UploadingIntentService.class, upload).create().handleIntent().destroy();
        StandIn.await(() -> form.progressDialog == null);

        // After the refusal the form stays open and the draft record remains. The failure
        // notification's text names the CaseName field.
        assertFalse(form.isFinishing());
        assertNotNull(RentalDataRecord.findById(RentalDataRecord.class, 1L));
        Notification failed = shadowOf((NotificationManager) form.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(form.getString(R.string.label_new_house_post_title_post_fail), failed.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(failed.extras.getString(Notification.EXTRA_TEXT).contains("CaseName"));
    }
}
