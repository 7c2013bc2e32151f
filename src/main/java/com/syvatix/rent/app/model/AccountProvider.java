/*
 * Keeps the signed-in member's account data and identity value as single rows in the local Sugar
 * ORM database. Fixed row ids make each save overwrite the same row that the getters read back.
 */
package com.syvatix.rent.app.model;

import com.syvatix.rent.app.model.orm.AccountInfoRecord;
import com.syvatix.rent.app.model.orm.MemberIdentityRecord;
import com.orm.SugarRecord;

/**
 * 會員資料管理器
 */
public class AccountProvider {

    /**
     * Created lazily on the first getInstance call; all data lives in the database, so every
     * instance reads the same rows.
     */
    public static AccountProvider mInstance;

    public static AccountProvider getInstance() {
        if (mInstance == null) {
            mInstance = new AccountProvider();
        }
        return mInstance;
    }

    public void clearAccountInfo() {
        SugarRecord recordObj = getAccountInfo();
        if (recordObj != null)
            recordObj.delete();
    }

    /**
     * Returns null when no account has been saved, or after clearAccountInfo deleted row 1.
     */
    public AccountInfoRecord getAccountInfo() {
        return SugarRecord.findById(AccountInfoRecord.class, 1L);
    }

    /**
     * The identity is kept in row id 2 of its own table, and 0 means nothing was saved.
     */
    public int getMemberIdentity() {
        MemberIdentityRecord identityRec = SugarRecord.findById(MemberIdentityRecord.class, 2L);

        if (identityRec != null) {
            return identityRec.memberIdentity;
        }
        else {
            return 0;
        }
    }

    /**
     * Counts as logged in only when row 1 exists, carries a non-null token and has tokenType 1;
     * any other tokenType counts as logged out.
     */
    public boolean isLogin() {
        AccountInfoRecord accountInfo = SugarRecord.findById(AccountInfoRecord.class, 1L);
        if (accountInfo == null)
            return false;
        else if (accountInfo.memberToken != null && accountInfo.tokenType == 1)
            return true;
        else
            return false;
    }

    public void saveAccountInfo(int tokenType, String memberToken, String memberName, String memberAccount,
                                String memberMobile, String memberEmail, String memberAvatar, Long memberId) {
        AccountInfoRecord account = new AccountInfoRecord(tokenType, memberToken, memberName, memberAccount,
                memberMobile, memberEmail, memberAvatar, memberId);

        // Fixing the id to 1 makes the save hit the row that getAccountInfo and isLogin look up.
        account.setId(1l);

        account.save();
    }

    public void saveMemberIdentity(int memberIdentity) {
        MemberIdentityRecord identityRec = new MemberIdentityRecord(memberIdentity);
        identityRec.setId(2l);
        identityRec.save();
    }

}
