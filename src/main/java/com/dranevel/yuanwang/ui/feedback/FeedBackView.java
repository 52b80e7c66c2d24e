/*
 * Adds the success callback that FeedBackPresenter calls with the reply's content.
 */
package com.dranevel.yuanwang.ui.feedback;

import com.dranevel.yuanwang.base.mvp.BaseView;

public interface FeedBackView extends BaseView {
    public void onFeedbackSubmitted(String result);
}
