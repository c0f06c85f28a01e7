/*
 * Shows a paged, swipeable list of customer feedback and lets the user remove an entry by swiping.
 * Lifecycle order matters: views are bound and dependencies injected in onCreateView, and the
 * swipe helper, list and paginator are wired in onViewCreated. Both presenters and the paginator
 * are attached in onResume and detached in onPause. Pages are requested on resume only while the
 * adapter is empty, and afterwards whenever the adapter calls its next-scroll listener. Presenter
 * results come back through the IBookingView and ILeaveFeedbackView methods, which show progress,
 * show errors or drop a row.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.ILeaveFeedbackView;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;
import com.renvalix.android.motoguy.presentation.swipe_controller.ISwipeButtonListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.SwipeController;
import com.renvalix.android.motoguy.presentation.view.interfaces.IOnNextScrollListener;

import javax.inject.Inject;

public class CustomerReviewsFragment extends BaseFragment implements IBookingView, ILeaveFeedbackView {

    @Inject FeedbackRvAdapter adapter;
    @Inject CustomerReviewsPresenter presenter;
    @Inject FeedbackPresenter feedbackPresenter;
    @Inject BookingPaginator paginator;
    @BindView(R.id.rv_customer_reviews)   RecyclerView recyclerView;

    /**
     * Taken from the host activity in onAttach; the cast throws ClassCastException if the activity
     * does not implement IChangeToolbarListener.
     */
    private IChangeToolbarListener toolbarListener;
    /**
     * Created in initRecyclerView and read by swipeButtonsDecoration on every draw, so it has to
     * exist before the list first draws.
     */
    private SwipeController swipeController;
    private ProgressBarDialog progressBarDialog;

    public CustomerReviewsFragment() {    }

    public static CustomerReviewsFragment getInstance() {
        return new CustomerReviewsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        toolbarListener = (IChangeToolbarListener) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so show and dismiss work on the same dialog even when
        // the view is recreated.
        progressBarDialog = new ProgressBarDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.reviews_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Injection happens after binding and before onViewCreated, which needs adapter and
        // paginator in initRecyclerView; injecting later would leave those fields null there.
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views and the paginator are attached before the page request, so its results have
        // somewhere to go. A page is requested on resume only while the list is still empty.
        presenter.attachView(this);
        feedbackPresenter.attachView(this);
        presenter.attachPaginator(paginator);
        if (adapter.getItemCount() == 0) {
            presenter.getNextPage();
        }
    }

    /**
     * Undoes every attach made in onResume, so each resume starts again from a fresh attach of
     * both views and the paginator.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
        feedbackPresenter.detachView();
        presenter.detachPaginator();
    }

    private void setToolbarTitle() {
        // When no listener was set, the title is simply not changed.
        if (toolbarListener != null) {
            toolbarListener.setToolbarTitle(getResources().getString(R.string.customer_reviews), false);
        }
    }

    private void initRecyclerView() {
        swipeController = new SwipeController(getActivity(), new ISwipeButtonListener() {
            @Override
            public void onRemoveClicked(int position) {
                // The booking id is read from the swiped row, and the position is passed along so
                // that removeFeedbackWithPosition can later drop that same row.
                feedbackPresenter.removeFeedback(adapter.getBookingId(position), position);
            }

            @Override
            public void onEditClicked(int position) {  }
        });

        // ItemTouchHelper feeds swipe gestures to swipeController, and the item decoration added
        // next lets the controller paint its buttons while the list draws.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(swipeButtonsDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNextScrollListener(new IOnNextScrollListener() {
            @Override
            public void onGetNext() {
                presenter.getNextPage();
            }
        });
        // Gives the paginator the adapter its pages go to; the presenter side of the link is made
        // in onResume.
        paginator.attachAdapter(adapter);
    }

    /**
     * This initialiser runs at construction, before swipeController exists; it works only because
     * onDraw is first called after initRecyclerView has assigned the controller.
     */
    private RecyclerView.ItemDecoration swipeButtonsDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            swipeController.onDraw(c);
        }
    };

    @Override
    public void showProgressDialog() {
        progressBarDialog.show();
    }

    @Override
    public void hideProgressDialog() { progressBarDialog.dismiss(); }

    @Override
    public void showErrorDialog(String error) {
        // The progress dialog is dismissed first, so a failed request does not leave the spinner
        // showing under the error.
        hideProgressDialog();
        DialogInfo.newInstance(error).showDialog(getFragmentManager());
    }

    @Override
    public void showSuccessNotifyView() {
        //no need
    }

    @Override
    public void removeFeedbackWithPosition(int position) {
        // Removes the row at the position that was handed to removeFeedback when the swipe button
        // was clicked.
        if (adapter != null) {
            adapter.onClickRemove(position);
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // Handled the same way as showErrorDialog: dismiss progress, then show the message in a
        // DialogInfo.
        hideProgressDialog();
        DialogInfo.newInstance(error).showDialog(getFragmentManager());
    }
}
