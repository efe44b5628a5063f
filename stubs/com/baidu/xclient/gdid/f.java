// Stand-in for a class of Baidu's SDK (not served by any registry here) that g/b.java reads:
// the encoded host. The SDK's own value is not rebuilt here, so it is empty.
package com.baidu.xclient.gdid;

public class f {
    public static String a = "";
}
