// Stand-in for a class of Baidu's SDK (not served by any registry here): turns a key string's
// bytes into the 16-byte key that f.d.b encrypts with (its MD5 digest).
package com.baidu.mshield.b.a;

import java.security.MessageDigest;

public class c {
    public static byte[] a(byte[] key) throws Exception {
        return MessageDigest.getInstance("MD5").digest(key);
    }
}
