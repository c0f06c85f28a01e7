/*
 * Paginator contract: takes full replacements and batches of older or newer items, and attaches to
 * the adapter that displays them.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import java.util.List;

public interface IPaginator<M> {

	void updateItems(final List<M> data);
	void onGetOldItems(final List<M> data);
	void onGetNewItems(final List<M> data);

	void attachAdapter(IPaginateAdapter adapter);

}
