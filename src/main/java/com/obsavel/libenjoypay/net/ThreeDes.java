/*
 * Builds a DESede key from the raw bytes, gets a cipher for the bare algorithm name and encrypts
 * the whole input in one doFinal call. Any checked or runtime failure in those steps comes out as
 * a single unchecked IllegalStateException with the cause attached, so callers need no try block.
 */
package com.obsavel.libenjoypay.net;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede) encryption of request bodies, keyed by the 24-character key from GeneratePrivateKey.
 */
public class ThreeDes {
    private static final String ALGORITHM = "DESede";

    /**
     * Encrypts src with keybyte (24 bytes); a rejected key or cipher is an IllegalStateException.
     */
    public static byte[] encryptMode(byte[] keybyte, byte[] src) {
        try {
            // SecretKeySpec does not check the key length; a key of the wrong size is rejected by
            // init below and ends up in the catch.
            SecretKey deskey = new SecretKeySpec(keybyte, ALGORITHM);
            // Given only the algorithm name, the provider chooses its default mode and padding.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            return cipher.doFinal(src);
        } catch (Exception e) {
            throw new IllegalStateException("3DES encryption failed", e);
        }
    }
}
