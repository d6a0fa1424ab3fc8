// Stand-in for WeChat Pay's side of the backend: issues pay parameters for an order and marks it
// paid only when WeChat's pay notification arrives (here: a test's call of notifyPaid).
package com.jason.spread.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Payments {
    private static final Map<String, Runnable> PENDING = new ConcurrentHashMap<>();
    private static volatile String last;

    /** Pay parameters (WxPayBean.DataBean's keys) for one order; onPaid runs when it is paid. */
    public static Map<String, Object> issue(Runnable onPaid) {
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        PENDING.put(prepayId, onPaid);
        last = prepayId;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appId", "YOUR_WX_APP_ID");
        p.put("partnerId", "1900000000");
        p.put("prepayId", prepayId);
        p.put("nonceStr", UUID.randomUUID().toString().substring(0, 16));
        p.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("packageValue", "Sign=WXPay");
        p.put("sign", Integer.toHexString((prepayId + p.get("nonceStr")).hashCode()));
        return p;
    }

    /** WeChat's notification that prepayId was paid; false for an unknown or already paid one. */
    public static boolean notifyPaid(String prepayId) {
        Runnable onPaid = PENDING.remove(prepayId);
        if (onPaid == null) {
            return false;
        }
        onPaid.run();
        return true;
    }

    /** The prepay id issued last. */
    public static String lastPrepayId() {
        return last;
    }
}
