// Stand-in for android.arch.paging.PagedList (Android paging library), without placeholders: a
// List that grows page by page from a PositionalDataSource. build() starts loadInitial; when
// someone reads near the end of what is loaded (loadAround, called by PagedListAdapter.getItem),
// loadRange for the next page runs on the fetch executor. Results are added on the notify
// executor, which then tells the callbacks of the inserted rows.
package android.arch.paging;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {

    private final PositionalDataSource<T> dataSource;
    private final Config config;
    private final Executor fetchExecutor;
    private final Executor notifyExecutor;

    // The fields below are only used on the notify executor's thread, which is the thread that
    // reads the list (the main thread).
    private final List<T> items = new ArrayList<>();
    private final List<WeakReference<Callback>> callbacks = new ArrayList<>();
    /**
     * Data source position of items.get(0).
     */
    private int offset;
    /**
     * True while a load runs, which includes the initial load until its result arrives.
     */
    private boolean loading = true;
    private boolean endReached;
    private int lastAccessedIndex = -1;

    private PagedList(PositionalDataSource<T> dataSource, Config config, Executor fetchExecutor,
                      Executor notifyExecutor) {
        this.dataSource = dataSource;
        this.config = config;
        this.fetchExecutor = fetchExecutor;
        this.notifyExecutor = notifyExecutor;
    }

    private void loadInitial() {
        dataSource.loadInitial(
                new PositionalDataSource.LoadInitialParams(config.pageSize),
                new PositionalDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(final List<T> data, final int position) {
                        notifyExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                offset = position;
                                append(data);
                            }
                        });
                    }
                });
    }

    /**
     * Notes that the item at index is being read, and loads the next page when fewer than a page
     * of items follow it.
     */
    void loadAround(int index) {
        lastAccessedIndex = Math.max(lastAccessedIndex, index);
        loadNextPageIfNeeded();
    }

    private void loadNextPageIfNeeded() {
        if (loading || endReached || lastAccessedIndex < 0
                || items.size() > lastAccessedIndex + config.pageSize) {
            return;
        }
        loading = true;
        final int startPosition = offset + items.size();
        fetchExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dataSource.loadRange(
                        new PositionalDataSource.LoadRangeParams(startPosition, config.pageSize),
                        new PositionalDataSource.LoadRangeCallback<T>() {
                            @Override
                            public void onResult(final List<T> data) {
                                notifyExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        append(data);
                                    }
                                });
                            }
                        });
            }
        });
    }

    private void append(List<T> page) {
        loading = false;
        if (page.isEmpty()) {
            endReached = true;
            return;
        }
        int position = items.size();
        items.addAll(page);
        for (WeakReference<Callback> reference : new ArrayList<>(callbacks)) {
            Callback callback = reference.get();
            if (callback != null) {
                callback.onInserted(position, page.size());
            }
        }
        loadNextPageIfNeeded();
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * A copy of the items loaded so far, which later loads do not change.
     */
    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    /**
     * The callback is held weakly. previousSnapshot is not compared: callers pass null, so the
     * callback only hears of changes made after this call.
     */
    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        callbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Callback held = callbacks.get(i).get();
            if (held == null || held == callback) {
                callbacks.remove(i);
            }
        }
    }

    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    public static class Config {
        final int pageSize;

        private Config(int pageSize) {
            this.pageSize = pageSize;
        }

        public static final class Builder {
            private int pageSize;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            /**
             * The hint is not kept: the app's loadInitial reads only the page size.
             */
            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                return this;
            }

            /**
             * Only false is supported: the list holds loaded items only.
             */
            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                return this;
            }

            public Config build() {
                return new Config(pageSize);
            }
        }
    }

    public static final class Builder<Key, Value> {
        private final PositionalDataSource<Value> dataSource;
        private final Config config;
        private Executor fetchExecutor;
        private Executor notifyExecutor;

        public Builder(PositionalDataSource<Value> dataSource, Config config) {
            this.dataSource = dataSource;
            this.config = config;
        }

        public Builder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
            this.fetchExecutor = fetchExecutor;
            return this;
        }

        public Builder<Key, Value> setNotifyExecutor(Executor notifyExecutor) {
            this.notifyExecutor = notifyExecutor;
            return this;
        }

        /**
         * Starts the initial load on the calling thread.
         */
        public PagedList<Value> build() {
            PagedList<Value> list = new PagedList<>(dataSource, config, fetchExecutor, notifyExecutor);
            list.loadInitial();
            return list;
        }
    }
}
