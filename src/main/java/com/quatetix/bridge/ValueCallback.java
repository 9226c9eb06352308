/*
 * Generic single-method callback that receives one value of type T.
 */
package com.quatetix.bridge;

/**
 * 获取值回调
 */
public interface ValueCallback<T> {
    void onValue(T value);
}
