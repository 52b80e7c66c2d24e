/*
 * Callbacks that SearchFunPresenter uses to deliver a part search result list and the content of a
 * successful unbind, on top of the BaseView messages.
 */
package com.dranevel.yuanwang.ui.dcs.searchfun;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PartSearchDataBean;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;

import java.util.List;

public interface SearchFunView extends BaseView {
    void showSearchResult(List<PartSearchDataBean.ContentBean> content);

    void onUnbindSuccess(AddUnBindBean.Content content);
}
