/*
 * Holds one static descriptor for each of the five columns of the User table and maps a column
 * name to its descriptor. As with UserInfo, names are matched in backticked form after passing
 * through c.e.a.a.e.c_2.q, and unknown names throw. userInfo_id and userInfo_userId are the
 * foreign-key pair that User_Adapter fills from the linked UserInfo.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class User_Table {
    public static final d_2 id = new d_2(User.class, "id");

    public static final d_2 userInfo_id = new d_2(User.class, "userInfo_id");

    public static final d_2 userInfo_userId = new d_2(User.class, "userInfo_userId");

    /**
     * Declared as Boolean, but User_Adapter writes this flag and isFacebookConnected as 1 or 0.
     */
    public static final f<Boolean> deleted = new f<>(User.class, "deleted");

    public static final f<Boolean> isFacebookConnected = new f<>(User.class, "isFacebookConnected");

    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        @Override
        public c_2 fromName(String columnName) {
            return User_Table.getProperty(columnName);
        }

    };

    /**
     * Returns a new array on each call, in the same order as the INSERT columns in User_Adapter.
     */
    public static final c_2[] getAllColumnProperties() {
        return new c_2[]{id,userInfo_id,
                userInfo_userId,deleted,isFacebookConnected};
    }

    public static a getProperty(String columnName) {
        columnName = c.e.a.a.e.c_2.q(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`userInfo_id`": {
                return userInfo_id;
            }
            case "`userInfo_userId`": {
                return userInfo_userId;
            }
            case "`deleted`": {
                return deleted;
            }
            case "`isFacebookConnected`": {
                return isFacebookConnected;
            }
            default: {
                // Any name other than these five quoted columns throws here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
