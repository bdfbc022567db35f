// Stand-in for the Alipay SDK's PayTask. No payment can be made here: every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus "unpaid": never the status the app takes for paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "unpaid");
        result.put("result", "");
        result.put("memo", "支付宝不可用");
        return result;
    }
}
