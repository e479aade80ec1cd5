/*
 * Shows a delivery trace. initDatas parses the JSON under the "str" jump parameter into a
 * QueryListBean and reads "receiverFullAddr" as a plain string. initViews writes the header lines
 * from both values and feeds the bean's QueryBean list into an RCommonAdapter shown in an
 * LRecyclerView with a vertical LinearLayoutManager. The back click finishes the activity, and the
 * copy click puts getNu() on the clipboard.
 */
package com.bradanix.yxcm.activitya.signingform;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.bean.QueryBean;
import com.bradanix.yxcm.bean.QueryListBean;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import java.util.List;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

@Layout(R.layout.activity_logistics_tracking)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class LogisticsTrackingActivity extends BaseActivity {
    private static final String TAG = "LogisticsTrackingActivity";
    private String token;


    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_receiver_user)
    TextView tv_receiver_user;
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.listview)
    LRecyclerView listview;

    /**
     * Parsed in initDatas from the "str" jump parameter; initViews and the copy click both read
     * it.
     */
    private QueryListBean queryListBean;
    private RCommonAdapter<QueryBean> adapter;
    private String  receiverFullAddr;


    @Override
    public void initViews() {
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        tvTitle.setText("物流跟踪");
        // The header joins getCom() and getNu() with one space; this line and the next need
        // queryListBean and receiverFullAddr from initDatas.
        tv_receiver_user.setText(queryListBean.getCom()+" "+queryListBean.getNu());
        tv_receiver_address.setText("地址："+receiverFullAddr);
        adapter = new RCommonAdapter<QueryBean>(this,R.layout.address_item) {
            @Override
            protected void convert(ViewHolder holder, QueryBean element, int position) {
                holder.setText(R.id.tv_content, element.getContext());
                // Appending "" turns the time into a String whatever its type.
                holder.setText(R.id.tv_time, element.getTime() + "");
                // Position 0 gets the darker #252525 text and every later entry gets #858585, so
                // the top entry stands out.
                if(position ==0){
                    holder.setTextColor(R.id.tv_content, Color.parseColor("#252525"));
                }else{
                    holder.setTextColor(R.id.tv_content, Color.parseColor("#858585"));
                }
            }
        };

        // Stops the list from passing its scrolling to a nested-scrolling parent.
        listview.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(linearLayoutManager);
        listview.setAdapter(adapter);
        List<QueryBean> data = queryListBean.getData();
        // Data is added only when the list is non-null and non-empty; notifyDataSetChanged still
        // runs, leaving an empty list when there is nothing to show.
        if (data != null && data.size() != 0){
            adapter.add(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        if (parameter != null) {
            // The value under "str" is the QueryListBean serialized as JSON; the address arrives
            // as a separate string.
            String str = (String) getParameter().get("str");
            queryListBean = new Gson().fromJson(str, QueryListBean.class);
            receiverFullAddr = (String) getParameter().get("receiverFullAddr");
        }
    }

    @Override
    public void setEvents() {

    }



    @OnClick({R.id.ll_btn_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        // A click is dropped when DataUtils.isClick() returns false.
        if (!DataUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); //得到剪贴板管理器
                cmb.setText(queryListBean.getNu());//将查询到的代码赋值到剪贴板中
                break;
        }
    }
}
