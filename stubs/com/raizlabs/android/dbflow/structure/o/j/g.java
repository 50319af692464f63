// Stand-in for DBFlow 3.1.1 com.raizlabs.android.dbflow.structure.database.transaction.Transaction (obfuscated structure.o.j.g).
package com.raizlabs.android.dbflow.structure.o.j;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Transactions run one after another on one background thread, like DBFlow's transaction queue;
 * the success or error callback is posted to the main looper.
 */
public class g {
    /**
     * Here one thread, shared by every database, runs all transactions. DBFlow instead gives each
     * database definition its own transaction manager and queue thread.
     */
    private static final Executor QUEUE = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Success */
    public interface e {
        /** onSuccess */
        void a(g transaction);
    }

    /** Error */
    public interface d_2 {
        /** onError */
        void a(g transaction, Throwable error);
    }

    /** Builder */
    public static class c_2 {
        private final ITransaction transaction;
        private final com.raizlabs.android.dbflow.config.c_2 database;
        private e success;
        private d_2 error;

        public c_2(ITransaction transaction, com.raizlabs.android.dbflow.config.c_2 database) {
            this.transaction = transaction;
            this.database = database;
        }

        /** success */
        public c_2 d(e success) {
            this.success = success;
            return this;
        }

        /** error */
        public c_2 c(d_2 error) {
            this.error = error;
            return this;
        }

        /** build */
        public g b() {
            return new g(this);
        }
    }

    private final c_2 builder;

    private g(c_2 builder) {
        this.builder = builder;
    }

    /** execute: queues the transaction. */
    public void b() {
        QUEUE.execute(new Runnable() {
            @Override
            public void run() {
                final g transaction = g.this;
                try {
                    builder.database.executeTransaction(builder.transaction);
                } catch (final Throwable error) {
                    Log.e("DBFlow", "transaction failed", error);
                    if (builder.error == null) {
                        throw new RuntimeException("An exception occurred while executing a transaction", error);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            builder.error.a(transaction, error);
                        }
                    });
                    return;
                }
                if (builder.success != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            builder.success.a(transaction);
                        }
                    });
                }
            }
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
