package com.bradanix.yxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bradanix.yxcm.activity.LoginActivity;
import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

public class LoginFlowTest extends AppTest {
    @Test
    public void loginStoresTokenAndAccountThenOpensMain() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_user_name, "13800000000");
        type(login, R.id.et_user_password, "123456");
        tap(login, R.id.iv_xieyi);
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertTrue(SharedPreferencesUtil.getPrefString(login, "token", "").length() > 0);
        assertEquals(1, DataSupport.where("phone = ?", "13800000000").find(User.class).size());
        MainActivity main = next(login, MainActivity.class);
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
