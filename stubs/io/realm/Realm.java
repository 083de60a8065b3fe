// Stand-in for Realm (io.realm.Realm, not the real library, whose engine is native Android code).
// An in-memory object store: Realm.init starts an empty one that lives as long as the process.
// Queries return the stored objects themselves, so a change committed in a transaction shows in
// rows loaded before. Write transactions run one at a time on a single background thread, and
// their OnSuccess/OnError are delivered on the main looper. A closed instance can't be used again.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Realm {

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "realm-writer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static RealmStore defaultStore;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Starts an empty store. */
    public static synchronized void init(Context context) {
        // Each call here discards every stored row, while Realm.init only prepares the library and
        // the data lives on in a file.
        defaultStore = new RealmStore();
    }

    /** The in-memory store has nothing to configure (see RealmConfiguration). */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static synchronized Realm getDefaultInstance() {
        // This stub never fails, even before init, unlike Realm, which throws
        // IllegalStateException when no default configuration is set.
        return new Realm(defaultStore);
    }

    /** Releases this instance; the store and the rows read through it stay. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /**
     * An object not yet stored is stored as a copy, so later changes to the caller's object don't
     * reach it; a stored object (one a query returned) is already changed in place and stays where
     * it is.
     */
    public void insertOrUpdate(RealmObject object) {
        // No write transaction is required here, unlike Realm, which throws IllegalStateException
        // when insertOrUpdate runs outside one.
        checkOpen();
        synchronized (store) {
            if (!store.isStored(object)) {
                store.table(object.getClass()).add(RealmStore.copy(object));
            }
        }
    }

    /** With no OnError, a failed transaction is thrown on the main looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        // This stub returns nothing, while Realm returns a RealmAsyncTask that can cancel the
        // transaction.
        checkOpen();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        WRITER.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                synchronized (store) {
                    try {
                        transaction.execute(new Realm(store));
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                final Throwable error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(error);
                        } else {
                            throw new IllegalStateException("Async transaction failed", error);
                        }
                    }
                });
            }
        });
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
