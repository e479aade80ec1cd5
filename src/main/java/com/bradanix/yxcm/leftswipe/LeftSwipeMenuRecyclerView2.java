/*
 * Inspects every touch in dispatchTouchEvent before RecyclerView handles it. A down records the
 * row under the finger and shuts any other open row. A move past the touch slop either takes the
 * gesture over as a sideways slide of that row or leaves it to the list to scroll. An up either
 * snaps a slid row open or shut or, if the finger never moved, is handled as a tap. A row slides
 * by scrolling its own content with scrollTo, and its menu width is the sum of its visible button
 * widths; openItem is the only state kept from one touch to the next.
 */
package com.bradanix.yxcm.leftswipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.bradanix.yxcm.R;

/**
 * A list whose rows slide left to show a menu of two buttons, tvTop and tvDelete, that sit to
 * the right of the row's content. A tap on a closed row reports OnItemClick, a tap on an open
 * row's tvTop or tvDelete reports OnItemTop or OnItemDelete; any tap closes an open menu. Only
 * one row is open at a time.
 */
public class LeftSwipeMenuRecyclerView2 extends RecyclerView {
    /**
     * May be null; taps are then not reported.
     */
    private OnItemActionListener listener;
    /**
     * Distance in pixels a finger may drift before a touch counts as a move rather than a tap.
     */
    private final int touchSlop;
    /** Row under the finger and its adapter position. */
    private View touchItem;
    private int touchPosition = NO_POSITION;
    /** Row whose menu is open, or null. */
    private View openItem;
    /** Whether a menu was open when the current touch began. */
    private boolean menuWasOpen;
    /**
     * moved means the finger passed the slop during this touch, so no tap is reported; dragging
     * means this touch has taken over as a row slide.
     */
    private boolean moved;
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * Last x seen during a slide, so each move scrolls the row by only its own step.
     */
    private float lastX;

    public LeftSwipeMenuRecyclerView2(Context context) {
        this(context, null);
    }

    public LeftSwipeMenuRecyclerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSwipeMenuRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                moved = false;
                dragging = false;
                // Null when the down lands off the rows; such a touch can still shut an open menu,
                // but it never slides a row or reports a tap.
                touchItem = findChildViewUnder(x, y);
                touchPosition = touchItem == null ? NO_POSITION : getChildAdapterPosition(touchItem);
                // Recorded before closing, so a tap that shuts a menu on another row is not also
                // reported as a click.
                menuWasOpen = openItem != null;
                // A touch on the open row itself leaves it open, so its buttons can be tapped or
                // the row dragged shut.
                if (openItem != null && openItem != touchItem) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Decided once per touch: after moved is set, the choice between sliding and
                // scrolling stays fixed until the finger lifts.
                if (!moved && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    moved = true;
                    // A sideways drag on a row with a menu slides that row; anything else
                    // scrolls the list as usual.
                    dragging = touchItem != null && Math.abs(x - downX) > Math.abs(y - downY) && menuWidth(touchItem) > 0;
                    if (dragging) {
                        // Sending a cancel to the list and its children drops any press state and
                        // stops the list from scrolling with this touch.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // Keeps enclosing views from taking the rest of the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // A finger moving left raises the scroll. Example: with a 200 px menu, scrollX
                    // 150 and the finger 80 px further left gives 230, which is clamped to 200;
                    // dragging right past the start clamps to 0.
                    int scroll = (int) (touchItem.getScrollX() + lastX - x);
                    touchItem.scrollTo(Math.max(0, Math.min(scroll, menuWidth(touchItem))), 0);
                    lastX = x;
                    // Returning here keeps the moves of a slide away from the list.
                    return true;
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Released past half the menu width it snaps open, otherwise shut.
                    if (touchItem.getScrollX() > menuWidth(touchItem) / 2) {
                        touchItem.scrollTo(menuWidth(touchItem), 0);
                        // Any other open row was already shut on the down, so this row is now the
                        // only open one.
                        openItem = touchItem;
                    } else {
                        touchItem.scrollTo(0, 0);
                        if (openItem == touchItem) {
                            openItem = null;
                        }
                    }
                    dragging = false;
                    // The list already got its cancel, so the release is kept from it as well.
                    return true;
                }
                // A cancel, or a touch that passed the slop, is never a tap.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && !moved) {
                    onTap(x, y);
                }
                break;
        }
        // Every event that a slide does not take still reaches the list, so plain scrolling and
        // the children's own touch handling keep working.
        return super.dispatchTouchEvent(ev);
    }

    private void onTap(float x, float y) {
        // A down off the rows, or on a row with no adapter position, reports nothing.
        if (touchItem == null || touchPosition == NO_POSITION) {
            return;
        }
        if (!menuWasOpen) {
            if (listener != null) {
                listener.OnItemClick(touchPosition);
            }
            return;
        }
        // With a menu open a tap only closes it, unless it hit one of that row's buttons.
        boolean onOpenRow = touchItem == openItem;
        // The buttons are tested before closeMenu, so hit still finds them where they are slid in;
        // once the row scrolls back they are off to the right.
        boolean top = onOpenRow && hit(touchItem.findViewById(R.id.tvTop), x, y);
        boolean delete = onOpenRow && hit(touchItem.findViewById(R.id.tvDelete), x, y);
        closeMenu();
        if (listener != null && top) {
            listener.OnItemTop(touchPosition);
        } else if (listener != null && delete) {
            listener.OnItemDelete(touchPosition);
        }
    }

    /**
     * Maps the button's bounds into this list's coordinates, the row's sideways scroll included,
     * so the button is tested where it is drawn; a missing or hidden button never hits.
     */
    private boolean hit(View view, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) x, (int) y);
    }

    /**
     * Only visible buttons count, so a row whose buttons are gone has width 0 and cannot slide;
     * the widths are laid-out widths, which are 0 before layout.
     */
    private int menuWidth(View item) {
        int width = 0;
        for (int id : new int[]{R.id.tvTop, R.id.tvDelete}) {
            View view = item.findViewById(id);
            if (view != null && view.getVisibility() == VISIBLE) {
                width += view.getWidth();
            }
        }
        return width;
    }

    /**
     * Shuts the row at once, with no animation, and does nothing when no row is open.
     */
    private void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }
}
