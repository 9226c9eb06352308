package com.quatetix.bridge;

/**
 * 订单回调
 */
public interface OrderCallback {
    /** 开始下单 */
    void onOrderStart(String productId);
    /** 下单成功 */
    void onOrderSuccess(String orderId);
    /** 下单失败 */
    void onOrderFailed(String orderId, String errorMsg);
}
