/*
 * Sends the profile-edit request through apiService and routes the reply to ModifyInfoView. Return
 * code 0000 passes the response content to showModifySuccess, 9997 calls showLoading, and any
 * other code shows the returned message via showError. A request failure shows its message through
 * showInfo.
 */
package com.dranevel.yuanwang.ui.personinfo;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PersonInfoBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料
 */
public class ModifyInfoPresenter extends BasePresenter<ModifyInfoView> {
    public ModifyInfoPresenter(ModifyInfoView view) {
        super(view);
    }

    /**
     * The photo part may be null when the image was not changed; all parts are passed to the API
     * call unchanged.
     */
    public void submit(RequestBody token, MultipartBody.Part body, RequestBody sex, RequestBody nickName, RequestBody realName, RequestBody brith) {
        subscribe(apiService.modifyPersonInfo(token, body, sex, nickName, realName, brith), new MvpObserver<PersonInfoBean>(view) {
            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                if ("0000".equals(personInfoBean.getReturnNo())) {
                    //修改个人资料成功后，将信息保存---birthday,headImg,nickname
                    ModifyInfoPresenter.this.view.showModifySuccess(personInfoBean.getContent());
                } else if ("9997".equals(personInfoBean.getReturnNo())) {
                    ModifyInfoPresenter.this.view.showLoading();
                } else {
                    ModifyInfoPresenter.this.view.showError(personInfoBean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                ModifyInfoPresenter.this.view.showInfo(msg);
            }
        });
    }
}
