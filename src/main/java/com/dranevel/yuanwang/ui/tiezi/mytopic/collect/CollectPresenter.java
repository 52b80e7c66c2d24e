/*
 * Runs the collect list's two requests, loading a page and toggling a post, and passes each result
 * to a MyCollectView. A "0000" return number sends the content to the view, and "9997" calls
 * showLoading. Any other code goes to showError with the return info, and a transport failure goes
 * to showInfo with its message.
 */
package com.dranevel.yuanwang.ui.tiezi.mytopic.collect;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.MyCollectBean;

public class CollectPresenter extends BasePresenter<MyCollectView> {
    public CollectPresenter(MyCollectView view) {
        super(view);
    }

    /**
     * On "0000", showCollects receives the response content as the page's list.
     */
    public void loadCollects(String userId, Integer pageSize, Integer pageNo) {
        subscribe(apiService.getMyCollects(userId, pageSize, pageNo), new MvpObserver<MyCollectBean>(view) {
            @Override
            public void onSuccess(MyCollectBean response) {
                String retNo = response.getReturnNo();
                if ("0000".equals(retNo)) {
                    view.showCollects(response.getContent());
                } else if ("9997".equals(retNo)) {
                    view.showLoading();
                } else {
                    view.showError(response.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);

            }
        });

    }

    /**
     * CollectFragment passes the session token as accessToken.
     */
    public void cancelCollect(String accessToken, String discuss_id, int position) {
        // The request is made through apiService.collectTie with the token and the post id;
        // position is only passed back to the view.
        subscribe(apiService.collectTie(accessToken, discuss_id), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean response) {
                String retNo = response.getReturnNo();
                if ("0000".equals(retNo)) {
                    // Success is reported through showCollectError with the response content. The
                    // fragment treats "0" as removed and reloads in every case.
                    view.showCollectError(position, response.getContent());
                } else if ("9997".equals(retNo)) {
                    view.showLoading();
                } else {
                    view.showError(response.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);           }
        });
    }
}
