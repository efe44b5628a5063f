/*
 * Process-wide setup: MMKV key-value storage is initialised first, then the app's CrashHandler is
 * installed with this Application, once per process start.
 */
package com.example.feikuai;

import android.app.Application;

import com.example.feikuai.utils.CrashHandler;
import com.tencent.mmkv.MMKV;

public class App extends Application {
    String TAG = getClass().getSimpleName();
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        CrashHandler.getInstance().init(this);
    }
}
