package com.syvatix.rent.app.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.syvatix.rent.app.R;
import com.syvatix.rent.app.StandIn;
import com.syvatix.rent.app.TenantHouseDetailActivity;
import com.syvatix.rent.app.TenantHouseDetailContactActivity;
import com.syvatix.rent.app.TenantHouseDetailGovernmentActivity;
import com.syvatix.rent.app.TenantHouseDetailMoreInfoActivity;
import com.syvatix.rent.app.TenantMessagePostActivity;
import com.syvatix.rent.app.TenantPhotoViewPagerActivity;
import com.syvatix.rent.app.fragment.TenantHouseDetailGovernmentFragment;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoFragment;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoLivingFunctionsFragment;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoStreetViewFragment;
import com.syvatix.rent.app.fragment.TenantHouseDetailMoreInfoTransportationFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.LocationDataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessage;
import com.syvatix.rent.app.model.gson.landlord.LandlordMessages;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import retrofit.Callback;
import unnamed.RouteMapFragment;

/** The house detail and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailJobsTest {
    /** The first seed house (the two seed members take 1001 and 1002): its landlord is 王小明, 0900000003. */
    private static final long HOUSE = 1003;

    @Before
    public void setUp() {
        StandIn.start();
        // what the first start's initialization leaves: an account row without a token
        AccountProvider.getInstance().saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    /** A person's tap: the screen has settled since the last one. */
    private static void click(View view) {
        // Running the main looper's queued work first lets posted layout and callbacks from
        // earlier steps finish before the click, as they would between real taps.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static <T> T call(Consumer<Callback<T>> request) {
        // Adapts a Callback consumer to StandIn.answer and keeps only the result, so a failed call
        // yields null and the caller fails on its first use of it.
        return StandIn.<T>answer(request::accept).result;
    }

    private static void login(String account, String password) {
        MemberLoginObject login = new MemberLoginObject();
        login.setAccount(account);
        login.setPassword(password);
        login.setLoginType(1L);
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        MemberLoginResult in = HouseDetailJobsTest.<MemberLoginResult>call(cb -> api.loginMember(null, login, cb));
        // Saved as type 1 with the returned token, so later requests and screens act as this
        // member.
        AccountProvider.getInstance().saveAccountInfo(1, in.getMemberToken(), in.getFirstName(), in.getLastName(),
                in.getMobilePhone(), in.getEMail(), null, in.getGender());
    }

    private static TenantHouseDetailActivity openDetail(long rentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TenantHouseDetailActivity.class);
        intent.putExtra("RentID", rentId);
        intent.putExtra("Picture", StandIn.server.getBaseUrl() + "/photos/seed-" + rentId + "-1.jpg"); // as the list rows hand on
        TenantHouseDetailActivity activity = Robolectric.buildActivity(TenantHouseDetailActivity.class, intent).setup().get();
        // Only the seed house waits for the contact button to show; an unknown id never loads
        // data, so that wait would not be met.
        if (rentId == HOUSE) {
            StandIn.await(() -> activity.findViewById(R.id.button_contact).getVisibility() == View.VISIBLE);
        }
        return activity;
    }

    /** Clicks a view of the screen and starts the activity it asked for, as Android would. */
    private static <A extends Activity> ActivityController<A> follow(Activity from, View click, Class<A> to) {
        click(click);
        // Robolectric only records the started intent, so the test checks its target class and
        // then builds and sets up that activity from the same intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void houseDetail() {
        TenantHouseDetailActivity detail = openDetail(HOUSE);
        assertEquals("敦南捷運電梯套房", text(detail.findViewById(R.id.header), R.id.textView_case_name));
        // Uses contains rather than equals, as the price text holds more than the number.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.textView_price_rental).contains("18,000"));
        assertEquals("台北市大安區", text(detail.getWindow().getDecorView(), R.id.textView_county_and_district_house_detail));
        assertEquals("敦化南路二段", text(detail.getWindow().getDecorView(), R.id.textView_address_1_house_detail));
        assertEquals("1房0廳1衛", text(detail.findViewById(R.id.view_level_ground_and_layout), R.id.textView_custom_two_values_text2));
        // Three pictures, matching the 1/3 counter in viewPhotos.
        assertEquals("3", text(detail.getWindow().getDecorView(), R.id.textView_pictures_count));
        assertEquals("敦南林蔭大三房", text(detail.findViewById(R.id.view_sell_recommendation), R.id.textView_recommendation_case_name));
        ImageView header = detail.findViewById(R.id.background);
        // The header image arrives after the screen settles, so the test waits for a drawable.
        StandIn.await(() -> header.getDrawable() != null);

        openDetail(99999);
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("找不到資料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewPhotos() {
        TenantHouseDetailActivity detail = openDetail(HOUSE);
        TenantPhotoViewPagerActivity photos = follow(detail, detail.findViewById(R.id.header), TenantPhotoViewPagerActivity.class).get();
        // The counter shows page index plus one over the count, so item 1 of 3 reads 2/3.
        assertEquals("1/3", photos.mPages.getText().toString());
        photos.mViewPager.setCurrentItem(1);
        assertEquals("2/3", photos.mPages.getText().toString());
        // The second photo has no description.
        assertEquals("", photos.mDescription.getText().toString());
    }

    /** Robolectric's TabHost finds its TabWidget only in an activity's own layout, not in a fragment's. */
    @Implements(TabHost.class)
    public static class ShadowFragmentTabHost extends ShadowTabHost {
        /**
         * The real TabHost lets the lookup search the host's own children for android.R.id.tabs,
         * which also finds tabs when the layout comes from a fragment.
         */
        @RealObject
        TabHost real;

        @Implementation
        @Override
        protected TabWidget getTabWidget() {
            return real.findViewById(android.R.id.tabs);
        }
    }

    @Test
    @Config(shadows = ShadowFragmentTabHost.class)
    public void governmentData() {
        TenantHouseDetailActivity detail = openDetail(HOUSE);
        View title = detail.findViewById(R.id.view_section_title_government).findViewById(R.id.textView_custom_one_value_text);
        TenantHouseDetailGovernmentActivity government = follow(detail, title, TenantHouseDetailGovernmentActivity.class).get();
        TenantHouseDetailGovernmentFragment fragment = (TenantHouseDetailGovernmentFragment)
                government.getSupportFragmentManager().findFragmentById(R.id.container);
        ShadowTabHost tabs = Shadow.extract(fragment.mTabs);
        // This house has one tab, tag 0; no tab is tagged 1.
        assertNotNull(tabs.getSpecByTag("0"));
        assertNull(tabs.getSpecByTag("1"));
        assertEquals("12樓", fragment.mFloor.getText().toString());
        assertFalse(fragment.mArea.getText().toString().isEmpty());
    }

    private static ActivityController<TenantHouseDetailMoreInfoActivity> openMoreInfo() {
        // Location permission is granted before the detail opens, so the more-info screens can use
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TenantHouseDetailActivity detail = openDetail(HOUSE);
        return follow(detail, detail.findViewById(R.id.imageView_map_clickable_house_detail), TenantHouseDetailMoreInfoActivity.class);
    }

    private static TenantHouseDetailMoreInfoFragment moreInfo(FragmentActivity activity) {
        return (TenantHouseDetailMoreInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void moreInfoLivingFunctionsStreetViewStations() {
        ActivityController<TenantHouseDetailMoreInfoActivity> controller = openMoreInfo();
        TenantHouseDetailMoreInfoFragment more = moreInfo(controller.get());
        // The more-info pager holds four pages.
        assertEquals(4, more.mViewPager.getAdapter().getCount());

        TenantHouseDetailMoreInfoLivingFunctionsFragment living = child(more, TenantHouseDetailMoreInfoLivingFunctionsFragment.class);
        // RecordedMap's map is handed to onMapReady, and args(name) then lists the arguments that
        // map method received, here the added markers.
        RecordedMap map = new RecordedMap();
        living.onMapReady(map.map);
        click(living.getView().findViewById(R.id.icon_life));
        // Waits until the header at index 1 is fully opaque after the tap on the life icon, then
        // expects a marker titled 全家敦南店.
        StandIn.await(() -> living.mMenu.mHeaders[1].getAlpha() == 1f);
        assertTrue(map.args("addMarker").stream().anyMatch(m -> "全家敦南店".equals(((MarkerOptions) m).getTitle())));

        assertNotNull(child(more, TenantHouseDetailMoreInfoStreetViewFragment.class).getView());

        TenantHouseDetailMoreInfoTransportationFragment stations = child(more, TenantHouseDetailMoreInfoTransportationFragment.class);
        stations.onMapReady(new RecordedMap().map);
        // The MRT text equals the station name from the fragment's parameters and must not be
        // empty, so the check can't pass on two empty strings.
        assertEquals(stations.transportationParams.getMrtStationName(), text(stations.getView(), R.id.description_content_mrt));
        assertFalse(text(stations.getView(), R.id.description_content_mrt).isEmpty());

        // leaving the screen ends only the screen, not the app
        controller.pause().stop().destroy();
        // After destroy, Robolectric's ShadowProcess must not have recorded a kill of this
        // process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreInfoWalkingRoute() {
        ActivityController<TenantHouseDetailMoreInfoActivity> controller = openMoreInfo();
        TenantHouseDetailMoreInfoFragment more = moreInfo(controller.get());
        RouteMapFragment route = child(more, RouteMapFragment.class);
        // The route is not started until its tab is chosen.
        assertFalse(route.initiated);
        ((ViewGroup) more.tabStrip.getChildAt(0)).getChildAt(2).performClick();
        assertTrue("the directions tab's flag reaches the route", route.initiated);
        assertNotNull(route.googleApiClient);

        // the fused fix never comes without Play services: the route starts as its listener starts it
        RecordedMap map = new RecordedMap();
        route.onMapReady(map.map);
        LatLng here = new LatLng(25.0330, 121.5430);
        // requestRoute is called directly with a fixed point near the house instead of a location
        // update.
        RouteMapFragment.requestRoute(route, here, route.houseLatLng);
        StandIn.await(() -> !map.args("addPolyline").isEmpty());
        List<LatLng> points = ((PolylineOptions) map.args("addPolyline").get(0)).getPoints();
        // The drawn polyline starts at the given latitude and ends at the house's longitude, both
        // to within 1e-5 degrees.
        assertEquals(here.latitude, points.get(0).latitude, 1e-5);
        assertEquals(route.houseLatLng.longitude, points.get(points.size() - 1).longitude, 1e-5);
        // The distance toast reads like 步行距離 1.2 km or 步行距離 850 m, and the toast text doubles as
        // the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("步行距離 [\\d.]+ k?m"));
        controller.pause().stop().destroy();
    }

    private static TenantHouseDetailContactActivity openContact() {
        TenantHouseDetailActivity detail = openDetail(HOUSE);
        return follow(detail, detail.findViewById(R.id.button_contact), TenantHouseDetailContactActivity.class).get();
    }

    @Test
    public void callLandlord() {
        Location here = new Location("gps");
        here.setLatitude(25.0418);
        here.setLongitude(121.5436);
        // This saved location is the one the call log must carry, as Latitude 25.0418 in text.
        LocationDataProvider.getInstance().saveLocation(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TenantHouseDetailContactActivity contact = openContact();
        // The daytime telephone row is hidden for this house.
        assertEquals(View.GONE, contact.findViewById(R.id.layout_tel_day).getVisibility());

        click(contact.findViewById(R.id.button_call_mobile));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Tapping call first shows a confirm dialog and starts nothing; only its OK starts the
        // ACTION_CALL to the landlord's mobile.
        assertNull(shadowOf(contact).getNextStartedActivity());
        click(confirm.findViewById(R.id.layout_ok_button));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0900000003", dial.getDataString());
        StandIn.await(() -> StandIn.server.lastCallLog() != null);
        String log = StandIn.server.lastCallLog();
        assertTrue(log, log.contains("\"RentID\":" + HOUSE) && log.contains("\"Phone\":\"0900000003\"")
                && log.contains("\"Latitude\":\"25.0418\""));
    }

    @Test
    public void callRefusedWithoutPhonePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        TenantHouseDetailContactActivity contact = openContact();
        click(contact.findViewById(R.id.button_call_mobile));
        // Robolectric records the permission request but doesn't answer it, so the denial is
        // delivered by calling onRequestPermissionsResult directly.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        contact.onRequestPermissionsResult(400, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(contact.getString(R.string.message_permission_denied_phone), shadowOf(refused).getMessage().toString());
        // Drains every intent the contact screen started; none of them may be a call.
        for (Intent started; (started = shadowOf(contact).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
    }

    private static String crouton(Activity activity) {
        ViewGroup bars = activity.findViewById(R.id.linearLayout_crouton);
        // Reads the text of the first bar in the crouton area.
        return ((TextView) bars.getChildAt(0)).getText().toString();
    }

    /** Focus moving onto a field checks it, as a person tapping into it. */
    private static void refocus(EditText other, EditText field) {
        // Moving focus away and back onto a field fires its focus check, which shows that field's
        // hint as a crouton.
        other.requestFocus();
        field.requestFocus();
    }

    @Test
    public void leaveMessage() {
        // Logged in as 0900000005, so the form opens prefilled with that member's first name and
        // mobile.
        login("0900000005", "landlord456");
        TenantHouseDetailContactActivity contact = openContact();
        TenantMessagePostActivity post = follow(contact, contact.findViewById(R.id.button_leave_message),
                TenantMessagePostActivity.class).get();
        EditText last = post.findViewById(R.id.editText_last_name), first = post.findViewById(R.id.editText_first_name);
        EditText phone = post.findViewById(R.id.editText_mobile_phone), mail = post.findViewById(R.id.editText_email);
        EditText message = post.findViewById(R.id.editText_message_content);
        assertEquals("美玲", first.getText().toString());
        assertEquals("0900000005", phone.getText().toString());

        // An empty last name, a phone of abc and an incomplete e-mail make sending fail with the
        // validation crouton.
        last.setText("");
        phone.setText("abc");
        mail.setText("agent@");
        shadowOf(post).clickMenuItem(R.id.action_send);
        assertEquals(post.getString(R.string.message_tenant_message_post_form_validation_failed), crouton(post));
        refocus(message, last);
        assertEquals(post.getString(R.string.hint_tenant_message_post_last_name), crouton(post));
        refocus(message, phone);
        assertEquals(post.getString(R.string.hint_tenant_message_post_mobile_phone), crouton(post));
        refocus(message, mail);
        assertEquals(post.getString(R.string.hint_tenant_message_post_email), crouton(post));

        click(post.findViewById(R.id.textView_agreement));
        // The agreement dialog's WebView loads a URL containing personaldatastatement.
        WebView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertTrue(shadowOf(agreement).getLastLoadedUrl().contains("personaldatastatement"));
        ShadowDialog.getLatestDialog().dismiss();

        last.setText("陳");
        phone.setText("0900000005");
        mail.setText("agent@mail.example");
        message.setText("週末可以看房嗎？");
        // An available-time box and the agreement are ticked before the send.
        post.findViewById(R.id.checkBox_available_time_0).performClick();
        post.findViewById(R.id.checkBox_agreement).performClick();
        shadowOf(post).clickMenuItem(R.id.action_send);
        // The form finishes after a successful post, and the success toast is shown.
        StandIn.await(post::isFinishing);
        assertEquals(post.getString(R.string.message_tenant_message_post_form_post_successfully), ShadowToast.getTextOfLatestToast());

        // Logging in as the house's landlord lets the test read the landlord inbox. Its first
        // result must be the message just left, with the last name and house id from the form.
        login("0900000003", "landlord123");
        SyvaTixAPI api = DataProvider.getInstance().getDefaultDataAPI();
        LandlordMessages inbox = HouseDetailJobsTest.<LandlordMessages>call(cb -> api.getLandlordMessages(null, 0, 20, 1, cb));
        LandlordMessage got = inbox.getResults().get(0);
        assertEquals("週末可以看房嗎？", got.getMessageDesc());
        assertEquals("陳", got.getUserLastName());
        assertEquals(HOUSE, (long) got.getRentID());
    }

    @Test
    public void leavingTheMessageFormAsksFirst() {
        TenantHouseDetailContactActivity contact = openContact();
        TenantMessagePostActivity post = follow(contact, contact.findViewById(R.id.button_leave_message),
                TenantMessagePostActivity.class).get();
        // The user is not logged in, so the form has nothing to prefill.
        assertEquals("not logged in: nothing to prefill", "", text(post.getWindow().getDecorView(), R.id.editText_first_name));
        // Back shows a confirm dialog and keeps the form open; only its OK finishes it.
        post.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(post.isFinishing());
        click(ask.findViewById(R.id.layout_ok_button));
        assertTrue(post.isFinishing());
    }

    @Test
    public void shareHouse() {
        TenantHouseDetailActivity detail = openDetail(HOUSE);
        shadowOf(detail).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share menu starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the case name, a space, and the house URL ending in the rent id.
        assertEquals("敦南捷運電梯套房 https://rent.homes.example/house/" + HOUSE, text);
    }
}
