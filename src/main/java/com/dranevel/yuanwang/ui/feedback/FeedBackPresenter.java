package com.dranevel.yuanwang.ui.feedback;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

import java.util.Map;

import ya.d0_2;

/**
 * Sends the multipart feedback and maps reply codes to view calls.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    public void submitFeedback(d0_2 token, d0_2 suggestionType, d0_2 content, d0_2 contactWay, Map<String, d0_2> photo) {
        // Built without the second observer argument that most of the factory requests pass.
        subscribe(apiService.submitFeedback(token, suggestionType, content, contactWay, photo), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    // Only the content string reaches the view; the rest of the bean is dropped.
                    view.onFeedbackSubmitted(result.getContent());
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }
}
