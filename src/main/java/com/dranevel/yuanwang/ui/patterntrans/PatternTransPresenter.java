package com.dranevel.yuanwang.ui.patterntrans;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

import ya.d0_2;
import ya.z_2;

public class PatternTransPresenter extends BasePresenter<PatternTransView> {
    public PatternTransPresenter(PatternTransView view) {
        super(view);
    }

    public void submitTrans(d0_2 value, z_2.c_2 paramType, d0_2 value1, d0_2 value2, d0_2 value3) {
        subscribe(apiService.transPattern(value, paramType, value1, value2, value3), new MvpObserver<BaseBean>(view, true, "") {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    view.onTransSuccess(bean);
                } else if ("".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }

  public void submitTransSimple(d0_2 value,z_2.c_2 paramType1,d0_2 value1){
        subscribe(apiService.transPatternSimple(value, paramType1, value1), new MvpObserver<BaseBean>(view, true, "") {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    view.onTransSuccess(bean);
                } else if ("".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
  }

    public void submitTransFull(d0_2 value,z_2.c_2 paramType1,d0_2 value1,d0_2 value2, d0_2 value3,d0_2 value4,
                                d0_2 value5,d0_2 value6,d0_2 value7,d0_2 value8){
        subscribe(apiService.transPatternFull(value, paramType1, value1, value2, value3, value4, value5,value6,value7,value8), new MvpObserver<BaseBean>(view, true, "") {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    view.onTransSuccess(bean);
                } else if ("".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }
        });
    }
}
