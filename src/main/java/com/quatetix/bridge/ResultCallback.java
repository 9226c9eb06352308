package com.quatetix.bridge;

/**
 * 结果回调
 */
public interface ResultCallback {
    /** 成功 */
    void onSuccess(String orderId);
    /** 失败 */
    void onFail(String orderId, String errorMsg);
    /** 结果码回调 */
    void onResultCode(String orderId, int code, String durations);
}
