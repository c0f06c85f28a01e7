/*
 * Shows the summary page of the booking flow: the chosen date, the time, an optional note and the
 * names of the selected service items. All of this is read from the host activity through
 * IGetDataBookingListener, which onAttach casts the activity to. The views are refreshed each time
 * the page becomes the current pager page, detected through setMenuVisibility(true), so the
 * summary reflects whatever earlier steps wrote. Confirmation has nothing to validate, so
 * dataIsValid always returns true.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.domain.interfaces.IDataIsValid;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.view.interfaces.IGetDataBookingListener;

import java.util.List;

import javax.inject.Inject;

public class BookingConfirmStep extends BaseFragment implements IDataIsValid {

    @BindView(R.id.tv_date)
    TextView dateTexView;
    @BindView(R.id.tv_time)
    TextView timeTexView;
    @BindView(R.id.tv_booking_note)
    TextView noteTexView;
    @BindView(R.id.note_ll)
    View noteLayout;
    @BindView(R.id.booking_items_container)
    LinearLayout bookingItemsContainer;
    @Inject
    CreateBookingPresenter presenter;
    private IGetDataBookingListener bundleListener;

    public static BookingConfirmStep newInstance() {
        return new BookingConfirmStep();
    }

    @Override
    protected void injectComponent(@NonNull AppComponent appComponent) {
        appComponent.bookingComponent(new BookingModule())
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement IGetDataBookingListener; otherwise this cast throws.
        bundleListener = (IGetDataBookingListener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.booking_confirm_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Injection runs after the views are bound, so presenter is set only once onCreateView has
        // run.
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        // FragmentPagerAdapter calls setMenuVisibility(true) on the page it makes current, so this
        // refreshes the summary each time the user lands on it.
        if (isVisibleToUser) {
            fillView();
        }
        super.setMenuVisibility(isVisibleToUser);
    }

    private void fillView() {
        Bundle bundle = bundleListener.getBundle();
        // These keys must match the ones the earlier steps put into the shared Bundle; a missing
        // key yields null, and the text view then shows no text.
        String time = bundle.getString("offer_time");
        String date = bundle.getString("offer_data");
        String notes = bundle.getString("offer_comments");

        timeTexView.setText(time);
        dateTexView.setText(date);
        // The note row is shown only for a non-empty note; a null or empty note hides it with
        // GONE, so it takes no space.
        if (notes != null && !notes.isEmpty()) {
            noteLayout.setVisibility(View.VISIBLE);
            noteTexView.setText(notes);
        } else {
            noteLayout.setVisibility(View.GONE);
        }

        setBookingItems();
    }

    private void setBookingItems() {
        List<ServiceItemEntity> itemEntities = bundleListener.getServicesList();
        // The page is shown again after going back, so the earlier rows go first.
        bookingItemsContainer.removeAllViews();
        for (ServiceItemEntity itemEntity : itemEntities) {
            // One title row per selected item, in the order the host returns them, showing only
            // the item's name.
            View titleRow = LayoutInflater.from(getContext()).inflate(R.layout.booking_item_title_view, null);
            AppCompatTextView title = ((AppCompatTextView) titleRow.findViewById(R.id.item_title));
            title.setText(itemEntity.getName());
            bookingItemsContainer.addView(titleRow);
        }
    }

    @Override
    public boolean dataIsValid() {
        return true;
    }
}
