/*
 * Reply whose result is a list of sign-in records, each shown as its live name and sign time
 * joined by two spaces.
 */
package com.tencent.qcloud.tim.demo.bean;

import java.util.List;

public class SignBean extends BaseBean<List<SignBean.ResultBean>> {

    public static class ResultBean {

        private String liveName;
        private String signTime;

        @Override
        public String toString() {
            return liveName + "  " + signTime;
        }
    }
}
