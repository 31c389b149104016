/*
 * Produces the MD5 digest of a string as lowercase hex; main shows cutting the 32-char result down
 * to a 24-char key from its first and last 12 characters.
 */
package com.obsavel.libenjoypay.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String getMD5Str(String str, String charset) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.reset();

            // A null charset falls back to UTF-8. If the charset is unsupported, the exception is
            // printed and nothing is fed in, so the digest below is that of empty input.
            messageDigest.update(str.getBytes(charset == null ? "UTF-8" : charset));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is masked to 0-255 and written as two hex digits, padding single digits
            // with a leading zero, e.g. byte 0x0a becomes "0a"; 16 bytes give 32 characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }

        return md5StrBuff.toString();
    }


    public static void main(String[] args) {
        String inputStr = "I am a singer.";
        String encryStr = getMD5Str(inputStr, "UTF-8");
        System.out.println(encryStr);
        System.out.println(encryStr.length());

        String privateKey = encryStr.substring(0, 12) + encryStr.substring(encryStr.length() - 12);
        System.out.println("privateKey: " + privateKey);
        System.out.println("privateKey length: " + privateKey.length()); //由md5 加密后的字符串privateKey
    }
}
