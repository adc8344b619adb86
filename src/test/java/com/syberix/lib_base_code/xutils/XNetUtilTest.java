/*
 * Checks XNetUtil.isOk on server JSON whose status is a string, under Robolectric. Status "200" is
 * accepted. "203" is rejected without a toast. Any other status such as "400" is rejected, and the
 * server's message is shown as a toast.
 */
package com.syberix.lib_base_code.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XNetUtilTest {

    @Test
    public void onlyStatus200IsOkAnd203FailsSilently() throws Exception {
        assertTrue(XNetUtil.isOk(new JSONObject("{\"status\":\"200\"}")));
        assertFalse(XNetUtil.isOk(new JSONObject("{\"status\":\"203\",\"message\":\"quiet\"}")));
        // Runs the main looper so any toast posted by isOk would appear before the check.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherStatusShowsTheServerMessage() throws Exception {
        assertFalse(XNetUtil.isOk(new JSONObject("{\"status\":\"400\",\"message\":\"验证码错误\"}")));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
        // Reads the text from the toast view's standard message TextView.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("验证码错误", text.getText().toString());
    }
}
