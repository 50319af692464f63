// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.sql.language.property.IProperty (obfuscated c.e.a.a.e.e.t.c).
package c.e.a.a.e.e.t;

public interface c_2 {

    /** getCursorKey: the column as it is written in SQL. */
    String d();
}
