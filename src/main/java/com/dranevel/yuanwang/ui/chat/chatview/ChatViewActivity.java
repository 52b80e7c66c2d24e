/*
 * Runs a one-to-one chat screen on the JMessage IM SDK. initData reads the target id and app key
 * from the launching Intent, opens or creates the single conversation, and binds a
 * ChatMessageAdapter to the drop-down list. Sending text takes two steps: the send button calls
 * presenter.requestSend, and onSendResult builds and sends the message when it reports success.
 * Picked or captured images come back through onActivityResult and go out through appendMessage.
 * Incoming, offline, receipt and chat-room events all feed the same adapter, and pulling down for
 * older history is routed through MessageHandler after a one second delay.
 */
package com.dranevel.yuanwang.ui.chat.chatview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import session.UserSession;

import butterknife.BindView;

import chatevent.DraftEvent;
import chatevent.MessageType;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.app.BaseApplication;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.UserFactoryInfoBean;
import com.dranevel.yuanwang.ui.chat.manage.ChatManageActivity;
import com.dranevel.yuanwang.widget.SimpleUserdefEmoticonsKeyBoard;
import com.dranevel.yuanwang.widget.listview.DropDownListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.emoji.EmojiBean;

import event.ChatMenuEvent;
import event.EventMessage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.keyboard.common.Constants;
import sj.keyboard.common.SimpleCommonUtils;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

import util.ClickGuard;
import util.ImageEngineProvider;

public class ChatViewActivity extends BaseActivity<ChatPresenter> implements FuncLayout.OnFuncKeyBoardListener, View.OnClickListener, ChatView {

    @BindView(R.id.ekBar)
    SimpleUserdefEmoticonsKeyBoard ekBar;
    @BindView(R.id.lvChatListView)
    DropDownListView lvChatListView;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ibReturn)
    ImageButton ibReturn;
    @BindView(R.id.rlMenuTitleBar)
    RelativeLayout rlMenuTitleBar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvFactoryName)
    TextView tvFactoryName;

    private String targetId;
    /**
     * Starts as the Intent extra and is then replaced in initData with the conversation's own app
     * key. The onEvent handlers match senders against that final value.
     */
    private String targetAppKey;
    private String conversationTitle;
    private Conversation conversation;
    private ChatMessageAdapter messageAdapter;
    private ChatViewActivity activity;
    /**
     * Holds the activity only weakly, so a delayed drop-down message still queued after the screen
     * is gone does no work.
     */
    private final MessageHandler handler = new MessageHandler(this);
    private List<LocalMedia> selectedMedia;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {

        ibReturn.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        //初始化聊天记录列表
        lvChatListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When the user starts dragging the history, collapse the keyboard and any open
                // emoticon or apps panel.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {//开始滚动
                    ekBar.reset();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // A touch on the list closes the soft keyboard or an open emoticon panel. The apps panel
        // is checked only when getEmoticonsFuncView returns null.
        lvChatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    ekBar.reset();
                } else {
                    if (ekBar != null && ekBar
                            .getEmoticonsFuncView() != null) {
                        if (ekBar
                                .getEmoticonsFuncView().isShown()) {
                            ekBar.reset();
                        }
                    } else if (ekBar !=
                            null && ekBar
                            .getAppsFuncViewIsShown()) {
                        ekBar.reset();

                    }
                }
                // Returning false leaves the event to the list, so scrolling and drop-down still
                // work after the panel is reset.
                return false;
            }
        });
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    protected void initData() {
        // The touch listener, the voice button binding and the message adapter all use this
        // reference.
        activity = this;
        //初始化输入栏
        initInputBar();

        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        targetAppKey = intent.getStringExtra("targetAppKey");
        conversationTitle = intent.getStringExtra("conv_title");
        JMessageClient.getMyInfo();
        if (!TextUtils.isEmpty(targetId)) {
            tvNickname.setText(conversationTitle);
            // Reuses the stored single conversation for this user and app key, and creates one
            // only when none exists yet.
            conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);

            if (conversation == null) {
                conversation = Conversation.createSingleConversation(targetId, targetAppKey);
            }
            targetAppKey = conversation.getTargetAppKey();

            messageAdapter = new ChatMessageAdapter(activity, conversation);
        }

        //从上个界面获取草稿
        String draft = intent.getStringExtra("draft");
        // A draft passed in by the previous screen is put back into the input box only when it has
        // text.
        if (draft != null) {
            if (!TextUtils.isEmpty(draft)) {
                ekBar.getEtChat().setText(draft);
            }
        }

        lvChatListView.setAdapter(messageAdapter);

        lvChatListView.setOnDropDownListener(new DropDownListView.OnDropDownListener() {

            @Override
            public void onDropDown() {
                // The older page is loaded one second later by MessageHandler, not inside the
                // listener callback.
                handler.sendEmptyMessageDelayed(MessageHandler.MSG_DROP_DOWN, 1000);
            }
        });

        scrollToBottom();
        initChatKey(targetId);
    }

    /**
     * Selects the last row, for example row 19 when the adapter holds 20 messages. clearFocus is
     * called first so a focused child does not keep the list from moving.
     */
    public void scrollToBottom() {
        lvChatListView.clearFocus();
        lvChatListView.setSelection(lvChatListView.getAdapter().getCount() - 1);
    }

    @Override
    public void OnFuncPop(int i) {
        // Whenever an input-bar panel pops up, the newest message is kept in view above it.
        scrollToBottom();
    }

    /* implements FuncLayout.OnFuncKeyBoardListener */
    @Override
    public void OnFuncClose() {

    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In full-screen mode the emoticon keyboard sees key events first, and the activity's
        // default handling runs only if the keyboard does not consume them.
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            return isConsume ? isConsume : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public void onSendResult(boolean code, String msg) {

        if (code) {

            String input = ekBar.getEtChat().getText().toString();
            scrollToBottom();
            // The list is scrolled even when the box is empty, but nothing is sent in that case.
            if (StringUtils.isEmpty(input)) {
                return;
            }
            TextContent textContent = new TextContent(input);
            final Message msgObj = conversation.createSendMessage(textContent);

            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(msgObj, options);

            messageAdapter.addMessage(msgObj);

            // The box is cleared only after the message has been handed to the SDK and the
            // adapter, so the text read above is the text that was sent.
            ekBar.getEtChat().setText("");
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Sends an already built message, used for images, with a read receipt, adds it through
     * addSendMessage and scrolls to it.
     */
    private void appendMessage(Message msg) {
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg, options);
        messageAdapter.addSendMessage(msg);
        scrollToBottom();
    }

    private void initInputBar() {
        // 绑定控件
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);

        // The photo and camera grid becomes an extra function panel of the input bar.
        ChatAppsGridView appsGridView = new ChatAppsGridView(this);
        ekBar.addFuncView(appsGridView);
        // When the input box grows or shrinks, the list is scrolled again so the last message
        // stays visible.
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                scrollToBottom();
            }
        });

        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rapid repeat taps are dropped by ClickGuard, and an empty box sends nothing.
                if (!ClickGuard.isFastClick()) {

                    //获取文本框输入的文字
                    if (StringUtils.isEmpty(ekBar.getEtChat().getText().toString()))
                        return;
                    String userId = UserSession.getUserToken();
                    String userName = SPUtils.getInstance().getString("user_id");
                    String receiveUserId = targetId;
                    // Only asks the presenter to approve the send. The text message itself is
                    // created in onSendResult.
                    presenter.requestSend(userId, userName, receiveUserId);
                }

            }
        });

        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ekBar.toggleVoiceOrText();
                // The voice button is bound to the current conversation and adapter on every
                // toggle, which picks up the values initData set after this listener was
                // registered.
                ekBar.getBtnVoice().bindConversation(conversation, messageAdapter, activity);
            }
        });
    }

    private void initChatKey(String targetId) {
        String userId = UserSession.getUserToken();
        // 取摘要的前12位并转为小写
        String md5Key = EncryptUtils.encryptMD5ToString(String.format("vendor.example%sandroid", targetId)).substring(0, 12).toLowerCase();
        LogUtils.d(md5Key);
        presenter.loadTargetInfo(userId, targetId, md5Key);
    }

    //表情的点击事件
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key removes text through delClick. Any other click needs a non-null item.
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {

                    }
                } else {
                    // Emoji items give their emoji text and emoticon entities give getContent. Any
                    // other type leaves content null and the click is ignored.
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The text is inserted at the cursor start, not appended, so the user can add
                    // emoticons in the middle of a message.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        exitChat();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibReturn:
                exitChat();
                break;
            case R.id.ivMore:
                Intent intent = new Intent(ChatViewActivity.this, ChatManageActivity.class);
                Bundle bundle = new Bundle();
                // The avatar path is passed only when the conversation has an avatar file. The
                // nickname is always passed, even when it is null.
                if (conversation != null && conversation.getAvatarFile() != null) {
                    bundle.putString("head_img", conversation.getAvatarFile().getAbsolutePath());
                }

                bundle.putString("nick_name", conversationTitle);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }

    /**
     * Shared exit path for back, the return button and logout. It expects conversation to have
     * been set in initData. The draft is read from the input box before the screen finishes, so
     * the previous screen receives the unsent text.
     */
    private void exitChat() {
        // 退出前先重置未读消息数
        conversation.resetUnreadCount();
        if (messageAdapter != null) {
            messageAdapter.release();
        }
        KeyboardUtils.hideSoftInput(this);
        //置空存储的会话信息
        JMessageClient.exitConversation();

        DraftEvent draftEvent = new DraftEvent.Builder().setType(MessageType.draft).setConversation(conversation).setDraft(ekBar.getEtChat().getText().toString()).build();
        EventBus.getDefault().post(draftEvent);

        BaseApplication.currentConversation = null;
        // The conversation is deleted when it has no message list, or when it has no messages and
        // no draft is left. A chat opened and left without typing therefore disappears.
        if (conversation.getAllMessage() == null) {
            JMessageClient.deleteSingleConversation(targetId);
        } else if (conversation.getAllMessage().size() == 0 && StringUtils.isEmpty(ekBar.getEtChat().getText())) {
            JMessageClient.deleteSingleConversation(targetId);
        }

        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_chat_conversation";
        EventBus.getDefault().post(eventMessage);

        setResult(9999);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, not only through exitChat, so unread totals elsewhere refresh
        // however the screen closes.
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_message_nums";
        EventBus.getDefault().post(eventMessage);

        super.onDestroy();
    }

    //刷新界面
    public void onEvent(MessageEvent event) {
        final Message incomingMessage = event.getMessage();
        // The adapter change is posted to the UI thread whichever thread delivers the event.
        runOnUiThread(new Runnable() {
            public void run() {
                if (incomingMessage.getTargetType() == ConversationType.single) {
                    UserInfo userInfo = (UserInfo) incomingMessage.getTargetInfo();
                    String userName = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    // Only single-chat messages from this conversation's user name and app key are
                    // shown.
                    if (userName.equals(targetId) && appKey.equals(targetAppKey)) {
                        Message lastMessage = messageAdapter.getLastMessage();
                        // A message with the same id as the adapter's last message is not added
                        // again; the list is only redrawn.
                        if (lastMessage == null || incomingMessage.getId() != lastMessage.getId()) {
                            messageAdapter.addMessage(incomingMessage);

                        } else {
                            messageAdapter.notifyDataSetChanged();

                        }
                    }
                }
            }
        });
    }

    public void onEvent(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        switch (reason) {
            // A logout event runs the normal exit path, including draft posting and
            // empty-conversation cleanup.
            case user_logout:
                exitChat();
            default:
                break;
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        Conversation conver = event.getConversation();
        if (conver.getType().equals(ConversationType.single)) {
            UserInfo singleUserInfo = (UserInfo) conver.getTargetInfo();
            String cTargetId = singleUserInfo.getUserName();
            String cTargetAppKey = singleUserInfo.getAppKey();
            // Offline messages are added only for this conversation and only when the list is
            // non-empty.
            if (cTargetId.equals(targetId) && cTargetAppKey.equals(targetAppKey)) {
                final List<Message> offlineMessageList = event.getOfflineMessageList();
                if (null != offlineMessageList && offlineMessageList.size() > 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            scrollToBottom();
                            messageAdapter.addMessages(offlineMessageList);
                        }
                    });
                }
            }
        }
    }

    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // Each receipt entry updates the unreceipted count of the message with that server id.
        for (MessageReceiptStatusChangeEvent.MessageReceiptMeta messageReceiptMeta : event.getMessageReceiptMetas()) {
            long serverMsgId = messageReceiptMeta.getServerMsgId();
            int unReceiptCnt = messageReceiptMeta.getUnReceiptCnt();
            messageAdapter.updateReceipt(serverMsgId, unReceiptCnt);
        }
    }

    /*
     * 收到聊天室消息事件
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        List<Message> msgList = event.getMessages();
        // Chat-room messages are appended without any target check.
        messageAdapter.addMessages(msgList);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the foreground collapses the keyboard and any open panel.
        ekBar.reset();
    }

    @Override
    protected void onResume() {
        Intent intent = getIntent();
        final String newTargetId = intent.getStringExtra("targetId");
        if (newTargetId != null) {
            final String newTargetAppKey = intent.getStringExtra("targetAppKey");
            // The SDK is told which single conversation is open before super.onResume. This
            // happens only when the Intent carries a targetId.
            JMessageClient.enterSingleConversation(newTargetId, newTargetAppKey);
        }

        super.onResume();
    }

    private static class MessageHandler extends Handler {
        /**
         * Message code the drop-down listener sends to this handler.
         */
        static final int MSG_DROP_DOWN = 4131;
        private final WeakReference<ChatViewActivity> activityRef;

        public MessageHandler(ChatViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChatViewActivity mActivity = activityRef.get();
            // If the activity has already been collected, the delayed message is dropped.
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_DROP_DOWN:
                    mActivity.messageAdapter.loadMoreMessages();
                    mActivity.lvChatListView.onDropDownComplete();
                    // When the adapter reports hasLastPage, the list is positioned at the adapter
                    // offset, which keeps the user at the row they were reading. On Lollipop and
                    // later the header height is kept as the top gap. Otherwise the list jumps to
                    // row 0.
                    if (mActivity.messageAdapter.hasLastPage()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mActivity.lvChatListView
                                    .setSelectionFromTop(mActivity.messageAdapter.getOffset(),
                                            mActivity.lvChatListView.getHeaderHeight());
                        } else {
                            mActivity.lvChatListView
                                    .setSelection(mActivity.messageAdapter.getOffset());
                        }
                        mActivity.messageAdapter.refreshStartPosition();
                    } else {
                        mActivity.lvChatListView.setSelection(0);
                    }
                    // The offset is passed to the list after either branch.
                    mActivity.lvChatListView.setOffset(mActivity.messageAdapter.getOffset());
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 188 matches forResult(188) from the gallery picker. Each chosen image
            // is sent as its own message, up to the picker limit of five.
            case 188://选择相册回调
                if (data != null) {
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedMedia != null) {
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            String path = "";
                            // Above Android P the path comes from getAndroidQToPath, otherwise
                            // from getPath.
                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                                path = selectedMedia.get(i).getAndroidQToPath();
                            } else {
                                path = selectedMedia.get(i).getPath();
                            }
                            // Image content is built asynchronously. Only response code 0 produces
                            // a message, and failures are dropped silently.
                            ImageContent.createImageContentAsync(new File(path), new ImageContent.CreateImageContentCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage, ImageContent imageFile) {
                                    if (responseCode == 0) {
                                        final Message msgJImage = conversation.createSendMessage(imageFile);

                                        appendMessage(msgJImage);

                                    }
                                }
                            });
                        }
                    }

                }
                break;
            case 1000://拍照回调
                if (data != null) {
                    // Request code 1000 matches the camera call. Only the first result's
                    // compressed path is used.
                    String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    ImageContent.createImageContentAsync(new File(path), new ImageContent.CreateImageContentCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, ImageContent imageFile) {
                            if (responseCode == 0) {
                                final Message msgJImage = conversation.createSendMessage(imageFile);

                                appendMessage(msgJImage);

                            }
                        }
                    });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatMenuEvent chatMenuEvent) {
        switch (chatMenuEvent.getType()) {
            // Type 1 opens the gallery for one to five still images without camera or GIF. Files
            // of 500 KB or more are compressed at quality 90.
            case 1://图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .isCamera(false)
                        .isGif(false)
                        .maxSelectNum(5)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数 int
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(500)// 小于多少kb的图片不压缩
                        .compressQuality(90)
                        .selectionMode(2)
                        .forResult(188);
                break;
            // Type 2 opens the camera with the same compression settings. Its result returns under
            // request code 1000.
            case 2://拍照
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(500)// 小于多少kb的图片不压缩
                        .compressQuality(90)
                        .loadImageEngine(ImageEngineProvider.getEngine())
                        .forResult(1000);
                break;
        }


    }

    @Override
    public void showFactoryInfo(UserFactoryInfoBean.ContentBean contentBean) {

        // The factory name row is shown only for a non-empty company name and is hidden otherwise.
        if (contentBean != null && !StringUtils.isEmpty(contentBean.getCompany_name())) {
            tvFactoryName.setVisibility(View.VISIBLE);
            tvFactoryName.setText(contentBean.getCompany_name());
        } else {
            tvFactoryName.setVisibility(View.GONE);
        }
    }


}
