/*
 * Derives a fixed-length key string from a source string: makePrivateKey picks a transform by type
 * code (MD5 hex, SHA hex, Base64, or the HMAC helper), then forces the result to exactly 24
 * characters. main prints the result length for each type and one sample key.
 */
package com.obsavel.libenjoypay.net;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class GeneratePrivateKey {
    /**
     * Target length that every result of makePrivateKey is padded or trimmed to.
     */
    private static final int sourceKeyLength = 24;       // 密钥长度

    public static void main(String[] args) {
        String secretKey = "8964sawefrw";
        String charset = "UTF-8";
        int type = 2;

        System.out.println(makePrivateKey("a", 1, charset).length());
        System.out.println(makePrivateKey("a", 2, charset).length());
        System.out.println(makePrivateKey("a", 3, charset).length());
        System.out.println(makePrivateKey("a", 4, charset).length());
        System.out.println(makePrivateKey(secretKey, type, charset));
    }

    /**
     * 通过加密获得privateKey
     *
     * @param sourceKey 本地原始key
     * @param type      加密方式
     * @param charset   字符编码
     * @return privateKey字符串
     */
    public static String makePrivateKey(String sourceKey, int type, String charset) {
        // Stays empty for any type outside 1 to 4, so an unknown type yields 24 X characters after
        // padding.
        String resultKey = "";
        switch (type) {
            case 1:
                resultKey = MD5Util.getMD5Str(sourceKey, charset);
                break;
            case 2:
                resultKey = SHAUtil.getSHAStr(sourceKey, charset);
                break;
            case 3:
                try {
                    resultKey = new String(Base64.encode(sourceKey.getBytes(charset), Base64.NO_WRAP), charset);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    resultKey = "";
                }
                break;
            case 4:
                resultKey = HMACUtil.getHMACStr(sourceKey, charset);
                break;
        }

        // Short results are right-padded with X; long ones keep the first 12 and last 12
        // characters. For example, the 32-char MD5 hex keeps characters 0-11 and 20-31, and the
        // Base64 of "a" ("YQ==", 4 chars) gets 20 X appended.
        int resultKeyLength = resultKey.length();
        if (sourceKeyLength > resultKeyLength) {
            while (resultKeyLength < sourceKeyLength) {
                resultKey = resultKey + "X";
                ++resultKeyLength;
            }
        } else if (sourceKeyLength < resultKeyLength) {
            resultKey = resultKey.substring(0, sourceKeyLength / 2) + resultKey.substring(resultKeyLength - sourceKeyLength / 2);
        }
        return resultKey;
    }
}
