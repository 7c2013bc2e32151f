package com.syvatix.rent.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syvatix.rent.app.StandIn;
import com.syvatix.rent.app.StandIn.Answer;
import com.syvatix.rent.app.model.gson.Information;
import com.syvatix.rent.app.model.gson.InformationUpdateResult;
import com.syvatix.rent.app.model.gson.InformationUpdateUnreadPublishDue;
import com.syvatix.rent.app.model.gson.Initial;
import com.syvatix.rent.app.model.gson.Result;
import com.syvatix.rent.app.model.gson.SettingsResult;
import com.syvatix.rent.app.model.gson.SettingsUpdateObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeObject;
import com.syvatix.rent.app.model.gson.member.MemberCheckVerificationCodeResult;
import com.syvatix.rent.app.model.gson.member.MemberCreateObject;
import com.syvatix.rent.app.model.gson.member.MemberForgetPasswordObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginObject;
import com.syvatix.rent.app.model.gson.member.MemberLoginResult;
import com.syvatix.rent.app.model.gson.member.MemberLogoutResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import stubserver.RentServer;

/** The member and core calls, through the API the app gets from DataProvider, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {
    private RentServer server;
    private SyvaTixAPI api;
    private final AccountProvider accounts = AccountProvider.getInstance();

    /**
     * Callers that don't assign the answer to a typed variable write this.<T>call(...), so the
     * lambda's callback type can be inferred.
     */
    private <T> Answer<T> call(Consumer<Answer<T>> request) {
        return StandIn.answer(request);
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        api = DataProvider.getInstance().getDefaultDataAPI();
        // what the first start's initialization leaves: an account row without a token
        accounts.saveAccountInfo(0, null, null, null, null, null, null, 0L);
    }

    /**
     * Logs in with a password as login type 1 and returns the raw answer, so callers can check a
     * refusal's error or save the result themselves.
     */
    private Answer<MemberLoginResult> login(String account, String password) {
        MemberLoginObject login = new MemberLoginObject();
        login.setAccount(account);
        login.setPassword(password);
        login.setLoginType(1L);
        return call(a -> api.loginMember(null, login, a));
    }

    @Test
    public void anonymousTokenIsFetchedAndRenewedWhenExpired() {
        Answer<Initial> first = call(a -> api.getInitial(null, a));
        assertNotNull(first.result);
        String token = accounts.getAccountInfo().memberToken;
        assertNotNull(token);

        server.expireTokens();
        Answer<Initial> again = call(a -> api.getInitial(null, a));
        assertNotNull(again.result);
        assertNotEquals(token, accounts.getAccountInfo().memberToken);
    }

    private void register(String mobile) {
        MemberCreateObject member = new MemberCreateObject();
        member.setMobilePhone(mobile);
        member.setLastName("林");
        member.setFirstName("志玲");
        member.setEMail(mobile + "@mail.example");
        member.setPassword("secret99");
        assertNotNull(this.<Result>call(a -> api.addNewMember(null, member, a)).result);
    }

    @Test
    public void registerThenVerifyTheCode() {
        register("0911222333");

        MemberCheckVerificationCodeObject wrong = new MemberCheckVerificationCodeObject();
        wrong.setVerificationCode("not-the-code");
        // A made-up code is refused with an error that carries a non-empty server message.
        Answer<MemberCheckVerificationCodeResult> refused = call(a -> api.checkVerificationCode(null, wrong, a));
        assertNotNull(refused.error);
        assertFalse(refused.serverMessage().isEmpty());

        MemberCheckVerificationCodeObject right = new MemberCheckVerificationCodeObject();
        right.setVerificationCode(server.lastVerificationCode("0911222333"));
        Answer<MemberCheckVerificationCodeResult> checked = call(a -> api.checkVerificationCode(null, right, a));
        assertEquals("志玲", checked.result.getFirstName());
        // Saving the verified member as type 1 with its token makes both the app side and the
        // server's Initial report a login.
        accounts.saveAccountInfo(1, checked.result.getMemberToken(), checked.result.getFirstName(),
                checked.result.getLastName(), checked.result.getMobilePhone(), checked.result.getEMail(), null, 0L);
        assertTrue(accounts.isLogin());
        assertTrue(this.<Initial>call(a -> api.getInitial(null, a)).result.isLogin);
    }

    @Test
    public void loginRefusesAWrongPasswordAndLogsOut() {
        // The seed member 0900000003 refuses a wrong password with an error and message, then
        // accepts landlord123.
        Answer<MemberLoginResult> refused = login("0900000003", "wrong");
        assertNotNull(refused.error);
        assertFalse(refused.serverMessage().isEmpty());

        Answer<MemberLoginResult> ok = login("0900000003", "landlord123");
        assertEquals("小明", ok.result.getFirstName());
        accounts.saveAccountInfo(1, ok.result.getMemberToken(), ok.result.getFirstName(), ok.result.getLastName(),
                ok.result.getMobilePhone(), ok.result.getEMail(), null, ok.result.getGender());
        assertTrue(this.<Initial>call(a -> api.getInitial(null, a)).result.isLogin);

        Answer<MemberLogoutResult> out = call(a -> api.logoutMember(null, a));
        assertNotNull(out.result);
        // The logout result carries a token, which is saved with type 0; after that, Initial no
        // longer reports a login.
        accounts.saveAccountInfo(0, out.result.MemberToken, null, null, null, null, null, 0L);
        assertFalse(this.<Initial>call(a -> api.getInitial(null, a)).result.isLogin);
    }

    @Test
    public void forgotPasswordKnownAndUnknownAccount() {
        MemberForgetPasswordObject known = new MemberForgetPasswordObject();
        register("0911444555");
        MemberCheckVerificationCodeObject code = new MemberCheckVerificationCodeObject();
        code.setVerificationCode(server.lastVerificationCode("0911444555"));
        assertNotNull(this.<MemberCheckVerificationCodeResult>call(a -> api.checkVerificationCode(null, code, a)).result);
        known.setAccount("0911444555");
        assertNotNull(this.<Result>call(a -> api.forgetPassword(null, known, a)).result);
        assertNotNull(server.lastMessageTo("0911444555"));

        MemberForgetPasswordObject unknown = new MemberForgetPasswordObject();
        unknown.setAccount("0999999999");
        Answer<Result> refused = call(a -> api.forgetPassword(null, unknown, a));
        assertNotNull(refused.error);
        assertFalse(refused.serverMessage().isEmpty());
    }

    @Test
    public void settingsAndUnreadCountsChange() {
        Answer<MemberLoginResult> ok = login("0900000005", "landlord456");
        accounts.saveAccountInfo(1, ok.result.getMemberToken(), null, null, null, null, null, 1L);

        // Whatever the seed's NotifyMessage is, the test sends its opposite and expects to read
        // that back.
        boolean before = this.<SettingsResult>call(a -> api.getSettings(null, a)).result.NotifyMessage;
        SettingsUpdateObject change = new SettingsUpdateObject();
        change.NotifyMessage = !before;
        assertNotNull(this.<Result>call(a -> api.updateSettings(null, change, a)).result);
        assertEquals(!before, this.<SettingsResult>call(a -> api.getSettings(null, a)).result.NotifyMessage);

        // The seed member 0900000005 starts with unread publish-due items; setting the count to 0
        // must read back as 0.
        assertTrue(this.<Information>call(a -> api.getInformation(null, a)).result.UnreadPublishDue > 0);
        InformationUpdateUnreadPublishDue read = new InformationUpdateUnreadPublishDue();
        read.setUnreadPublishDue(0);
        assertNotNull(this.<InformationUpdateResult>call(a -> api.updateUnreadPublishDue(null, read, a)).result);
        assertEquals(0, this.<Information>call(a -> api.getInformation(null, a)).result.UnreadPublishDue);
    }
}
