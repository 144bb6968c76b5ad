/*
 * Shows the given message as a short toast through the utility library.
 */
package com.tencent.qcloud.tuicore.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        ToastUtils.showShort(message);
    }
}
