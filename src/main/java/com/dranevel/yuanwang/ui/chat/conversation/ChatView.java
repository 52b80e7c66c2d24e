/*
 * Single callback that receives the member list, or null when no usable list came back.
 */
package com.dranevel.yuanwang.ui.chat.conversation;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.MemberBean;

import java.util.List;

public interface ChatView extends BaseView {
    void onMembersLoaded(List<MemberBean.ContentBean> data);
}
