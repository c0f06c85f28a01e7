/*
 * Base presenter for paged lists. It lazily creates one data source through the subclass hook
 * createDataSource. It wraps that source in a PagedList of 20-item pages with placeholders off,
 * fetched on a shared executor and delivered through a new UI-notify executor each time. update
 * shows the progress bar and hands a freshly built list to the attached view, and does nothing
 * when no view is attached.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination;

import android.arch.paging.PagedList;
import android.support.annotation.NonNull;

import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;

import java.util.List;

public abstract class AbstractPaginationPresenter<Instance> extends BasePresenter<PaginationContract.View<Instance>>
        implements PaginationContract.Presenter<Instance> {

    private static final int PAGE_SIZE = 20;
    /**
     * The first load is hinted at one page, so it asks for 20 items as well.
     */
    private static final int LOAD_SIZE_HINT = PAGE_SIZE;
    /**
     * Shared by every list built, so a rebuild does not start another thread pool.
     */
    private static final PaginationContract.NetExecutor FETCH_EXECUTOR = new PaginationContract.NetExecutor();

    /**
     * Created on the first buildList call and reused by every later list, so createDataSource runs
     * at most once per presenter.
     */
    private PaginationContract.InstancePositionalDataSource<Instance> dataSource;

    @Override
    public List<Instance> buildList() {
        if (dataSource == null) {
            dataSource = createDataSource();
        }
        return new PagedList.Builder<>(dataSource, getDefaultConfig())
                .setFetchExecutor(FETCH_EXECUTOR)
                .setNotifyExecutor(new PaginationContract.UIExecutor())
                .build();
    }

    @Override
    public void update() {
        PaginationContract.View<Instance> view = getView();
        if (view != null) {
            view.showProgressBar();
            view.showInstancesList(buildList());
        }
    }

    @NonNull
    protected final PagedList.Config getDefaultConfig() {
        return new PagedList.Config.Builder()
                // the amount of data loaded per page.
                .setPageSize(PAGE_SIZE)
                // the initial count of loaded items.
                .setInitialLoadSizeHint(LOAD_SIZE_HINT)
                .setEnablePlaceholders(false)
                .build();
    }

    protected abstract PaginationContract.InstancePositionalDataSource<Instance> createDataSource();
}
