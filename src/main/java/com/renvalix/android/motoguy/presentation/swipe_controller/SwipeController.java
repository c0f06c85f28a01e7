package com.renvalix.android.motoguy.presentation.swipe_controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renvalix.android.motoguy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Swiping a row to the left reveals a "remove" button under it; the row stays open until the next
 * touch. Tapping the button calls ISwipeButtonListener.onRemoveClicked with the row's adapter
 * position. The swipe never completes, so rows are only removed by the listener. The buttons are
 * painted by onDraw, which the list's ItemDecoration must call.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    private static final float BUTTON_WIDTH_DP = 80;
    private static final float BUTTON_TEXT_SIZE_SP = 14;

    private final ISwipeButtonListener listener;
    private final List<SwipeButton> buttons = new ArrayList<>();
    private final float buttonWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerView recyclerView;
    /**
     * The row being swiped, or the open row when buttonsShown is true.
     */
    private RecyclerView.ViewHolder swipedHolder;
    private boolean buttonsShown;

    public SwipeController(Context context, ISwipeButtonListener listener) {
        this(context, listener, false);
    }

    /**
     * With the edit button, the row shows "edit" then "remove" from left to right.
     */
    protected SwipeController(Context context, ISwipeButtonListener listener, boolean withEditButton) {
        this.listener = listener;
        if (withEditButton) {
            buttons.add(new SwipeButton(context.getString(R.string.swipe_button_edit),
                    ContextCompat.getColor(context, R.color.booking_bright_blue), true));
        }
        buttons.add(new SwipeButton(context.getString(R.string.swipe_button_remove),
                ContextCompat.getColor(context, R.color.booking_bright_red), false));
        buttonWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BUTTON_WIDTH_DP,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, BUTTON_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Whether this row may be swiped. Every row may, unless a subclass says otherwise.
     */
    protected boolean isSwipeEnabled(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        attachTo(recyclerView);
        return makeMovementFlags(0, isSwipeEnabled(viewHolder) ? ItemTouchHelper.LEFT : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Never reached: the thresholds below keep every swipe from completing.
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return Float.MAX_VALUE;
    }

    /**
     * Moves the row with the finger, but never further than the buttons' width. A row let go past
     * half of that width stays open.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float maxShift = -buttonsWidth();
            if (isCurrentlyActive) {
                if (swipedHolder != null && swipedHolder != viewHolder) hideButtons();
                swipedHolder = viewHolder;
                buttonsShown = dX <= maxShift / 2;
            } else if (viewHolder == swipedHolder && buttonsShown) {
                dX = maxShift;
            }
            dX = Math.max(dX, maxShift);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * An open row keeps its shift after the swipe ends.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == swipedHolder && buttonsShown) return;
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Paints the buttons in the space the swiped row leaves uncovered.
     */
    public void onDraw(Canvas c) {
        if (swipedHolder == null) return;
        View itemView = swipedHolder.itemView;
        float shift = itemView.getTranslationX();
        if (shift >= 0) return;

        c.save();
        c.clipRect(itemView.getRight() + shift, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < buttons.size(); i++) {
            SwipeButton button = buttons.get(i);
            RectF rect = buttonRect(itemView, i);
            paint.setColor(button.color);
            c.drawRect(rect, paint);
            paint.setColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            c.drawText(button.text, rect.centerX(),
                    rect.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        }
        c.restore();
    }

    private float buttonsWidth() {
        return buttonWidth * buttons.size();
    }

    private RectF buttonRect(View itemView, int index) {
        float left = itemView.getRight() - buttonsWidth() + buttonWidth * index;
        return new RectF(left, itemView.getTop(), left + buttonWidth, itemView.getBottom());
    }

    /**
     * The button of the open row under the point, in the list's coordinates, or null.
     */
    private SwipeButton findButton(float x, float y) {
        if (!buttonsShown || swipedHolder == null) return null;
        View itemView = swipedHolder.itemView;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttonRect(itemView, i).contains(x, y)) return buttons.get(i);
        }
        return null;
    }

    private void hideButtons() {
        if (swipedHolder != null) {
            getDefaultUIUtil().clearView(swipedHolder.itemView);
        }
        swipedHolder = null;
        buttonsShown = false;
        if (recyclerView != null) recyclerView.invalidate();
    }

    private void attachTo(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) this.recyclerView.removeOnItemTouchListener(buttonTouchListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(buttonTouchListener);
    }

    /**
     * A touch on a button is taken and acted on when the finger lifts; any other touch closes the
     * open row and goes on as usual. RecyclerView forgets the listener that took an ACTION_DOWN
     * as soon as its own onTouchEvent sees that ACTION_DOWN, so the lift arrives here again.
     */
    private final RecyclerView.OnItemTouchListener buttonTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && buttonsShown) {
                if (findButton(e.getX(), e.getY()) != null) return true;
                hideButtons();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && buttonsShown) {
                onTouchEvent(rv, e);
                return true;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                SwipeButton button = action == MotionEvent.ACTION_UP ? findButton(e.getX(), e.getY()) : null;
                int position = swipedHolder != null ? swipedHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
                hideButtons();
                if (button != null && position != RecyclerView.NO_POSITION) {
                    if (button.edit) {
                        listener.onEditClicked(position);
                    } else {
                        listener.onRemoveClicked(position);
                    }
                }
            }
        }
    };

    private static class SwipeButton {
        final String text;
        final int color;
        final boolean edit;

        SwipeButton(String text, int color, boolean edit) {
            this.text = text;
            this.color = color;
            this.edit = edit;
        }
    }
}
