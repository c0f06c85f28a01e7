/*
 * Collapsible view for one group of service items: a header with a rotating expand icon above a
 * RecyclerView of the group's items. setData inflates the layout, creates the adapter and
 * optionally wires swipe-to-edit and remove buttons. setGroupPosition must come before setData,
 * because the adapter receives the position then. setCheckboxClickListeners must follow each
 * setData, because the adapter it configures is recreated on every call. Removals made through the
 * swipe buttons edit the item list in place, and getGroupData writes that list back onto the group
 * entity.
 */
package com.renvalix.android.motoguy.presentation.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.entity.ServiceItemGroupEntity;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddServiceClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnSelectItemsListener;
import com.renvalix.android.motoguy.presentation.adapters.ServiceMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.swipe_controller.ISwipeButtonListener;
import com.renvalix.android.motoguy.presentation.swipe_controller.SwipeEditServiceController;
import com.renvalix.android.motoguy.tools.DesignUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableLayout extends LinearLayout {

    private Context context;
    private TextView title;
    private ImageView expandableIcon;
    private ExpandableLinearLayout expandableLayout;
    private RecyclerView recyclerView;
    private View view;
    private ServiceItemGroupEntity groupEntity;
    /**
     * This is the group's own list, or a new empty list when the group has none, and swipe
     * removals edit it directly.
     */
    private List<ServiceItemEntity> groupItems;
    private ServiceMenuRvAdapter adapter;
    /**
     * Read both when setData hands it to the adapter and when an edit click is reported, so a
     * later change affects only edit callbacks.
     */
    private int groupPosition;
    private int iconStartAngle;
    private int iconEndAngle;
    private int animationDuration;
    private IOnAddServiceClickListener addServiceClickListener;
    private SwipeEditServiceController swipeController;

    public ExpandableLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setAddServiceClickListener(IOnAddServiceClickListener listener) {
        this.addServiceClickListener = listener;
    }

    /**
     * A null group is ignored. Every call replaces the inflated layout and creates a new adapter,
     * so a row that is bound again still shows one header.
     */
    public void setData(ServiceItemGroupEntity groupEntity,
                        boolean withCheckBoxes, boolean withSwipeButtons, boolean haveAddMore) {
        if (groupEntity == null) return;

        this.groupEntity = groupEntity;
        groupItems = groupEntity.getServiceItems();
        if (groupItems == null) groupItems = new ArrayList<>();

        initLayout();

        title.setText(groupEntity.getName());

        if (withSwipeButtons) {
            swipeController = new SwipeEditServiceController(getContext(), new ISwipeButtonListener() {
                @Override
                public void onRemoveClicked(int position) {
                    // The list is edited before the adapter is told, and then the container is
                    // resized to the new item count.
                    if (groupItems != null && !groupItems.isEmpty()) {
                        groupItems.remove(position);
                    }
                    adapter.onClickRemove(position);
                    updateExpandableViewHeight();
                }

                @Override
                public void onEditClicked(int position) {
                    if (addServiceClickListener != null) {
                        // The listener field is read at click time, so setting it after setData
                        // still takes effect here, though the adapter keeps the listener it was
                        // given in setData.
                        addServiceClickListener.onClickEditService(groupPosition, position);
                    }
                }
            });
            ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
            itemTouchhelper.attachToRecyclerView(recyclerView);

            // Adds the decoration to the freshly inflated recycler view. The decoration reads
            // swipeController at draw time, so it draws with the newest controller.
            recyclerView.addItemDecoration(onDrawSwipeButtons);
        }

        adapter.setEnableAddNewItems(haveAddMore);
        adapter.enableCheckBoxes(withCheckBoxes);
        adapter.setAddServiceListener(addServiceClickListener);
        adapter.setData(groupPosition, groupItems);
        updateExpandableViewHeight();
    }

    public ServiceItemGroupEntity getGroupData() {
        // Writes the working list back, so swipe removals and a list created for a group with no
        // items appear on the returned entity.
        groupEntity.setServiceItems(groupItems);
        return groupEntity;
    }


    public ExpandableLinearLayout getExpandableLayout() {
        return expandableLayout;
    }

    /**
     * Returns the expand icon view, which is the view whose click toggles expansion.
     */
    public View getExpandableTitle() {
        return expandableIcon;
    }

    private void initLayout() {
        // Without this, each call would inflate a second header and list into this layout.
        removeAllViews();
        view = LayoutInflater.from(context).inflate(R.layout.expandable_service_menu_layout, this);
        title = (TextView) view.findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_service_menu);
        expandableLayout = (ExpandableLinearLayout) view.findViewById(R.id.expandable_layout);
        expandableIcon = (ImageView) view.findViewById(R.id.expandable_icon);

        initDimens();
        initOnCLickListener();
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new ServiceMenuRvAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        updateExpandableViewHeight();
    }

    private void updateExpandableViewHeight() {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The height is the item count times one row height, so 4 items at a 56dp row dimension
        // give the pixels for 224dp.
        params.height =
                (int) (adapter.getItemCount() * context.getResources()
                        .getDimension(R.dimen.component_sliding_up_panel_collapsed_item_height));
        // The height goes on the recycler view's params object, which is then also given to the
        // expandable container, so both views hold the same params.
        expandableLayout.setLayoutParams(params);
    }

    private void initDimens() {
        final Resources res = context.getResources();
        // Opening rotates the icon from the start angle to the end angle, and closing rotates it
        // back, each over animationDuration.
        iconStartAngle = res.getInteger(R.integer.component_sliding_up_panel_collapsed_icon_angel);
        iconEndAngle = res.getInteger(R.integer.component_sliding_up_panel_collapsed_icon_rotate_angel);
        animationDuration = res.getInteger(R.integer.component_sliding_up_panel_collapsed_duration);
    }

    private void initOnCLickListener() {
        expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                DesignUtils.createRotateAnimator(expandableIcon, iconStartAngle, iconEndAngle, animationDuration).start();
            }

            @Override
            public void onPreClose() {
                DesignUtils.createRotateAnimator(expandableIcon, iconEndAngle, iconStartAngle, animationDuration).start();
            }
        });
        expandableIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableLayout.toggle();
            }
        });
    }

    public void setCheckboxClickListeners(IOnSelectItemsListener listener) {
        // Does nothing before the first setData, since no adapter exists yet.
        if (adapter != null) adapter.setCheckboxClickListener(listener);
    }

    public void setGroupPosition(int position) {
        this.groupPosition = position;
    }

    public void expandView() {
        expandableLayout.expand();
    }

    public void collapseView() {
        expandableLayout.collapse();
    }

    /**
     * This decoration is added only when swipe buttons are enabled, which is also the only time
     * swipeController is assigned.
     */
    private RecyclerView.ItemDecoration onDrawSwipeButtons = new RecyclerView.ItemDecoration() {
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            swipeController.onDraw(c);
        }
    };
}
