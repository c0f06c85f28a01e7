/*
 * Keeps an in-memory, ordered list of service groups, each holding named, priced service items,
 * and edits it by group and item position as the view requests. Positions are list indexes, so
 * removing a group or an item shifts later ones down. getGroupItemsWithoutIds produces a copy
 * built only from names and prices. That copy is separate from the live list that getServiceGroups
 * hands out.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.AuthModule;
import com.renvalix.android.motoguy.presentation.interfaces.IServiceProfileView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceAddGroupPresenter extends BasePresenter<IServiceProfileView> {
    private static final String TAG = ServiceAddGroupPresenter.class.getSimpleName();

    @Inject
    Context context;

    @Inject
    UserProfileUseCase userProfileUseCase;

    /**
     * Starts empty. Groups added by addGroup have a null item list until their first service is
     * added.
     */
    private List<ServiceItemGroupEntity> serviceItemGroupEntityList = new ArrayList<>();

    @Inject
    public ServiceAddGroupPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent applicationComponent) {
        applicationComponent.authComponent(new AuthModule()).inject(this);
    }

    /**
     * Null groups are skipped and a null item list becomes an empty one. For example, groups [A
     * with 2 items, null, B with null items] give [A with 2 copies, B with none].
     */
    public List<ServiceItemGroupEntity> getGroupItemsWithoutIds() {
        List<ServiceItemGroupEntity> groupEntityList = new ArrayList<>();
        for (ServiceItemGroupEntity itemGroupEntity : serviceItemGroupEntityList) {
            if (itemGroupEntity != null) {
                List<ServiceItemEntity> itemEntityList = new ArrayList<>();

                List<ServiceItemEntity> serviceItemEntities = itemGroupEntity.getServiceItems();
                if (serviceItemEntities != null) {
                    for (ServiceItemEntity itemEntity : serviceItemEntities) {
                        ServiceItemEntity newItem = new ServiceItemEntity(itemEntity.getName(), itemEntity.getPrice());
                        itemEntityList.add(newItem);
                    }
                }

                ServiceItemGroupEntity newItem = new ServiceItemGroupEntity(itemGroupEntity.getName(), itemEntityList);
                groupEntityList.add(newItem);
            }
        }

        return groupEntityList;
    }

    public String[] getGroupList() {
        String[] groupNamesList = null;
        // Returns null, not an empty array, when there are no groups; otherwise returns the names
        // in list order.
        if (serviceItemGroupEntityList != null && !serviceItemGroupEntityList.isEmpty()) {
            groupNamesList = new String[serviceItemGroupEntityList.size()];
            for (int i = 0; i < groupNamesList.length; i++) {
                groupNamesList[i] = serviceItemGroupEntityList.get(i).getName();
            }
        }
        return groupNamesList;
    }

    /**
     * Edits the stored item in place. The group must already hold an item list, and bad positions
     * throw IndexOutOfBoundsException.
     */
    public void updateServiceName(int currentIndexService, int groupPosition, String name, String price) {
        ServiceItemGroupEntity serviceItemGroupEntity = serviceItemGroupEntityList.get(groupPosition);
        ServiceItemEntity serviceItemEntity = serviceItemGroupEntity.getServiceItems().get(currentIndexService);
        serviceItemEntity.setName(name);
        serviceItemEntity.setPrice(price);
    }

    public List<ServiceItemGroupEntity> getServiceGroups() {
        // Returns the live list, so changes made through it by callers change this presenter's
        // state.
        return serviceItemGroupEntityList;
    }

    public void relocateServiceItem(int currentIndexService, int groupPosition, int relocateGroupPosition, String name, String price) {
        // Removal runs before insertion, and the moved item is rebuilt from name and price only.
        // For example, moving index 0 within a group [x, y, z] gives [y, z, x].
        removeServiceFromGroup(currentIndexService, groupPosition);
        addServiceToNewGroup(relocateGroupPosition, name, price);
    }

    private void removeServiceFromGroup(int currentIndexService, int groupPosition) {
        ServiceItemGroupEntity serviceItemGroupEntity = serviceItemGroupEntityList.get(groupPosition);
        serviceItemGroupEntity.getServiceItems().remove(currentIndexService);
        serviceItemGroupEntityList.get(groupPosition).setServiceItems(serviceItemGroupEntity.getServiceItems());
    }

    private void addServiceToNewGroup(int relocateGroupPosition, String name, String price) {
        ServiceItemGroupEntity serviceItemGroupEntity = serviceItemGroupEntityList.get(relocateGroupPosition);
        ServiceItemEntity serviceItemEntity = new ServiceItemEntity(name, price);
        List<ServiceItemEntity> serviceItemEntities = serviceItemGroupEntity.getServiceItems();
        // Groups from addGroup have no list yet, so one is created here and set on the group.
        if (serviceItemEntities == null)
            serviceItemEntities = new ArrayList<>();
        serviceItemEntities.add(serviceItemEntity);
        serviceItemGroupEntity.setServiceItems(serviceItemEntities);
    }

    public void addNewServiceToGroup(int groupPosition, String name, String price) {
        ServiceItemGroupEntity serviceItemGroupEntity = serviceItemGroupEntityList.get(groupPosition);
        // get throws for a bad position before this check, so the check only guards against a null
        // element stored in the list.
        if (serviceItemGroupEntity != null) {
            ServiceItemEntity serviceItemEntity = new ServiceItemEntity(name, price);
            List<ServiceItemEntity> serviceItemEntities = serviceItemGroupEntity.getServiceItems();
            if (serviceItemEntities == null)
                serviceItemEntities = new ArrayList<>();
            serviceItemEntities.add(serviceItemEntity);
            serviceItemGroupEntity.setServiceItems(serviceItemEntities);
        }
    }

    public void updateGroupName(int groupPosition, String name) {
        serviceItemGroupEntityList.get(groupPosition).setName(name);
    }

    public void addGroup(String name) {
        serviceItemGroupEntityList.add(new ServiceItemGroupEntity(name, null));
    }

    public ServiceItemEntity getServiceItem(int groupPosition, int itemPosition) {
        // Throws NullPointerException for a group whose item list is still null.
        return serviceItemGroupEntityList.get(groupPosition).getServiceItems().get(itemPosition);
    }

    public void removeGroup(int position) {
        // Later groups move down one position, so any position held for them becomes one too high.
        serviceItemGroupEntityList.remove(position);
    }

    public String getGroupNameByPosition(int position) {
        return serviceItemGroupEntityList.get(position).getName();
    }
}
