/*
 * Callbacks a TieDetailView must implement, beyond BaseView, to receive TieCommentPresenter's
 * reply, comment, publish and detail results.
 */
package com.dranevel.yuanwang.ui.tiezi.main;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.TieCommentBean;
import com.dranevel.yuanwang.bean.TieDetailBean;
import com.dranevel.yuanwang.bean.TiePublishCommentBean;

public interface TieDetailView extends BaseView{
    void showReplySuccess(String date);

    void showComments(TieCommentBean bean);

    void showPublished(TiePublishCommentBean.ContentBean bean);

    void showDetail(TieDetailBean.ContentBean contentBean);
}
