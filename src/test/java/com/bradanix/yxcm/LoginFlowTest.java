package com.bradanix.yxcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradanix.yxcm.bean.User;
import com.bradanix.yxcm.util.SharedPreferencesUtil;

import org.junit.Test;
import org.litepal.crud.DataSupport;

public class LoginFlowTest extends AppTest {
    @Test
    public void loginStoresTokenAndAccountThenOpensMain() {
        MainActivity main = loginAs("13800000000");
        assertTrue(SharedPreferencesUtil.getPrefString(main, "token", "").length() > 0);
        assertEquals(1, DataSupport.where("phone = ?", "13800000000").find(User.class).size());
        assertTrue(texts(main.getWindow().getDecorView()).contains("星耀总部"));
    }
}
