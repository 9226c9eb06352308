// Stand-in for the maker's billing service (not rebuilt): nothing is ever paid; answers come
// through CallbackRegistry after the registering call.
package com.pdragon.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.proxy.bridge.callback.CallbackRegistry;
import com.quatetix.bridge.OrderCallback;
import com.quatetix.bridge.SubscriptionCallback;

public class PayManagerTemplate {
    private static final PayManagerTemplate instance = new PayManagerTemplate();

    public static PayManagerTemplate getInstance() {
        return instance;
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void newOrderInfoByGameStatic(String productId, String desc) {
        String orderId = "order-" + System.currentTimeMillis();
        later(() -> {
            CallbackRegistry registry = CallbackRegistry.getInstance();
            ((OrderCallback) registry.get("startNewOrderCallback")).onOrderStart(productId);
            ((OrderCallback) registry.get("payFailedCallback")).onOrderFailed(orderId, "unpaid");
        });
    }

    public static void getSubscriptionResultStatic(String productId, String orderId) {
        later(() -> ((SubscriptionCallback) CallbackRegistry.getInstance().get("getSubscriptionResultCallBack"))
                .onSubscriptionResult(productId, orderId, 0, "not subscribed"));
    }

    /** The restored order, "" when nothing was bought. */
    public static String restoreProductStatic(String productId) {
        return "";
    }

    public boolean isSupportPayStatic() {
        return false;
    }

    /** The union exit: a plain dialog whose confirm finishes the activity. */
    public void exit(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit?")
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The vendor's game center is another app, not on this build's devices: nothing opens. */
    public void jumpLeisureSubject() {}
}
