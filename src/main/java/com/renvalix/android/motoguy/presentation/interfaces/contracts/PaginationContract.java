/*
 * Defines a paged list screen on the Android Paging library. The Presenter is configured through a
 * chaining ArgsBuilder, and the View supplies a PagedListAdapter and shows progress and lists.
 * InstancePositionalDataSource feeds the library by calling its subclass's getInstances with a
 * 1-based page number and a page size. The first load runs on a shared two-thread pool and reports
 * failure on the main thread through onError, while later ranges load on whichever thread calls
 * loadRange.
 */
package com.renvalix.android.motoguy.presentation.interfaces.contracts;

import android.arch.paging.PagedListAdapter;
import android.arch.paging.PositionalDataSource;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.renvalix.android.motoguy.presentation.interfaces.IBasePresenter;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;
import com.renvalix.android.motoguy.tools.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;

public interface PaginationContract {
    /**
     * Each put method returns the builder so calls chain, and build must not return null.
     */
    interface ArgsBuilder<T> {
        ArgsBuilder<T> setup(T obj);

        ArgsBuilder<T> putObject(String key, Object arg);

        ArgsBuilder<T> putString(String key, String arg);

        ArgsBuilder<T> putInt(String key, int arg);

        ArgsBuilder<T> putStringArray(String key, String... args);

        ArgsBuilder<T> putDouble(String key, Double arg);

        @Nonnull
        T build();
    }

    interface View<Instance> extends IBaseView {
        void showProgressBar();

        void hideProgressBar();

        PagedListAdapter<Instance, ?> createAdapter();

        void showInstancesList(List<Instance> instances);

        void onUpdateRequested();
    }

    interface Presenter<Instance> extends IBasePresenter<View<Instance>> {
        void update();

        void setup(ArgsBuilder<Bundle> bundle);

        List<Instance> buildList();
    }

    /**
     * Posts each Runnable to a Handler on the main Looper, so it is queued and runs later on the
     * main thread, even when execute is itself called there.
     */
    final class UIExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            handler.post(runnable);
        }
    }

    /**
     * Forwards each command to a wrapped Executor, by default a fixed pool of two threads that
     * stay alive for reuse.
     */
    final class NetExecutor implements Executor {
        private static final int THREAD_COUNT = 2;

        private final Executor executor;

        public NetExecutor() {
            this(Executors.newFixedThreadPool(THREAD_COUNT));
        }

        public NetExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void execute(@NonNull Runnable command) {
            executor.execute(command);
        }
    }

    abstract class InstancePositionalDataSource<Instance>
            extends PositionalDataSource<Instance> {

        /**
         * Shared by all data sources, so new sources reuse one thread pool.
         */
        private static final NetExecutor backgroundExecutor = new NetExecutor();
        /**
         * Each source has its own main-thread executor, and it is used only to deliver onError.
         */
        private final UIExecutor foregroundExecutor = new UIExecutor();

        @Override
        public void loadInitial(@NonNull final LoadInitialParams params,
                                @NonNull final LoadInitialCallback<Instance> callback) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    List<Instance> instances;
                    try {
                        // The initial load always asks for page 1 and ignores the requested start
                        // position, which matches the position 0 reported below.
                        instances = getInstances(1, params.pageSize);
                    } catch (Exception e) {
                        Logger.e(InstancePositionalDataSource.this.getClass().getName(), e.getMessage());
                        instances = null;
                    }

                    // A thrown exception, a null list and an empty list all count as failure:
                    // onError is posted to the main thread and the callback is not called.
                    if (instances == null || instances.isEmpty()) {
                        foregroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                onError();
                            }
                        });
                    } else {
                        // This runs on the pool thread, and the onResult form used here passes no
                        // total count.
                        callback.onResult(instances, 0);
                    }
                }
            });
        }

        protected void onError() {
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<Instance> callback) {
            // Rounded up, so the range after a short (last) page asks for the empty page after it.
            int pageNumber = (params.startPosition + params.loadSize - 1) / params.loadSize + 1;
            // Example: startPosition 40 with loadSize 20 gives (40 + 19) / 20 + 1 = 3. The page
            // loads synchronously, and exceptions are logged rather than rethrown.
            try {
                List<Instance> page = getInstances(pageNumber, params.loadSize);
                if (page != null) {
                    callback.onResult(page);
                }
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
        }

        /**
         * Returns up to pageSize items for a 1-based pageNumber, and may return null or throw.
         */
        protected abstract List<Instance> getInstances(int pageNumber, int pageSize) throws Exception;
    }
}
