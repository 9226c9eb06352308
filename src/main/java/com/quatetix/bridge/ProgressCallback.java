/*
 * Load listener: begin, progress and complete receive the pack name; cancel gets nothing; failure
 * gets an error message.
 */
package com.quatetix.bridge;

public interface ProgressCallback {
    /** 开始加载 */
    void onBegin(String packName);
    /** 进度 */
    void onProgress(String packName);
    /** 成功 */
    void onComplete(String packName);
    /** 取消 */
    void onCancel();
    /** 失败 */
    void onFailure(String errorMsg);
}
