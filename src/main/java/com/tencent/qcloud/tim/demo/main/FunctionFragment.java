/*
 * Builds a screen of a banner plus a three-column grid of function entries, fills both from one
 * authenticated GET request, and opens a web page for two of the entries. onCreateView inflates
 * the layout, initView binds the views and attaches the grid adapter to the shared funRspList, and
 * only then initData starts a background thread. That thread parses the JSON reply with Gson and
 * posts the result back to the view's thread. There, code 200 installs the banner adapter and
 * refills the grid, and any other code shows the server's message.
 */
package com.tencent.qcloud.tim.demo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.showlive.ui.adapter.ImageAdapter;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.demo.bean.FunBean;
import com.tencent.qcloud.tim.demo.job.FunListAdapter;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FunctionFragment extends BaseFragment {

    private View mBaseView;

    private Banner banner;
    private RecyclerView fun_list;
    private FunListAdapter funAdapter;
    /**
     * Backing list held by funAdapter; it is only changed in place (clear then addAll), so the
     * adapter keeps reading the same instance.
     */
    private List<FunBean.ResultBean.FunctionListBean> funRspList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fancation_fragment, container, false);
        // initView must run first, because the posted update in initData uses banner and
        // funAdapter, which initView assigns.
        initView();
        initData();
        return mBaseView;
    }

    private void initData() {
        // A plain thread is used because execute() below blocks until the whole response arrives.
        new Thread(){
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // The current token from ProfileManager is sent in the X-Access-Token header of
                // the request.
                Request request = new Request.Builder().url("http://203.0.113.10:19088/jeecg-boot/app/tSysFunction/selectSysFunctionRes").get().addHeader("X-Access-Token", ProfileManager.getInstance().getToken()).build();
                try {
                    Response response = client.newCall(request).execute();
                    String responseText = response.body().string();
                    System.out.println("String:" + responseText);
                    FunBean dataBean = new Gson().getAdapter(FunBean.class).fromJson(responseText);

                    // Posting through mBaseView moves the view and adapter changes onto the UI
                    // thread, which must own them.
                    mBaseView.post(new Runnable() {
                        @Override
                        public void run() {
                            if(dataBean.getCode() == 200) {

                                ImageAdapter adapter = new ImageAdapter(getActivity(), dataBean.getResult().getBannerList());
                                // Every banner click shows the same in-development toast, whatever
                                // the data or position.
                                banner.setAdapter(adapter).setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        ToastUtil.toastShortMessage("功能正在开发中,敬请期待");
                                    }
                                });

                                // Clearing before addAll makes a repeated load replace the entries
                                // rather than append to them.
                                funRspList.clear();
                                funRspList.addAll(dataBean.getResult().getFunctionList());
                                funAdapter.notifyDataSetChanged();
                            } else { //error
                                ToastUtils.showShort(dataBean.getMessage());
                            }
                        }
                    });

                } catch (IOException e) {
                    // Only an IOException from the call or from reading the body is caught here.
                    e.printStackTrace();
                    ToastUtils.showShort("加载失败");
                }
            }
        }.start();
    }


    private void initView() {
        banner = mBaseView.findViewById(R.id.fun_banner);
        fun_list = mBaseView.findViewById(R.id.fun_list);

        funAdapter = new FunListAdapter(getActivity(), funRspList);
        // A span count of 3 lays the entries out three per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        fun_list.setLayoutManager(manager);
        fun_list.setAdapter(funAdapter);
        fun_list.setItemAnimator(new DefaultItemAnimator());
        // Clicks are dispatched on an exact, case-sensitive title match. Two fixed titles each
        // open WebView2Activity with a page URL that carries the current token as a query
        // parameter. Every other title shows the in-development toast.
        funAdapter.setOnItemClickListener((data, position) -> {
            if(data.getTitle().equals("电子书")) {
                String token = ProfileManager.getInstance().getToken();
                String url = "http://203.0.113.20:18902/#/pages/index/index?token=" + token;
                Intent intent = new Intent(getActivity(), WebView2Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }else if(data.getTitle().equals("问答")) {
                String token = ProfileManager.getInstance().getToken();
                String url = "http://203.0.113.20:18902/#/pages/questionnaire/index?token=" + token;
                Intent intent = new Intent(getActivity(), WebView2Activity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                ToastUtil.toastShortMessage("功能正在开发中,敬请期待");
            }
        });
    }

}
