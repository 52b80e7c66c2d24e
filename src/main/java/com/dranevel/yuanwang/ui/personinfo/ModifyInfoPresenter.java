package com.dranevel.yuanwang.ui.personinfo;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PersonInfoBean;

import ya.d0_2;
import ya.z_2;

/**
 * 个人资料
 */
public class ModifyInfoPresenter extends BasePresenter<ModifyInfoView> {
    public ModifyInfoPresenter(ModifyInfoView view) {
        super(view);
    }

    /**
     * body is null when the photo is unchanged; the other parts are always sent.
     */
    public void submit(d0_2 token, z_2.c_2 body, d0_2 sex, d0_2 nickName, d0_2 realName, d0_2 brith) {
        subscribe(apiHelper.modifyPersonInfo(token, body, sex, nickName, realName, brith), new MvpObserver<PersonInfoBean>(view) {
            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                // Only "0000" reaches showModifySuccess. "9997" only shows loading, and any other
                // code shows returnInfo.
                if ("0000".equals(personInfoBean.getReturnNo())) {
                    //修改个人资料成功后，将信息保存---birthday,headImg,nickname
                    view.showModifySuccess(personInfoBean.getContent());
                } else if ("9997".equals(personInfoBean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(personInfoBean.getReturnInfo());
                }
            }

            // Runs when the request itself fails, not on a server return code.
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }
}
