/*
 * Callback invoked with the data item whose list row was clicked.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination;

public interface OnItemClickListener<T> {

    void onItemClick(T item);
}
