/*
 * Lists service groups for the registration profile, binding each into a ServiceOfferHolder along
 * with its group, the add-service listener and a shared expandState that maps positions to
 * expanded flags. Callers replace the whole group list through addNewGroup, editGroup or
 * editService, and the adapter then signals the change. onClickRemoveGroup only shifts expandState
 * and signals the removal; offerModels is the caller's own list, so the group must be removed from
 * it there.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.presentation.adapters.holders.ServiceOfferHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistrationProfileRvAdapter
        extends RecyclerView.Adapter<ServiceOfferHolder> {

    private List<ServiceItemGroupEntity> offerModels = new ArrayList<>();
    private SparseBooleanArray expandState = new SparseBooleanArray();

    private IOnAddServiceClickListener addServiceClickListener;

    public ServiceRegistrationProfileRvAdapter() {
    }

    public void setAddServiceClickListener(IOnAddServiceClickListener addServiceClickListener) {
        this.addServiceClickListener = addServiceClickListener;
    }

    @Override
    public ServiceOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.service_offer_item, parent, false);
        return new ServiceOfferHolder(v);
    }

    @Override
    public void onBindViewHolder(ServiceOfferHolder holder, int position) {
        // Keeps this holder out of the recycle pool, so its state is never reused for another
        // group.
        holder.setIsRecyclable(false);
        holder.setData(
                position, offerModels.get(position), addServiceClickListener, expandState);

        // Positions missing from expandState read as false, so groups start collapsed.
        if(expandState.get(position)){
            holder.expandView();
        }
    }

    @Override
    public int getItemCount() {
        return offerModels.size();
    }

    public void onClickRemoveGroup(int position) {
        ServiceOfferHolder.removeExpandState(expandState, position);
        notifyItemRemoved(position);
        // Example: after the removal at index 2 leaves five groups, this rebinds positions 2 to 4,
        // which is three items.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void addNewGroup(List<ServiceItemGroupEntity> serviceItemGroups) {
        offerModels = serviceItemGroups;
        // Assumes the new group was appended at the end; with four groups, index 3 is signalled as
        // inserted.
        int size = getItemCount();
        if (size > 0) {
            notifyItemInserted(size - 1);
        }
    }

    public void editGroup(List<ServiceItemGroupEntity> serviceItemGroups, int position) {
        offerModels = serviceItemGroups;
        notifyDataSetChanged();
    }

    public void editService(List<ServiceItemGroupEntity> serviceItemGroups, int currentIndexGroup) {
        offerModels = serviceItemGroups;
        notifyDataSetChanged();
    }

    public void editService(List<ServiceItemGroupEntity> serviceItemGroups, int newIndexGroup, int currentIndexGroup) {
        editService(serviceItemGroups, currentIndexGroup);
        // Follows the full refresh with an explicit change signal for the group that the service
        // moved into.
        notifyItemChanged(newIndexGroup);
    }
}
