/*
 * Sends the post-detail screen's network requests and passes each result to a TieDetailView. Each
 * method subscribes to one apiService call. A "0000" return number passes the content to a
 * matching view method, and any other code passes the return info to showError. For reply and
 * publish, "9997" calls showLoading instead. A transport failure reaches onFailure, which passes
 * the message to showInfo.
 */
package com.dranevel.yuanwang.ui.tiezi.main;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.TieCommentBean;
import com.dranevel.yuanwang.bean.TieDetailBean;
import com.dranevel.yuanwang.bean.TiePublishCommentBean;

public class TieCommentPresenter extends BasePresenter<TieDetailView> {
    public TieCommentPresenter(TieDetailView view) {
        super(view);
    }


    /**
     * Sends discuss_id and content through apiService.collectTie; on success the response content
     * string goes to showReplySuccess.
     */
    public void replyToComment(String discuss_id, String content) {
        // Unlike loadComments and loadDetail, this observer and publishComment's receive a second
        // constructor argument, true.
        subscribe(apiService.collectTie(discuss_id, content), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onSuccess(BaseBean response) {
                String retNo = response.getReturnNo();
                if ("0000".equals(retNo)) {
                    view.showReplySuccess(response.getContent());
                } else if ("9997".equals(retNo)) {
                    view.showLoading();
                } else {
                    view.showError(response.getReturnInfo());
                }

            }

            @Override
            public void onFailure(String msg) {
                // Failures are shown with showInfo, not showError.
                view.showInfo(msg);           }
        });
    }

    /**
     * On success, showPublished receives the response content, typed as
     * TiePublishCommentBean.ContentBean.
     */
    public void publishComment(String discuss_id, String account_id, String content) {
        subscribe(apiService.publishComment(discuss_id, account_id, content), new MvpObserver<TiePublishCommentBean>(view, true) {
            @Override
            public void onSuccess(TiePublishCommentBean response) {
                String retNo = response.getReturnNo();
                if ("0000".equals(retNo)) {
                    view.showPublished(response.getContent());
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
     * Unlike the other methods, showComments receives the whole response bean rather than only its
     * content.
     */
    public void loadComments(String discuss_id, String account_id, Integer pageno, Integer pagesize) {
        // No "9997" branch here, so that code reaches showError like any other non-success
        // code.
        subscribe(apiService.getComments(discuss_id, account_id, pageno, pagesize), new MvpObserver<TieCommentBean>(view) {
            @Override
            public void onSuccess(TieCommentBean response) {
                String retNo = response.getReturnNo();
                if ("0000".equals(retNo)) {
                    view.showComments(response);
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
     * Like loadComments, this has no "9997" branch, so that code reaches showError.
     */
    public void loadDetail(String discuss_id, String plate_id, String account_id) {
        subscribe(apiService.getTieDetail(discuss_id, plate_id, account_id), new MvpObserver<TieDetailBean>(view) {
            @Override
            public void onSuccess(TieDetailBean response) {
                String retNo = response.getReturnNo();
                if ("0000".equals(retNo)) {

                    view.showDetail(response.getContent());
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


}
