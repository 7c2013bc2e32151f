/*
 * Runs the member flows through the real screens under Robolectric, against a RentServer started
 * through StandIn: password login, sign-up with a phone code, e-mail verification resend,
 * forgotten password, Facebook login with sign-up or merge, member settings and logout, and the
 * two dialog wrappers. Screens are built with open, which records each ActivityController so
 * tearDown can pause, stop and destroy them; cover marks a screen as already stopped so it is not
 * stopped twice. The Heard subscriber is registered on the bus for each test and lists every login
 * and logout event in order, and several tests count those entries. Setup steps that are not under
 * test, such as sign-ups and logins, go straight to the API through call. pressAndRotate holds the
 * server's lock so that a screen can be rebuilt before its answer arrives.
 */
package com.syvatix.rent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.squareup.otto.Subscribe;
import com.syvatix.rent.app.fragment.MemberLoginMainFragment;
import com.syvatix.rent.app.model.AccountProvider;
import com.syvatix.rent.app.model.DataProvider;
import com.syvatix.rent.app.model.SyvaTixAPI;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.SettingsResult;
import com.syvatix.rent.app.model.gson.SettingsUpdateObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeResult;
import com.syvatix.rent.app.model.gson.member.MemberCreateObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.widget.CustomShapeButton;
import com.syvatix.rent.app.widget.InformationDialogWrapper;
import com.syvatix.rent.app.widget.LoginDialogWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import retrofit.Callback;
import stubserver.RentServer;
import unnamed.BusProvider;
import unnamed.DialogPresenter;
import unnamed.LoginSuccessEvent;
import unnamed.MemberLogoutEvent;

/** The member jobs, from the screens the app opens them from, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * Read for the codes and messages the server has sent, and used as the lock that
     * pressAndRotate holds.
     */
    private RentServer server;
    /**
     * The shared account store the screens write to; tests read login state and names from it.
     */
    private final AccountProvider accounts = AccountProvider.getInstance();
    /**
     * Every controller built by open, in opening order; tests index into it, so opened.get(0) is
     * the first screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Controllers that cover has already paused and stopped, so tearDown only destroys them.
     */
    private final List<ActivityController<?>> covered = new ArrayList<>();
    private final Heard heard = new Heard();

    /** What the rest of the app hears on the bus. */
    public static class Heard {
        /**
         * Events in arrival order; a test's count includes every login and logout posted since
         * setUp.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginSuccessEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onLogout(MemberLogoutEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        // Registering here and unregistering in tearDown keeps one test's events out of the next
        // test's list.
        BusProvider.getInstance().register(heard);
    }

    @After
    public void tearDown() {
        BusProvider.getInstance().unregister(heard);
        // Screens are taken down in the order they were opened; covered ones skip pause and stop,
        // which they already went through.
        for (ActivityController<?> c : opened) {
            if (!covered.contains(c)) c.pause().stop();
            c.destroy();
        }
    }

    /** Another screen now covers the n-th opened one: it is paused and stopped, as Android does. */
    private void cover(int n) {
        covered.add(opened.get(n).pause().stop());
    }

    // ---------------------------------------------------------------- helpers

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and visible at once, so the returned screen is ready
        // for input.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Opens MemberSyvaTixLoginActivity with the given fragment extra. In these tests 1 shows the
     * login form, 2 the verification code form, and 0 is what the register link sends.
     */
    private static Intent memberScreen(int fragment) {
        return new Intent(RuntimeEnvironment.getApplication(), MemberSyvaTixLoginActivity.class)
                .putExtra("SYVATIX_MEMBER_FRAG", fragment);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The click goes to the custom button's inner clickable view; the idle then runs what the
     * click posted, but server answers may still be pending.
     */
    private static void press(Activity a, int id) {
        ((CustomShapeButton) a.findViewById(id)).getButtonClickable().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses on the last opened screen, then rebuilds it (as a rotation does) before the answer
     * comes: the server answers only once its lock is free. */
    private void pressAndRotate(int id) {
        // Acts on the most recently opened screen. recreate() is called inside the lock, so the
        // click's request cannot be answered until the old activity is gone and a new one stands
        // in its place.
        ActivityController<?> c = opened.get(opened.size() - 1);
        synchronized (server) {
            ((CustomShapeButton) c.get().findViewById(id)).getButtonClickable().performClick();
            c.recreate();
        }
    }

    /**
     * True when the current layout has a view with this id, which tells which form is showing.
     */
    private static boolean shows(Activity a, int id) {
        return a.findViewById(id) != null;
    }

    /**
     * Errors appear as the first child of the crouton layout and are read here as text; the layout
     * must already hold one.
     */
    private static String crouton(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.linearLayout_crouton)).getChildAt(0)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Runs the looper until a new toast is shown and returns its text. */
    private static String awaitToast(Runnable action) {
        // The toast count is taken before the action, so an earlier toast with the same text
        // cannot end the wait.
        int before = ShadowToast.shownToastCount();
        action.run();
        StandIn.await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the looper until a starts an activity of this type (others, as the Facebook SDK's own screen, are skipped). */
    private static Intent started(Activity a, Class<?> type) {
        Intent[] found = {null};
        StandIn.await(() -> {
            Intent i;
            // Drains the started intents one by one until one matches, skipping intents of other
            // types and those without a component; drained intents are lost to later calls.
            while (found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T> T call(Consumer<Callback<T>> request) {
        // Runs an API request through StandIn.answer and hands back its result, so setup steps can
        // read the server's answer directly.
        return StandIn.<T>answer(request::accept).result;
    }

    private static SyvaTixAPI api() {
        return DataProvider.getInstance().getDefaultDataAPI();
    }

    /** A sign-up through the API, left at the code screen or verified. */
    private void registered(String mobile, String email, boolean verify) {
        // Signs up through the API with a fixed name and password, and the e-mail may be null.
        // With verify set, the code the server recorded for this number is sent back, as the
        // register test does through the screen.
        MemberCreateObject member = new MemberCreateObject();
        member.setMobilePhone(mobile);
        member.setLastName("林");
        member.setFirstName("志玲");
        member.setEMail(email);
        member.setPassword("secret99");
        assertNotNull(this.<Result>call(cb -> api().addNewMember(null, member, cb)));
        if (verify) {
            MemberCheckVerificationCodeObject code = new MemberCheckVerificationCodeObject();
            code.setVerificationCode(server.lastVerificationCode(mobile));
            assertNotNull(this.<MemberCheckVerificationCodeResult>call(cb -> api().checkVerificationCode(null, code, cb)));
        }
    }

    /**
     * Logs in through the API and stores the answer as a logged-in account row. With keepGender
     * false the gender is stored as null, which the second settings test depends on.
     */
    private void loggedInAs(String account, String password, boolean keepGender) {
        MemberLoginObject login = new MemberLoginObject();
        login.setLoginType(1L);
        login.setAccount(account);
        login.setPassword(password);
        MemberLoginResult r = call(cb -> api().loginMember(null, login, cb));
        accounts.saveAccountInfo(1, r.getMemberToken(), r.getFirstName(), r.getLastName(), r.getMobilePhone(),
                r.getEMail(), r.getPhoto(), keepGender ? r.getGender() : null);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void logIn() {
        // No account row yet (as also after an expired token whose renewal failed): the call fetches
        // an anonymous token first.
        Activity login = open(MemberSyvaTixLoginActivity.class, memberScreen(1));
        type(login, R.id.editText_member_syvatix_login_account, "0900000003");
        press(login, R.id.circleButton_member_syvatix_login_confirmation);
        // With no password the screen shows a local error in the crouton, and this check needs no
        // server answer.
        assertEquals(text(R.string.error_member_syvatix_login_no_password), crouton(login));

        type(login, R.id.editText_member_syvatix_login_password, "wrong");
        // A wrong password gets the server's error as a toast and stores no login.
        assertEquals("帳號或密碼錯誤", awaitToast(() -> press(login, R.id.circleButton_member_syvatix_login_confirmation)));
        assertFalse(accounts.isLogin());

        type(login, R.id.editText_member_syvatix_login_password, "landlord123");
        press(login, R.id.circleButton_member_syvatix_login_confirmation);
        // Success finishes the screen, stores the member's names and posts one LoginSuccessEvent.
        StandIn.await(login::isFinishing);
        assertTrue(accounts.isLogin());
        assertEquals("王", accounts.getAccountInfo().lastName);
        assertEquals("小明", accounts.getAccountInfo().firstName);
        assertTrue(heard.events.get(0) instanceof LoginSuccessEvent);

        // an answer that comes while the screen is rebuilt (a rotation) still logs in
        accounts.clearAccountInfo();
        Activity again = open(MemberSyvaTixLoginActivity.class, memberScreen(1));
        type(again, R.id.editText_member_syvatix_login_account, "0900000003");
        type(again, R.id.editText_member_syvatix_login_password, "landlord123");
        pressAndRotate(R.id.circleButton_member_syvatix_login_confirmation);
        StandIn.await(accounts::isLogin);
        assertEquals(2, heard.events.size());
    }

    @Test
    public void register() {
        Activity main = open(MemberLoginMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberLoginMainActivity.class));
        main.findViewById(R.id.textView_register_new_member).performClick();
        // The register link on the login main screen starts the member screen with fragment extra
        // 0.
        assertEquals(0, started(main, MemberSyvaTixLoginActivity.class).getIntExtra("SYVATIX_MEMBER_FRAG", -1));

        // the login screen's Register item leads to the same form
        Activity screen = open(MemberSyvaTixLoginActivity.class, memberScreen(1));
        // Fragment 1 shows the login form, and the Register menu item switches the same activity
        // to the sign-up form.
        shadowOf(screen).clickMenuItem(R.id.menu_register);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen, R.id.editText_member_new_member_mobile_number));

        type(screen, R.id.editText_member_new_member_mobile_number, "0922333444");
        type(screen, R.id.editText_member_new_member_last_name, "林");
        type(screen, R.id.editText_member_new_member_first_name, "志玲");
        type(screen, R.id.editText_member_new_member_login_password, "secret99");
        // With the terms box not ticked, pressing register turns the terms text red and sends
        // nothing, so the server holds no code for this number.
        press(screen, R.id.circleButton_new_member_register);
        TextView terms = screen.findViewById(R.id.textView_member_terms_of_agreement_terms);
        assertEquals(screen.getResources().getColor(android.R.color.holo_red_light), terms.getCurrentTextColor());
        assertNull(server.lastVerificationCode("0922333444"));

        screen.findViewById(R.id.checkBox_terms_of_agreement).performClick();
        press(screen, R.id.circleButton_new_member_register);
        StandIn.await(() -> shows(screen, R.id.editText_member_verification_code_confirmation_verification_code));

        type(screen, R.id.editText_member_verification_code_confirmation_verification_code, "wrong");
        assertEquals("驗證碼錯誤", awaitToast(() -> press(screen, R.id.circleButton_send_verification_code)));
        // Sending the code again answers with a toast that names the number it went to.
        assertTrue(awaitToast(() -> press(screen, R.id.circleButton_send_verification_code_again)).contains("0922333444"));
        assertFalse(accounts.isLogin());

        // The code is taken from the server's record, so the right value is typed without being
        // known in advance.
        type(screen, R.id.editText_member_verification_code_confirmation_verification_code, server.lastVerificationCode("0922333444"));
        press(screen, R.id.circleButton_send_verification_code);
        StandIn.await(screen::isFinishing);
        assertTrue(accounts.isLogin());
        assertEquals("志玲", accounts.getAccountInfo().firstName);
        assertTrue(heard.events.get(0) instanceof LoginSuccessEvent);

        // a code accepted while its screen is rebuilt (a rotation) still logs in
        accounts.clearAccountInfo();
        // Signed up but not verified, so the code screen, extra 2, can be opened straight away.
        registered("0955666777", "chen@mail.example", false);
        Activity code = open(MemberSyvaTixLoginActivity.class, memberScreen(2));
        type(code, R.id.editText_member_verification_code_confirmation_verification_code, server.lastVerificationCode("0955666777"));
        pressAndRotate(R.id.circleButton_send_verification_code);
        StandIn.await(accounts::isLogin);
        assertEquals("0955666777", accounts.getAccountInfo().mobile);
    }

    @Test
    public void resendEmailVerification() {
        // An unverified account with an e-mail: logging in by that e-mail stops at the e-mail
        // verification screen instead of logging in.
        registered("0933444555", "lin@mail.example", false);
        Activity login = open(MemberSyvaTixLoginActivity.class, memberScreen(1));
        type(login, R.id.editText_member_syvatix_login_account, "lin@mail.example");
        type(login, R.id.editText_member_syvatix_login_password, "secret99");
        press(login, R.id.circleButton_member_syvatix_login_confirmation);
        StandIn.await(() -> shows(login, R.id.circleButton_member_email_verification_send_verification_again));
        // Kept so the test can show that the resend sends a new message rather than reusing the
        // old one.
        String sent = server.lastMessageTo("lin@mail.example");

        String message = awaitToast(() -> press(login, R.id.circleButton_member_email_verification_send_verification_again));
        assertTrue(message.contains("0933444555"));
        assertNotEquals(sent, server.lastMessageTo("lin@mail.example"));
        // After the resend the screen is back at the login form.
        assertTrue(shows(login, R.id.editText_member_syvatix_login_account));
    }

    @Test
    public void forgotPassword() {
        // One e-mail account left unverified and one verified mobile account with no e-mail, for
        // the two outcomes below.
        registered("0933666777", "wang@mail.example", false);
        registered("0933888999", null, true);
        Activity login = open(MemberSyvaTixLoginActivity.class, memberScreen(1));
        login.findViewById(R.id.textView_forget_pwd).performClick();
        Intent forgetIntent = started(login, MemberForgetPasswordActivity.class);
        // The login screen is now underneath the forget screen; covering it keeps tearDown from
        // stopping it twice.
        cover(0);

        Activity forget = open(MemberForgetPasswordActivity.class, forgetIntent);
        press(forget, R.id.circleButton_forget_pwd_send);
        // An empty account field is refused locally with a crouton.
        assertEquals(text(R.string.error_member_syvatix_login_no_account), crouton(forget));
        type(forget, R.id.editText_member_forget_pwd_account, "0999999999");
        // An unknown number gets the server's error as a toast and leaves the screen open.
        assertEquals("查無此帳號", awaitToast(() -> press(forget, R.id.circleButton_forget_pwd_send)));
        assertFalse(forget.isFinishing());
        // an e-mail account not yet verified: AccountNotFoundEvent opens the e-mail verification screen
        type(forget, R.id.editText_member_forget_pwd_account, "wang@mail.example");
        press(forget, R.id.circleButton_forget_pwd_send);
        StandIn.await(() -> shows(forget, R.id.circleButton_member_email_verification_send_verification_again));

        // A fresh forget screen is built from the same intent, because the first one now shows the
        // verification form.
        Activity again = open(MemberForgetPasswordActivity.class, forgetIntent);
        type(again, R.id.editText_member_forget_pwd_account, "0933888999");
        // For a verified number the toast names it, the screen finishes, and the server's last
        // message to that number starts with the expected new-password text.
        assertTrue(awaitToast(() -> press(again, R.id.circleButton_forget_pwd_send)).contains("0933888999"));
        assertTrue(again.isFinishing());
        assertTrue(server.lastMessageTo("0933888999").startsWith("您的新密碼"));
    }

    /** Hands the LoginButton's registered callback what the SDK gives after a Facebook login. */
    @SuppressWarnings("unchecked")
    private static void facebookAnswers(MemberLoginMainFragment fragment, String token) throws Exception {
        // CallbackManagerImpl keeps its callbacks in a private map; the first value is taken, so
        // the fragment must have registered exactly one.
        Field field = CallbackManagerImpl.class.getDeclaredField("callbacks");
        field.setAccessible(true);
        Object registered = ((Map<Integer, Object>) field.get(fragment.callbackManager)).values().iterator().next();
        // The registered entry wraps the FacebookCallback the fragment passed in; this reflective
        // read reaches it so the test can call onSuccess as the SDK would.
        Field inner = registered.getClass().getDeclaredField("val$callback");
        inner.setAccessible(true);
        // The token string is also part of the user id. The token is granted the email permission
        // and expires an hour from now, 3,600,000 ms.
        AccessToken accessToken = new AccessToken(token, "1234567890", "fb-user-" + token, Collections.singleton("email"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3_600_000), null, null);
        ((FacebookCallback<LoginResult>) inner.get(registered)).onSuccess(
                new LoginResult(accessToken, Collections.singleton("email"), Collections.emptySet()));
    }

    @Test
    public void facebookLogin() throws Exception {
        Activity main = open(MemberLoginMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberLoginMainActivity.class));
        // The fragment is taken first so that its callback manager is reachable, and the Facebook
        // image is clicked before any answer is handed over.
        MemberLoginMainFragment fragment = (MemberLoginMainFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        main.findViewById(R.id.imageView_facebook_login).performClick();

        // a Facebook user new to the server: terms of agreement, then signed up with the phone number
        facebookAnswers(fragment, "fb-token-new");
        Intent termsIntent = started(main, MemberSocialNetworkLoginActivity.class);
        // Action 1 opens the terms-of-agreement sign-up form; the merge case below gets action 0.
        assertEquals(1, termsIntent.getIntExtra("SOCIAL_NETWORK_LOGIN_ACTION", -1));
        Activity terms = open(MemberSocialNetworkLoginActivity.class, termsIntent);
        press(terms, R.id.circleButton_terms_of_agreement_login);
        // Pressing without a number is refused locally.
        assertEquals(text(R.string.error_member_syvatix_login_no_account), crouton(terms));
        type(terms, R.id.editText_member_terms_agreement_account, "0944555666");
        terms.findViewById(R.id.checkBox_terms_of_agreement).performClick();
        // Ticking the terms box shows a dialog, which is closed before the press.
        ShadowDialog.getLatestDialog().dismiss();
        press(terms, R.id.circleButton_terms_of_agreement_login);
        StandIn.await(terms::isFinishing);
        assertEquals("0944555666", accounts.getAccountInfo().mobile);
        assertTrue(accounts.isLogin());

        // a Facebook user whose e-mail is a member's: merge with that account's password
        server.facebookUser("fb-token-agent", "agent@mail.example");
        facebookAnswers(fragment, "fb-token-agent");
        Intent mergeIntent = started(main, MemberSocialNetworkLoginActivity.class);
        assertEquals(0, mergeIntent.getIntExtra("SOCIAL_NETWORK_LOGIN_ACTION", -1));
        Activity merge = open(MemberSocialNetworkLoginActivity.class, mergeIntent);
        // The merge is confirmed with the existing member's number and password, and that member's
        // names are then stored.
        type(merge, R.id.editText_member_merge_account_mobile_number, "0900000005");
        type(merge, R.id.editText_member_merge_account_syvatix_password, "landlord456");
        press(merge, R.id.circleButton_member_merge_account_send);
        StandIn.await(merge::isFinishing);
        assertEquals("美玲", accounts.getAccountInfo().firstName);

        // the same Facebook user again, with no account stored: logged in at once; the screen is
        // brought back to the top, which reports the login and closes it
        accounts.clearAccountInfo();
        // Already bound, this token logs in without any form. The main screen finishes and starts
        // itself again, and handing that intent to the first controller's newIntent delivers it to
        // the screen that is still alive.
        facebookAnswers(fragment, "fb-token-agent");
        StandIn.await(main::isFinishing);
        opened.get(0).newIntent(started(main, MemberLoginMainActivity.class));
        assertTrue(accounts.isLogin());
        assertEquals("0900000005", accounts.getAccountInfo().mobile);
        // Three logins so far: the sign-up, the merge and this direct one.
        assertEquals(3, heard.events.size());

        // sign-up and merge answered while their screen is rebuilt (a rotation) still log in
        accounts.clearAccountInfo();
        // A fresh token goes to sign-up again, this time rebuilt in the middle of the request.
        facebookAnswers(fragment, "fb-token-turned");
        Activity turned = open(MemberSocialNetworkLoginActivity.class, started(main, MemberSocialNetworkLoginActivity.class));
        type(turned, R.id.editText_member_terms_agreement_account, "0966777888");
        turned.findViewById(R.id.checkBox_terms_of_agreement).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        pressAndRotate(R.id.circleButton_terms_of_agreement_login);
        StandIn.await(accounts::isLogin);
        assertEquals("0966777888", accounts.getAccountInfo().mobile);

        accounts.clearAccountInfo();
        // Another new token tied to the same e-mail repeats the merge under rotation.
        server.facebookUser("fb-token-agent-turned", "agent@mail.example");
        facebookAnswers(fragment, "fb-token-agent-turned");
        Activity mergeTurned = open(MemberSocialNetworkLoginActivity.class, started(main, MemberSocialNetworkLoginActivity.class));
        type(mergeTurned, R.id.editText_member_merge_account_mobile_number, "0900000005");
        type(mergeTurned, R.id.editText_member_merge_account_syvatix_password, "landlord456");
        pressAndRotate(R.id.circleButton_member_merge_account_send);
        StandIn.await(accounts::isLogin);
        assertEquals("0900000005", accounts.getAccountInfo().mobile);
    }

    private void serverSettings(boolean message, boolean event) {
        // Sets both notification flags on the server directly, before the screen loads them.
        SettingsUpdateObject settings = new SettingsUpdateObject();
        settings.NotifyMessage = message;
        settings.NotifyEvent = event;
        assertNotNull(this.<Result>call(cb -> api().updateSettings(null, settings, cb)));
    }

    private static int settingsSent() {
        // Counts the fragment's log lines that read updateSettings, which stand for the update
        // requests the screen made; ShadowLog keeps logs for the whole test.
        return (int) ShadowLog.getLogsForTag("MemberManagementFragment").stream().filter(l -> l.msg.equals("updateSettings")).count();
    }

    @Test
    public void memberManagement() {
        // Logged in with the gender kept; the server's flags both start on.
        loggedInAs("0900000005", "landlord456", true);
        serverSettings(true, true);
        Activity screen = open(MemberManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberManagementActivity.class));
        Switch message = screen.findViewById(R.id.switch_message_notification);
        Switch event = screen.findViewById(R.id.switch_activity_notification);
        // the avatar itself is not awaited: after some other tests in the same JVM, Picasso's
        // delivery no longer comes under Robolectric
        StandIn.await(message::isEnabled);
        assertEquals("陳 美玲", ((TextView) screen.findViewById(R.id.textView_custom_member_name)).getText().toString());
        // the loaded settings (both on) are shown and not sent back
        assertTrue(message.isChecked() && event.isChecked());
        // The loaded values are shown without being sent back, so no update is logged.
        assertEquals(0, settingsSent());

        // One toggle makes one update; once the progress bar hides, the server has message off and
        // event still on.
        message.performClick();
        StandIn.await(() -> screen.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertEquals(1, settingsSent());
        SettingsResult saved = call(cb -> api().getSettings(null, cb));
        assertFalse(saved.NotifyMessage);
        assertTrue(saved.NotifyEvent);

        // Menu item id 1 logs out: the first event heard is a logout, the account is no longer
        // logged in, a token is still stored, and the name field is cleared.
        shadowOf(screen).clickMenuItem(1);
        StandIn.await(() -> !heard.events.isEmpty());
        assertTrue(heard.events.get(0) instanceof MemberLogoutEvent);
        assertFalse(accounts.isLogin());
        assertNotNull(accounts.getAccountInfo().memberToken);
        assertEquals("", ((TextView) screen.findViewById(R.id.textView_custom_member_name)).getText().toString());
    }

    @Test
    public void settingsThatMatchTheSwitchesLeaveTheNextToggleAndAMissingGenderIsShown() {
        // saved as a code login whose answer has no gender leaves it
        loggedInAs("0900000003", "landlord123", false);
        // The server's flags are both off, which the assertions below treat as matching the
        // switches, so only the toggle sends anything.
        serverSettings(false, false);

        Activity screen = open(MemberManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberManagementActivity.class));
        Switch event = screen.findViewById(R.id.switch_activity_notification);
        StandIn.await(event::isEnabled);
        // A null gender still gets the full name shown.
        assertEquals("王 小明", ((TextView) screen.findViewById(R.id.textView_custom_member_name)).getText().toString());
        // Toggling event sends exactly one update, and the server's event flag becomes true.
        event.performClick();
        StandIn.await(() -> screen.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertEquals(1, settingsSent());
        assertTrue(this.<SettingsResult>call(cb -> api().getSettings(null, cb)).NotifyEvent);
    }

    @Test
    public void loginAndInformationDialogsReachTheirListeners() {
        Activity host = open(MemberSyvaTixLoginActivity.class, memberScreen(1));
        List<String> calls = new ArrayList<>();
        // A one-element array lets the listener dismiss the presenter it is being built into.
        DialogPresenter[] login = {null};
        login[0] = new DialogPresenter(host, new LoginDialogWrapper(host, new LoginDialogWrapper.LoginDialogListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
                login[0].dismiss();
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
                login[0].dismiss();
            }

            @Override
            public void onDismiss(LoginDialogWrapper.LoginDialogReason reason) {
                calls.add("dismiss " + reason);
            }
        }));
        login[0].show();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login[0].show();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each button reports its click first and the dismissal after, carrying the reason of the
        // button that was pressed.
        assertEquals(List.of("confirm", "dismiss ConfirmBtn", "cancel", "dismiss CancelBtn"), calls);

        calls.clear();
        InformationDialogWrapper info = new InformationDialogWrapper(host, new InformationDialogWrapper.InformationDialogListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onDismiss(InformationDialogWrapper.InformationDialogReason reason) {
                calls.add("dismiss " + reason);
            }
        });
        DialogPresenter presenter = new DialogPresenter(host, info);
        presenter.create();
        // The content is set after create() and before show(), and the shown dialog's text view
        // carries it.
        info.setContent("確定要離開嗎？");
        presenter.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("確定要離開嗎？", ((TextView) shown.findViewById(R.id.textView_dialog_information)).getText().toString());
        shown.findViewById(R.id.layout_ok_button).performClick();
        // This listener does not dismiss, so the back press closes the dialog; as the list below
        // requires, that dismissal is reported once, with the button's reason ConfirmBtn.
        shown.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The same presenter shows the dialog again for the cancel path.
        presenter.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_cancel_button).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm", "dismiss ConfirmBtn", "cancel", "dismiss CancelBtn"), calls);
    }
}
