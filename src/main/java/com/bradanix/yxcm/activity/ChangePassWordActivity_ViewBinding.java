/*
 * Connects ChangePassWordActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's field. For the five clickable views it also installs a listener
 * that forwards to onViewClicked and keeps the view so unbind can detach it. Binding needs the
 * activity's content to exist already, and unbind may run only once per binding.
 */
package com.bradanix.yxcm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradanix.yxcm.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private ChangePassWordActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View llBtnBackView;
    private View btnLoginView;
    private View ivSurePasswordHiddenView;
    private View ivNewPasswordHiddenView;
    private View ivOldPasswordHiddenView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout lacks this id; the same holds for every
        // lookup below.
        view = Utils.findRequiredView(source, R.id.ll_btn_back, "field 'll_btn_back' and method 'onViewClicked'");
        target.ll_btn_back = Utils.castView(view, R.id.ll_btn_back, "field 'll_btn_back'", LinearLayout.class);
        llBtnBackView = view;
        // Each click passes through ButterKnife's debouncing listener and then reaches
        // onViewClicked, which tells the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step and are not kept in this
        // class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_old_password_hidden, "field 'oldpassword_hidden' and method 'onViewClicked'");
        target.oldpassword_hidden = Utils.castView(view, R.id.iv_old_password_hidden, "field 'oldpassword_hidden'", ImageView.class);
        ivOldPasswordHiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_new_password_hidden, "field 'newpassword_hidden' and method 'onViewClicked'");
        target.newpassword_hidden = Utils.castView(view, R.id.iv_new_password_hidden, "field 'newpassword_hidden'", ImageView.class);
        ivNewPasswordHiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSurePass = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_sure_password_hidden, "field 'surepassword_hidden' and method 'onViewClicked'");
        target.surepassword_hidden = Utils.castView(view, R.id.iv_sure_password_hidden, "field 'surepassword_hidden'", ImageView.class);
        ivSurePasswordHiddenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePassWordActivity target = this.target;
        // A second call throws IllegalStateException, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, then detaches each listener, so neither the
        // activity nor the views keep references to each other through this binding.
        target.ll_btn_back = null;
        target.tvTitle = null;
        target.etOldPass = null;
        target.oldpassword_hidden = null;
        target.etNewPass = null;
        target.newpassword_hidden = null;
        target.etSurePass = null;
        target.surepassword_hidden = null;
        target.btnLogin = null;

        llBtnBackView.setOnClickListener(null);
        llBtnBackView = null;
        ivOldPasswordHiddenView.setOnClickListener(null);
        ivOldPasswordHiddenView = null;
        ivNewPasswordHiddenView.setOnClickListener(null);
        ivNewPasswordHiddenView = null;
        ivSurePasswordHiddenView.setOnClickListener(null);
        ivSurePasswordHiddenView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
