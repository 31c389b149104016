package com.obsavel.libenjoypay.callback;

/**
 * 恢复订阅 回调
 * */
public interface IRestoreCallback {
    // 恢复订阅完成
    void onRestoreSucceed();

    // 恢复订阅失败
    void onRestoreFailed(Integer status, String message);
}
