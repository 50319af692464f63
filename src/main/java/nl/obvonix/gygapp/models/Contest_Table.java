/*
 * Holds one static property object for each Contest column and resolves a column name to its
 * property; Contest_Adapter delegates getAllColumnProperties and getProperty here. The four
 * integer columns use d_2 and the other nine use f, typed by the field's Java type.
 * PROPERTY_CONVERTER offers the same name lookup to BaseContentProvider.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class Contest_Table {
    public static final d_2 id = new d_2(
            Contest.class, "id");

    public static final f<java.lang.String> title = new f<>(
            (Class<Contest>) Contest.class, "title");

    public static final f<java.lang.String> description = new f<>(
            (Class<Contest>) Contest.class, "description");

    public static final f<java.lang.String> prize = new f<>(
            (Class<Contest>) Contest.class, "prize");

    public static final d_2 prizeEventId = new d_2(
            Contest.class, "prizeEventId");

    public static final d_2 headerImageId = new d_2(
            Contest.class, "headerImageId");

    public static final f<java.lang.String> url = new f<>(
            (Class<Contest>) Contest.class, "url");

    public static final f<java.lang.String> startTime = new f<>(
            (Class<Contest>) Contest.class, "startTime");

    public static final f<java.lang.String> endTime = new f<>(
            (Class<Contest>) Contest.class, "endTime");

    public static final d_2 visible = new d_2(
            Contest.class, "visible");

    /**
     * Typed as Boolean, although the column is INTEGER and the adapter writes 1 or 0.
     */
    public static final f<java.lang.Boolean> deleted = new f<>(
            (Class<Contest>) Contest.class, "deleted");

    /**
     * Raw List type; what the column actually holds is the converter's text form of the list.
     */
    public static final f<java.util.List> imageIds = new f<>(
            (Class<Contest>) Contest.class, "imageIds");

    public static final f<java.util.List> contestRuleIds = new f<>(
            (Class<Contest>) Contest.class, "contestRuleIds");

    /**
     * A new array is built on each call, so a caller can change it without affecting the statics.
     * Its order follows the insert column order.
     */
    public static final c_2[] getAllColumnProperties() {
        return new c_2[]{
                id,
                title,
                description,
                prize,
                prizeEventId,
                headerImageId,
                url,
                startTime,
                endTime,
                visible,
                deleted,
                imageIds,
                contestRuleIds};
    }

    /**
     * The result of c_2.q must equal a backtick-quoted name such as `title`. Any other result,
     * including a column of another table, throws IllegalArgumentException.
     */
    public final static a getProperty(String columnName) {
        columnName = c.e.a.a.e.c_2.q(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`title`": {
                return title;
            }
            case "`description`": {
                return description;
            }
            case "`prize`": {
                return prize;
            }
            case "`prizeEventId`": {
                return prizeEventId;
            }
            case "`headerImageId`": {
                return headerImageId;
            }
            case "`url`": {
                return url;
            }
            case "`startTime`": {
                return startTime;
            }
            case "`endTime`": {
                return endTime;
            }
            case "`visible`": {
                return visible;
            }
            case "`deleted`": {
                return deleted;
            }
            case "`imageIds`": {
                return imageIds;
            }
            case "`contestRuleIds`": {
                return contestRuleIds;
            }
            default:
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column"
                );
        }
    }

    /**
     * Exposes getProperty to BaseContentProvider callers, so an unknown name throws the same
     * IllegalArgumentException there.
     */
    public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
        @Override
        public c_2 fromName(String s) {
            return Contest_Table.getProperty(s);
        }
    };
}
