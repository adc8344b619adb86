package com.syberix.qifan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LucasUtilTest {
    private String server;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        server = System.getProperty(LucasUtil.SERVER_PROPERTY);
    }

    @After
    public void restoreServer() {
        if (server == null) {
            System.clearProperty(LucasUtil.SERVER_PROPERTY);
        } else {
            System.setProperty(LucasUtil.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void loginStateFollowsTheStoredUser() {
        assertFalse(LucasUtil.isLogin());
        assertNull(LucasUtil.getUser());
        assertEquals("", LucasUtil.getUserId());

        // universalLogin stores the user JSON the server sent; logout writes "-1" over it.
        CacheKnife.INSTANCE.put("user", "{\"id\":\"u42\",\"username\":\"Amy\",\"tutor\":\"t7\"}");
        assertTrue(LucasUtil.isLogin());
        assertEquals("u42", LucasUtil.getUserId());
        assertEquals("t7", LucasUtil.getUser().getTutor());

        CacheKnife.INSTANCE.put("user", "-1");
        assertFalse(LucasUtil.isLogin());
        assertEquals("", LucasUtil.getUserId());
    }

    @Test
    public void theServerSettingWinsOverTheStoredServerType() {
        System.setProperty(LucasUtil.SERVER_PROPERTY, "http://127.0.0.1:8080");
        CacheKnife.INSTANCE.put("服务器类型", "测试服务器");
        assertEquals("http://127.0.0.1:8080/", LucasUtil.getBaseUrl());
        assertEquals("http://127.0.0.1:8080/", LucasUtil.getBaseUrlWeb(Utils.getApp()));
    }

    @Test
    public void withoutTheSettingTheStoredServerTypeChooses() {
        System.clearProperty(LucasUtil.SERVER_PROPERTY);
        assertEquals(FanerConstant.BASE_URL_RELEASE, LucasUtil.getBaseUrl());
        assertEquals(FanerConstant.WWW_GETFAN_CN, LucasUtil.getBaseUrlWeb());

        CacheKnife.INSTANCE.put("服务器类型", "测试服务器");
        assertEquals(FanerConstant.BASE_URL_TEST, LucasUtil.getBaseUrl());
        assertEquals(FanerConstant.WEB_GETFAN_CN, LucasUtil.getBaseUrlWeb());

        CacheKnife.INSTANCE.put("服务器类型", "正式服务器");
        assertEquals(FanerConstant.BASE_URL_RELEASE, LucasUtil.getBaseUrl());
    }
}
