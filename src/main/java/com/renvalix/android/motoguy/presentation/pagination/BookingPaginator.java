/*
 * Forwards each batch of bookings to an attached adapter, replacing the held list reference with
 * the incoming list instead of appending to it. attachAdapter must run before onGetNewItems or
 * updateItems, because both call the adapter without checking it for null.
 */
package com.renvalix.android.motoguy.presentation.pagination;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.domain.interfaces.IPaginateAdapter;
import com.renvalix.android.motoguy.domain.interfaces.IPaginator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookingPaginator implements IPaginator<BookingEntity> {

    private List<BookingEntity> list = new ArrayList<>();
    private IPaginateAdapter adapter;

    @Inject
    public BookingPaginator() {
    }

    @Override
    public void onGetNewItems(List<BookingEntity> newData) {
        list = newData;
        adapter.addNewItems(list);
    }

    @Override
    public void updateItems(List<BookingEntity> newData) {
        list = newData;
        adapter.updateItems(list);
    }

    @Override
    public void onGetOldItems(List<BookingEntity> list) {
    }

    @Override
    public void attachAdapter(IPaginateAdapter adapter) {
        this.adapter = adapter;
    }
}
