/*
 * An OkHttp interceptor that, when enabled, reads the outgoing request body as UTF-8 text,
 * encrypts it with ThreeDes under a key derived once in the constructor, and sends the ciphertext
 * in its place under a custom media type. On a 200 reply the body is read fully as a string and
 * rewrapped in a fresh ResponseBody with that same media type. When disabled, requests pass
 * straight down the chain unchanged.
 */
package com.obsavel.libenjoypay.net.interceptor;

import com.obsavel.libenjoypay.net.GeneratePrivateKey;
import com.obsavel.libenjoypay.net.ThreeDes;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class EncryptInterceptor implements Interceptor {

    //是否加密请求参数
    private final boolean isEncrypt;
    private final String CURRENT_PUBLIC_KEY;
    private final int CURRENT_ENCRYPTION_MODE;
    private final String DEFAULT_CHARSET;

    /**
     * Derived once per instance from the three fields above; its UTF-8 bytes serve as the ThreeDes
     * key for every request.
     */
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
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        Request request;
        if (isEncrypt) {
            // 1、拿到旧的请求参数
            request = chain.request();
            RequestBody oldRequestBody = request.body();
            Buffer requestBuffer = new Buffer();
            // A request without a body is still encrypted: the buffer stays empty, so an empty
            // string goes to ThreeDes.
            if (oldRequestBody != null) {
                oldRequestBody.writeTo(requestBuffer);
            }
            String oldBodyStr = requestBuffer.readUtf8();
            // 2、加密旧参数并创建新请求
            byte[] aesStr = ThreeDes.encryptMode(privateKey.getBytes(StandardCharsets.UTF_8), oldBodyStr.getBytes(StandardCharsets.UTF_8));
            byte[] newBodyStr = aesStr;
            MediaType mediaType = MediaType.parse("application/wxt;charset=UTF-8");
            RequestBody newRequestBody = RequestBody.create(mediaType, newBodyStr);
            Request.Builder requestBuilder = request.newBuilder();
            // Type and length are taken from the new body so the headers describe the ciphertext
            // rather than the original plaintext.
            requestBuilder.header("Content-Type", String.valueOf(newRequestBody.contentType()));
            requestBuilder.header("Content-Length", String.valueOf(newRequestBody.contentLength()));
            requestBuilder.method(request.method(), newRequestBody);

            Request newRequest = requestBuilder.build();
            response = chain.proceed(newRequest);

            // Only status 200 is rewritten; any other code, including other 2xx codes, is returned
            // exactly as received.
            if (200 == response.code()) {
                ResponseBody oldResponseBody = response.body();
                // string() consumes the body, so it can be read only once, which is why a new
                // ResponseBody has to be built below.
                String oldResponseBodyStr = oldResponseBody == null ? null : oldResponseBody.string();
                String newResponseBodyStr = oldResponseBodyStr == null ? "" : oldResponseBodyStr; // TODO 解密
                //关闭原有的responseBody
                if (oldResponseBody != null) {
                    oldResponseBody.close();
                }
                //构造新的response
                ResponseBody newResponseBody = ResponseBody.create(mediaType, newResponseBodyStr);
                Response.Builder responseBuilder = response.newBuilder();
                responseBuilder.body(newResponseBody);
                response = responseBuilder.build();
            }
        } else {
            response = chain.proceed(chain.request());

        }
        return response;
    }
}
