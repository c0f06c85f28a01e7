/*
 * Shows a navigation menu as rows of icon and text, and highlights one selected row. setData
 * supplies two parallel lists, labels and icon resources, plus a click listener. The row count
 * follows the label list, and each bound row takes the icon at the same index. A tap stores the
 * row's position as selected and passes it to the listener. setSelectedPosition lets callers move
 * the highlight and redraws every row.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IRecyclerViewOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NavigateMenuRvAdapter extends RecyclerView.Adapter<NavigateMenuRvAdapter.MenuHolder> {

    private List<String> textList = new ArrayList<>();
    private List<Integer> iconList = new ArrayList<>();
    private IRecyclerViewOnItemClickListener listener;
    /**
     * -1 matches no row, so nothing is highlighted until a tap or a setSelectedPosition call.
     */
    private int selectedPosition = -1;

    /**
     * onBindViewHolder reads both lists at the same index, so iconList needs at least as many
     * entries as textList, or binding throws IndexOutOfBoundsException. The listener must be
     * non-null before any row is tapped, because the click handler calls it without a check.
     */
    public void setData (List<String> textList, List<Integer> iconList, IRecyclerViewOnItemClickListener listener) {
        this.textList = textList;
        this.iconList = iconList;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigate_menu_item, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.setData(textList.get(position), iconList.get(position), position);
    }

    public void setSelectedPosition (int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    class MenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_item_icon)
        AppCompatImageView iconMenu;
        @BindView(R.id.menu_item_text)
        AppCompatTextView textMenu;
        @BindColor(R.color.colorPrimaryDark)
        int darkColor;
        @BindColor(android.R.color.transparent)
        int transparentColor;

        /**
         * Position from the last setData call; the click handler reports this value, so it follows
         * the holder as it is recycled.
         */
        private int position;
        private View view;

        MenuHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setOnClickListener(itemView);
            view = itemView;
        }

        private void setOnClickListener(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the stored selection changes here. Row backgrounds repaint when rows
                    // are next bound.
                    selectedPosition = position;
                    listener.onClick(position);
                }
            });
        }

        /**
         * The background is chosen on every bind: the row equal to selectedPosition gets darkColor
         * and every other row gets transparent. A recycled holder therefore never keeps the
         * highlight of the row it showed before.
         */
        public void setData(String text, int iconId, int position) {
            if (selectedPosition == position) {
                view.setBackgroundColor(darkColor);
            } else {
                view.setBackgroundColor(transparentColor);
            }
            iconMenu.setImageResource(iconId);
            textMenu.setText(text);
            // Opaque white (alpha 255) is set as a color filter on every icon, whatever colors the
            // drawable has.
            iconMenu.setColorFilter(Color.argb(255, 255, 255, 255));
            this.position = position;
        }
    }
}
