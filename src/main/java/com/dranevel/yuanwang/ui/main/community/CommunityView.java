/*
 * Contract the category presenter calls to hand loaded forum categories to its screen.
 */
package com.dranevel.yuanwang.ui.main.community;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.ForumCateBean;

public interface CommunityView extends BaseView {

    void showCategories(ForumCateBean data);

}
