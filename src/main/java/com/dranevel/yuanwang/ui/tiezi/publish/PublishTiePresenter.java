/*
 * Sends the publish request and turns the reply into calls on PublishTieView. The request is made
 * through apiService via subscribe, and the MvpObserver gets the view with the flag true. A
 * failure goes to showInfo, and a reply goes to one view method chosen by its return code.
 */
package com.dranevel.yuanwang.ui.tiezi.publish;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.PublishTieBean;

import java.util.Map;

import okhttp3.RequestBody;

public class PublishTiePresenter extends BasePresenter<PublishTieView> {

    public PublishTiePresenter(PublishTieView view) {
        super(view);
    }


    public void publishTie(RequestBody body_userId, RequestBody body_classificationId,RequestBody body_title,
                           RequestBody body_content,RequestBody body_phoneNumber, Map<String, RequestBody> list) {
        // The arguments are passed on in a different order than they arrive: the title comes
        // before the classification id here.
        subscribe(apiService.publishPost(body_userId, body_title, body_classificationId, body_content,body_phoneNumber, list), new MvpObserver<PublishTieBean>(view, true) {

            @Override
            public void onFailure(String reason) {
                view.showInfo(reason);
            }

            @Override
            public void onSuccess(PublishTieBean model) {
                // "0000" goes to onPublishSuccess, "9997" calls showLoading, and any other code
                // shows returnInfo through showError.
                if ("0000".equals(model.getReturnNo())) {
                    view.onPublishSuccess(model);
                } else if ("9997".equals(model.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(model.getReturnInfo());
                }
            }
        });
    }
}
