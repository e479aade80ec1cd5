/*
 * Shows an identity-information screen whose only actions are going back or moving on to the
 * certification form. Clicks on the back row and on the tv_gorz label both go to onViewClicked.
 * The label opens NotCertifiedActivity and then closes this screen, so pressing Back from the form
 * does not return here.
 */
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

@Layout(R.layout.activity_checkcretified)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class CheckCretifiedActivity extends BaseActivity {
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gorz)
    TextView tv_gorz;


    @Override
    public void initViews() {

        tvTitle.setText("身份信息");
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }


    @OnClick({R.id.ll_btn_back, R.id.tv_gorz})
    public void onViewClicked(View view) {
        // Every click is dropped when DataUtils.isClick() returns false, so neither finish nor
        // jump runs for that tap.
        if(!DataUtils.isClick()){return;}

        switch (view.getId()) {

            case R.id.ll_btn_back:
                finish();
                break;

            //前往认证
            case R.id.tv_gorz:

                // jump comes before finish so the form is started while this activity is still
                // alive to launch it.
                jump(NotCertifiedActivity.class);
                finish();

                break;


        }
    }
}
