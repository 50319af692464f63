// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction (obfuscated structure.o.j.f).
package com.raizlabs.android.dbflow.structure.o.j;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class f<T> implements ITransaction {

    /** ProcessModel */
    public interface d_2<T> {
        void processModel(T model);
    }

    /** Builder */
    public static class b_2<T> {
        private final d_2<T> processModel;
        private final List<T> models = new ArrayList<>();

        public b_2(d_2<T> processModel) {
            this.processModel = processModel;
        }

        /** addAll */
        public b_2<T> d(Collection<? extends T> models) {
            this.models.addAll(models);
            return this;
        }

        /** build */
        public f<T> e() {
            return new f<>(this);
        }
    }

    private final b_2<T> builder;

    private f(b_2<T> builder) {
        this.builder = builder;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // Runs processModel on each model in list order, but unlike DBFlow it reports no progress,
        // because this builder takes no process listener.
        for (T model : builder.models) {
            builder.processModel.processModel(model);
        }
    }
}
