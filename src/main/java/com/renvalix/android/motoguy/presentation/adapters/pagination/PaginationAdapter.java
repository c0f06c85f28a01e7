/*
 * Base RecyclerView adapter for paged lists that binds each loaded item into a view holder and
 * sends row clicks to the registered listeners. When binding, the adapter passes itself as the
 * row's click listener. A tap therefore calls its onItemClick, which forwards the item to each
 * listener in its list. Recycling a holder detaches the row's click handler.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination;

import android.arch.paging.PagedListAdapter;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginationAdapter<T, VH extends PaginationAdapter.AbstractViewHolder<T>>
        extends PagedListAdapter<T, VH> implements OnItemClickListener<T> {

    /**
     * Registered listeners in the order they were added; addListener keeps duplicates out.
     */
    private final List<OnItemClickListener<T>> listeners = new ArrayList<>();

    protected PaginationAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Returns null for positions the paged list has not loaded yet, and such rows are left
        // unbound.
        T item = getItem(position);
        if (item != null) {
            holder.setupData(item, this);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        // Detaches the click handler so the recycled view no longer refers to the previous item.
        holder.releaseData();
        super.onViewRecycled(holder);
    }

    @Override
    public void onItemClick(T item) {
        for(OnItemClickListener<T> listener : listeners) {
            // Null entries are skipped, because addListener accepts null once.
            if (listener != null) listener.onItemClick(item);
        }
    }

    public void addListener(OnItemClickListener<T> listener) {
        // contains uses equals, so adding the same listener twice registers it only once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(OnItemClickListener<T> listener) {
        listeners.remove(listener);
    }

    /**
     * After this, clicks reach no one until listeners are added again.
     */
    public void releaseAllListener() {
        listeners.clear();
    }

    /**
     * Holder that shows one item and wires its row click; subclasses fill the views in setItem.
     */
    public static abstract class AbstractViewHolder<T> extends RecyclerView.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Final, so every bind both fills the views and replaces the click handler with one for
         * the new item.
         */
        public final void setupData(T item, OnItemClickListener<T> listener) {
            setItem(item);
            setUpClickListener(item, listener);
        }

        protected abstract void setItem(T item);

        public void releaseData() {
            // An override that skips this call keeps the old item's click handler on the view.
            itemView.setOnClickListener(null);
        }

        private void setUpClickListener(@NonNull T item,
                                        @NonNull OnItemClickListener<T> listener) {

            // The handler captures this item and listener, so a click reports the item that was
            // bound at that time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }

    }
}
