/*
 * Shows one forum post: a header with board name, author, time and avatar, the post body in a
 * WebView, and a paged comment list inside a scroll view, plus collect, call, share and comment
 * actions. initData reads the post, board and author ids from the launching intent, then requests
 * the detail at once and the first comment page after a one-second delay on a worker thread.
 * Results come back through the overridden view methods showDetail, showComments, showPublished
 * and showReplySuccess. pageNum, loading, onlyLandlord and the adapter's has-more flag are shared
 * by those methods, the scroll listener and the click handler, and together decide which page is
 * fetched next.
 */
package com.dranevel.yuanwang.ui.tiezi.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import options.GlideRequestOptions;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.ShareDataBean;
import com.dranevel.yuanwang.bean.ShareItem;
import com.dranevel.yuanwang.bean.TieCommentBean;
import com.dranevel.yuanwang.bean.TieDetailBean;
import com.dranevel.yuanwang.bean.TiePublishCommentBean;
import com.dranevel.yuanwang.popupwindow.GridPopup;
import com.dranevel.yuanwang.ui.login_register.LoginRegisterActivity;
import com.dranevel.yuanwang.ui.main.MainActivity;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.dranevel.yuanwang.widget.MyScrollView;

import util.ClickGuard;

import utils.ShareHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import t3.AvatarTransformation;

import session.UserSession;

/**
 * Also acts as the ShareHelper.ShareListener for every share it starts, so share results arrive at
 * onShareSuccess, onShareCancel and onShareError.
 */
public class TieDetailActivity extends BaseActivity<TieCommentPresenter> implements TieDetailView, ShareHelper.ShareListener {


    @BindView(R.id.mrv)
    MyRecyclerView mrv;
    @BindView(R.id.tv_only_lz)
    TextView tvOnlyLz;
    @BindView(R.id.tv_only_lz_click)
    TextView tvOnlyLzClick;
    @BindView(R.id.tv_cnt)
    TextView tvCnt;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_callme)
    ImageView ivCallme;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_pin_lun_show)
    TextView tvPinLunShow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_forum_cate)
    TextView tvForumCate;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_scrollview)
    MyScrollView rlScrollView;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * discussId keys every comment, collect and publish request; plateId is sent only with the
     * detail request.
     */
    private String discussId;
    private String plateId;
    /**
     * Sent as the comment filter while only the author's comments are shown; showDetail overwrites
     * it with the author id from the detail.
     */
    private String accountId;
    /**
     * Holds the last non-empty phone from the detail and is used to build the tel: URI.
     */
    private String phone;

    /**
     * is_over value from the detail; only "0" lets the call icon show.
     */
    private String isOver;
    // 分享参数
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    /**
     * Filled on a background thread in showDetail; until that load finishes it is null, and a
     * share started then carries a null bitmap.
     */
    private Bitmap shareBitmap;


    private CommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * A page shorter than pageSize means there are no more pages. pageNum is 1-based; the scroll
     * listener raises it, and filter changes, publishing and reloads reset it to 1.
     */
    private Integer pageSize = 10;
    private Integer pageNum = 1;

    /**
     * Starts true so scroll events cannot request page 2 before the first page has arrived.
     */
    private boolean loading = true;//是否正在加载
    private boolean onlyLandlord = false;//是否只看楼主
    private List<TieCommentBean.ContentBean> commentList = new ArrayList<>();

    /**
     * Set by onNewIntent so onResume re-reads the ids once; initData clears it after its own load
     * so onResume does not repeat that load.
     */
    private boolean needReload=true;

    @Override
    protected TieCommentPresenter createPresenter() {

        return new TieCommentPresenter(this);
    }

    /**
     * Result of the collect toggle: "0" means the post is now not collected and shows goods2, "1"
     * means collected and shows goods; any other value changes nothing.
     */
    @Override
    public void showReplySuccess(String data) {
        if ("0".equals(data)) {//未收藏
            ToastUtils.showShort("取消收藏");
            Glide.with(context).load(R.mipmap.goods2).apply(GlideRequestOptions.placeholderOf(R.mipmap.goods2)).apply(GlideRequestOptions.errorOf(R.mipmap.goods2)).into(ivCollect);
        } else if ("1".equals(data)) {
            ToastUtils.showShort("收藏成功");
            Glide.with(context).load(R.mipmap.goods).apply(GlideRequestOptions.placeholderOf(R.mipmap.goods)).apply(GlideRequestOptions.errorOf(R.mipmap.goods)).into(ivCollect);
        }

    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onShareCancel(Platform arg0) {
        ToastUtils.showShort("取消分享");
    }

    @Override
    public void onShareSuccess(Platform platform, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }


    /**
     * Merges one page into the list. Page 1 replaces the list, and an empty page 1 shows the
     * no-comments text and ends paging. On later pages an empty result ends paging, and a short
     * page does too: with pageSize 10, a page of 7 items sets has-more false, while a full page of
     * 10 keeps it true.
     */
    @Override
    public void showComments(TieCommentBean data) {
        List<TieCommentBean.ContentBean> content = data.getContent();

        // A null content list is handled as an empty page.
        if (content == null) {
            content = new ArrayList<>();
        }

        // The header count comes from the server's cnt, not from the size of the loaded list.
        tvCnt.setText(getString(R.string.pinglun) + " " + data.getCnt());
        //第一次加载数据
        if (pageNum == 1) {
            commentList.clear();
            if (content.size() == 0) {
                adapter.setHasMore(false);
                tvPinLunShow.setVisibility(View.VISIBLE);
                loading = false;
                commentList.addAll(content);
            } else {
                if (content.size() < pageSize) {
                    adapter.setHasMore(false);
                }
                tvPinLunShow.setVisibility(View.GONE);
            }
            // commentList now refers to the returned list itself, so later pages are appended to
            // it.
            commentList = content;

        } else {//之后加载
            tvPinLunShow.setVisibility(View.GONE);
            if (content.size() == 0) {//没有更多了
                adapter.setHasMore(false);
                // Undoes the increment made by the scroll listener, so pageNum stays on the last
                // page that returned items.
                pageNum--;
            } else {
                if (content.size() < pageSize) {
                    adapter.setHasMore(false);
                } else {
                    adapter.setHasMore(true);
                }
                commentList.addAll(content);
            }
        }

        adapter.setComments(commentList);
        // Clearing loading lets the scroll listener request the next page again.
        loading = false;
    }

    /**
     * After a comment is posted, the input is cleared and the list reloads from page 1 with the
     * current filter.
     */
    @Override
    public void showPublished(TiePublishCommentBean.ContentBean data) {

        etContent.setText("");
        //刷新列表
        pageNum = 1;
        adapter.setHasMore(true);
        onRetry();

    }


    @Override
    public void finish() {
        super.finish();
        // When this activity is the root of its task, MainActivity is started so closing the post
        // lands on the main screen.
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onRetry() {
        // Requests page pageNum; with only-landlord on, accountId is the filter, otherwise an
        // empty string is sent.
        presenter.loadComments(onlyLandlord ? accountId : "", discussId, pageSize, pageNum);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_detail;
    }

    @Override
    protected void initView() {
        //设置底部导航栏颜色
        getWindow().setNavigationBarColor(Color.parseColor("#F4F4F6"));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(this::onNavBackClick);
        // Clicks on the toolbar menu built in onCreateOptionsMenu go to onMenuItemClick2.
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick2);
        initWebView();
        //recycleView布局
        layoutManager = new LinearLayoutManager(this);
        mrv.setLayoutManager(layoutManager);
        mrv.setHasFixedSize(true);
        adapter = new CommentAdapter(context);
        mrv.setAdapter(adapter);

        // The RecyclerView sits inside MyScrollView, so paging is driven by the outer scroll
        // position rather than by the list's own scrolling.
        rlScrollView.setOnScrollChangedListener(new MyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged2(int l, int t, int oldl, int oldt) {
                //判断此时recycleView滚动到了最底部
                int i = layoutManager.findLastVisibleItemPosition();  //获取最后一个可见view的位置
                boolean isBottom = rlScrollView.isAtBottom();
                // Loads the next page only when nothing is loading, the scroll view is at its
                // bottom, the adapter's last item is visible and more pages remain. Setting
                // loading before onRetry stops repeated scroll events from requesting the same
                // page twice.
                if (!loading && isBottom && (i + 1 == adapter.getItemCount()) && adapter.isHasMore()) {//锁定加载
                    pageNum++;
                    loading = true;
                    onRetry();

                }
            }

        });
    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            // Two launch forms: plate_id and discuss_id as plain extras (account_id optional), or
            // one JSON object string under "data" with the same keys.
            if(getIntent().getStringExtra("plate_id")!=null&&getIntent().getStringExtra("discuss_id")!=null){
                discussId = getIntent().getStringExtra("discuss_id");
                plateId = getIntent().getStringExtra("plate_id");
                accountId = getIntent().getStringExtra("account_id");
                needReload=false;
                loadCollectStatus();
                loadCommentsDelayed();
            }else{
                // Without the "data" entry no ids can be found, so the activity closes.
                if (getIntent().getExtras().get("data") == null) {
                    ToastUtils.showShort("参数错误");
                    finish();
                    return;
                }
                Gson gson = new Gson();
                // Gson parses into a raw HashMap and each id is cast straight to String, so the
                // ids must arrive as JSON strings.
                HashMap map = gson.fromJson((String) getIntent().getExtras().get("data"), HashMap.class);
                discussId = (String) map.get("discuss_id");
                plateId = (String) map.get("plate_id");
                accountId = (String) map.get("account_id");
                needReload=false;
                loadCollectStatus();
                loadCommentsDelayed();
            }
        } else {
            ToastUtils.showShort("参数错误");
            finish();
        }

    }

    /**
     * Requests the post detail with the current user token; showDetail renders it, including the
     * collect icon.
     */
    private void loadCollectStatus() {
        String token = UserSession.getUserToken();
        presenter.loadDetail(token, plateId, discussId);

    }

    @Override
    public void showDetail(TieDetailBean.ContentBean data) {
        //文章详情
        String wapUrl = data.getWapUrl();

        // 分享参数
        shareUrl = data.getShareUrl();
        shareTitle = data.getTitle();
        shareContent = data.getContent();

        // Glide's submit().get() blocks until the image is ready and must not run on the main
        // thread, hence the worker thread; on failure shareBitmap keeps its previous value.
        new Thread(() -> {
            try {
                shareBitmap = Glide.with(context).asBitmap().load(data.getShareImg()).submit().get();

            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
        //头部
        tvForumCate.setText(data.getPlate());//论坛名称
        tvNickName.setText(data.getNickname());//姓名
        isOver = data.getIs_over();
        // The call icon shows only while is_over is "0" and a phone number is present.
        if ("0".equals(isOver)) {
            if (StringUtils.isEmpty(data.getPhone())) {
                ivCallme.setVisibility(View.GONE);
            } else {
                phone = data.getPhone();
                ivCallme.setVisibility(View.VISIBLE);
            }
        } else {
            ivCallme.setVisibility(View.GONE);
        }
        // timeline is in seconds; multiplying by 1000 gives milliseconds, so 60 becomes 60000,
        // formatted as month-day hour:minute.
        tvTime.setText(TimeUtils.millis2String(Long.parseLong(data.getTimeline()) * 1000, new SimpleDateFormat("MM-dd HH:mm")));
        Glide.with(context).load(data.getAccount_photo()).apply(GlideRequestOptions.bitmapTransform(new AvatarTransformation())).apply(GlideRequestOptions.placeholderOf(R.drawable.defaultimg)).apply(GlideRequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)).into(ivHeader);

        //是否收藏
        if ("0".equals(data.getClick_status())) {//未收藏
            Glide.with(context).load(R.mipmap.goods2).apply(GlideRequestOptions.placeholderOf(R.mipmap.goods2)).apply(GlideRequestOptions.errorOf(R.mipmap.goods2)).into(ivCollect);
        } else if ("1".equals(data.getClick_status())) {
            Glide.with(context).load(R.mipmap.goods).apply(GlideRequestOptions.placeholderOf(R.mipmap.goods)).apply(GlideRequestOptions.errorOf(R.mipmap.goods)).into(ivCollect);
        }
        loadWebPage(wapUrl);
        // From here on the only-landlord filter uses the author id taken from the detail.
        accountId = data.getAccount_id();


    }

    /**
     * Inflates menu_share into a detached MenuBuilder only to read each item's id, title and icon,
     * then shows them in the shared GridPopup grid. MenuBuilder and SupportMenuInflater are
     * restricted AppCompat APIs, hence the SuppressLint.
     */
    @SuppressLint("RestrictedApi")
    private void showSharePopup() {
        MenuInflater menuInflater = new SupportMenuInflater(this);
        Menu menu = new MenuBuilder(this);
        menuInflater.inflate(R.menu.menu_share, menu);

        List<ShareItem> shareItems = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            shareItems.add(new ShareItem(item.getItemId(), item.getTitle().toString(), item.getIcon()));
        }

        BaseQuickAdapter<ShareItem, BaseViewHolder> adapter = new BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.popup_share_item, shareItems) {
            @Override
            protected void convert(BaseViewHolder helper, ShareItem item) {
                TextView title = helper.getView(R.id.tv_title);
                ImageView icon = helper.getView(R.id.iv_icon);

                title.setText(item.getTitle());
                title.setTextColor(Color.BLACK);
                icon.setBackground(item.getIcon());
            }
        };

        adapter.setOnItemClickListener((adapter1, view, position) -> onShareItemClick(shareItems, adapter1, view, position));
        GridPopup.getInstance().show(context, findViewById(R.id.ll_main));
        GridPopup.getInstance().getRecyclerView().setAdapter(adapter);
    }

    /**
     * Builds the share data from fields filled by showDetail; before the detail arrives they are
     * empty strings and a null bitmap. An unknown item id shares nothing, but the popup still
     * closes.
     */
    private void onShareItemClick(List<ShareItem> shareItems, BaseQuickAdapter adapter1, View view, int position) {

        ShareItem item = shareItems.get(position);
        ShareDataBean shareDataBean = new ShareDataBean();
        shareDataBean.setTitle(shareTitle);
        shareDataBean.setContent(shareContent);
        shareDataBean.setUrl(shareUrl);
        shareDataBean.setShareBitmap(shareBitmap);

        switch (item.getId()) {
            case R.id.share_wechat:
                ShareHelper.shareWechat(TieDetailActivity.this.context, shareDataBean, this);
                break;
            case R.id.share_moment:
                ShareHelper.shareMoment(TieDetailActivity.this.context, shareDataBean, this);
                break;
            case R.id.share_qq:
                ShareHelper.shareQq(TieDetailActivity.this.context, shareDataBean, this);
                break;
            case R.id.share_sina:
                ShareHelper.shareSina(TieDetailActivity.this.context, shareDataBean, this);
                break;
            default:
                break;
        }

        GridPopup.getInstance().dismiss();
    }

    /**
     * Returns false for every item, so the click is reported as not consumed.
     */
    private boolean onMenuItemClick2(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.share:
                showSharePopup();
                break;
            default:
                break;
        }
        return false;
    }

    private void onNavBackClick(View v) {
        finish();
    }


    @OnClick({R.id.tv_only_lz, R.id.tv_only_lz_click, R.id.iv_callme, R.id.iv_collect, R.id.tv_publish})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        String token = UserSession.getUserToken();
        switch (view.getId()) {
            case R.id.tv_only_lz:
                // Switching to author-only restarts at page 1, swaps the two labels and clears
                // loading so the reload's pages can be fetched.
                onlyLandlord = true;
                pageNum = 1;
                tvOnlyLz.setVisibility(View.GONE);
                tvOnlyLzClick.setVisibility(View.VISIBLE);
                adapter.setHasMore(true);
                loading = false;
                onRetry();
                break;
            case R.id.tv_only_lz_click:
                onlyLandlord = false;
                pageNum = 1;
                tvOnlyLz.setVisibility(View.VISIBLE);
                tvOnlyLzClick.setVisibility(View.GONE);
                adapter.setHasMore(true);
                loading = false;
                onRetry();
                break;
            case R.id.iv_callme:
                //加载拨打电话页
                if (UserSession.isLoggedIn()) {
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    intent.setAction("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginRegisterActivity.class));
                }
                break;
            case R.id.iv_collect:
                if (StringUtils.isEmpty(token)) {
                    startLogin();
                    return;
                }
                // Toggles the collect state; the new state comes back through showReplySuccess.
                presenter.replyToComment(token, discussId);
                break;

            case R.id.tv_publish:
                //点击评论，不在登陆状态
                if (StringUtils.isEmpty(token)) {
                    startActivity(new Intent(context, LoginRegisterActivity.class));
                    return;
                }
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showShort(R.string.fill_content);
                    return;
                }
                String content = etContent.getText().toString();
                // On success showPublished clears the input and reloads the comments.
                presenter.publishComment(token, discussId, content);

                break;
            default:
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_forum_detail supplies the toolbar items handled by onMenuItemClick2.
        getMenuInflater().inflate(R.menu.menu_forum_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }


    private void initWebView() {
        // Stays hidden until loadWebPage gives it a URL from the detail.
        webView.setVisibility(View.GONE);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        //设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    private void loadWebPage(String wapUrl) {
        webView.loadUrl(wapUrl);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The popup is a singleton, so it is dismissed here, before the activity goes away.
        GridPopup.getInstance().dismiss();
        // WebView teardown is wrapped so that any error it throws still lets super.onDestroy run
        // in the finally block.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            super.onDestroy();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets onResume read the new extras; needReload makes onResume reload once.
        setIntent(intent);
        needReload=true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        if(needReload){
            needReload=false;
            // Reads the ids only as plain extras, not in the JSON "data" form handled by initData.
            Bundle extras = getIntent().getExtras();
            if(extras!=null){
                discussId = (String) extras.get("discuss_id");
                plateId = (String) extras.get("plate_id");
                accountId = (String) extras.get("account_id");
                pageNum = 1;
                adapter.setHasMore(true);
                loadCollectStatus();
                loadCommentsDelayed();
            }

        }
    }

    @Override
    public void onShareError(Platform platform, Throwable throwable) {

        // For WeChat, Moments and QZone a message shows only when the client app is missing; other
        // errors on those platforms and errors on platforms other than Sina Weibo show nothing.
        if (platform.getName().equals(Wechat.NAME) && !platform.isClientValid()) {
            ToastUtils.showShort("您还未安装微信");
        } else if (platform.getName().equals(WechatMoments.NAME) && !platform.isClientValid()) {
            ToastUtils.showShort("您还未安装微信");
        } else if (platform.getName().equals(QZone.NAME) && !platform.isClientValid()) {
            ToastUtils.showShort("您还未安装QQ");
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            ToastUtils.showShort("分享失败");
        }
    }


    /**
     * Waits one second on a new thread, then requests the current page with an empty account
     * filter whatever onlyLandlord holds; the presenter call therefore runs off the main thread.
     */
    private void loadCommentsDelayed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    presenter.loadComments("", discussId, pageSize, pageNum);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
