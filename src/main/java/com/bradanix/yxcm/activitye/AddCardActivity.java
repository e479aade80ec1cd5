package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.DataUtils;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * The settlement-card screen while no card is bound: an empty state whose add button hands over
 * to AddCardBankActivity.
 */
@Layout(R.layout.activity_add_card)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AddCardActivity extends BaseActivity {
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_addcard)
    TextView tv_addcard;

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void initViews() {
        tvTitle.setText("结算卡");
    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.ll_btn_back, R.id.tv_addcard})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.tv_addcard:
                // This empty state is over once a card is being added.
                jump(AddCardBankActivity.class);
                finish();
                break;
        }
    }
}
