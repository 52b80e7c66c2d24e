/*
 * Adds to BaseView the callback the presenter calls with the response content when an add
 * succeeds.
 */
package com.dranevel.yuanwang.ui.factory.add;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface AddFactoryView extends BaseView {
    void onAddSuccess(String content);
}
