// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.container.ModelContainer (obfuscated structure.n.c): a model held as column values.
package com.raizlabs.android.dbflow.structure.n;

public interface c_2<T, D> {

    /** getStringValue */
    String a(String columnName);

    /** getIntValue */
    int b(String columnName);

    /** put */
    void c(String columnName, Object value);

    /** getValue */
    Object d(String columnName);

    /** getBoolValue */
    boolean e(String columnName);

    /** putDefault */
    void f(String columnName);
}
