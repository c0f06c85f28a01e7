/*
 * Builds the last sign-up step for a car service: two service-type checkboxes, a terms checkbox,
 * and a list of service groups with their priced services. The presenter owns the group and
 * service data. Every add, edit, move or removal goes to the presenter first, and then the adapter
 * is redrawn from presenter.getServiceGroups(). The group and service dialogs call back into this
 * fragment, which reads currentIndexGroup and currentIndexService to decide what the result
 * applies to; these are set just before a dialog opens, and -1 means create rather than edit.
 * Swipe buttons on list rows are drawn through an item decoration, and their taps either remove a
 * group or open its edit dialog.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.domain.interfaces.IEditGroupNameListener;
import com.renvalix.android.motoguy.domain.interfaces.IEditServiceListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.presentation.adapters.ServiceRegistrationProfileRvAdapter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.dialogs.AddGroupDialog;
import com.renvalix.android.motoguy.presentation.dialogs.AddServiceDialog;
import com.renvalix.android.motoguy.presentation.presenter.ServiceAddGroupPresenter;
import com.renvalix.android.motoguy.presentation.swipe_controller.ISwipeButtonListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.SwipeEditServiceController;
import com.renvalix.android.motoguy.tools.KeyboardUtils;
import com.renvalix.android.motoguy.tools.ValidationHelper;

import java.util.ArrayList;

public class SignUpCarServiceFourthStepFragment extends AbstractSignUpFragment implements
        IOnAddServiceClickListener, IEditGroupNameListener, IEditServiceListener {

    @BindView(R.id.checkbox_emergency)
    CheckBox checkBoxEmergency;
    @BindView(R.id.checkbox_planned)
    CheckBox checkBoxPlanned;
    @BindView(R.id.checkbox_terms)
    CheckBox checkBoxTerms;
    @BindView(R.id.rv_create_profile)
    RecyclerView serviceOffersRecyclerView;

    /**
     * Group that the next dialog result applies to; -1 means the group dialog creates a new group.
     * It must be set before each dialog is shown, because the result only arrives later through a
     * callback.
     */
    private int currentIndexGroup;
    /**
     * Service row that the next service dialog result applies to; -1 means the result adds a new
     * service to the group at currentIndexGroup.
     */
    private int currentIndexService;

    private LinearLayoutManager linearLayoutManager;
    private ServiceRegistrationProfileRvAdapter registrationProfileAdapter;
    private ServiceAddGroupPresenter presenter;
    private SwipeEditServiceController swipeController;

    /**
     * Passes drawing on to swipeController so the swipe buttons are painted on the list. It reads
     * the field at draw time, and initRecyclerView adds this decoration only after it has created
     * the controller.
     */
    private RecyclerView.ItemDecoration swipeButtonsDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            SignUpCarServiceFourthStepFragment.this.swipeController.onDraw(c);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built here rather than injected, so it exists before the view and
        // before any callback that uses it.
        presenter = new ServiceAddGroupPresenter(getActivity());

        getDaggerInjecting(getActivity());
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent
                .authComponent(new AuthModule())
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_car_service_fourth_step_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
    }

    /**
     * Wires up the list: the swipe controller with its button callbacks, keyboard hiding, the
     * touch helper, the layout manager and the adapter. It runs from onViewCreated, so the bound
     * RecyclerView field is already set.
     */
    private void initRecyclerView() {
        swipeController = new SwipeEditServiceController(getActivity(), new ISwipeButtonListener() {
            @Override
            public void onRemoveClicked(int position) {
                // The presenter removes the data first, then the adapter updates the rows at the
                // same position.
                presenter.removeGroup(position);
                registrationProfileAdapter.onClickRemoveGroup(position);
            }

            @Override
            public void onEditClicked(int position) {
                // Opens the group dialog filled in with the current name and puts the fragment in
                // update mode for that position.
                onClickEditGroup(position, presenter.getGroupNameByPosition(position));
            }
        });

        this.serviceOffersRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftKeyboard(view);
                // Returning false leaves the event unconsumed, so scrolling and swiping still work
                // after the keyboard is hidden.
                return false;
            }
        });

        // Swipe gestures on rows reach swipeController through this helper.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(serviceOffersRecyclerView);

        linearLayoutManager = new LinearLayoutManager(getActivity());

        // With no item animator, adapter updates appear without change animations.
        serviceOffersRecyclerView.setItemAnimator(null);
        serviceOffersRecyclerView.addItemDecoration(swipeButtonsDecoration);

        registrationProfileAdapter = new ServiceRegistrationProfileRvAdapter();
        registrationProfileAdapter.setAddServiceClickListener(this);
        serviceOffersRecyclerView.setLayoutManager(linearLayoutManager);
        serviceOffersRecyclerView.setAdapter(registrationProfileAdapter);
    }

    @Override
    void proceedStep(Bundle bundle) {

        bundle.putBoolean("service_type_emergency", checkBoxEmergency.isChecked());
        bundle.putBoolean("service_type_planned", checkBoxPlanned.isChecked());

        // The raw cast only works if the presenter's list really is an ArrayList; any other List
        // type fails here with a ClassCastException.
        bundle.putParcelableArrayList("service_offers",
                (ArrayList) presenter.getGroupItemsWithoutIds());
    }

    @Override
    protected boolean isInputValid() {
        // Each validator reports failure by throwing IllegalArgumentException with a
        // string-resource message. The terms check is added first. The service-type check comes
        // second and needs at least one of emergency or planned to be ticked. isValid decides the
        // overall result.
        return new ValidationHelper(getActivity())
                .addValidator(new ValidationHelper.Validator() {
                    @Override
                    public void validate() throws IllegalArgumentException {
                        if (!checkBoxTerms.isChecked()) {
                            throw new IllegalArgumentException(
                                    getString(R.string.terms_and_conditions_agreement));
                        }
                    }
                })
                .addValidator(new ValidationHelper.Validator() {
                    @Override
                    public void validate() throws IllegalArgumentException {
                        if (!checkBoxEmergency.isChecked() && !checkBoxPlanned.isChecked()) {
                            throw new IllegalArgumentException(
                                    getString(R.string.service_type));
                        }
                    }
                })
                .isValid();
    }

    @OnClick(R.id.emergency_ll)
    void clickEmergencyLayout() {
        // A click on the row flips the checkbox from its current state; the planned and terms rows
        // work the same way.
        checkBoxEmergency.setChecked(!checkBoxEmergency.isChecked());
    }

    @OnClick(R.id.planned_ll)
    void clickPlannedLayout(){
        checkBoxPlanned.setChecked(!checkBoxPlanned.isChecked());
    }

    @OnClick(R.id.agree_terms_ll)
    void clickAgreeTermsLayout(){
        checkBoxTerms.setChecked(!checkBoxTerms.isChecked());
    }

    @OnClick(R.id.tv_terms)
    void onClickTerms() {
        // Opens the terms page in the in-app web view screen through the inherited navigator.
        navigator.openWebViewActivity(getActivity(), "http://www.service-portal.example/terms-of-use.html");
    }

    @Override
    public void onGetGroupNameListener(String groupName) {
        // Result of the group dialog. Example: after a swipe edit on row 2, currentIndexGroup is
        // 2, so the name at index 2 is replaced and the adapter edits that group. After the
        // add-group button, the index is -1, so a new group is appended instead.
        if (needUpdateGroupName()) {
            // for update
            presenter.updateGroupName(currentIndexGroup, groupName);
            registrationProfileAdapter.editGroup(presenter.getServiceGroups(), currentIndexGroup);
        } else {
            // for creation
            presenter.addGroup(groupName);
            registrationProfileAdapter.addNewGroup(presenter.getServiceGroups());
        }
    }

    @Override
    public void showErrorNameValidation() {
        // Shows a short toast with the group title error text.
        Toast.makeText(getActivity(),
                getResources().getString(R.string.sign_up_car_service_group_title_error),
                Toast.LENGTH_SHORT)
                .show();
    }

    @OnClick(R.id.ll_add_group)
    void onClickAddGroupButton() {
        // Reset to -1 so the dialog result is treated as a new group.
        invalidateGroupIndex();
        // A null name opens the dialog empty.
        AddGroupDialog.newInstance(null)
                .showDialog(getChildFragmentManager(), this);
    }

    public void onClickEditGroup(int groupPosition, String groupName) {
        currentIndexGroup = groupPosition;
        AddGroupDialog.newInstance(groupName)
                .showDialog(getChildFragmentManager(), this);
    }

    @Override
    public void onClickAddService(int groupPosition) {
        // The target group is kept and the service index is reset, so the dialog result is added
        // to this group.
        currentIndexGroup = groupPosition;
        invalidateServiceIndex();

        // A null name and price open an empty form. The group list and current index are passed so
        // the dialog can return a target group.
        AddServiceDialog.newInstance(null, null,
                presenter.getGroupList(), currentIndexGroup)
                .showDialog(getChildFragmentManager(), this);
    }

    @Override
    public void onClickEditService(int groupPosition, int itemPosition) {
        currentIndexGroup = groupPosition;
        currentIndexService = itemPosition;

        // Reads the existing item so the dialog opens with its name and price.
        ServiceItemEntity offerItem = presenter.getServiceItem(groupPosition, itemPosition);

        AddServiceDialog.newInstance(offerItem.getName(), offerItem.getPrice(),
                presenter.getGroupList(), currentIndexGroup)
                .showDialog(getChildFragmentManager(), this);
    }

    private void invalidateGroupIndex() {
        currentIndexGroup = -1;
    }

    private void invalidateServiceIndex() {
        currentIndexService = -1;
    }

    private boolean needUpdateGroupName() {
        return (currentIndexGroup != -1);
    }

    private boolean needUpdateService() {
        return (currentIndexService != -1);
    }

    @Override
    public void onGetServiceDataListener(String serviceName, String servicePrice, int relocateGroupPosition) {
        // Taken from the index that was set when the dialog opened.
        int groupPosition = currentIndexGroup;

        if (needUpdateService()) {
            // for update
            if (groupPosition == relocateGroupPosition) {
                presenter.updateServiceName(currentIndexService, groupPosition, serviceName, servicePrice);
                registrationProfileAdapter.editService(presenter.getServiceGroups(), currentIndexGroup);
            } else {
                presenter.relocateServiceItem(currentIndexService, groupPosition,
                        relocateGroupPosition, serviceName, servicePrice);
                registrationProfileAdapter.editService(presenter.getServiceGroups(), currentIndexGroup,
                        relocateGroupPosition + 1);
            }


        } else {
            // for creation
            presenter.addNewServiceToGroup(groupPosition, serviceName, servicePrice);
            registrationProfileAdapter.editService(presenter.getServiceGroups(), currentIndexGroup);
        }
    }
}
