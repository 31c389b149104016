package com.obsavel.libenjoypay.net.interceptor;

import com.obsavel.libenjoypay.net.GeneratePrivateKey;
import com.obsavel.libenjoypay.net.ThreeDes;

import java.io.IOException;

import o.c0;
import o.e0;
import o.f0;
import o.g0;
import o.i0;
import o.l0.h.f_2;
import o.w;
import o.x;

public final class EncryptInterceptor implements w {

    //是否加密请求参数
    private final boolean isEncrypt;
    private final String CURRENT_PUBLIC_KEY;
    private final int CURRENT_ENCRYPTION_MODE;
    private final String DEFAULT_CHARSET;

    private final String privateKey;

    public EncryptInterceptor(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
        CURRENT_PUBLIC_KEY = "PUBLIC_KEY_PLACEHOLDER";
        CURRENT_ENCRYPTION_MODE = 3;
        DEFAULT_CHARSET = "UTF-8";
        //私匙
        privateKey = GeneratePrivateKey.makePrivateKey(CURRENT_PUBLIC_KEY, CURRENT_ENCRYPTION_MODE, DEFAULT_CHARSET);
    }

    @Override
    public g0 intercept(w.a chain) throws IOException {
        f_2 realChain = (f_2) chain;
        g0 response;
        c0 request;
        if (isEncrypt) {
            // 1、拿到旧的请求参数
            request = realChain.e;
            f0 oldRequestBody = request.d;
            p.f_2 requestBuffer = new p.f_2();
            if (oldRequestBody != null) {
                oldRequestBody.d(requestBuffer);
            }
            String oldBodyStr = requestBuffer.j0();
            // 2、加密旧参数并创建新请求
            byte[] aesStr = ThreeDes.encryptMode(privateKey.getBytes(l.z.a.a), oldBodyStr.getBytes(l.z.a.a));
            byte[] newBodyStr = aesStr;
            x mediaType = x.c("application/wxt;charset=UTF-8");
            f0 newRequestBody = f0.c(mediaType, newBodyStr);
            c0.a requestBuilder = new c0.a(request);
            e0 e_2 = (e0) newRequestBody;
            requestBuilder.b("Content-Type", String.valueOf(e_2.a));
            requestBuilder.b("Content-Length", String.valueOf((long) e_2.b));
            requestBuilder.c(request.b_4, newRequestBody);

            c0 newRequest = requestBuilder.a();
            response = realChain.b(newRequest, realChain.b_4, realChain.c);

            if (200 == response.c) {
                i0 oldResponseBody = response.g;
                String oldResponseBodyStr = oldResponseBody == null ? null : oldResponseBody.v();
                String newResponseBodyStr = oldResponseBodyStr == null ? "" : oldResponseBodyStr; // TODO 解密
                //关闭原有的responseBody
                if (oldResponseBody != null) {
                    oldResponseBody.close();
                }
                //构造新的response
                i0 newResponseBody = i0.n(mediaType, newResponseBodyStr);
                g0.a responseBuilder = new g0.a(response);
                responseBuilder.g = newResponseBody;
                response = responseBuilder.a();
            }
        } else {
            response = realChain.a(realChain.e);

        }
        return response;
    }
}
