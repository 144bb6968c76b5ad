package com.tencent.liteav.login.model;

import com.blankj.utilcode.util.Utils;

public class ProfileManager {

    private static final ProfileManager INSTANCE = new ProfileManager();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return Utils.getApp().getSharedPreferences("profile", 0).getString("token", "");
    }
}
