// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.runtime.BaseContentProvider: only its PropertyConverter (obfuscated b) is used.
package com.raizlabs.android.dbflow.runtime;

public abstract class BaseContentProvider {

    /** PropertyConverter: finds a column property by name. */
    public interface b_2 {
        c.e.a.a.e.e.t.c_2 fromName(String columnName);
    }
}
