/*
 * Sends the feedback parts through the inherited apiService and maps the reply to FeedBackView.
 * "0000" passes getContent to onFeedbackSubmitted, "9997" calls showLoading, and any other code
 * shows getReturnInfo. A transport failure goes to showInfo. Each non-success branch reaches a
 * view method that clears the activity's submitting flag.
 */
package com.dranevel.yuanwang.ui.feedback;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;

import java.util.Map;

import okhttp3.RequestBody;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {
    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    public void submitFeedback(RequestBody token, RequestBody suggestionType, RequestBody content, RequestBody contactWay, Map<String, RequestBody> photo) {
        // Uses the one-argument MvpObserver constructor.
        subscribe(apiService.submitFeedback(token, suggestionType, content, contactWay, photo), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String msg) {
                FeedBackPresenter.this.view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    FeedBackPresenter.this.view.onFeedbackSubmitted(result.getContent());
                } else if ("9997".equals(result.getReturnNo())) {
                    FeedBackPresenter.this.view.showLoading();
                } else {
                    FeedBackPresenter.this.view.showError(result.getReturnInfo());
                }
            }
        });
    }
}
