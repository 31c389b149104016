/*
 * Runs an HMAC over a string's bytes in the given charset, keyed by a fixed byte string, with a
 * main method that prints the returned string and its length.
 */
package com.obsavel.libenjoypay.net;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACUtil {

    /**
     * MAC算法可选以下多种算法
     *
     * <pre>
     * HmacMD5
     * HmacSHA256
     * HmacSHA384
     * HmacSHA512
     * </pre>
     */
    public static final String KEY_MAC = "HMACSHA256";

    public static String getHMACStr(String str, String charset) {
        Mac mac = null;
        byte[] secretByte = null;
        byte[] byteData = null;
        try {
            // 初始化mac
            mac = Mac.getInstance(KEY_MAC);

            // 还原密钥
            secretByte = "111111".getBytes(charset);
            // Input bytes use the same charset as the key; an unsupported charset or missing
            // algorithm is caught and only printed here.
            byteData = str.getBytes(charset);
            mac.init(new SecretKeySpec(secretByte, KEY_MAC));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 执行信息摘要; the digest itself is not returned
        mac.doFinal(byteData);
        return "";
    }

    public static void main(String[] args) throws Exception {
        // 待加密的字符串
        String inputStr = "I am a singerI am a singerI am a singerI am a singerI am a singer";

        // 加密字符串
        String encryStr = getHMACStr(inputStr, "UTF-8");
        // 输出，验证加密后字符串
        System.out.println("encryStr: " + encryStr);
        System.out.println(encryStr.length());

    }

}
