/*
 * Builds a service-profile editor as a single list: an info card at the top, one card per service
 * item group, and a work-hours card at the bottom. setData stores the service and its listeners
 * and rebuilds the rows, so row n, for n from 1 to the group count, shows group n-1. The info and
 * work-hours holders are recorded as they are created. When the work-hours card's save fires,
 * their field values are copied into the service entity, which goes to onClickSaveChanges. The
 * location presenter and navigator must be set before the info card is bound.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.interfaces.IEditWorkHoursClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddGroupClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnSaveProfileClickListener;
import com.renvalix.android.motoguy.presentation.adapters.holders.IGetHolderData;
import com.renvalix.android.motoguy.presentation.adapters.holders.IGetInfoHolderListener;
import com.renvalix.android.motoguy.presentation.adapters.holders.IGetWorkHolderListener;
import com.renvalix.android.motoguy.presentation.adapters.holders.ServiceInfoHolder;
import com.renvalix.android.motoguy.presentation.adapters.holders.ServiceOfferHolder;
import com.renvalix.android.motoguy.presentation.adapters.holders.ServiceWorkHourHolder;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;

import java.util.ArrayList;
import java.util.List;

public class ServiceEditProfileRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FILL_INFO_TYPE = 0;
    private static final int SERVICE_OFFER_TYPE = 1;
    private static final int WORK_INFO_TYPE = 2;
    private ServiceEntity serviceModel;
    private List<ServiceItemGroupEntity> offerModels = new ArrayList<>();
    /**
     * Only its size is read: two null placeholders plus one entry per group. With 3 groups
     * getItemCount() is 5.
     */
    private List<Object> data = new ArrayList<>();
    /**
     * Holders are added as info and work-hours cards are created and never removed, so
     * getServiceModel reads every such holder made so far.
     */
    private List<IGetHolderData> holderDataList = new ArrayList<>();
    /**
     * Holds the expanded flags that are passed to each offer holder and checked when an offer row
     * is bound.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    private IEditWorkHoursClickListener editProfileClickListener;
    private IOnAddServiceClickListener addServiceClickListener;
    private IOnAddGroupClickListener addGroupClickListener;

    @NonNull
    private LocationChoosingContract.Presenter locationChoosingPresenter;
    @NonNull
    private LocationChoosingContract.Navigator locationChoosingNavigator;

    /**
     * A null data keeps the previous service and groups, but the listeners are still replaced and
     * the rows rebuilt. Each group index from 0 to size-1 gets a false expand flag.
     * SparseBooleanArray.append overwrites a key that already exists.
     */
    public void setData(ServiceEntity data,
                        IEditWorkHoursClickListener editProfileClickListener,
                        IOnAddServiceClickListener addServiceClickListener,
                        IOnAddGroupClickListener addGroupClickListener) {
        if (data != null) {
            serviceModel = data;
            offerModels = data.getServiceItemGroups();
        }

        this.editProfileClickListener = editProfileClickListener;
        this.addServiceClickListener = addServiceClickListener;
        this.addGroupClickListener = addGroupClickListener;

        rebuildDataList();

        if (offerModels != null && !offerModels.isEmpty()) {
            for (int i = 0; i < offerModels.size(); i++) {
                expandState.append(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setLocationChoosingPresenter(LocationChoosingContract.Presenter presenter){
        this.locationChoosingPresenter = presenter;
    }

    public void setLocationChoosingNavigator(@NonNull LocationChoosingContract.Navigator navigator){
        this.locationChoosingNavigator = navigator;
    }

    /**
     * With 3 groups there are 5 rows: 0 is the info card, 1 to 3 are offer cards, and 4 is the
     * work-hours card.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return FILL_INFO_TYPE;
        } else if (position == getItemCount() - 1) {
            return WORK_INFO_TYPE;
        } else {
            return SERVICE_OFFER_TYPE;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case FILL_INFO_TYPE:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.edit_profile_info_layout, parent, false);
                holder = new ServiceInfoHolder(view);
                // Recorded so getServiceModel can read the card's fields on save.
                holderDataList.add((ServiceInfoHolder) holder);
                break;
            case WORK_INFO_TYPE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.edit_profile_service_work_hour_layout, parent, false);
                // This holder receives saveProfileClickListener, which starts the save. It also
                // gets serviceModel as it is when the holder is created.
                holder = new ServiceWorkHourHolder(view,
                        serviceModel,
                        editProfileClickListener,
                        addGroupClickListener,
                        saveProfileClickListener);
                holderDataList.add((ServiceWorkHourHolder) holder);

                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.service_offer_item, parent, false);

                holder = new ServiceOfferHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case FILL_INFO_TYPE:
                ServiceInfoHolder infoHolder = (ServiceInfoHolder) holder;
                if (serviceModel != null) {
                    infoHolder.setLocationChoosingPresenter(locationChoosingPresenter);
                    infoHolder.setLocationChoosingNavigator(locationChoosingNavigator);
                    infoHolder.setData(serviceModel);
                    // Paired with detachView in onViewRecycled, so the presenter follows whichever
                    // info holder is currently bound.
                    locationChoosingPresenter.attachView(infoHolder);
                } else {
                    infoHolder.hideFields();
                }
                break;
            case SERVICE_OFFER_TYPE:
                // RecyclerView will not reuse an offer holder for another position. The row maps
                // to group position-1, so row 1 shows group 0.
                holder.setIsRecyclable(false);
                ((ServiceOfferHolder) holder).setData(position,
                        offerModels.get(position - 1),
                        addServiceClickListener,
                        expandState);

                if (expandState.get(position)) {
                    ((ServiceOfferHolder) holder).expandView();
                }
                break;
            default:
                ((ServiceWorkHourHolder) holder).setData();
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only the info holder needs this cleanup: the presenter is detached and the holder
        // released, which undoes the attachView made in onBindViewHolder.
        if (holder instanceof ServiceInfoHolder) {
            locationChoosingPresenter.detachView();
            ((ServiceInfoHolder) holder).releaseViewHolder();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebuilds the rows from offerModels as currently held, so the group must already be gone from
     * that list. Rows from position to the end are then rebound so each offer holder gets its new
     * position. With 3 groups, removing row 2 leaves 4 rows and gives notifyItemRangeChanged(2,
     * 2).
     */
    public void onClickRemoveGroup(int position) {
        rebuildDataList();
        ServiceOfferHolder.removeExpandState(expandState, position);

        notifyItemRemoved(position);

        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Rebinds only the last row, the work-hours card.
     */
    public void setWorkHours() {
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * After the rebuild the new group sits just above the work-hours card, at getItemCount()-2.
     * For example, going from 2 groups to 3 gives 5 rows, with the insert at row 3.
     */
    public void addNewGroup(List<ServiceItemGroupEntity> serviceItemGroups) {
        this.offerModels = serviceItemGroups;
        rebuildDataList();
        notifyItemInserted(getItemCount() - 2);
        notifyItemRangeChanged(getItemCount() - 2, getItemCount() - 1);

    }

    /**
     * position is a row position, so group i is row i+1.
     */
    public void editGroup(List<ServiceItemGroupEntity> serviceItemGroups, int position) {
        this.offerModels = serviceItemGroups;
        rebuildDataList();
        notifyItemChanged(position);
    }

    private void rebuildDataList() {
        data.clear();
        data.add(null);
        if (offerModels != null) {
            data.addAll(offerModels);
        }
        data.add(null);
    }

    /**
     * currentIndexGroup goes straight to notifyItemChanged, so it is treated as a row position.
     */
    public void editService(List<ServiceItemGroupEntity> offerModels, int currentIndexGroup) {
        this.offerModels = offerModels;
        rebuildDataList();
        notifyItemChanged(currentIndexGroup);
    }

    /**
     * Rebinds both the old and the new row when a service moves from one group to another.
     */
    public void editService(List<ServiceItemGroupEntity> offerModels,
                            int newGroupPosition, int oldGroupPosition) {
        editService(offerModels, oldGroupPosition);
        notifyItemChanged(newGroupPosition);
    }

    /**
     * Handed to the work-hours holder in onCreateViewHolder. Pressing save on that card triggers
     * this callback.
     */
    private IOnSaveProfileClickListener saveProfileClickListener = new IOnSaveProfileClickListener() {
        @Override
        public void onClick() {
            if (editProfileClickListener != null) {
                editProfileClickListener.onClickSaveChanges(getServiceModel());
            }
        }
    };

    /**
     * Copies the fields of every recorded holder into serviceModel, then sets the current groups
     * on it. The object returned is serviceModel itself, changed in place, and it must be non-null
     * here.
     */
    private ServiceEntity getServiceModel() {
        if (!holderDataList.isEmpty()) {
            for (IGetHolderData holder : holderDataList) {
                if (holder != null) {
                    setInfoData(holder);
                }
            }
        }
        serviceModel.setServiceItemGroups(offerModels);
        return serviceModel;
    }

    /**
     * A holder that is not an IGetInfoHolderListener is cast to IGetWorkHolderListener, so every
     * holder in holderDataList must implement one of the two interfaces, or the cast throws
     * ClassCastException.
     */
    private void setInfoData(IGetHolderData holder) {
        if (holder instanceof IGetInfoHolderListener) {
            IGetInfoHolderListener infoHolder = (IGetInfoHolderListener) holder;
            serviceModel.setServiceName(infoHolder.getName());
            serviceModel.setServiceAddress(infoHolder.getAddress());
            serviceModel.setServiceDescription(infoHolder.getDescription());
            serviceModel.setServiceEmergency(infoHolder.getEmergency());
            serviceModel.setServicePlanned(infoHolder.getPlanned());
        } else {
            IGetWorkHolderListener workHolder = (IGetWorkHolderListener) holder;
            serviceModel.setServicePhoneNumber(workHolder.getPhone());
            serviceModel.setServiceEmail(workHolder.getSite());
        }
    }
}
