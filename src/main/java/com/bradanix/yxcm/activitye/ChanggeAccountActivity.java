/*
 * Lists the accounts saved in the local LitePal User table and switches the session to the one the
 * user taps. The row whose phone matches the stored phone is marked as current and ignores taps.
 * Any other row is logged in with its saved phone and password. Login saves the new credentials
 * and token to preferences, then passes the token to getInfo. getInfo stores the profile, adds the
 * account to the table if it is new, and opens MainActivity. One progress dialog spans both
 * requests and is hidden in whichever callback ends the chain.
 */
package com.bradanix.yxcm.activitye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bradanix.yxcm.MainActivity;
import com.bradanix.yxcm.R;
import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.InfoBean;
import com.bradanix.yxcm.bean.InfoDate;
import com.bradanix.yxcm.bean.LoginDate;
import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.http.HttpCode;
import com.bradanix.yxcm.util.DataUtils;
import com.bradanix.yxcm.util.SharedPreferencesUtil;
import com.bradanix.yxcm.util.ShowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import com.always.library.Adapter.recycleAdapter.RCommonAdapter;
import com.always.library.Adapter.recycleAdapter.base.ViewHolder;
import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.always.library.manager.ImageManager;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.http.HttpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColorRes;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.LogUtil;

@Layout(R.layout.activity_change_account)
@NavigationBarBackgroundColorRes(R.color.transparent)
@SwipeBack(false)
public class ChanggeAccountActivity extends BaseActivity {
    private final static String TAG = ChanggeAccountActivity.class.getSimpleName();
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_btn_back)
    LinearLayout ll_btn_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private RCommonAdapter<User> adapter;

    @BindView(R.id.listview)
    LRecyclerView listview;
    private String token;
    /**
     * Phone of the signed-in account, read once in initViews. It marks the current row and blocks
     * logging in to that account again. It is not updated after a switch.
     */
    private String phone;

    @Override
    public void initViews() {
        tvTitle.setText("切换账户");
        token = SharedPreferencesUtil.getPrefString(this, "token", "");
        phone = SharedPreferencesUtil.getPrefString(this, "phone", "");
        adapter = new RCommonAdapter<User>(this, R.layout.item_account) {
            @Override
            protected void convert(ViewHolder holder, final User user, int position) {
                holder.setText(R.id.tv_name, user.getAgentName());
                holder.setText(R.id.tv_phone, user.getPhone());
                holder.getImageLoader();
                ImageManager.loadCircleImage(user.getAvatar(), holder.getImageView(R.id.img_avatar));
                // An empty stored phone matches no row, so every account is shown as not current
                // and can be tapped.
                if (phone.equals(user.getPhone())) {
                    holder.setVisible(R.id.tv_dq, true);
                } else {
                    holder.setVisible(R.id.tv_dq, false);
                }
                holder.setOnClickListener(R.id.rl_account, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current account does nothing. Any other row logs in with the
                        // phone and password saved for it.
                        if (!phone.equals(user.getPhone())) {
                            login(user.getPhone(),user.getPass());
                        }
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(layoutManager);
        listview.setAdapter(adapter);
        getList();
    }

    @OnClick({R.id.ll_btn_back, R.id.ll_add})
    public void onViewClicked(View view) {
        if (!DataUtils.isClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_back:
                finish();
                break;
            case R.id.ll_add:
                // Adding an account drops the islogin flag, sends the user to LoginActivity and
                // closes this screen.
                SharedPreferencesUtil.setPrefBoolean(ChanggeAccountActivity.this, "islogin", false);
                jump(LoginActivity.class);
                finish();
                break;
        }
    }

    private void getList() {
        // Every stored User row is listed, and the list comes only from the local database.
        List<User> users = DataSupport.findAll(User.class);
        if (users != null && users.size() != 0) {
            adapter.add(users);
        }
        // notifyDataSetChanged runs even when no rows were found, so the list simply stays empty.
        adapter.notifyDataSetChanged();
    }

    private void login(final String phone, final String password) {
        // On a 200 response the dialog opened here stays up until getInfo's callback hides it.
        // Every other outcome of login hides it directly.
        ShowUtil.showProgressDialog(this, "...");
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        Gson gson = new Gson();
        HttpUtils httpUtils = new HttpUtils();
        // Credentials are sent as a JSON body with the keys phone and password, and an empty
        // token.
        httpUtils.postJson(HttpCode.login, "", gson.toJson(params), new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseData) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    LoginDate loginDate = gson.fromJson(responseData, LoginDate.class);
                    int code = loginDate.getCode();
                    if (code == 200) {
                        // The new phone, password, login flag and token are saved before the
                        // profile request. The stored session therefore already belongs to the
                        // chosen account even if getInfo then fails.
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "phone", phone);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "password", password);
                        SharedPreferencesUtil.setPrefBoolean(ChanggeAccountActivity.this, "islogin", true);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "token", loginDate.getData().getToken());
                        // The fresh token is passed directly rather than re-read from preferences.
                        getInfo(loginDate.getData().getToken(),phone,password);
                    } else if (code == 401) {
                        ShowUtil.hintProgressDialog();
                        toast(loginDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(ChanggeAccountActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        ShowUtil.hintProgressDialog();
                        toast(loginDate.getMsg());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                    ShowUtil.hintProgressDialog();
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                ShowUtil.hintProgressDialog();
            }
        });
    }

    /**
     * The token, phone and password here come from the login call and shadow the fields with the
     * same names.
     */
    private void getInfo(String token, final String phone, final String password) {
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.get(HttpCode.getInfo, token, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String responseData) {
                try {
                    LogUtil.i(TAG, "getInfo onSuccess:" + responseData);
                    // The dialog is closed first, so every branch, including a parse failure,
                    // leaves it hidden.
                    ShowUtil.hintProgressDialog();
                    Gson gson = new Gson();
                    InfoDate infoDate = gson.fromJson(responseData, InfoDate.class);
                    int code = infoDate.getCode();
                    if (code == 200) {
                        InfoBean infoBean = infoDate.getData();
                        String avatar = infoBean.getAvatar();
                        String name = infoBean.getName();
                        String idCard = infoBean.getIdCard();
                        String invitationCode = infoBean.getInvitationCode();
                        boolean isIdentify = infoBean.isIdentify();
                        int gradeLevel = infoBean.getGradeLevel();
                        boolean isColonel = infoBean.isColonel();
                        String agentName = infoBean.getAgentName();
                        String status = infoBean.getStatus();

                        // Profile values overwrite the previous account's entries in preferences,
                        // key by key.
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "status", status);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "avatar", avatar);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "name", name);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "idCard", idCard);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "invitationCode", invitationCode);
                        SharedPreferencesUtil.setPrefBoolean(ChanggeAccountActivity.this, "identify", isIdentify);
                        SharedPreferencesUtil.setPrefInt(ChanggeAccountActivity.this, "gradeLevel", gradeLevel);
                        SharedPreferencesUtil.setPrefBoolean(ChanggeAccountActivity.this, "isColonel", isColonel);
                        SharedPreferencesUtil.setPrefString(ChanggeAccountActivity.this, "agentName", agentName);

                        // Remember this account locally if it is not stored yet
                        List<User> users = DataSupport.where("phone = ?",phone).find(User.class);
                        if (users == null || users.size()==0) {
                            User user = new User();
                            user.setAvatar(avatar);
                            user.setPass(password);
                            user.setPhone(phone);
                            user.setAgentName(agentName);
                            user.save();
                        }
                        // Only the 200 path continues to MainActivity. This screen is finished, so
                        // going back does not return to it.
                        jump(MainActivity.class);
                        finish();
                    } else if (code == 401) {
                        toast(infoDate.getMsg());
                        SharedPreferencesUtil.setPrefBoolean(ChanggeAccountActivity.this, "islogin", false);
                        jump(LoginActivity.class);
                        finish();
                    } else {
                        toast(infoDate.getMsg());
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and the activity stays open with the new login
                    // already saved.
                    LogUtil.e(TAG, "getInfo e:" + e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // A network failure only hides the dialog. The preferences written by login stay
                // in place.
                ShowUtil.hintProgressDialog();
            }
        });
    }

    @Override
    public void initDatas(JumpParameter param) {

    }

    @Override
    public void setEvents() {

    }
}
