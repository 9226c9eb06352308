/*
 * Receives querySubscriptionResult's outcome as product id, order id, status and message.
 */
package com.quatetix.bridge;

/** 订阅状态查询回调 */
public interface SubscriptionCallback {
    void onSubscriptionResult(String productId, String orderId, int status, String message);
}
