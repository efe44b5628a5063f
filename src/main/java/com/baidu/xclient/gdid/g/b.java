/*
 * Builds signed request URLs and keeps a decoded base string in the static a_3, which every
 * instance shares. a(path, skey) takes the static fields c_3 and d_3 of d_2, makes a digest with
 * a(keyId, keySecret, timestamp) and appends it after a(), the cached base string. a() fills the
 * cache lazily through b(), which Base64-decodes the instance field b and hands it with a.a(16) to
 * com.baidu.mshield.b.f.d.a. Throwables go to the imported j.d and are swallowed, so callers get
 * an empty string or the old cache instead of an exception.
 */
package com.baidu.xclient.gdid.g;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.mshield.b.a.c;
import com.baidu.mshield.b.f.e;
import com.baidu.xclient.gdid.d_2;
import com.baidu.xclient.gdid.f;
import com.baidu.xclient.gdid.j.d;

public class b {
    public static String a_3;
    public String b = f.a;

    public b(Context context) {
    }

    public static synchronized b a(Context context) {
        return new b(context);
    }

    public final String a() {
        if (TextUtils.isEmpty(a_3)) {
            b();
        }
        return a_3;
    }

    // Builds host + path + "250/" + keyId + "/" + time + "/" + signature + "?skey=" + skey
    public String a(String path, String skey) {
        String keyId = d_2.c_3;
        String keySecret = d_2.d_3;
        if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(keySecret)) {
            return "";
        }
        // Whole seconds, e.g. 12345678 ms gives 12345; the same value is both signed and written
        // into the URL.
        long timestamp = System.currentTimeMillis() / 1000;
        StringBuilder stringBuilder = new StringBuilder();
        String signature = "";
        try {
            signature = a(keyId, keySecret, timestamp);
        } catch (Throwable t) {
            d.a(t);
        }
        stringBuilder.append(a()).append(path).append("250/").append(keyId).append("/").append(timestamp).append("/").append(signature).append("?skey=").append(skey);
        return stringBuilder.toString();
    }

    public String a(String keyId, String keySecret, long timestamp) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The digest input joins key id, seconds and secret without separators: "k1", 12345
            // and "s2" give "k112345s2".
            stringBuilder.append(keyId).append(timestamp).append(keySecret);
            return e.a(stringBuilder.toString());
        } catch (Throwable t) {
            d.a(t);
            return "";
        }
    }

    public byte[] a(byte[] data, String key) {
        byte[] keyBytes = null;
        try {
            keyBytes = c.a(key.getBytes("utf-8"));
        } catch (Throwable t) {
            d.a(t);
        }
        return com.baidu.mshield.b.f.d.b(keyBytes, data);
    }

    public final void b() {
        try {
            a_3 = new String(com.baidu.mshield.b.f.d.a(Base64.decode(b, 0), com.baidu.mshield.b.f.a.a(16)));
        } catch (Throwable t) {
            d.a(t);
        }
    }
}
