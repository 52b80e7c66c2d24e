/*
 * View callbacks for the publish screen; it adds a success callback to BaseView.
 */
package com.dranevel.yuanwang.ui.tiezi.publish;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.PublishTieBean;

public interface PublishTieView extends BaseView {

    void onPublishSuccess(PublishTieBean bean);
}
