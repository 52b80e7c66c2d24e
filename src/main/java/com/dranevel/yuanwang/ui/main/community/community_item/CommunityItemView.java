/*
 * Callbacks the post-list presenter uses to deliver a successful page, a new favorite status for
 * one row position, and a server error message.
 */
package com.dranevel.yuanwang.ui.main.community.community_item;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ForumDataBean;

public interface CommunityItemView extends BaseView {

    void showItems(ForumDataBean data);

    void updateFavoriteStatus(int position, String content);

    void showMessage(String error);
}
