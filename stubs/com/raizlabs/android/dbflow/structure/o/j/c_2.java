// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction (obfuscated structure.o.j.c).
package com.raizlabs.android.dbflow.structure.o.j;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class c_2<T> implements ITransaction {

    /** saveBuilder */
    public static <T> b_2<T> b(h<T> adapter) {
        // Only the save builder is imitated here; DBFlow's class also offers insert, update and
        // delete builders.
        return new b_2<>(adapter);
    }

    /** Builder */
    public static class b_2<T> {
        private final h<T> adapter;
        private final List<T> models = new ArrayList<>();

        b_2(h<T> adapter) {
            this.adapter = adapter;
        }

        /** addAll */
        public b_2<T> c(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        /** build */
        public c_2<T> d() {
            return new c_2<>(this);
        }
    }

    private final b_2<T> builder;

    private c_2(b_2<T> builder) {
        this.builder = builder;
    }

    /** Saves every model through the adapter. */
    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (T model : builder.models) {
            builder.adapter.save(model, databaseWrapper);
        }
    }
}
