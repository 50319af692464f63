// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer (obfuscated structure.n.b): the key columns of a referenced model.
package com.raizlabs.android.dbflow.structure.n;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2<T> {
    private final Class<T> table;
    private final Map<String, Object> data = new LinkedHashMap<>();

    public b_2(Class<T> table) {
        this.table = table;
    }

    /** put(IProperty, Object) */
    public void h(c.e.a.a.e.e.t.c_2 property, Object value) {
        data.put(property.d(), value);
    }
}
