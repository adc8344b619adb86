// Stand-in for Alipay's PayTask (a billing service, not reachable here): every payment answers
// unpaid, as when the user leaves the cashier ("6001"). Only a test's own call to
// setResultForTests may set another answer; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> resultForTests;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer of the next payV2 calls; null restores "unpaid". */
    public static void setResultForTests(Map<String, String> result) {
        resultForTests = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> forTests = resultForTests;
        if (forTests != null) {
            return new HashMap<>(forTests);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消支付");
        return result;
    }
}
