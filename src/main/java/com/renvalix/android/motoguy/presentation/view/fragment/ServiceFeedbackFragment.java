/*
 * Shows a paged list of service feedback, hiding its own toolbar and setting the title through the
 * activity's toolbar. The layout is inflated in onCreateView, while binding and dependency
 * injection happen in onViewCreated, just before the list is wired to the adapter and paginator.
 * The paginator is attached to the presenter on each resume and detached on pause. The first page
 * is requested on resume only when the adapter is empty, and later pages come through the
 * adapter's next-scroll listener.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter;
import com.renvalix.android.motoguy.presentation.view.interfaces.IOnNextScrollListener;

import javax.inject.Inject;

public class ServiceFeedbackFragment extends BaseFragment {

    @Inject ServiceReviewsPresenter presenter;
    @Inject FeedbackRvAdapter adapter;
    @Inject BookingPaginator paginator;
    @BindView(R.id.toolbar)   Toolbar toolbar;
    @BindView(R.id.rv_service_feedbacks)   RecyclerView recyclerView;

    private IOnNextScrollListener getNextPageListener;
    private IChangeToolbarListener toolbarListener;

    public ServiceFeedbackFragment() {   }

    public static ServiceFeedbackFragment getInstance() {
        return new ServiceFeedbackFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement
        // IChangeToolbarListener.
        toolbarListener = (IChangeToolbarListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is bound or injected here; no @BindView or @Inject field may be used before
        // onViewCreated.
        return inflater.inflate(R.layout.feedback_list_activity, container, false);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so presenter is already injected. The paginator is
        // attached before each page request. A page is requested on resume only while the list
        // is still empty; later pages come from scrolling.
        presenter.attachPaginator(paginator);
        if (adapter.getItemCount() == 0) {
            presenter.getNextPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the attach made in onResume, so the next resume attaches the paginator again.
        presenter.detachPaginator();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and then injecting here is required, because initActionBar and initRecyclerView
        // use both kinds of field right after.
        ButterKnife.bind(this, view);
        getDaggerInjecting(getContext());
        initActionBar();
        initRecyclerView();
    }

    private void initActionBar() {
        // The layout's own toolbar is hidden, and the title is sent to the activity through
        // toolbarListener instead.
        toolbar.setVisibility(View.GONE);
        if (toolbarListener != null) {
            toolbarListener.setToolbarTitle(getResources().getString(R.string.service_reviews), false);
        }
    }

    private void initRecyclerView() {
        getNextPageListener = new IOnNextScrollListener() {
            @Override
            public void onGetNext() {
                presenter.getNextPage();
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNextScrollListener(getNextPageListener);
        // Gives the paginator the adapter its pages fill; the presenter side of the link is made
        // in onResume.
        paginator.attachAdapter(adapter);
    }
}
