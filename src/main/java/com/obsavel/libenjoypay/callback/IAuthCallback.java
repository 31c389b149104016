package com.obsavel.libenjoypay.callback;

import com.obsavel.libenjoypay.data.EnjoyPayResponse;

/**
 * 获取用户权益回调
 * */
public interface IAuthCallback<T extends EnjoyPayResponse> {
    // 获取用户权益成功
    void onAuthSucceed(T response);

    // 获取用户权益失败
    void onAuthFailed(Integer status, String message);
}
