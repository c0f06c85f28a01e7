/*
 * A list row that shows one service group in an expandable layout and tracks which rows are
 * expanded in a SparseBooleanArray keyed by adapter position. setData adopts the caller's array,
 * so flags flipped by title clicks land in the shared map. isSwipeEnable reads that map to allow
 * swiping only on collapsed rows, and removeExpandState rekeys the map after a row is removed.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.IHasSwipeEnableList;
import com.renvalix.android.motoguy.presentation.view.ExpandableLayout;

public class ServiceOfferHolder extends RecyclerView.ViewHolder implements IHasSwipeEnableList
{
    @BindView(R.id.expandable_item)
    ExpandableLayout expandableLayout;

    /**
     * Replaced by the caller's array in setData; positions with no entry read as false, meaning
     * collapsed.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public ServiceOfferHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(final int position,
                        ServiceItemGroupEntity serviceGroup,
                        IOnAddServiceClickListener addServiceClickListener,
                        SparseBooleanArray expandStateList)
    {
        expandState = expandStateList;
        if (serviceGroup != null)
        {
            expandableLayout.setAddServiceClickListener(addServiceClickListener);
            expandableLayout.setGroupPosition(position);
            expandableLayout.setData(serviceGroup, false, true, true);
            expandableLayout.getExpandableLayout().initLayout();
            expandableLayout.getExpandableLayout().setInRecyclerView(true);
            expandableLayout.getExpandableTitle().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    expandableLayout.getExpandableLayout().toggle();
                    // Flips the stored flag for this row in step with the toggle; a missing key
                    // reads false, so the first click stores true.
                    expandState.put(position, !expandState.get(position));
                }
            });
        }
    }

    @Override
    public boolean isSwipeEnable(int pos)
    {
        // Example: the map {2: true} makes row 2 unswipeable, while row 3, which has no entry, can
        // be swiped.
        return !expandState.get(pos);
    }

    public void expandView()
    {
        expandableLayout.expandView();
    }

    /**
     * Drops the flag of a removed row and moves the flags of the rows after it up by one.
     */
    public static void removeExpandState(SparseBooleanArray expandState, int position)
    {
        // A copy is iterated because the original is cleared and refilled. Example: removing row 3
        // from {1: true, 3: true, 4: false} drops key 3 and moves key 4 down, giving {1: true, 3:
        // false}.
        SparseBooleanArray previous = expandState.clone();
        expandState.clear();
        for (int i = 0; i < previous.size(); i++)
        {
            int key = previous.keyAt(i);
            if (key != position)
            {
                expandState.put(key > position ? key - 1 : key, previous.valueAt(i));
            }
        }
    }
}
