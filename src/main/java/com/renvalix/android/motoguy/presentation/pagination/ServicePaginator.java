/*
 * Accumulates service entities in one list that the paginator owns, and pushes that whole list to
 * the attached adapter. onGetNewItems appends a batch, and updateItems clears the list and refills
 * it. The adapter must be attached first, because neither method checks it for null.
 */
package com.renvalix.android.motoguy.presentation.pagination;

import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.domain.interfaces.IPaginateAdapter;
import com.renvalix.android.motoguy.domain.interfaces.IPaginator;

import java.util.ArrayList;
import java.util.List;

public class ServicePaginator implements IPaginator<ServiceEntity> {

    private List<ServiceEntity> list = new ArrayList<>();
    private IPaginateAdapter adapter;

    @Override
    public void onGetNewItems(List<ServiceEntity> newData) {
        list.addAll(newData);
        // The adapter receives the whole accumulated list, not just newData: with 10 items held
        // and 5 arriving, it gets 15.
        adapter.addNewItems(list);
    }

    @Override
    public void onGetOldItems(List<ServiceEntity> list) {
    }

    @Override
    public void attachAdapter(IPaginateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void updateItems(List<ServiceEntity> newData) {
        list.clear();
        list.addAll(newData);
        adapter.updateItems(list);
    }
}
