/*
 * Shows each sign-in record as one text row, using the record's toString through TextListAdapter
 * unchanged.
 */
package com.tencent.qcloud.tim.demo.widget;

import android.content.Context;

import com.tencent.qcloud.tim.demo.bean.SignBean;

import java.util.List;

public class SignListAdapter extends TextListAdapter<SignBean.ResultBean> {

    public SignListAdapter(Context context, List<SignBean.ResultBean> list) {
        super(list);
    }
}
