// Stand-in for android.arch.paging.PositionalDataSource (Android paging library): a source that
// loads items by position, first an initial page, then ranges after it (see PagedList).
package android.arch.paging;

import java.util.List;

public abstract class PositionalDataSource<T> {

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    public static class LoadInitialParams {
        public final int pageSize;

        LoadInitialParams(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /**
         * May be called from any thread, also after loadInitial returned.
         *
         * @param position the position of the first item in data
         */
        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        /**
         * An empty list means there is nothing after the items already loaded.
         */
        public abstract void onResult(List<T> data);
    }
}
