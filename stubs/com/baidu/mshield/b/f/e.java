// Stand-in for a class of Baidu's SDK (not served by any registry here): the request signature,
// the lower-case hex MD5 of the signed text.
package com.baidu.mshield.b.f;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class e {
    public static String a(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
