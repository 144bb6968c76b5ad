/*
 * Keeps one shared instance whose getToken reads the saved login token from the private "profile"
 * preferences, or gives an empty string when none is stored.
 */
package com.tencent.liteav.login.model;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ProfileManager {

    private static final ProfileManager INSTANCE = new ProfileManager();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return Utils.getApp().getSharedPreferences("profile", Context.MODE_PRIVATE).getString("token", "");
    }
}
