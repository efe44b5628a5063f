// Stand-in for a class of Baidu's SDK (not served by any registry here): the error log that
// g/b.java reports each caught failure to.
package com.baidu.xclient.gdid.j;

import android.util.Log;

public class d {
    public static void a(Throwable t) {
        Log.e("gdid", "caught", t);
    }
}
