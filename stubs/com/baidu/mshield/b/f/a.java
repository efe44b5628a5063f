// Stand-in for a class of Baidu's SDK (not served by any registry here): the key material for the
// hidden host, which is not rebuilt here, so it refuses.
package com.baidu.mshield.b.f;

public class a {
    public static byte[] a(int length) {
        throw new UnsupportedOperationException("the hidden host's key is not rebuilt here");
    }
}
