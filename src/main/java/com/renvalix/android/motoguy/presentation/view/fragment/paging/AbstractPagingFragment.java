/*
 * Base for list screens: it inflates a layout holding a swipe-refresh container and a
 * RecyclerView, binds them with ButterKnife, and hands lists to a PagedListAdapter that the
 * subclass supplies through createAdapter. Loading is requested through onUpdateRequested when the
 * view is created and again on later resumes while the fragment is visible. Results arrive through
 * showInstancesList.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging;

import android.arch.paging.PagedList;
import android.arch.paging.PagedListAdapter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;

import java.util.List;

/**
 * Abstract base fragment for all pagination implementation cases.
 * Note: use {@link PagedListAdapter} only for instances list
 */
public abstract class AbstractPagingFragment<Instance> extends BaseFragment implements PaginationContract.View<Instance> {

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view_instances_list)
    RecyclerView instancesRecyclerView;

    private PagedListAdapter<Instance, ?> adapter;

    /**
     * Once set, it stays true for the fragment's lifetime, so it survives view recreation and
     * separates the first resume from later ones.
     */
    private boolean isCreated = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so whatever it supplies is in place by onViewCreated.
        getDaggerInjecting(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pagination, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupRefreshLayout();
        // First load for each new view, run after the recycler and refresh layout are set up so
        // results have an adapter to land in.
        onUpdateRequested();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume is called at the creation of an app and onUpdateRequested will be called twice.
        // we check if fragment has been created and then call onUpdateRequested;
        // but after a fragment retrieves from back stack it calls onUpdateRequested too.
        if (isCreated && isVisible()) {
            onUpdateRequested();
        } else {
            isCreated = true;
        }
    }

    protected void setupRecyclerView() {
        // The adapter is created once and reused when the view is recreated, so it keeps its
        // current list.
        if (adapter == null) adapter = createAdapter();

        instancesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        instancesRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getInstancesRecyclerView() {
        return instancesRecyclerView;
    }

    protected void setupRefreshLayout() {
        // Disables only the pull gesture; code can still show the spinner through
        // showRefreshLayout.
        refreshLayout.setEnabled(false);
    }

    protected void showRefreshLayout() {
        refreshLayout.setRefreshing(true);
    }

    protected void hideRefreshLayout() {
        refreshLayout.setRefreshing(false);
    }

    @Nullable
    protected PagedListAdapter<Instance, ?> getAdapter() {
        return adapter;
    }

    @Override
    public void showInstancesList(List<Instance> instances) {
        if (adapter != null) {
            // The list must be a PagedList, or the cast throws ClassCastException. If no adapter
            // exists yet, the list is dropped.
            adapter.submitList((PagedList) instances);
        }
    }
}
