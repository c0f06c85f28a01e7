/*
 * Shows a paged list of BookingEntity reviews and drives it through a ReviewsPaginationPresenter.
 * The fragment builds the presenter during injection and gives it a context. It then configures
 * the presenter from the fragment arguments in onCreate and hands it the host activity as a
 * toolbar listener. For customer users it adds swipe buttons whose remove action passes the swiped
 * entity and its position to the presenter. The presenter is attached to the view in
 * onUpdateRequested, just before each update, and detached in onPause.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.reviews;

import android.arch.paging.PagedListAdapter;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.presentation.adapters.pagination.reviews.ReviewsAdapter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsArgsBuilder;
import com.renvalix.android.motoguy.presentation.presenter.pagination.reviews.ReviewsPaginationPresenter;
import com.renvalix.android.motoguy.presentation.swipe_controller.ISwipeButtonListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.SwipeController;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.AbstractPagingFragment;

import java.util.List;

import javax.annotation.Nonnull;

public class ReviewsPagingFragment extends AbstractPagingFragment<BookingEntity> {

    @Nonnull
    ReviewsPaginationPresenter presenter;

    @Nonnull
    private SwipeController swipeController;

    /**
     * Delegates drawing to swipeController on each RecyclerView draw; it is added only after
     * initSwipeController has assigned that field.
     */
    private RecyclerView.ItemDecoration swipeButtonsDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            swipeController.onDraw(c);
        }
    };

    @Override
    protected void injectComponent(AppComponent component) {
        // The presenter is created here by hand, not by the component, and getDaggerInjecting then
        // gives it the context; all later callbacks use this instance.
        this.presenter = new ReviewsPaginationPresenter();
        component.profileComponent(new ProfileModule()).inject(this);
        presenter.getDaggerInjecting(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle set by newInstance is read back through BookingsArgsBuilder and passed to the
        // presenter.
        presenter.setup(new BookingsArgsBuilder().setup(getArguments()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // IChangeToolbarListener; the null check covers only a missing activity.
        IChangeToolbarListener toolbarListener = (IChangeToolbarListener) getActivity();
        if (toolbarListener != null) {
            presenter.onToolbarListenerSetUp(toolbarListener);
        }
    }

    @Override
    public PagedListAdapter<BookingEntity, ?> createAdapter() {
        return new ReviewsAdapter();
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Only customers get swipe actions; for other users swipeController stays unassigned and
        // no decoration is added.
        if (presenter.isUserCustomer()) {
            initSwipeController();
            RecyclerView recyclerView = getInstancesRecyclerView();
            // ItemTouchHelper takes swipeController as its callback, so swipe gestures on the rows
            // are routed to it.
            ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
            itemTouchhelper.attachToRecyclerView(recyclerView);
            recyclerView.addItemDecoration(swipeButtonsDecoration);
        }
    }

    private void initSwipeController() {
        swipeController = new SwipeController(getActivity(), new ISwipeButtonListener() {
            @Override
            public void onRemoveClicked(int position) {
                // Each guard skips removal: there is no adapter yet, the current paged list is
                // null before the first load, or the item at that position is a null placeholder.
                final PagedListAdapter<BookingEntity, ?> adapter = getAdapter();
                if (adapter != null) {
                    final List<BookingEntity> entityList = adapter.getCurrentList();
                    if (entityList != null) {
                        final BookingEntity entity = entityList.get(position);
                        if (entity != null) {
                            presenter.removeReview(entity, position);
                        }
                    }
                }
            }

            @Override
            public void onEditClicked(int position) {
            }
        });
    }

    @Override
    public void onUpdateRequested() {
        // The view is attached before update, so results from update reach this fragment.
        presenter.attachView(this);
        presenter.update();
    }

    @Override
    public void showProgressBar() {
        showRefreshLayout();
    }

    @Override
    public void hideProgressBar() {
        hideRefreshLayout();
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause stops the presenter from calling back into a paused
        // fragment.
        presenter.detachView();
        super.onPause();
    }

    /**
     * The builder's bundle becomes the fragment arguments that onCreate passes to the presenter.
     */
    public static Fragment newInstance(PaginationContract.ArgsBuilder<Bundle> builder) {
        Fragment fragment = new ReviewsPagingFragment();
        fragment.setArguments(builder.build());
        return fragment;
    }
}
