/*
 * Lists service places as cards showing name, address and distance, and reports a tapped card's
 * position to a listener. The constructor injects ResourceManager through the app component.
 * onCreateViewHolder then uses it to size every card from the screen width and a dimension
 * resource. Data arrives through the pagination methods addNewItems and updateItems, and both of
 * them replace the whole list.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.domain.ResourceManager;
import com.renvalix.android.motoguy.domain.interfaces.IPaginateAdapter;
import com.renvalix.android.motoguy.domain.interfaces.IRecyclerViewOnItemClickListener;
import com.renvalix.android.motoguy.presentation.MotoguyApp;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.tools.Converter;
import com.renvalix.android.motoguy.tools.ScreenSizeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlacesRvAdapter extends RecyclerView.Adapter<PlacesRvAdapter.PlaceHolder> implements IPaginateAdapter<ServiceEntity> {

    /**
     * Measured in dp and subtracted from the screen width, so each card is the screen width minus
     * 30 dp.
     */
    private static final int BORDER_SIZE = 30;
    private static final int PAGINATION_ITEM = 2;

    private List<ServiceEntity> data = new ArrayList<>();
    private IRecyclerViewOnItemClickListener onClickListener;

    @Inject
    ResourceManager resourceManager;

    /**
     * Both are set again on each onCreateViewHolder and shared by all holders. Every bind applies
     * whichever layoutParams object was built most recently.
     */
    private Resources dimenResources;
    private LinearLayout.LayoutParams layoutParams;

    /**
     * The context's application must be a MotoguyApp, or the cast throws ClassCastException.
     * Injection happens here, so resourceManager is set before the first holder is created.
     */
    public PlacesRvAdapter(Context context) {
        ((MotoguyApp) context.getApplicationContext()).getAppComponent()
                .profileComponent(new ProfileModule())
                .inject(this);
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        dimenResources = resourceManager.getResourceInstance();
        initLayoutParams(parent.getContext());
        // Inflated with no parent, so the root gets no layout params from the RecyclerView.
        // setData sets bgLayout's params explicitly instead.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_profile_item, null);
        return new PlaceHolder(view);
    }

    /**
     * Width is the screen width in pixels minus BORDER_SIZE converted from dp. Height comes from a
     * dimension resource, and the int casts drop any fractional pixels. The margins are
     * small_margin at top and bottom and zero at the sides.
     */
    private void initLayoutParams(Context context){
        int height = (int) dimenResources
                .getDimension(R.dimen.component_sliding_up_panel_item_height);
        int width = (int) (ScreenSizeUtil.getScreenWidth(context)
                - Converter.convertDpToPixel(BORDER_SIZE,context));
        layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, dimenResources.getDimensionPixelOffset(R.dimen.small_margin),
                        0, dimenResources.getDimensionPixelOffset(R.dimen.small_margin));
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class PlaceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.place_name)
        AppCompatTextView placeName;
        @BindView(R.id.place_description)
        AppCompatTextView placeDescription;
        @BindView(R.id.place_distance)
        AppCompatTextView placeDistance;
        @BindView(R.id.ll_item)
        LinearLayout bgLayout;
        /**
         * Position from the last bind; both click paths report this value.
         */
        private int position;

        PlaceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setOnClickListener(itemView);
        }

        /**
         * The item view gets its own listener here, and ll_item also has one through the
         * onItemMenuClick binding. Both report the same position and do nothing while no listener
         * is set.
         */
        private void setOnClickListener(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(position);
                    }
                }
            });
        }

        /**
         * A null entry skips the text update, so the card keeps the text it showed before, but it
         * still gets the layout params and its new position.
         */
        public void setData(int position) {
            ServiceEntity model = data.get(position);
            if (model != null) {
                placeName.setText(model.getServiceName());
                placeDescription.setText(model.getServiceAddress());
                // The distance is filled into a format string resource, so that resource decides
                // the units and precision shown.
                placeDistance.setText(String
                        .format(resourceManager.getResourceInstance()
                                .getString(R.string.format_distance_meters), model.getServiceDistance()));
            }
            bgLayout.setLayoutParams(layoutParams);
            this.position = position;
        }

        @OnClick(R.id.ll_item)
        void onItemMenuClick(){
            if (onClickListener != null) {
                onClickListener.onClick(position);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getItemCount()-1.
     */
    public ServiceEntity getItem(int position){
        return data.get(position);
    }

    @Override
    public void addNewItems(List<ServiceEntity> list) {
        // The stored list is replaced, not extended, and only the range past the old size is
        // announced as inserted. For example, 5 old items and a new list of 8 give
        // notifyItemRangeInserted(5, 3). Rows 0 to 4 are not rebound by this call.
        int oldSize = getItemCount();
        data.clear();
        data.addAll(list);
        notifyItemRangeInserted(oldSize, getItemCount() - oldSize);
    }

    @Override
    public void updateItems(List<ServiceEntity> list) {
        // Replaces the list and redraws every row.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null is allowed; both click paths then ignore taps.
     */
    public void setOnClickItemListener(IRecyclerViewOnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
