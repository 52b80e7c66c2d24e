/*
 * Runs the post-list and favorite-toggle requests and turns their responses into view calls. Both
 * treat return code "0000" as success, and other codes pass the server's returnInfo to
 * showMessage. Request failures go to showInfo, which in the fragment also stops the active
 * refresh or load-more.
 */
package com.dranevel.yuanwang.ui.main.community.community_item;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.ForumDataBean;

public class CommunityItemPresenter extends BasePresenter<CommunityItemView> {
    public CommunityItemPresenter(CommunityItemView view) {
        super(view);

    }

    public void loadPosts(String token, String plateId, Integer pageNum, Integer pageSize) {
        // apiService takes pageSize before pageNum, the reverse of this method's parameters.
        subscribe(apiService.getForumData(token, plateId, pageSize, pageNum), new MvpObserver<ForumDataBean>(view) {
            @Override
            public void onSuccess(ForumDataBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    CommunityItemPresenter.this.view.showItems(data);
                } else {
                    CommunityItemPresenter.this.view.showMessage(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                CommunityItemPresenter.this.view.showInfo(message);
            }
        });
    }


    /**
     * position passes through unchanged, so the view updates the row that was tapped; the response
     * content carries the new status.
     */
    public void toggleFavorite(String token, String id, int position) {
        subscribe(apiService.collectTie(token, id), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    CommunityItemPresenter.this.view.updateFavoriteStatus(position, data.getContent());
                } else if("9997".equals(data.getReturnNo())){
                    CommunityItemPresenter.this.view.showLoading();
                }else {
                    CommunityItemPresenter.this.view.showMessage(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                CommunityItemPresenter.this.view.showInfo(message);
            }
        });

    }
}
