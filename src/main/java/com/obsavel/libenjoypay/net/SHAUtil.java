/*
 * Produces a SHA digest of a string as lowercase hex, with a main method that prints a sample
 * result and its length.
 */
package com.obsavel.libenjoypay.net;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAUtil {
    public static String getSHAStr(String str, String charset) {
        MessageDigest messageDigest = null;

        try {
            // The JCA name "SHA" selects SHA-1, a 20-byte digest, so the hex string is 40
            // characters long.
            messageDigest = MessageDigest.getInstance("SHA");

            messageDigest.reset();

            // Unlike MD5Util, no default is applied to charset; an unsupported charset is printed
            // and nothing is fed in, so the digest covers empty input.
            messageDigest.update(str.getBytes(charset));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();

        StringBuffer md5StrBuff = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            // Same byte-to-hex step as MD5Util: each byte is masked to 0-255 and zero-padded to
            // two digits.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }

        return md5StrBuff.toString();
    }

    public static void main(String[] args) {
        String inputStr = "I am a singer.I am a singer.I am a singer.I am a singer.I am a singer.I am a singer.";
        String encryStr = getSHAStr(inputStr, "UTF-8");
        System.out.println(encryStr);
        System.out.println(encryStr.length());
    }
}
