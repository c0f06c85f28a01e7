/*
 * Shows the first booking page. The service passed to newInstance is stored in the fragment
 * arguments, read back in onCreate, and each of its item groups becomes an ExpandableLayout added
 * to a container. Checkbox changes in those layouts call back into this fragment as addItem and
 * removeItem, which forward them to the host AddBookingActivity. Because the service travels in
 * the arguments rather than a plain field, it is still available when the system recreates the
 * fragment.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.interfaces.IOnSelectItemsListener;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.view.ExpandableLayout;
import com.renvalix.android.motoguy.presentation.view.activity.AddBookingActivity;

import java.util.List;

import javax.inject.Inject;

public class BookingFirstStep extends BaseFragment implements IOnSelectItemsListener {

    /**
     * Arguments key shared by newInstance, which writes it, and onCreate, which reads it.
     */
    private static final String KEY_SERVICE_ENTITY = "service_entity";
    @BindView(R.id.service_item_container)
    LinearLayout expandableGroupsContainer;
    @Inject
    CreateBookingPresenter presenter;
    private IOnSelectItemsListener selectItemsListener;
    private ServiceEntity serviceEntity;

    public static BookingFirstStep newInstance(ServiceEntity serviceEntity) {
        BookingFirstStep bookingFirstStep = new BookingFirstStep();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SERVICE_ENTITY, serviceEntity);
        bookingFirstStep.setArguments(bundle);
        return bookingFirstStep;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast to AddBookingActivity, so this step works only inside that activity; any other host
        // makes the cast throw.
        selectItemsListener = (AddBookingActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; a fragment built with the plain constructor
        // has none, so this line throws.
        serviceEntity = getArguments().getParcelable(KEY_SERVICE_ENTITY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.booking_first_step_fragment, container, false);
        ButterKnife.bind(this, rootView);
        getDaggerInjecting(getContext());
        return rootView;
    }

    @Override
    protected void injectComponent(@NonNull AppComponent appComponent) {
        appComponent.bookingComponent(new BookingModule())
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so the group layouts are rebuilt from serviceEntity
        // whenever the view is recreated.
        fillExpandableLayouts();
    }

    private void fillExpandableLayouts() {
        List<ServiceItemGroupEntity> serviceItemGroups = serviceEntity.getServiceItemGroups();
        // With no groups, the container is left exactly as inflated; otherwise it is cleared
        // first, so only the generated group layouts remain.
        if (serviceItemGroups != null && !serviceItemGroups.isEmpty()) {
            expandableGroupsContainer.removeAllViews();

            for (ServiceItemGroupEntity group : serviceItemGroups) {
                ExpandableLayout expandableLayout = new ExpandableLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                expandableLayout.setLayoutParams(layoutParams);
                expandableLayout.setBackground(getResources().getDrawable(R.drawable.grey_shadow_stroke));
                // Each group gets its own full-width, wrap-content ExpandableLayout with the
                // shadow stroke background, and this fragment listens to its checkboxes.
                expandableLayout.setData(group, true, false, false);
                expandableLayout.setCheckboxClickListeners(this);
                expandableGroupsContainer.addView(expandableLayout);
            }
        }
    }

    @Override
    public void addItem(ServiceItemEntity item) {
        // The listener is null until onAttach runs, so a selection reported before attach is
        // dropped.
        if (selectItemsListener != null) {
            selectItemsListener.addItem(item);
        }
    }

    @Override
    public void removeItem(ServiceItemEntity item) {
        if (selectItemsListener != null) {
            selectItemsListener.removeItem(item);
        }
    }
}
