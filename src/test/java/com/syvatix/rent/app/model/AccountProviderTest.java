/*
 * Checks that the shared AccountProvider counts as logged in only while a type 1 account with a
 * non-null token is saved. It also checks that the member identity is stored apart from the
 * account row. Both tests use the one singleton from getInstance and first assert its empty state:
 * not logged in, identity 0.
 */
package com.syvatix.rent.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountProviderTest {
    private final AccountProvider accounts = AccountProvider.getInstance();

    @Test
    public void loginFollowsTheSavedTokenAndType() {
        assertFalse(accounts.isLogin());
        // A token alone is not enough: type 0 with a token still reads as not logged in.
        accounts.saveAccountInfo(0, "anonymous-token", null, null, null, null, null, 0L);
        assertFalse(accounts.isLogin());
        accounts.saveAccountInfo(1, "member-token", "小明", "王", "0912345678", "ming@example.com", null, 1L);
        assertTrue(accounts.isLogin());
        assertEquals("0912345678", accounts.getAccountInfo().mobile);
        // Saving type 1 again with a null token drops the login.
        accounts.saveAccountInfo(1, null, "小明", "王", null, null, null, 1L);
        assertFalse(accounts.isLogin());
        accounts.clearAccountInfo();
        assertFalse(accounts.isLogin());
    }

    @Test
    public void memberIdentityIsKeptApartFromTheAccount() {
        assertEquals(0, accounts.getMemberIdentity());
        accounts.saveMemberIdentity(2);
        accounts.saveAccountInfo(1, "member-token", null, null, null, null, null, 1L);
        accounts.clearAccountInfo();
        assertEquals(2, accounts.getMemberIdentity());
    }
}
