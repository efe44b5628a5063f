// Stand-in for a class of Baidu's SDK (not served by any registry here) that g/b.java reads:
// the key id (c_3) and key secret (d_3). No key is made here, so both stay null and
// b.a(path, skey) builds no URL.
package com.baidu.xclient.gdid;

public class d_2 {
    public static String c_3;
    public static String d_3;
}
