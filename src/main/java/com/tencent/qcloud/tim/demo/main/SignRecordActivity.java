/*
 * Shows the user's sign-in records in a single-column list loaded from one authenticated GET
 * request. onCreate sets the layout, initView creates signAdapter over the shared rspList, and
 * initData then fetches on a background thread. The reply is parsed with Gson and handed to the UI
 * thread through runOnUiThread, where code 200 replaces the list contents and any other code shows
 * the server's message.
 */
package com.tencent.qcloud.tim.demo.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.demo.bean.SignBean;
import com.tencent.qcloud.tim.demo.widget.SignListAdapter;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SignRecordActivity extends BaseLightActivity {

    private TextView titleView;

    private RecyclerView rv_sign_list;
    private SignListAdapter signAdapter;
    /**
     * Backing list held by signAdapter; only refilled in place, so the adapter always sees this
     * instance.
     */
    private List<SignBean.ResultBean> rspList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_record);
        initView();
        // initData follows initView because the UI-thread update relies on signAdapter already
        // existing.
        initData();
    }

    /**
     * Acts only for the view with id btn_back; a call from any other view does nothing.
     */
    public void backClick(View view){
        if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }


    private void initData() {
        new Thread(){
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // The request carries the current token from ProfileManager in the X-Access-Token
                // header.
                Request request = new Request.Builder().url("http://203.0.113.10:19088/jeecg-boot/app/tLiveSignIn/getLiveSignInVoList").get().addHeader("X-Access-Token", ProfileManager.getInstance().getToken()).build();
                try {
                    Response response = client.newCall(request).execute();
                    String responseText = response.body().string();
                    System.out.println("String:" + responseText);
                    SignBean dataBean = new Gson().getAdapter(SignBean.class).fromJson(responseText);

                    // runOnUiThread moves the list and adapter update off the worker thread onto
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(dataBean.getCode() == 200) {
                                // Clear then addAll, so a reload replaces the records instead of
                                // appending to them.
                                rspList.clear();
                                rspList.addAll(dataBean.getResult());
                                signAdapter.notifyDataSetChanged();
                            } else { //error
                                ToastUtils.showShort(dataBean.getMessage());
                            }
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("加载失败");
                }
            }
        }.start();
    }

    private void initView() {
        titleView = findViewById(R.id.titleView);
        titleView.setText("签到记录");

        rv_sign_list = findViewById(R.id.rv_sign_list);

        signAdapter = new SignListAdapter(this, rspList);
        // A GridLayoutManager with span count 1 puts each record on its own row, as a single
        // column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        rv_sign_list.setLayoutManager(manager);
        rv_sign_list.setAdapter(signAdapter);
        rv_sign_list.setItemAnimator(new DefaultItemAnimator());
    }


}
