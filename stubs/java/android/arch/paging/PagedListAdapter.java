// Stand-in for android.arch.paging.PagedListAdapter (Android paging library): a RecyclerView
// adapter over a PagedList. Reading an item near the end of the list loads the next page, and the
// rows the list inserts are passed on to the RecyclerView. A submitted list replaces the old one
// as a whole (no diffing).
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private PagedList<T> currentList;

    private final PagedList.Callback listCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    /**
     * diffCallback is not used: lists are not diffed.
     */
    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == currentList) {
            return;
        }
        if (currentList != null) {
            currentList.removeWeakCallback(listCallback);
        }
        currentList = pagedList;
        if (pagedList != null) {
            pagedList.addWeakCallback(null, listCallback);
        }
        notifyDataSetChanged();
    }

    public PagedList<T> getCurrentList() {
        return currentList;
    }

    protected T getItem(int position) {
        currentList.loadAround(position);
        return currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return currentList == null ? 0 : currentList.size();
    }
}
