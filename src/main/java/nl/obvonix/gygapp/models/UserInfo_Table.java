/*
 * Holds one static descriptor for each column of the UserInfo table and resolves a column name to
 * its descriptor. getProperty passes the name through c.e.a.a.e.c_2.q and matches the result
 * against backtick-quoted names. PROPERTY_CONVERTER hands its lookups to getProperty, and
 * getAllColumnProperties lists every descriptor. The id and userId pair are the columns that the
 * User table's composite foreign key points at.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class UserInfo_Table {
    public static final d_2 id = new d_2(UserInfo.class, "id");

    public static final d_2 userId = new d_2(UserInfo.class, "userId");

    public static final f<String> fullName = new f<>(UserInfo.class, "fullName");

    public static final f<String> firstName = new f<>(UserInfo.class, "firstName");

    public static final f<String> middleName = new f<>(UserInfo.class, "middleName");

    public static final f<String> lastName = new f<>(UserInfo.class, "lastName");

    public static final f<String> gender = new f<>(UserInfo.class, "gender");

    public static final f<String> email = new f<>(UserInfo.class, "email");

    public static final f<String> phone = new f<>(UserInfo.class, "phone");

    public static final f<String> iban = new f<>(UserInfo.class, "iban");

    public static final f<String> birthday = new f<>(UserInfo.class, "birthday");

    public static final d_2 pictureImageId = new d_2(UserInfo.class, "pictureImageId");

    public static final d_2 pictureImage_id = new d_2(UserInfo.class, "pictureImage_id");

    /**
     * Delegates to getProperty, so an unknown name throws the same IllegalArgumentException here.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        @Override
        public c_2 fromName(String columnName) {
            return UserInfo_Table.getProperty(columnName);
        }

    };

    /**
     * Builds a fresh array on every call, holding all 13 descriptors in declaration order, so a
     * caller can reorder or change it without touching the static fields.
     */
    public static final c_2[] getAllColumnProperties() {
        return new c_2[]{id,userId,
                fullName,firstName,middleName,lastName,gender,email,phone,iban,birthday,pictureImageId,pictureImage_id};
    }

    public static a getProperty(String columnName) {
        // The switch only matches names wrapped in backticks, such as "`email`", so a name is
        // found only if it has that form after this call.
        columnName = c.e.a.a.e.c_2.q(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`userId`": {
                return userId;
            }
            case "`fullName`": {
                return fullName;
            }
            case "`firstName`": {
                return firstName;
            }
            case "`middleName`": {
                return middleName;
            }
            case "`lastName`": {
                return lastName;
            }
            case "`gender`": {
                return gender;
            }
            case "`email`": {
                return email;
            }
            case "`phone`": {
                return phone;
            }
            case "`iban`": {
                return iban;
            }
            case "`birthday`": {
                return birthday;
            }
            case "`pictureImageId`": {
                return pictureImageId;
            }
            case "`pictureImage_id`": {
                return pictureImage_id;
            }
            // Matching is exact and case-sensitive, so any other name ends here, including a
            // column name that belongs to a different table.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
