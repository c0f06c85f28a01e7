/*
 * Shows one group's service items in a RecyclerView, optionally with checkboxes for picking items
 * and a trailing add-new row. setData copies the group's list into data and appends a null entry
 * when add-new rows are enabled; getItemViewType then treats the last position as the add-new row,
 * and onBindViewHolder fills the service rows from data. Checked entities are kept in checkedItems
 * and reported to the select listener, while add-new taps go to the add listener with the group
 * position. setEnableAddNewItems must be called before setData, or the rebuilt list and the row
 * types disagree.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnSelectItemsListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.IHasSwipeEnableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ServiceMenuRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int
        SERVICE_TYPE  = 1,
        ADD_NEW_TYPE  = 2;

    /**
     * Last list passed to setData, possibly null; data is rebuilt from it.
     */
    private List<ServiceItemEntity> offerList   = new ArrayList<>();
    /**
     * Rows actually shown, including the trailing null when add-new rows are enabled; getItemCount
     * is its size.
     */
    private final List<ServiceItemEntity> data   = new ArrayList<>();
    /**
     * Selection lives here rather than in the reused holders, so it survives scrolling; setData
     * does not clear it.
     */
    private final Set<ServiceItemEntity> checkedItems = new HashSet<>();

    private IOnSelectItemsListener selectItemListener;
    private IOnAddServiceClickListener addServiceListener;
    private boolean
        withCheckboxMode,
        enableAddNewItems;

    /**
     * Passed back to the add-service listener so it knows which group's row was tapped.
     */
    private int groupPosition;

    public ServiceMenuRvAdapter() {
    }

    public void setData(int groupPosition, List<ServiceItemEntity> serviceItems){
        this.groupPosition  = groupPosition;
        this.offerList      = serviceItems;
        // With a null list the fields still change, but data keeps its previous rows and no
        // refresh is signalled.
        if(serviceItems != null){
            rebuildDataList();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Every type other than SERVICE_TYPE, that is ADD_NEW_TYPE, gets the add-item layout.
        if(viewType == SERVICE_TYPE){
            View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.service_menu_item, parent, false);
            holder = new ServiceItemHolder(view);
        } else {
            View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.service_add_menu_item, parent, false);
            holder = new AddItemHolder(view);
        }

        return holder;
    }

    // The trailing "add new" row is shown as the last item when enabled
    @Override
    public int getItemViewType(int position) {
        // Example: three services with add-new enabled make data hold four entries, so position 3
        // is ADD_NEW_TYPE and positions 0 to 2 are SERVICE_TYPE.
        return  enableAddNewItems && position == getItemCount() - 1? ADD_NEW_TYPE: SERVICE_TYPE;
    }

    public void setEnableAddNewItems(boolean enableAddNewItems) {
        this.enableAddNewItems = enableAddNewItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Visibility is set before setData so that setData sees the current checkbox mode when it
        // decides whether to attach the listener.
        if(getItemViewType(position) == SERVICE_TYPE)
            ((ServiceItemHolder) holder).setCheckBox();

        // The add-new row needs nothing bound, because its click handling is fixed when its holder
        // is created.
        if(data != null && !data.isEmpty()){
            if(getItemViewType(position) == SERVICE_TYPE)
                ((ServiceItemHolder) holder).setData(position);
            else if(getItemViewType(position) == ADD_NEW_TYPE)
                ;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private ServiceItemEntity getItem(int position){
        return data.get(position);
    }

    public void enableCheckBoxes(boolean enableCheckboxes){
        withCheckboxMode = enableCheckboxes;
    }

    public void setCheckboxClickListener(IOnSelectItemsListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public void setAddServiceListener(IOnAddServiceClickListener addServiceListener) {
        this.addServiceListener = addServiceListener;
    }

    public void onClickRemove(int position) {
        // Only data shrinks; offerList keeps the entry, so a later setData brings the row back.
        data.remove(position);
        notifyItemRemoved(position);
        // Rebinds the following rows so that each holder's stored position matches its new index
        // before the checkbox listener uses it.
        notifyItemRangeChanged(position, data.size());
    }

    // A null placeholder entry stands for the "add new" row
    private void rebuildDataList(){
        data.clear();
        data.addAll(offerList);
        if(enableAddNewItems){
            data.add(null);
        }
    }

    /**
     * Binds one service row and remembers its position, which the checkbox listener uses to find
     * the entity.
     */
    class ServiceItemHolder extends RecyclerView.ViewHolder implements IHasSwipeEnableList {

        @BindView(R.id.service_title)
        AppCompatTextView serviceTitle;
        @BindView(R.id.service_price)
        AppCompatTextView servicePrice;
        @BindView(R.id.service_menu_item_layout)
        View itemLayout;
        @BindView(R.id.checkbox)
        CheckBox checkBox;

        /**
         * Set on every bind; the checkbox listener reads it when the box is toggled.
         */
        private int position;

        ServiceItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public boolean isSwipeEnable(int position) {
            return true;
        }

        /**
         * Only the visibility; setData, which follows on every bind, attaches the listener after
         * restoring the row's checked state.
         */
        public void setCheckBox(){
            if(withCheckboxMode){
                checkBox.setVisibility(View.VISIBLE);
            }else
                checkBox.setVisibility(View.GONE);
        }

        public void setData(int position) {
            this.position       = position;
            ServiceItemEntity serviceItem = data.get(position);

            // Restore this row's checked state without reporting it as a user change.
            checkBox.setOnCheckedChangeListener(null);
            // A null entry is never shown as checked.
            checkBox.setChecked(serviceItem != null && checkedItems.contains(serviceItem));
            // Outside checkbox mode the listener stays null, so state changes are neither recorded
            // nor reported.
            if(withCheckboxMode)
                setCheckboxListener();

            if (serviceItem != null) {
                serviceTitle.setText(serviceItem.getName());
                servicePrice.setText(serviceItem.getPrice());
            }
        }

        private void setCheckboxListener() {

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: checking row 2 adds data.get(2) to checkedItems and then passes
                    // that same entity to addItem.
                    if(isChecked)
                        checkedItems.add(getItem(position));
                    else
                        checkedItems.remove(getItem(position));
                    if(selectItemListener != null){
                        if(isChecked){
                            selectItemListener.addItem(getItem(position));
                        }else {
                            selectItemListener.removeItem(getItem(position));
                        }
                    }
                }
            });
        }

        @OnClick(R.id.service_menu_item_layout)
        void onClickMenuItem(){
            // performClick toggles the box and fires its listener, so tapping the row behaves like
            // tapping the box; outside checkbox mode the tap does nothing.
            if( withCheckboxMode)
                checkBox.performClick();
        }
    }

    /**
     * The add-new row refuses swipes, so it cannot be swiped away like a service row.
     */
    class AddItemHolder extends RecyclerView.ViewHolder implements IHasSwipeEnableList {

        public AddItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public boolean isSwipeEnable(int position) {
            return false;
        }

        @OnClick(R.id.service_add_menu_item)
        void onClickAddService(){
            // Reports the group position stored by the last setData.
            if(addServiceListener != null){
                addServiceListener.onClickAddService(groupPosition);
            }
        }
    }
}
