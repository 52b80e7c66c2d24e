/*
 * Keeps the conversation list limited to conversations whose target user name matches the id of a
 * member the presenter loads. initView starts the loading once an IM user exists, and each member
 * list that arrives through onMembersLoaded or a "refresh_conversation_list" EventMessage runs
 * syncConversationsWithMembers. That method rebuilds the list through refreshConversations and
 * deletes from the SDK any conversation outside the member ids. SDK events and EventBus messages
 * then patch the adapter, either one item at a time or through another full rebuild.
 */
package com.dranevel.yuanwang.ui.chat.conversation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.bean.MemberBean;
import com.dranevel.yuanwang.ui.chat.chatview.ChatViewActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import comparator.ConversationComparator;
import comparator.PinnedComparator;

import chatevent.DraftEvent;

import event.EventMessage;

import adapter.BaseRecyclerAdapter;

import session.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the IM conversations that belong to the loaded member list. Single-item refreshes pass through a
 * private HandlerThread and are applied on the main thread, while full rebuilds run on the calling thread.
 */
public class ChatConversationListFragment extends BaseFragment<ChatConversationListPresenter> implements ChatView, MultiRecycleView.OnMultiRecycleViewListener {


    @BindView(R.id.mrv)
    MultiRecycleView mrv;

    @BindView(R.id.nullConversation)
    TextView nullConversation;
    /**
     * Shared list that refreshConversations replaces with the SDK list and that openConversation
     * and the createConversation event replace with the adapter's data; onDelete and containsUser
     * index into it, so it is expected to match the adapter's order.
     */
    List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    private LinearLayout bottomBar;
    /**
     * onMembersLoaded turns null into an empty list, and refreshConversations treats an empty list
     * as "show nothing new".
     */
    private List<MemberBean.ContentBean> memberList = new ArrayList<>();
    /**
     * These four lists are scratch buckets that refreshConversations clears and refills on each
     * rebuild.
     */
    List<Conversation> pinnedConversations = new ArrayList<>();
    List<Conversation> draftConversations = new ArrayList<>();
    List<Conversation> feedbackConversations = new ArrayList<>();
    List<Conversation> emptyConversations = new ArrayList<>();
    /**
     * Created in initView; its looper is quit in onDestroy.
     */
    private HandlerThread handlerThread;
    private ChatConversationListFragment.ConversationHandler handler;

    @Override
    protected ChatConversationListPresenter createPresenter() {
        return new ChatConversationListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_conversation_list;

    }


    @Override
    public void onMembersLoaded(List<MemberBean.ContentBean> data) {
        // With an empty list, refreshConversations only re-posts the current list and shows the
        // empty text.
        memberList = data != null ? data : new ArrayList<>();
        syncConversationsWithMembers();
    }

    @Override
    protected void initView() {
        // Without a logged-in IM user, the handler thread, the network receiver and the member
        // load are all skipped.
        if (JMessageClient.getMyInfo() == null) {

            mrv.setVisibility(View.GONE);
            nullConversation.setVisibility(View.VISIBLE);
            return;
        } else {
            mrv.setVisibility(View.VISIBLE);
        }

        // The thread must be started before getLooper, or there is no looper to build the handler
        // on.
        handlerThread = new HandlerThread("ChatConversationListFragment");
        handlerThread.start();
        handler = new ConversationHandler(handlerThread.getLooper());
        registerNetworkReceiver();

        presenter.loadMembers(UserSession.getUserToken());
    }

    /**
     * The flag has the opposite sense to the view: true hides the empty-state text, and false
     * shows it.
     */
    public void setEmptyViewVisible(boolean visible) {
        if (visible) {
            nullConversation.setVisibility(View.GONE);
        } else {

            nullConversation.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // Pending 12288 refresh messages are dropped first so none reach the adapter after the
            // looper quits.
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            handlerThread.getLooper().quit();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DraftEvent event) {
        // An empty draft removes the stored draft, and a non-empty one is saved and its item
        // redrawn. createConversation adds a conversation only when containsUser finds no existing
        // target with the same user ID, then re-reads the adapter's data into conversations.
        switch (event.getType()) {
            case draft: {
                Conversation conversation = event.getConversation();
                String draft = event.getDraft();
                if (!TextUtils.isEmpty(draft)) {
                    conversationAdapter.saveDraft(conversation, draft);
                    conversationAdapter.refreshItem(conversation);
                } else {
                    conversationAdapter.removeDraft(conversation);
                }
            }
            break;
            case deleteConversation: {
                Conversation conversation = event.getConversation();
                if (conversation != null)
                    conversationAdapter.removeConversation(conversation);
            }
            break;
            case createConversation: {
                Conversation conversation = event.getConversation();
                if (conversation != null && !containsUser(conversation)) {
                    conversationAdapter.addConversation(conversation);
                    conversations = conversationAdapter.getData();
                }
            }
            break;
        }
    }

    /**
     * Linear scan that casts every target to UserInfo and matches on getUserID.
     */
    private boolean containsUser(Conversation conversation) {
        for (int i = 0; i < conversations.size(); i++) {
            if (((UserInfo) conversations.get(i).getTargetInfo()).getUserID() ==
                    ((UserInfo) conversation.getTargetInfo()).getUserID()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showInfo(String msg) {
        // Only stops a running pull-to-refresh; the message text is not shown.
        if (mrv.isRefreshing()) {
            mrv.stopRefresh();
        }

    }

    public ConversationAdapter getConversationAdapter() {
        return conversationAdapter;
    }

    /**
     * Looks up the single conversation by the message target's user name and app key. When it
     * exists and the user has no avatar set, an avatar fetch is started whose result is ignored,
     * and a 12288 refresh is queued for it.
     */
    public void onEventMainThread(MessageEvent event) {
        final UserInfo userInfo = (UserInfo) event.getMessage().getTargetInfo();
        Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
        if (conversation != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(userInfo.getAvatar())) {
                        userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                            @Override
                            public void gotResult(int status, String desc, Bitmap bitmap) {
                            }
                        });
                    }
                }
            });


            handler.sendMessage(handler.obtainMessage(12288, conversation));
        }
    }

    /**
     * Runs on handlerThread's looper, so any adapter change is posted back to mrv rather than made
     * here. Chatroom conversations are never refreshed one at a time.
     */
    private class ConversationHandler extends Handler {
        public ConversationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 刷新单个会话项
                case 12288:
                    final Conversation conv = (Conversation) msg.obj;
                    if (conv != null && conv.getType() != ConversationType.chatroom)
                        mrv.post(new Runnable() {
                            @Override
                            public void run() {
                                conversationAdapter.refreshItem(conv);
                            }
                        });
                    break;

            }
        }
    }

    public void onEventMainThread(ConversationRefreshEvent event) {

    }

    @Override
    public void onRefresh() {
        // Reloads only when there is an IM user and the "is_login" flag is true.
        if (JMessageClient.getMyInfo() != null && SPUtils.getInstance().getBoolean("is_login")) {

            mrv.setVisibility(View.VISIBLE);
            nullConversation.setVisibility(View.GONE);
            // The result comes back through onMembersLoaded, which then resyncs the list.
            presenter.loadMembers(UserSession.getUserToken());
        } else {
            mrv.setVisibility(View.GONE);
            nullConversation.setVisibility(View.GONE);
        }
        mrv.stopRefresh();
        EventMessage message = new EventMessage();
        message.type = "refresh_message_nums";
        EventBus.getDefault().post(message);
    }


    @Override
    protected void initData() {

        mrv.setOnMutilRecyclerViewListener(this);

        bottomBar = (LinearLayout) getView().findViewById(R.id.chatListButtonBar);

        // The adapter starts with the current conversations list; each later rebuild hands it a
        // list through updateData.
        conversationAdapter = new ConversationAdapter(this, conversations);

        mrv.setAdapter(conversationAdapter);

        conversationAdapter.setOnActionListener(new ConversationAdapter.OnConversationActionListener() {
            @Override
            public void onOpen(int position) {
                openConversation(position);
            }

            @Override
            public void onDelete(int position) {
                // The position is looked up in conversations, so it is only right while that list
                // matches the adapter. After the SDK deletion the whole list is rebuilt.
                UserInfo userInfo = (UserInfo) conversations.get(position).getTargetInfo();
                JMessageClient.deleteSingleConversation(userInfo.getUserName());
                refreshConversations();
            }
        });
        conversationAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int viewType, int position) {
            }
        });

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorResult(ApiResult e) {

    }


    @Override
    public void onEvent(EventMessage message) {
        // "msg_logout_succ" hides both views and empties the list. "chat_login_succ" reruns
        // initView to start the thread, the receiver and the member load.
        // "refresh_chat_conversation" rebuilds the list. "refresh_conversation_list" takes a new
        // member list from message.data through an unchecked cast and resyncs.
        if (message != null && message.type.equals("msg_logout_succ")) {
            mrv.setVisibility(View.GONE);
            nullConversation.setVisibility(View.GONE);
            conversations.clear();
            conversationAdapter.notifyDataSetChanged();
        } else if (message != null && message.type.equals("chat_login_succ")) {
            nullConversation.setVisibility(View.GONE);
            mrv.setVisibility(View.VISIBLE);
            initView();
            hideLoading2();
        } else if (message != null && message.type.equals("refresh_chat_conversation")) {
            refreshConversations();
        } else if (message != null && message.type.equals("refresh_conversation_list")) {
            memberList = (List<MemberBean.ContentBean>) message.data;
            syncConversationsWithMembers();
        }
    }

    public void onEventMainThread(OfflineMessageEvent event) {

        Conversation conversation = event.getConversation();
        // The target id "feedback_Android" and chatroom conversations are never shown, so they are
        // not refreshed either.
        if (!"feedback_Android".equals(conversation.getTargetId()) && conversation.getType() != ConversationType.chatroom) {
            handler.sendMessage(handler.obtainMessage(12288, conversation));
        }

    }


    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {

        // A change to a read receipt can affect any row, so the whole adapter is redrawn.
        conversationAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(LoginStateChangeEvent event) {
        LoginStateChangeEvent.Reason reason = event.getReason();
        // Only user_logout is handled. It hides both views but leaves the conversation list in
        // place, unlike "msg_logout_succ".
        if (LoginStateChangeEvent.Reason.user_logout == reason) {
            mrv.setVisibility(View.GONE);
            nullConversation.setVisibility(View.GONE);
        }

    }

    /**
     * With no active network, the bottom bar's empty text and contacts button are shown; any
     * active network hides them again.
     */
    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                final String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                    if (activeNetwork == null) {

                        showBottomBar();
                    } else {

                        hideBottomBar();
                    }
                }
            }
        }
    }

    private void syncConversationsWithMembers() {
        // The list is rebuilt first so that pruning starts from the SDK's current conversations
        // after filtering.
        refreshConversations();
        List<String> memberIds = new ArrayList<>();
        for (int i = 0; i < memberList.size(); i++) {
            memberIds.add(memberList.get(i).getId());
        }
        if (conversations.size() > 0) {

            // `list` keeps the list being walked, because each refreshConversations call inside
            // the loop assigns a new list to `conversations`.
            List<Conversation> list = conversations;
            for (int i = 0; i < list.size(); i++) {
                // Example: member ids ["a","b"] and conversations with targets "a" and "c" leave
                // "a" alone, while "c" is deleted from the SDK and the list is rebuilt.
                String userName = ((UserInfo) list.get(i).getTargetInfo()).getUserName();
                boolean isContains = false;
                for (int k = 0; k < memberIds.size(); k++) {

                    if (userName.equals(memberIds.get(k))) {

                        isContains = true;
                    }
                }
                if (!isContains) {

                    JMessageClient.deleteSingleConversation(userName);
                    // After a deletion the list is rebuilt with the pinning and filtering that
                    // refreshConversations applies.
                    refreshConversations();

                }


            }

        }
    }

    private void registerNetworkReceiver() {
        // The receiver is registered on the fragment's context and reports changes to the active
        // network.
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);
    }

    private NetworkReceiver networkReceiver;

    private void showBottomBar() {
        bottomBar.findViewById(R.id.emptyTv).setVisibility(View.VISIBLE);
        bottomBar.findViewById(R.id.contactsBtn).setVisibility(View.VISIBLE);
    }

    private void hideBottomBar() {
        bottomBar.findViewById(R.id.emptyTv).setVisibility(View.GONE);
        bottomBar.findViewById(R.id.contactsBtn).setVisibility(View.GONE);

    }

    /**
     * Asks for the storage, camera and microphone permission groups before opening the chat
     * screen. If any permission is denied for good, a dialog is shown that leads to the app's
     * settings page; a plain denial only shows a toast.
     */
    private void openConversation(final int position) {

        PermissionUtils.permission("STORAGE", "CAMERA", "MICROPHONE").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

                // The adapter's data is used so that the position matches what the user tapped.
                // The SDK list is only a fallback when the adapter returns null.
                conversations = conversationAdapter.getData();
                if (conversations == null) {
                    conversations = JMessageClient.getConversationList();

                    if (conversations == null) {
                        ToastUtils.showShort("数据错误，请刷新列表重试");
                        return;
                    }
                }

                Intent intent = new Intent(context, ChatViewActivity.class);
                Conversation conversation = conversations.get(position);
                intent.putExtra("conv_title", conversation.getTitle());
                // Only single conversations open ChatViewActivity; other types do nothing. The
                // adapter's stored draft for the conversation goes along with the title, the
                // target user name and the app key.
                if (conversation.getType() == ConversationType.single) {
                    intent.putExtra("targetId", ((UserInfo) conversation.getTargetInfo()).getUserName());
                    intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                    intent.putExtra("draft", conversationAdapter.getDraft(conversation.getId()));
                    startActivity(intent);
                }

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (permissionsDeniedForever.size() > 0) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("应用需要存储权限，用于存储基本数据，相机权限用于图片处理，麦克风权限用于消息的音频录制，请允许。")
                            .setCancelable(false)
                            .setPositiveButton("好的，去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            })
                            .show();
                } else if (permissionsDenied.size() > 0) {
                    ToastUtils.showShort("应用需要存储权限，用于存储基本数据，相机权限用于图片处理，麦克风权限用于消息的音频录制，请允许。");
                }
            }
        }).request();


    }

    /**
     * Rebuild steps: fetch the SDK list, sort it with ConversationComparator, and sort each
     * conversation into buckets. Feedback and chatroom conversations are dropped. Conversations
     * with a non-empty extra are moved to the front in PinnedComparator order. Conversations with
     * no messages and no adapter draft are deleted from the SDK and dropped. Example: for [A with
     * extra, B feedback, C empty, D] the result is [A, D].
     */
    private void refreshConversations() {
        draftConversations.clear();
        pinnedConversations.clear();
        feedbackConversations.clear();
        emptyConversations.clear();

        if (memberList.size() > 0) {

            conversations = JMessageClient.getConversationList();
            if (conversations == null) {
                conversations = new ArrayList<>();
            }

            if (conversations.size() > 0) {
                // This only hides the empty text for now; the final visibility is decided by the
                // list's size after filtering.
                setEmptyViewVisible(true);
                ConversationComparator conversationComparator = new ConversationComparator();

                Collections.sort(conversations, conversationComparator);

                for (Iterator<Conversation> it = conversations.iterator(); it.hasNext(); ) {
                    Conversation conversation = it.next();
                    // A conversation can land in several buckets. The pinned ones are put back
                    // after all removals, so a non-empty extra keeps a conversation listed even if
                    // it also matched another bucket.
                    if ("feedback_Android".equals(conversation.getTargetId()) ||
                            conversation.getType().equals(ConversationType.chatroom)) {
                        feedbackConversations.add(conversation);
                    }

                    if (!TextUtils.isEmpty(conversation.getExtra())) {
                        draftConversations.add(conversation);
                    }

                    // A conversation with no messages is deleted from the SDK as well as hidden,
                    // provided it has no stored draft.
                    if (conversation.getAllMessage().size() == 0 && conversation.getLatestMessage() == null) {
                        // This reads the adapter, so initData must already have created it before
                        // any rebuild.
                        if (StringUtils.isEmpty(getConversationAdapter().getDraft(conversation.getId()))) {
                            emptyConversations.add(conversation);
                            JMessageClient.deleteSingleConversation(((UserInfo) conversation.getTargetInfo()).getUserName());
                        }

                    }

                }

                pinnedConversations.addAll(draftConversations);

                conversations.removeAll(draftConversations);
                conversations.removeAll(feedbackConversations);
                conversations.removeAll(emptyConversations);
            }


            if (pinnedConversations != null && pinnedConversations.size() > 0) {
                PinnedComparator pinnedComparator = new PinnedComparator();
                Collections.sort(pinnedConversations, pinnedComparator);

                int index = 0;
                for (Conversation conversation : pinnedConversations) {
                    // Pinned items are inserted at indexes 0, 1, 2… so they keep their sorted
                    // order ahead of the remaining conversations.
                    conversations.add(index, conversation);
                    index++;
                }
            }
            conversationAdapter.updateData(conversations);
            if (conversations.size() > 0) {
                nullConversation.setVisibility(View.GONE);
            } else {

                nullConversation.setVisibility(View.VISIBLE);
            }
        } else {
            // With no members loaded, the current list is handed to the adapter unchanged, and the
            // empty text is shown whatever the list holds.
            conversationAdapter.updateData(conversations);
            nullConversation.setVisibility(View.VISIBLE);
        }
    }

}
