/*
 * Callback reporting an error code and message, or a result string.
 */
package com.quatetix.bridge;

/**
 * 错误回调
 */
public interface ErrorCallback {
    void onError(int code, String msg);
    /** 回调结果 */
    void onResult(String result);
}
