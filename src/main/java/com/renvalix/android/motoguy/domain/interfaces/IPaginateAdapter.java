/*
 * Adapter contract for paged lists: replace all items, or take a newly loaded batch.
 */
package com.renvalix.android.motoguy.domain.interfaces;

import java.util.List;

public interface IPaginateAdapter<M> {

	void updateItems(final List<M> data);
	void addNewItems(final List<M> data);

}
