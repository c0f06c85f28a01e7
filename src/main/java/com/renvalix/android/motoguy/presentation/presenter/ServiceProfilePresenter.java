/*
 * Backs the service profile screen: getMyProfileData asks userProfileUseCase for the current user,
 * keeps its id and the first of its services, and shows that service through the attached view.
 * Later calls read and edit that same service in place, the working hours of the day picked with
 * setCurrentIndexDay and the item groups by position, so serviceEntity must be set, by a
 * successful fetch or by setServiceEntity, before any of them. saveChanges copies a given service
 * into a ServiceCreateEntity and sends it as a user patch, and editUserProfileListener reports the
 * outcome to the view when it is an IEditProfileView.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.ServiceCreateEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.data.entity.UserEntity;
import com.renvalix.android.motoguy.data.entity.UserPatchEntity;
import com.renvalix.android.motoguy.data.entity.WorkHoursDayEntity;
import com.renvalix.android.motoguy.data.entity.WorkHoursEntity;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IEditUserProfileListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetUserListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IEditProfileView;
import com.renvalix.android.motoguy.presentation.interfaces.IServiceProfileView;
import com.renvalix.android.motoguy.tools.Logger;
import com.renvalix.android.motoguy.tools.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceProfilePresenter extends BasePresenter<IServiceProfileView> {

    /**
     * Day indexes 0 to 6, Monday first; currentIndexDay holds one of them and each switch below
     * maps it to the matching day of the work hours.
     */
    public static final int INDEX_MON = 0;
    public static final int INDEX_TUE = 1;
    public static final int INDEX_WED = 2;
    public static final int INDEX_THU = 3;
    public static final int INDEX_FRI = 4;
    public static final int INDEX_SAT = 5;
    public static final int INDEX_SUN = 6;
    private static final String TAG = ServiceProfilePresenter.class.getSimpleName();

    @Inject
    UserProfileUseCase userProfileUseCase;
    @Inject
    Context context;
    /**
     * Joins start and finish, e.g. "09:00" and "18:00" give "09:00 - 18:00".
     */
    private final String TIME_PLACEHOLDER = "%s - %s";

    /**
     * The service being shown and edited; every method that reads or edits hours, groups or items
     * through it dereferences it, so it must be set before they run.
     */
    private ServiceEntity serviceEntity;
    /**
     * Selected day for the hours getters and setters; starts at 0, Monday, until
     * setCurrentIndexDay changes it.
     */
    private int currentIndexDay;
    /**
     * Set only when getMe succeeds; saveChanges sends the patch for this id, which is 0 before
     * then.
     */
    private int userId;

    @Inject
    public ServiceProfilePresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Hands this presenter to a profile component built with a new ProfileModule, which fills
        // its injected fields.
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    public void getMyProfileData() {
        // On success the id is recorded before the service is shown; on failure the error is only
        // logged, so the view gets no call and serviceEntity keeps its earlier value.
        userProfileUseCase.getMe(new IGetUserListener() {
            @Override
            public void onGetUser(UserEntity user) {
                userId = user.getUserId();
                showServiceProfile(user);
            }

            @Override
            public void onFailure(String error) {
                Logger.e(TAG, error);
            }
        });
    }

    private void showServiceProfile(UserEntity user) {
        List<ServiceEntity> serviceEntityList = user.getServiceEntity();
        // Only the first service is used; an empty list leaves serviceEntity and the view
        // untouched.
        if (!serviceEntityList.isEmpty()) {
            this.serviceEntity = serviceEntityList.get(0);
            // The entity is kept even with no view attached, so later reads and edits still work.
            if (serviceEntity != null && view != null) {
                view.onGetProfileData(serviceEntity);
            }
        }
    }

    public void setServiceEntity(ServiceEntity serviceEntity) {
        this.serviceEntity = serviceEntity;
    }

    public int calculatePanelHeight() {
        // Height left for the sliding panel: screen minus action bar and status bar, minus the
        // photo. E.g. 1920 - (168 + 72) - 600 = 1080 pixels.
        int screenHeight =
                ScreenSizeUtil.getScreenHeight(context) - (ScreenSizeUtil.getActionBarHeight(context)
                        + ScreenSizeUtil.getStatusBarHeight(context));
        int imageHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.component_sliding_up_panel_photo_height);
        return screenHeight - imageHeight;
    }

    public String getWorkStartTime() {
        String time;
        WorkHoursDayEntity workHoursDayEntity = serviceEntity.getServiceWorkHours();
        // Reads the start of the selected day; an index outside 0 to 6 throws
        // IllegalArgumentException, with the index formatted into the resource message.
        switch (currentIndexDay) {
            case INDEX_MON:
                time = workHoursDayEntity.getMon().getStart();
                break;
            case INDEX_TUE:
                time = workHoursDayEntity.getTue().getStart();
                break;
            case INDEX_WED:
                time = workHoursDayEntity.getWed().getStart();
                break;
            case INDEX_THU:
                time = workHoursDayEntity.getThu().getStart();
                break;
            case INDEX_FRI:
                time = workHoursDayEntity.getFri().getStart();
                break;
            case INDEX_SAT:
                time = workHoursDayEntity.getSat().getStart();
                break;
            case INDEX_SUN:
                time = workHoursDayEntity.getSun().getStart();
                break;
            default:
                throw new IllegalArgumentException(String.format(
                        context.getResources().getString(R.string.workday_exception_message),
                        currentIndexDay));
        }
        return time;
    }

    public String getWorkFinishTime() {
        String time;
        WorkHoursDayEntity workHoursDayEntity = serviceEntity.getServiceWorkHours();
        // Same mapping as getWorkStartTime but for the finish time, with the same exception for an
        // index outside 0 to 6.
        switch (currentIndexDay) {
            case INDEX_MON:
                time = workHoursDayEntity.getMon().getFinish();
                break;
            case INDEX_TUE:
                time = workHoursDayEntity.getTue().getFinish();
                break;
            case INDEX_WED:
                time = workHoursDayEntity.getWed().getFinish();
                break;
            case INDEX_THU:
                time = workHoursDayEntity.getThu().getFinish();
                break;
            case INDEX_FRI:
                time = workHoursDayEntity.getFri().getFinish();
                break;
            case INDEX_SAT:
                time = workHoursDayEntity.getSat().getFinish();
                break;
            case INDEX_SUN:
                time = workHoursDayEntity.getSun().getFinish();
                break;
            default:
                throw new IllegalArgumentException(String.format(
                        context.getResources().getString(R.string.workday_exception_message),
                        currentIndexDay));
        }
        return time;
    }

    public void saveChanges(ServiceEntity serviceModel) {
        // Photos are reduced to their ids in list order; an empty photo list sends an empty id
        // list.
        List<PhotoEntity> photos = serviceModel.getServicePhotoList();
        List<String> photoIds = new ArrayList<>();

        for (PhotoEntity photo : photos) {
            photoIds.add(photo.getId());
        }

        // Fields are copied one by one from the given model, with the item groups rebuilt by
        // getGroupItemsWithoutIds rather than passed as they are.
        ServiceCreateEntity serviceCreateEntity =
                new ServiceCreateEntity(serviceModel.getServiceName(),
                        serviceModel.getServiceDescription(),
                        serviceModel.getServicePhoneNumber(),
                        serviceModel.getServiceMobileNumber(),
                        serviceModel.getServiceEmail(),
                        serviceModel.getServiceManagerName(),
                        serviceModel.getServicePlaceId(),
                        serviceModel.getServiceLocation(),
                        serviceModel.getServiceAddress(),
                        photoIds,
                        serviceModel.getServiceEmergency(),
                        serviceModel.getServicePlanned(),
                        getGroupItemsWithoutIds(serviceModel.getServiceItemGroups()),
                        serviceModel.getServiceWorkHours());

        // The patch carries the service as a one-element list; the first UserPatchEntity argument
        // is left null.
        List<ServiceCreateEntity> serviceEntityList = new ArrayList<>();
        serviceEntityList.add(serviceCreateEntity);

        UserPatchEntity userPatchEntity = new UserPatchEntity(null, serviceEntityList);
        // The outcome arrives in editUserProfileListener, not in a return value.
        userProfileUseCase.editUserProfile(userPatchEntity, userId, editUserProfileListener);
    }

    /**
     * Rebuilds the groups from names and prices alone: each non-null group becomes a new group of
     * new items made from name and price, null groups are dropped, and a group with no item list
     * gets an empty one. E.g. [A with 2 items, null, B with null items] becomes [A with 2 new
     * items, B with none].
     */
    private List<ServiceItemGroupEntity> getGroupItemsWithoutIds(
            List<ServiceItemGroupEntity> serviceItemGroups) {
        List<ServiceItemGroupEntity> groupEntityList = new ArrayList<>();

        for (ServiceItemGroupEntity itemGroupEntity : serviceItemGroups) {
            if (itemGroupEntity != null) {
                List<ServiceItemEntity> itemEntityList = new ArrayList<>();

                List<ServiceItemEntity> serviceItemEntities = itemGroupEntity.getServiceItems();
                if (serviceItemEntities != null) {
                    for (ServiceItemEntity itemEntity : serviceItemEntities) {
                        ServiceItemEntity newItem =
                                new ServiceItemEntity(itemEntity.getName(), itemEntity.getPrice());
                        itemEntityList.add(newItem);
                    }
                }

                ServiceItemGroupEntity newItem =
                        new ServiceItemGroupEntity(itemGroupEntity.getName(), itemEntityList);
                groupEntityList.add(newItem);
            }
        }

        return groupEntityList;
    }

    /**
     * No range check here; a bad index surfaces later, as an exception in the getters or as Sunday
     * in the setters.
     */
    public void setCurrentIndexDay(int index) {
        currentIndexDay = index;
    }

    /**
     * Changes the selected day's entity inside serviceEntity and returns that same service for
     * redisplay.
     */
    public ServiceEntity setStartTime(String value) {
        getDayByIndex(currentIndexDay).setStart(value);
        return serviceEntity;
    }

    /**
     * Finish-time counterpart of setStartTime, on the same day entity.
     */
    public ServiceEntity setFinishTime(String value) {
        getDayByIndex(currentIndexDay).setFinish(value);
        return serviceEntity;
    }

    private WorkHoursEntity getDayByIndex(int index) {
        WorkHoursEntity day;
        WorkHoursDayEntity workHoursDayEntity = serviceEntity.getServiceWorkHours();
        // Unlike the getters, any index outside 0 to 5, including negative ones, falls through to
        // Sunday instead of throwing.
        switch (index) {
            case INDEX_MON:
                day = workHoursDayEntity.getMon();
                break;
            case INDEX_TUE:
                day = workHoursDayEntity.getTue();
                break;
            case INDEX_WED:
                day = workHoursDayEntity.getWed();
                break;
            case INDEX_THU:
                day = workHoursDayEntity.getThu();
                break;
            case INDEX_FRI:
                day = workHoursDayEntity.getFri();
                break;
            case INDEX_SAT:
                day = workHoursDayEntity.getSat();
                break;
            case INDEX_SUN:
            default:
                day = workHoursDayEntity.getSun();
                break;
        }
        return day;
    }

    /**
     * Monday's hours stand for Monday to Friday; the result is empty unless both Monday start and
     * finish are non-empty.
     */
    public String getMonFriHours() {
        String monFriTime = "";
        WorkHoursEntity workHoursEntity = serviceEntity.getServiceWorkHours().getMon();
        if (!TextUtils.isEmpty(workHoursEntity.getStart()) && !TextUtils.isEmpty(
                workHoursEntity.getFinish())) {
            monFriTime =
                    String.format(TIME_PLACEHOLDER, workHoursEntity.getStart(),
                            workHoursEntity.getFinish());
        }
        return monFriTime;
    }

    /**
     * Saturday's hours stand for the weekend, with the same empty-string rule as getMonFriHours.
     */
    public String getWeekendHours() {
        String workHours = "";
        WorkHoursEntity entity = serviceEntity.getServiceWorkHours().getSat();
        if (!TextUtils.isEmpty(entity.getStart()) && !TextUtils.isEmpty(entity.getFinish())) {
            workHours = String.format(TIME_PLACEHOLDER, entity.getStart(), entity.getFinish());
        }
        return workHours;
    }

    /**
     * Returns null, not an empty array, when there are no groups; otherwise the group names in
     * list order.
     */
    public String[] getGroupList() {
        String[] groupList = null;
        List<ServiceItemGroupEntity> serviceItemList = serviceEntity.getServiceItemGroups();

        if (serviceItemList != null && !serviceItemList.isEmpty()) {
            groupList = new String[serviceItemList.size()];
            for (int i = 0; i < groupList.length; i++) {
                groupList[i] = serviceItemList.get(i).getName();
            }
        }
        return groupList;
    }

    /**
     * Update item name and price
     *
     * @param currentIndexService index of the service item within its group
     * @param groupPosition       index of the group
     * @param name                edited name
     * @param price               edited price
     */
    public void updateServiceName(int currentIndexService, int groupPosition, String name, String price) {
        // Positions index straight into the lists, so an out-of-range one throws
        // IndexOutOfBoundsException; the change stays local until saveChanges sends it.
        ServiceItemGroupEntity serviceItemGroupEntity =
                serviceEntity.getServiceItemGroups().get(groupPosition);
        ServiceItemEntity serviceItemEntity =
                serviceItemGroupEntity.getServiceItems().get(currentIndexService);
        serviceItemEntity.setName(name);
        serviceItemEntity.setPrice(price);
    }

    public List<ServiceItemGroupEntity> getServiceGroups() {
        return serviceEntity.getServiceItemGroups();
    }

    /**
     * Removal runs before the add, so the item is recreated from name and price at the end of the
     * target group; with equal positions it just moves to the end.
     */
    public void relocateServiceItem(int currentIndexService, int groupPosition,
                                    int relocateGroupPosition, String name, String price) {
        removeServiceFromGroup(currentIndexService, groupPosition);
        addServiceToNewGroup(relocateGroupPosition, name, price);
    }

    private void removeServiceFromGroup(int currentIndexService, int groupPosition) {
        ServiceItemGroupEntity serviceItemGroupEntity =
                serviceEntity.getServiceItemGroups().get(groupPosition);
        // The int overload of remove drops by position, e.g. index 1 of [a, b, c] leaves [a, c].
        serviceItemGroupEntity.getServiceItems().remove(currentIndexService);
        // Writes the shortened list back onto the same group it was read from.
        serviceEntity.getServiceItemGroups()
                .get(groupPosition)
                .setServiceItems(serviceItemGroupEntity.getServiceItems());
    }

    private void addServiceToNewGroup(int relocateGroupPosition, String name, String price) {
        ServiceItemGroupEntity serviceItemGroupEntity =
                serviceEntity.getServiceItemGroups().get(relocateGroupPosition);
        ServiceItemEntity serviceItemEntity = new ServiceItemEntity(name, price);

        List<ServiceItemEntity> serviceItemEntities = serviceItemGroupEntity.getServiceItems();
        // A group with no item list gets a new one, and setServiceItems below attaches it to the
        // group.
        if (serviceItemEntities == null) {
            serviceItemEntities = new ArrayList<>();
        }

        serviceItemEntities.add(serviceItemEntity);
        serviceItemGroupEntity.setServiceItems(serviceItemEntities);
    }

    public void addNewServiceToGroup(int groupPosition, String name, String price) {
        ServiceItemGroupEntity serviceItemGroupEntity =
                serviceEntity.getServiceItemGroups().get(groupPosition);
        // A null group is skipped silently, but an out-of-range position throws from get before
        // this check.
        if (serviceItemGroupEntity != null) {
            ServiceItemEntity serviceItemEntity = new ServiceItemEntity(name, price);

            List<ServiceItemEntity> serviceItemEntities = serviceItemGroupEntity.getServiceItems();
            if (serviceItemEntities == null) {
                serviceItemEntities = new ArrayList<>();
            }

            serviceItemEntities.add(serviceItemEntity);
            serviceItemGroupEntity.setServiceItems(serviceItemEntities);
        }
    }

    /**
     * Reports the save result only when the attached view also implements IEditProfileView;
     * otherwise both outcomes are dropped.
     */
    private IEditUserProfileListener editUserProfileListener =
            new IEditUserProfileListener() {
                @Override
                public void onSuccess(UserEntity userEntity) {
                    if (view != null && view instanceof IEditProfileView) {
                        ((IEditProfileView) view).showSuccessSaveNotificationView();
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (view != null && view instanceof IEditProfileView) {
                        ((IEditProfileView) view).showErrorDialog(error);
                    }
                }
            };
}
