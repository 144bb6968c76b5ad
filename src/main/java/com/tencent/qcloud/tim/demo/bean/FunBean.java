/*
 * Reply whose result holds a list of banner image URLs and a list of function entries, each entry
 * carrying only a title.
 */
package com.tencent.qcloud.tim.demo.bean;

import java.util.List;

public class FunBean extends BaseBean<FunBean.ResultBean> {

    public static class ResultBean {

        private List<String> bannerList;
        private List<FunctionListBean> functionList;

        public List<String> getBannerList() {
            return bannerList;
        }

        public List<FunctionListBean> getFunctionList() {
            return functionList;
        }

        public static class FunctionListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            /**
             * The title alone becomes the row text, because TextListAdapter shows each item
             * through String.valueOf.
             */
            @Override
            public String toString() {
                return title;
            }
        }
    }
}
