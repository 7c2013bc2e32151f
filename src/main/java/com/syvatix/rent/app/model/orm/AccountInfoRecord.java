/*
 * Sugar ORM record holding account profile data: token type and member token, plus name, mobile,
 * e-mail, photo URL and gender. Sugar ORM persists the fields as table columns.
 */
package com.syvatix.rent.app.model.orm;

import com.orm.SugarRecord;

public class AccountInfoRecord extends SugarRecord {

    /**
     * Sugar ORM needs this empty constructor to create instances when it loads rows.
     */
    public AccountInfoRecord()
    {
    }

    public AccountInfoRecord(
            int tokenType,
            String memberToken,
            String firstName,
            String lastName,
            String mobile,
            String eMail,
            String photoUrl,
            Long gender)
    {
        this.tokenType = tokenType;
        this.memberToken = memberToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.eMail = eMail;
        this.photoUrl = photoUrl;
        this.gender = gender;
    }

    public int tokenType;
    public String memberToken;
    public String firstName;
    public String lastName;
    public String mobile;
    public String eMail;
    public String photoUrl;
    /**
     * Gender is a boxed Long, so it can hold null, unlike the primitive tokenType, which defaults
     * to 0.
     */
    public Long gender;
}
