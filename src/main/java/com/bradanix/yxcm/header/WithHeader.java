/*
 * A header whose constructors hand the header_with layout id to BaseHeader, which inflates it and
 * lets ButterKnife fill the view fields declared here through WithHeader_ViewBinding.
 */
package com.bradanix.yxcm.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradanix.yxcm.R;

/**
 * Inflates header_with through every constructor.
 */
public class WithHeader extends BaseHeader {

    public WithHeader(Context context) {
        super(context,R.layout.header_with);
    }

    public WithHeader(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.header_with);
    }

    public WithHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.header_with);
    }

    /**
     * These fields must stay without initializers: binding runs in the BaseHeader constructor,
     * before this class's initializers, which would overwrite the bound views.
     */
    @BindView(R.id.ll_btn_back)
    public LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.et_withdraw_nums)
    public EditText et_withdraw_nums;
    @BindView(R.id.tv_withdraw_all)
    public TextView tv_withdraw_all;
    @BindView(R.id.rl_wx)
    public RelativeLayout rl_wx;
    @BindView(R.id.rl_zh)
    public RelativeLayout rl_zh;
    @BindView(R.id.iv_zf)
    public ImageView iv_zf;
    @BindView(R.id.iv_wx)
    public ImageView iv_wx;
    @BindView(R.id.tv_context)
    public TextView tv_context;
    @BindView(R.id.tv_balance)
    public TextView tv_balance;
    /**
     * Each id here, this one included, must exist in header_with with a compatible view type, or
     * constructing the header fails while binding.
     */
    @BindView(R.id.emptyView)
    public LinearLayout emptyView;
}
