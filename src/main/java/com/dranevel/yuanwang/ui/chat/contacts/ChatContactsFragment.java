/*
 * Shows the signed-in user's chat contacts in a pull-to-refresh list and opens a one-to-one chat
 * when a contact is tapped. initView sets up the adapter and asks ContactsPresenter to load
 * contacts, and the result comes back through showContacts, showLoadError or showInfo.
 * showContacts also posts the list on EventBus as "refresh_conversation_list". initData finds the
 * sibling ChatFragment, which openConversation needs to read a conversation's draft. EventBus
 * login events re-run initView, and logout events hide the list.
 */
package com.dranevel.yuanwang.ui.chat.contacts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.MemberBean;
import com.dranevel.yuanwang.ui.chat.ChatFragment;
import com.dranevel.yuanwang.ui.chat.chatview.ChatViewActivity;
import com.dranevel.yuanwang.ui.chat.conversation.ChatConversationListFragment;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import event.EventMessage;
import chatevent.DraftEvent;
import chatevent.MessageType;
import adapter.BaseRecyclerAdapter;
import session.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatContactsFragment extends BaseFragment<ContactsPresenter> implements ContactsView,
    MultiRecycleView.OnMultiRecycleViewListener {
    @BindView(R.id.mrv) MultiRecycleView mrv;
    @BindView(R.id.null_contacts) TextView nullContacts;
    private MemberContactsAdapter contactsAdapter;
    /**
     * Backs the adapter, and openConversation indexes it by the clicked position, so it has to be
     * the list last given to the adapter; showContacts replaces it and logout clears it.
     */
    private List<MemberBean.ContentBean> contacts = new ArrayList<>();
    /**
     * Holds the session token from UserSession, which is sent to the presenter as the user id and
     * read again before every load.
     */
    private String userId;
    /**
     * Set in initData from the same FragmentManager; while it is null, openConversation sends no
     * draft.
     */
    private ChatFragment chatFragment;

    @Override
    protected ContactsPresenter createPresenter() {
        return new ContactsPresenter(this);
    }

    @Override
    public void showInfo(String info) {
        // Reached when the request itself fails; the refresh spinner is stopped only if it is
        // running.
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }
        ToastUtils.showShort(info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_contacts;
    }

    @Override
    public void showLoadError(String code, String info) {
        mrv.stopRefresh();
        // Only the code "0010" shows the empty-contacts label; every other code shows the server's
        // message as a toast instead.
        if ("0010".equals(code)) {
            nullContacts.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(info);
        }
    }

    @Override
    public void showContacts(List<MemberBean.ContentBean> contacts) {
        this.contacts = contacts;
        // A null list from the server becomes an empty list, so size() here and clear() on logout
        // still work.
        if (this.contacts == null) {
            this.contacts = new ArrayList<MemberBean.ContentBean>();
        }
        // Both branches give the list to the adapter; they differ only in whether the empty label
        // is shown.
        if (this.contacts.size() > 0) {
            nullContacts.setVisibility(View.GONE);
            contactsAdapter.setDataList(this.contacts);
        } else {
            nullContacts.setVisibility(View.VISIBLE);
            contactsAdapter.setDataList(this.contacts);
        }
        mrv.stopRefresh();
        // The event carries the same list object and is posted even when the list is empty.
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_conversation_list";
        eventMessage.data = this.contacts;
        EventBus.getDefault().post(eventMessage);
    }

    @Override
    protected void initView() {
        // Two conditions must hold: the "is_login" preference is true and JMessageClient has a
        // current user. If either fails, the empty label is shown, no adapter is created and
        // nothing is loaded, which is why onEvent checks contactsAdapter for null.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            if (JMessageClient.getMyInfo() != null) {
                mrv.setVisibility(View.VISIBLE);
                nullContacts.setVisibility(View.GONE);
                contactsAdapter = new MemberContactsAdapter();
                contactsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int id, int position) {
                        // The position is used directly as an index into contacts.
                        openConversation(position);
                    }
                });
                mrv.setAdapter(contactsAdapter);
                userId = UserSession.getUserToken();
                presenter.loadContacts(userId);
            } else {
                mrv.setVisibility(View.GONE);
                nullContacts.setVisibility(View.VISIBLE);
            }
        } else {
            mrv.setVisibility(View.GONE);
            nullContacts.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Load-more is turned off, so the list mainly raises onRefresh.
        mrv.setOnMutilRecyclerViewListener(this);
        mrv.setLoadMoreable(false);
        // If several ChatFragment instances are attached, the last one in the list is kept.
        FragmentManager fm = getFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            if (f instanceof ChatFragment) {
                chatFragment = (ChatFragment) f;
            }
        }
    }


    private void openConversation(final int position) {
        // Asks for the storage, camera and microphone permission groups; onGranted opens the chat
        // screen and onDenied explains why the permissions are needed.
        PermissionUtils.permission("STORAGE", "CAMERA", "MICROPHONE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                Intent intent = new Intent(context, ChatViewActivity.class);
                // The chat title and target id both come from the contact at the clicked position.
                intent.putExtra("conv_title", contacts.get(position).getNickname());
                String targetId = contacts.get(position).getId();
                intent.putExtra("targetId", targetId);
                // Reuses the existing single conversation for this id. If there is none, one is
                // created and announced with a createConversation DraftEvent so that subscribers
                // can add it.
                Conversation conv = JMessageClient.getSingleConversation(targetId);
                if (conv == null) {
                    conv = Conversation.createSingleConversation(targetId);

                    EventBus.getDefault().post(new DraftEvent.Builder()
                        .setType(MessageType.createConversation)
                        .setConversation(conv)
                        .build());

                }
                //获取会话草稿
                if (chatFragment != null && conv != null) {
                    // The cast expects the ChatFragment's first page to be a
                    // ChatConversationListFragment; its adapter gives the saved draft for this
                    // conversation id, which is passed as the "draft" extra.
                    String draft = ((ChatConversationListFragment) chatFragment.getFragment(0)).getConversationAdapter()
                        .getDraft(conv.getId());
                    intent.putExtra("draft", draft);
                }

                // Request code 9999; onActivityResult only forwards to super, so this fragment
                // does nothing with the result.
                startActivityForResult(intent, 9999);
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // Permissions denied forever can no longer be requested from a prompt, so a
                // non-cancelable dialog sends the user to the app settings. A plain denial only
                // shows the same text as a toast.
                if (deniedForever.size() > 0) {
                    new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("应用需要存储权限，用于存储基本数据，相机权限用于图片处理，麦克风权限用于消息的音频录制，请允许。")
                        .setCancelable(false)
                        .setPositiveButton("好的，去设置", new DialogInterface.OnClickListener() {
                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      PermissionUtils.launchAppDetailsSettings();
                                  }
                              }
                        ).show();
                } else if (denied.size() > 0) {
                    ToastUtils.showShort("应用需要存储权限，用于存储基本数据，相机权限用于图片处理，麦克风权限用于消息的音频录制，请允许。");
                }
            }
        }).request();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // On logout the list is emptied in place and the adapter is refreshed only if initView
        // created one.
        if (eventMessage != null && eventMessage.type.equals("msg_logout_succ")) {
            mrv.setVisibility(View.GONE);
            contacts.clear();
            if (contactsAdapter != null) {
                contactsAdapter.notifyDataSetChanged();
            }
        } else if (eventMessage != null && eventMessage.type.equals("chat_login_succ")) {
            nullContacts.setVisibility(View.GONE);
            mrv.setVisibility(View.VISIBLE);
            initView();
            hideLoading2();
        }
    }

    /**
     * Only the user_logout reason is handled; it hides both the list and the empty label, and
     * every other reason is ignored.
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        switch (reason) {

            case user_logout://用户退出登录
                mrv.setVisibility(View.GONE);
                nullContacts.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole list with the current token.
        userId = UserSession.getUserToken();
        presenter.loadContacts(userId);
    }

    @Override
    public void onLoadMore() {
        // Also reloads the whole list, with no paging.
        userId = UserSession.getUserToken();
        presenter.loadContacts(userId);
    }

    /**
     * These three BaseView callbacks do nothing on this screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorResult(ApiResult result) {

    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
