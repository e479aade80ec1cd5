/*
 * Connects RegisterActivity to its layout in ButterKnife's style: the constructor looks up nine
 * views under a root view, stores them in the activity's fields, and gives six of them a listener
 * that forwards to onViewClicked. Those six views are also kept in private fields so unbind can
 * detach their listeners. unbind reverses the binding and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View ivPasswordHiddenView;
    private View btnLoginView;
    private View tvGetPhoneCodeView;
    private View llGologinView;
    private View tvXieyiView;
    private View ivXieyiView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong type makes Utils throw, naming
     * the field in the description string given here. Each field is assigned before its listener
     * is attached.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
        target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'etUserPassword'", EditText.class);
        // findRequiredView and castView are split so the untyped reference can be kept for unbind
        // while the typed one goes into the activity.
        view = Utils.findRequiredView(source, R.id.iv_password_hidden, "field 'iv_password_hidden' and method 'onViewClicked'");
        target.iv_password_hidden = Utils.castView(view, R.id.iv_password_hidden, "field 'iv_password_hidden'", ImageView.class);
        ivPasswordHiddenView = view;
        // ButterKnife's debouncing listener runs before the activity's own DataUtils.isClick
        // check; all six views forward to the same onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_phoneCode, "field 'tvPhoneCode' and method 'onViewClicked'");
        target.tvPhoneCode = Utils.castView(view, R.id.tv_get_phoneCode, "field 'tvPhoneCode'", TextView.class);
        tvGetPhoneCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gologin, "field 'll_gologin' and method 'onViewClicked'");
        target.ll_gologin = Utils.castView(view, R.id.ll_gologin, "field 'll_gologin'", LinearLayout.class);
        llGologinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvxieyi' and method 'onViewClicked'");
        target.tvxieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvxieyi'", TextView.class);
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
        target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
        ivXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any code in the activity that reads these fields gets null.
        target.etUserName = null;
        target.etPhoneCode = null;
        target.etUserPassword = null;
        target.iv_password_hidden = null;
        target.btnLogin = null;
        target.tvPhoneCode = null;
        target.ll_gologin = null;
        target.tvxieyi = null;
        target.iv_xieyi = null;

        // Removing each listener drops its captured reference to the activity, and nulling the
        // view field drops the view.
        ivPasswordHiddenView.setOnClickListener(null);
        ivPasswordHiddenView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvGetPhoneCodeView.setOnClickListener(null);
        tvGetPhoneCodeView = null;
        llGologinView.setOnClickListener(null);
        llGologinView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        ivXieyiView.setOnClickListener(null);
        ivXieyiView = null;
    }
}
