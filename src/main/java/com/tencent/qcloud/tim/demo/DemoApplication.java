/*
 * Gives the utility library the application at startup, so that later calls such as Utils.getApp
 * in ProfileManager can reach it.
 */
package com.tencent.qcloud.tim.demo;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class DemoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
