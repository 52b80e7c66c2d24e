/*
 * Fetches forum categories through apiService and forwards the result to the view, sending success
 * to showCategories and a failure message to showInfo. Unlike the post-list presenter, it checks
 * no return code before calling showCategories.
 */
package com.dranevel.yuanwang.ui.main.community;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.ForumCateBean;

public class CommunityPresenter extends BasePresenter<CommunityView> {

    public CommunityPresenter(CommunityView view) {
        super(view);
    }

    public void loadCategories() {
        subscribe(apiService.getForumCate(), new MvpObserver<ForumCateBean>(view) {
            @Override
            public void onSuccess(ForumCateBean data) {
                CommunityPresenter.this.view.showCategories(data);
            }

            @Override
            public void onFailure(String message) {
                CommunityPresenter.this.view.showInfo(message);
            }
        });
    }
}
