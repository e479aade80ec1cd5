// Stand-in for the vendored cc-library's SmartTwoDialog: small own replacement of the members this app calls; not the library's code.
package com.cc.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cc.library.R;

import java.util.List;

import org.json.JSONObject;

/**
 * The stock BaseSmartTwoDialog: a title, a cancel icon and the item list. Each setter stores its
 * value for the base class and returns this; init(context) must come first and display() shows
 * the dialog on the context's activity.
 */
public class SmartTwoDialog extends BaseSmartTwoDialog {

    @Override
    public int getLayoutRes() {
        // The layout that gets inflated; bindView expects tv_title and iv_cancel in it.
        return R.layout.smarttwo_default_dialog_layout;
    }

    /**
     * Applies the title's look and visibility, the cancel icon's visibility and the background;
     * the base class fills in the title text and the list.
     */
    @Override
    protected void bindView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Each title property is applied on every bind, so the layout's own values are always
        // overridden.
        tvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        tvTitle.setGravity(titleGravity);
        // titleColor is a color resource id, resolved against the view's context; a raw color
        // value here would not resolve.
        tvTitle.setTextColor(ContextCompat.getColor(view.getContext(), titleColor));
        // titleSize is read as sp, so it follows the user's font scale.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        view.findViewById(R.id.iv_cancel).setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // When this is off, the layout's own background stays.
        if (backgroundResEnable) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    public SmartTwoDialog init(Context context) {
        // mContext must be a FragmentActivity, because display casts it to one.
        mContext = context;
        return this;
    }

    /**
     * Like the other setters, this only stores the value in the base class's field and returns
     * this for chaining.
     */
    public SmartTwoDialog recyclerViewOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SmartTwoDialog spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /**
     * Keeps the list itself, so the caller's later changes show after notifychange().
     */
    public SmartTwoDialog items(List<JSONObject> list) {
        this.list = list;
        return this;
    }

    public SmartTwoDialog title(String title) {
        this.title = title;
        return this;
    }

    public SmartTwoDialog dialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public SmartTwoDialog backgroundResEnable(boolean backgroundResEnable) {
        this.backgroundResEnable = backgroundResEnable;
        return this;
    }

    public SmartTwoDialog animEnable(boolean animEnable) {
        this.animEnable = animEnable;
        return this;
    }

    public SmartTwoDialog cancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
        return this;
    }

    public SmartTwoDialog cancelableOutside(boolean cancelableOutside) {
        // The base class keeps this one under the name isCancelableOutside.
        this.isCancelableOutside = cancelableOutside;
        return this;
    }

    public SmartTwoDialog gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SmartTwoDialog itemOrientation(int itemOrientation) {
        this.itemOrientation = itemOrientation;
        return this;
    }

    /**
     * Read when the dialog's view is created, so it may follow display().
     */
    public SmartTwoDialog animDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SmartTwoDialog display() {
        // Throws ClassCastException if init received a context that is not a FragmentActivity;
        // every dialog is added under the same fixed tag.
        show(((FragmentActivity) mContext).getSupportFragmentManager(), "SmartTwoDialog");
        // Returns this, so notifychange can be called later on the same object.
        return this;
    }

    /**
     * Redraws the list after the items changed; does nothing before the dialog has built it.
     */
    public void notifychange() {
        // adapter is a base-class field and stays null until the dialog's view is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
