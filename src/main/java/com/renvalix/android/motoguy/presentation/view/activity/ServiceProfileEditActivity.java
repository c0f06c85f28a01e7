/*
 * Lets a service owner edit the profile of their service: its texts, address, contacts, weekday
 * work hours, and groups of priced items, all shown as rows of one RecyclerView adapter. onCreate
 * binds views, injects dependencies, builds the list and shows a progress dialog. onResume
 * attaches the presenter and asks for profile data while serviceModel is still null, and
 * onGetProfileData stores the result, seeds the location presenter and fills the adapter. Dialog
 * and swipe callbacks then edit serviceModel or presenter state, with currentIndexGroup and
 * currentIndexService set to -1 to mean "add" instead of "edit". onClickSaveChanges copies the
 * adapter's fields into serviceModel and asks the presenter to save, which ends in a success
 * notification or an error dialog.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.interfaces.IEditGroupNameListener;
import com.renvalix.android.motoguy.domain.interfaces.IEditServiceListener;
import com.renvalix.android.motoguy.domain.interfaces.IEditWorkHoursClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddGroupClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnPickTimeListener;
import com.renvalix.android.motoguy.presentation.adapters.ServiceEditProfileRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.LocationChoosingModule;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.dialogs.AddGroupDialog;
import com.renvalix.android.motoguy.presentation.dialogs.AddServiceDialog;
import com.renvalix.android.motoguy.presentation.dialogs.ChooseWorkHoursDialog;
import com.renvalix.android.motoguy.presentation.dialogs.DialogInfo;
import com.renvalix.android.motoguy.presentation.dialogs.ProgressBarDialog;
import com.renvalix.android.motoguy.presentation.interfaces.IEditProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IServiceProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.LocationChoosingNavigator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;
import com.renvalix.android.motoguy.presentation.swipe_controller.ISwipeButtonListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.SwipeEditServiceController;
import com.renvalix.android.motoguy.tools.Converter;
import com.renvalix.android.motoguy.tools.DesignUtils;
import com.renvalix.android.motoguy.tools.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ServiceProfileEditActivity extends BaseActivity implements IOnPickTimeListener,
        IEditWorkHoursClickListener, IOnAddGroupClickListener, IOnAddServiceClickListener, IEditGroupNameListener,
        IEditServiceListener, IEditProfileView, IServiceProfileView {

    /**
     * Adapter position of the group being edited, one more than its index in the group list; -1,
     * set by invalidateGroupIndex, means the next group name adds a new group.
     */
    private int                     currentIndexGroup;
    /**
     * Index of the item inside its group's item list, used with no offset; -1 means the next
     * service data adds a new item.
     */
    private int                     currentIndexService;
    /**
     * Set by each weekday click, so the time-set listener can push the picked time back into the
     * dialog that is open.
     */
    private ChooseWorkHoursDialog   workHoursDialog;
    private LinearLayoutManager     linearLayoutManager;
    /**
     * Null until onGetProfileData runs; onResume uses that null to decide whether to fetch, and
     * the swipe, group and save handlers read from it.
     */
    private ServiceEntity           serviceModel;
    private ProgressBarDialog       progressDialog;
    /**
     * Tells the shared timeSetListener which end of the work hours to update: true for start,
     * false for finish.
     */
    private boolean                 needUpdateStartTime;
    private Animation               showNotificationAnimation;
    private Animation               hideNotificationAnimation;
    /**
     * Read only, never advanced, so both time pickers open at the hour and minute when this
     * activity object was created.
     */
    private Calendar                calendar = Calendar.getInstance();
    private SwipeEditServiceController swipeController;

    @BindString(R.string.customer_profile_changes_description)
    String descriptionText;

    @BindString(R.string.customer_profile_changes_saved)
    String titleText;

    @Inject
    ServiceEditProfileRvAdapter serviceEditProfileRvAdapter;

    @Inject
    ServiceProfilePresenter presenter;

    @Inject
    LocationChoosingContract.Presenter locationChoosingPresenter;

    @Inject
    LocationChoosingContract.Navigator locationChoosingNavigator;

    @Inject
    LocationChoosingContract.UseCase locationChoosingUseCase;

    @BindView(R.id.rv_edit_profile)
    RecyclerView rvEditProfileLayout;

    @BindView(R.id.notification_image)
    ImageView notificationImage;
    @BindView(R.id.notification_description)
    TextView notificationDescription;
    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_layout)
    View notificationLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent newIntent(Context from) {
        return new Intent(from, ServiceProfileEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_edit_profile_activity);
        // Views are bound and fields injected before fillView, which needs both the bound
        // RecyclerView and the injected adapter and presenters.
        ButterKnife.bind(this);
        getDaggerInjecting(this);
        initToolbar();
        initAnimation();
        fillView();
        // This dialog stays up until onGetProfileData, showSuccessSaveNotificationView or
        // showErrorDialog dismisses it.
        progressDialog = new ProgressBarDialog(this);
        progressDialog.show();
    }

    @Override
    public void injectComponent(AppComponent component) {
        // The final inject(this) fills the @Inject fields; the location module gets this activity.
        component.profileComponent(new ProfileModule())
                .locationChoosingComponent(new LocationChoosingModule(this))
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is attached on every resume, but serviceModel is kept across pauses, so
        // data is fetched only until the first response arrives.
        presenter.attachView(this);
        if (serviceModel == null) {
            presenter.getMyProfileData();
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setTitle(R.string.customer_profile_my_profile_edit);

        DesignUtils.applyDefaultFontForToolbarTitle(toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls onBackPressed, so the toolbar arrow also hides a visible notification first;
        // the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fillNotificationLayout() {
        notificationImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_saved_changes));
        notificationDescription.setText(descriptionText);
        notificationTitle.setText(titleText);
    }

    private void initAnimation() {
        showNotificationAnimation = AnimationUtils.loadAnimation(this, R.anim.sign_up_success);
        hideNotificationAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_dialog);
        // Only the end callback acts: the layout becomes GONE after the hide animation finishes,
        // so it stays drawn while it slides out.
        hideNotificationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                notificationLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void fillView() {
        fillNotificationLayout();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Swipe positions are adapter positions, so position - 1 is the group's list index; for
        // example, position 3 removes list item 2. The model changes first, and then the adapter
        // is told using the original position.
        swipeController = new SwipeEditServiceController(this, new ISwipeButtonListener() {
            @Override
            public void onRemoveClicked(int position) {
                serviceModel.getServiceItemGroups().remove(position - 1);
                serviceEditProfileRvAdapter.onClickRemoveGroup(position);
            }

            @Override
            public void onEditClicked(int position) {
                onClickEditGroup(position, serviceModel.getServiceItemGroups().get(position - 1).getName());
            }
        });

        // Hides the soft keyboard on any touch of the list and returns false, so scrolls and
        // clicks still reach the RecyclerView.
        rvEditProfileLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyboardUtils.hideSoftKeyboard(view);
                return false;
            }
        });
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(rvEditProfileLayout);

        linearLayoutManager = new LinearLayoutManager(this);
        serviceEditProfileRvAdapter.setLocationChoosingPresenter(locationChoosingPresenter);
        serviceEditProfileRvAdapter.setLocationChoosingNavigator(locationChoosingNavigator);
        // With no item animator, adapter changes are redrawn without animation.
        rvEditProfileLayout.setItemAnimator(null);
        // This decoration lets the swipe controller draw its buttons onto the list's canvas.
        rvEditProfileLayout.addItemDecoration(swipeButtonsDecoration);
        rvEditProfileLayout.setLayoutManager(linearLayoutManager);
        rvEditProfileLayout.setAdapter(serviceEditProfileRvAdapter);
    }

    /**
     * This field is set before onCreate runs, but onDraw reads swipeController only while drawing,
     * and initRecyclerView sets it before the decoration is added.
     */
    private RecyclerView.ItemDecoration swipeButtonsDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            swipeController.onDraw(c);
        }
    };

    @Override
    public void onClickSaveChanges(ServiceEntity serviceModelFromAdapter) {
        progressDialog.show();
        serviceModel.setServiceName(serviceModelFromAdapter.getServiceName());
        serviceModel.setServiceDescription(serviceModelFromAdapter.getServiceDescription());
        serviceModel.setServiceAddress(serviceModelFromAdapter.getServiceAddress());
        // The picked place's id and coordinates go with its address.
        if (locationChoosingPresenter.isPlaceSet()) {
            serviceModel.setServicePlaceId(locationChoosingPresenter.getPlaceId());
            serviceModel.setServiceLocation(locationChoosingPresenter.getCoordinates());
        }
        serviceModel.setServiceEmail(serviceModelFromAdapter.getServiceEmail());
        serviceModel.setServicePhoneNumber(serviceModelFromAdapter.getServicePhoneNumber());
        serviceModel.setServiceItemGroups(serviceModelFromAdapter.getServiceItemGroups());
        serviceModel.setServiceEmergency(serviceModelFromAdapter.getServiceEmergency());
        serviceModel.setServicePlanned(serviceModelFromAdapter.getServicePlanned());
        // The progress dialog shown at the top of this method is dismissed by
        // showSuccessSaveNotificationView or showErrorDialog.
        presenter.saveChanges(serviceModel);
    }

    /**
     * Tapping the success notification acts like back: it animates the notification away, and only
     * a later back leaves the screen.
     */
    @OnClick(R.id.notification_layout)
    void onClickNotifLayout() {
        onBackPressed();
    }

    @Override
    public void onSatClick() {
        // Days are numbered from Monday 0 to Sunday 6, as the seven handlers show; the index is
        // set before the dialog reads the presenter's start and finish times.
        presenter.setCurrentIndexDay(5);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onSunClick() {
        presenter.setCurrentIndexDay(6);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onMonClick() {
        presenter.setCurrentIndexDay(0);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onTueClick() {
        presenter.setCurrentIndexDay(1);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onWedClick() {
        presenter.setCurrentIndexDay(2);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onThuClick() {
        presenter.setCurrentIndexDay(3);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onFriClick() {
        presenter.setCurrentIndexDay(4);
        workHoursDialog = ChooseWorkHoursDialog.newInstance(presenter.getWorkStartTime(), presenter.getWorkFinishTime());
        workHoursDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onClickStartTime() {
        needUpdateStartTime = true;
        // A 24-hour picker starting at calendar's time; the start and finish handlers share
        // timeSetListener and differ only in needUpdateStartTime.
        TimePickerDialog dialog = new TimePickerDialog(this, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    @Override
    public void onClickFinishTime() {
        needUpdateStartTime = false;
        TimePickerDialog dialog = new TimePickerDialog(this, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // The same formatted string goes both to the presenter, whose returned model replaces
            // serviceModel, and to the open work-hours dialog, and then the adapter refreshes its
            // work-hours display.
            String time = Converter.convertTimeToString(ServiceProfileEditActivity.this, hourOfDay, minute);
            if (needUpdateStartTime) {
                serviceModel = presenter.setStartTime(time);
                workHoursDialog.updateStartTime(time);
            } else {
                serviceModel = presenter.setFinishTime(time);
                workHoursDialog.updateFinishTime(time);
            }
            serviceEditProfileRvAdapter.setWorkHours();
        }
    };

    @Override
    public void onGetGroupNameListener(String name) {
        // True only when onClickEditGroup set currentIndexGroup; for example, position 2 renames
        // list item 1, and the adapter gets position 2 back.
        if (needUpdateGroupName()) {
            final int groupPosition = currentIndexGroup - 1;
            serviceModel.getServiceItemGroups().get(groupPosition).setName(name);
            serviceEditProfileRvAdapter.editGroup(serviceModel.getServiceItemGroups(), currentIndexGroup);
        } else {
            // When adding, a missing list is created and stored back in the model; the new group
            // starts with null items.
            List<ServiceItemGroupEntity> groupEntityList = serviceModel.getServiceItemGroups();
            if (groupEntityList == null)
                groupEntityList = new ArrayList<>();
            groupEntityList.add(new ServiceItemGroupEntity(name, null));
            serviceModel.setServiceItemGroups(groupEntityList);
            serviceEditProfileRvAdapter.addNewGroup(serviceModel.getServiceItemGroups());
        }
    }

    @Override
    public void showErrorNameValidation() {
        Toast.makeText(ServiceProfileEditActivity.this,
                getResources().getString(R.string.sign_up_car_service_group_title_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickAddGroup() {
        // Reset so that the name returned by AddGroupDialog is added as a new group instead of
        // renaming one.
        invalidateGroupIndex();
        AddGroupDialog.newInstance(null)
                .showDialog(getSupportFragmentManager(), this);
    }

    @Override
    public void onClickEditGroup(int position, String name) {
        // The index is not reset here: the stored position makes onGetGroupNameListener rename
        // instead of add.
        currentIndexGroup = position;
        AddGroupDialog.newInstance(name)
                .showDialog(getSupportFragmentManager(), this);
    }

    @Override
    public void onClickAddService(int groupPosition) {
        // The group position is kept but the item index is reset, so onGetServiceDataListener adds
        // an item; the dialog gets the group's list index, position - 1.
        currentIndexGroup = groupPosition;
        invalidateServiceIndex();
        AddServiceDialog.newInstance(null, null, presenter.getGroupList(),
                currentIndexGroup - 1)
                .showDialog(getSupportFragmentManager(), this);
    }

    @Override
    public void onClickEditService(int groupPosition, int itemPosition) {
        currentIndexGroup = groupPosition;
        currentIndexService = itemPosition;

        // groupPosition is an adapter position, hence the - 1, while itemPosition indexes the
        // group's item list directly.
        ServiceItemEntity offerItem = serviceModel.getServiceItemGroups()
                .get(groupPosition - 1).getServiceItems().get(itemPosition);

        AddServiceDialog.newInstance(offerItem.getName(), offerItem.getPrice(), presenter.getGroupList(),
                currentIndexGroup - 1)
                .showDialog(getSupportFragmentManager(), this);
    }

    private void invalidateGroupIndex() {
        currentIndexGroup = -1;
    }

    private void invalidateServiceIndex() {
        currentIndexService = -1;
    }

    private boolean needUpdateGroupName() {
        return currentIndexGroup != -1;
    }

    private boolean needUpdateService() {
        return currentIndexService != -1;
    }

    @Override
    public void onGetServiceDataListener(String name, String price, int checkGroupPosition) {
        final int groupPosition = currentIndexGroup - 1;
        if (needUpdateService()) {                     //UPDATE ITEM
            if (groupPosition == checkGroupPosition) {
                presenter.updateServiceName(currentIndexService, groupPosition, name, price);
                serviceEditProfileRvAdapter.editService(presenter.getServiceGroups(), currentIndexGroup);
            } else {                                   //UPDATE ALL AND RELOCATE
                presenter.relocateServiceItem(currentIndexService, groupPosition, checkGroupPosition, name, price);
                serviceEditProfileRvAdapter.editService(presenter.getServiceGroups(), currentIndexGroup, checkGroupPosition + 1);
            }
        } else { //ADD NEW SERVICE
            presenter.addNewServiceToGroup(groupPosition, name, price);
            serviceEditProfileRvAdapter.editService(presenter.getServiceGroups(), currentIndexGroup);
        }
    }

    @Override
    public void onGetProfileData(ServiceEntity serviceEntity) {
        serviceModel = serviceEntity;
        // A place already set in the location presenter is kept; otherwise the loaded address,
        // coordinates and place id seed it.
        if (!locationChoosingPresenter.isPlaceSet()) {
            locationChoosingPresenter.setAddress(serviceEntity.getServiceAddress());
            locationChoosingPresenter.setCoordinates(serviceEntity.getServiceLocation());
            locationChoosingPresenter.setPlaceId(serviceEntity.getServicePlaceId());
        }
        setServiceData();
        progressDialog.dismiss();
    }

    private void setServiceData() {
        // The activity itself is passed three times, as the adapter's listener arguments.
        serviceEditProfileRvAdapter.setData(serviceModel, this, this, this);
    }

    @Override
    public void showSuccessSaveNotificationView() {
        progressDialog.dismiss();
        // The layout is made visible before its show animation starts; it is hidden again only
        // through onBackPressed and the hide animation.
        notificationLayout.setVisibility(View.VISIBLE);
        notificationLayout.startAnimation(showNotificationAnimation);
    }

    @Override
    public void showErrorDialog(String message) {
        progressDialog.dismiss();
        DialogInfo.newInstance(message)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the location picker
        if (requestCode == LocationChoosingNavigator.LOCATION_REQUEST_CODE) {
            Pair<Status, Place> statusAndPlace = locationChoosingUseCase.getChosenPlace(resultCode, data);
            locationChoosingPresenter.handleLocationChosen(statusAndPlace.first, statusAndPlace.second);
        }
    }

    @Override
    public void onBackPressed() {
        // While the save notification is visible, back only starts its hide animation; the
        // listener set in initAnimation makes it GONE, so the next back leaves the screen.
        if (notificationLayout.getVisibility() == View.VISIBLE) {
            notificationLayout.startAnimation(hideNotificationAnimation);
        } else {
            super.onBackPressed();
        }
    }
}
