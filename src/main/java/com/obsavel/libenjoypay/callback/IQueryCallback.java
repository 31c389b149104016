package com.obsavel.libenjoypay.callback;

/**
 * 查询回调
 * */
public interface IQueryCallback {
    // 查询成功
    void onQuerySucceed(String productId);

    // 查询失败
    void onQueryFailed(Integer status, String message);
}
