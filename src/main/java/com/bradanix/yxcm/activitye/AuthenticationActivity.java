/*
 * Shows the stored real name and ID number in masked form, writing each to two views, and closes
 * when the back row is tapped. Both values come from SharedPreferences, with empty defaults.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradanix.yxcm.R;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

@Layout(R.layout.activity_authentication)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class AuthenticationActivity extends BaseActivity{
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idname)
    TextView tv_idname;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_card)
    TextView tv_card;

    @Override
    public void initViews() {
        tvTitle.setText("实名认证");
        String name = SharedPreferencesUtil.getPrefString(this, "name", "");
        String idCard= SharedPreferencesUtil.getPrefString(this, "idCard", "");
        // For IDs of 6 to 13 characters, replace clamps its end to the length, so everything after
        // the sixth character becomes eight stars; "ABCDEFGH" and "ABCDEF" both become
        // "ABCDEF********".
        StringBuilder stringBuilder1 = new StringBuilder(idCard);
        // Masks characters 6 to 13: "ABCDEF12345678WXYZ" becomes "ABCDEF********WXYZ". An ID
        // shorter than six characters, including the empty default, is shown as it is.
        String stringBuilder = idCard.length() < 6 ? idCard : stringBuilder1.replace(6, 14, "********").toString();
        // Replaces only the second character: "ABC" becomes "A*C" and "A" becomes "A*". An empty
        // name stays empty.
        String stringBuilder2 = name.isEmpty() ? name : new StringBuilder(name).replace(1, 2, "*").toString();
        // The same masked values go into both name views and both ID views.
        tv_idname.setText(stringBuilder2);
        tv_idCard.setText(stringBuilder);
        tv_name.setText(stringBuilder2);
        tv_card.setText(stringBuilder);

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter parameters) {

    }


    @OnClick(R.id.ll_btn_back)
    public void onViewClicked(View view) {
        // Taps rejected by DataUtils.isClick() are ignored.
        if (!DataUtils.isClick()){
            return;
        }
        switch (view.getId()){
            case R.id.ll_btn_back:
                finish();
                break;
        }
    }

}
