/*
 * Fetches one page of review records for a token and user id and sends the reply to ExamineView.
 * Transport failures go to showInfo, and successful replies are handled by their return code.
 */
package com.dranevel.yuanwang.ui.device_rent.examine;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.ExamineBean;

public class ExaminePresenter extends BasePresenter<ExamineView> {

    public ExaminePresenter(ExamineView view) {
        super(view);
    }

    public void loadExamineList(String token, String userId, Integer page, Integer pageSize) {
        subscribe(apiService.getExamineList(token, userId, page, pageSize), new MvpObserver<ExamineBean>(view, true) {
            @Override
            public void onFailure(String message) {
                view.showInfo(message);
            }

            @Override
            public void onSuccess(ExamineBean result) {
                // Only code "0000" passes content to the list. "9997" calls showLoading, and every
                // other code shows the server's returnInfo through showError.
                if ("0000".equals(result.getReturnNo())) {
                    view.showExamineList(result.getContent());
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }
}
