// Stand-in for a class of Baidu's SDK (not served by any registry here). b(key, data) encrypts
// data with AES. a(data, key) decodes the SDK's hidden host; that is not rebuilt here, so it
// refuses.
package com.baidu.mshield.b.f;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class d {
    public static byte[] a(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("the hidden host is not decoded here");
    }

    public static byte[] b(byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
