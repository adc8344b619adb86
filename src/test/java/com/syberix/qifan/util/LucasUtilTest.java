/*
 * Checks that LucasUtil picks its API and web base URLs from the server type stored in CacheKnife
 * once the server system property is cleared. Utils and MMKV are initialised with the Robolectric
 * application, and the property's earlier value is saved and restored around the test.
 */
package com.syberix.qifan.util;

import static org.junit.Assert.assertEquals;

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

/** Without the qifan.server setting, the server type stored by the debug switch (SwitchHostDialog) picks the server. */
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
        // setProperty throws on a null value, so an unset property is restored by clearing it.
        if (server == null) {
            System.clearProperty(LucasUtil.SERVER_PROPERTY);
        } else {
            System.setProperty(LucasUtil.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void withoutTheSettingTheStoredServerTypeChooses() {
        System.clearProperty(LucasUtil.SERVER_PROPERTY);
        // Before any type is put here, the release URLs are expected.
        assertEquals(FanerConstant.BASE_URL_RELEASE, LucasUtil.getBaseUrl());
        assertEquals(FanerConstant.WWW_GETFAN_CN, LucasUtil.getBaseUrlWeb());

        CacheKnife.INSTANCE.put("服务器类型", "测试服务器");
        assertEquals(FanerConstant.BASE_URL_TEST, LucasUtil.getBaseUrl());
        assertEquals(FanerConstant.WEB_GETFAN_CN, LucasUtil.getBaseUrlWeb());

        CacheKnife.INSTANCE.put("服务器类型", "正式服务器");
        // Putting the release type back gives the release URL again, so each call follows the
        // latest stored value.
        assertEquals(FanerConstant.BASE_URL_RELEASE, LucasUtil.getBaseUrl());
    }
}
