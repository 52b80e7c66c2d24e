/*
 * Lists the personnel returned for the user token page by page, with search, and lets the user
 * change a person's level or open device allocation for them. onRetry is the single load path: it
 * reads the search box and sends the token, that text, the page size and pageNum to loadPersonnel.
 * showPersonnel then either replaces the list or appends a page. A row tap opens an action popup
 * whose rows depend on the stored own level and the row's level. Choosing an action records
 * operationType and opens a confirm dialog whose OK sends updatePersonnel, and success reloads
 * page 1 with the search cleared.
 */
package com.dranevel.yuanwang.ui.device.personnel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PersonnelManagementBean;
import com.dranevel.yuanwang.ui.device.allocate.DeviceAllocateActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import config.PageConfig;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;
import session.UserSession;
import util.ClickGuard;

public class PersonnelManagementActivity extends BaseActivity<PersonnelManagementPresenter> implements PersonnelManagementView, MultiRecycleView.OnMultiRecycleViewListener, View.OnClickListener {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mrv)
    MultiRecycleView recyclerView;
    @BindView(R.id.tv_none_content)
    TextView tvNoneContent;

    private PersonnelManagementAdapter adapter;
    /**
     * Handed to the adapter: a refresh swaps in a new list, while load-more pages are appended
     * into this one. showOperationPopup reads rows from it by adapter position.
     */
    private List<PersonnelManagementBean.ContentBean> contentList = new ArrayList<>();
    /**
     * Rebuilt on each row tap; onClick dismisses it once an action is chosen.
     */
    private PopupWindow popupWindow;
    /**
     * Built once in initView; each confirm case calls show() on it and keeps the result in
     * quickPopup for the OK and cancel handlers.
     */
    private QuickPopupBuilder popupBuilder;
    private QuickPopup quickPopup;
    /**
     * True for a first-page load that replaces the list, false for a load-more append; showError
     * and showInfo use it to decide whether to roll back pageNum.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page number. onLoadMore raises it before the request, and a failed append lowers it
     * again, so a failed page 2 leaves it at 1.
     */
    private Integer pageNum = 1;
    /**
     * searchKey holds the last text sent. The other fields hold the row last opened in
     * showOperationPopup and are read later by onClick and the confirm dialog.
     */
    private String searchKey, nickname, headImage, mobile, custId, level, myLevel;
    /**
     * Set when a search is submitted. The text watcher reloads on an emptied box only while this
     * is true, so clearing text that was never searched loads nothing.
     */
    private boolean isSearching = false;
    /**
     * Action for the confirm dialog: 1, 2 and 3 choose the level string sent to updatePersonnel,
     * and -1 only closes the dialog.
     */
    private int operationType = -1;

    @Override
    protected PersonnelManagementPresenter createPresenter() {
        return new PersonnelManagementPresenter(this);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1, reaching the end sets pageNum to 2 and requests page 2 with the
        // current search text, which showPersonnel appends.
        isRefresh = false;
        pageNum++;
        onRetry();
    }

    @Override
    public void showPersonnel(List<PersonnelManagementBean.ContentBean> contentList) {
        // Only the parameter is replaced, not the field, so a null response behaves like an empty
        // page.
        if (contentList == null) {
            contentList = new ArrayList<>();
        }
        if (isRefresh) {
            // Every refresh turns load-more back on; the page-size check below may switch it off
            // again.
            recyclerView.setLoadMoreable(true);
            this.contentList = contentList;
            if (contentList.size() > 0) {
                recyclerView.setRefreshEnable(true);
                tvNoneContent.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // Pull refresh is disabled while nothing is shown. The empty message depends on
                // whether a search term was sent.
                recyclerView.setRefreshEnable(false);
                tvNoneContent.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (StringUtils.isEmpty(searchKey)) {
                    tvNoneContent.setText("暂无本公司人员，请搜索添加");
                } else {
                    tvNoneContent.setText("没有找到您搜索的用户，请重新搜索");
                }
            }
            recyclerView.stopRefresh();
        } else {
            // Appends into the same list object the adapter already holds.
            this.contentList.addAll(contentList);
            recyclerView.stopLoadMore();
        }
        // A page with fewer than PageConfig.DEFAULT_PAGE_SIZE rows is taken as the last page. Only the new
        // page is counted, not the whole list.
        if (contentList.size() < PageConfig.DEFAULT_PAGE_SIZE) {
            recyclerView.setLoadMoreable(false);
        }
        adapter.setDataList(this.contentList);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A refresh failure only stops the spinner. A load-more failure also steps pageNum back,
        // so the next load-more asks for the same page again.
        if (recyclerView.isRefreshing()) {
            recyclerView.stopRefresh();
        }
        if (!isRefresh) {
            pageNum--;
            recyclerView.stopLoadMore();
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
        // Unlike showError, this picks the spinner by isRefresh rather than by isRefreshing.
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            pageNum--;
            recyclerView.stopLoadMore();
        }
    }

    @Override
    protected void onRetry() {
        String userId = UserSession.getUserToken();
        // The box is read on every load, so refresh, load-more and search all send its current
        // text; the stored copy drives the empty-list message.
        searchKey = etSearch.getText().toString();
        presenter.loadPersonnel(userId, searchKey, PageConfig.DEFAULT_PAGE_SIZE, pageNum);
    }

    @Override
    protected void initView() {
        recyclerView.setOnMutilRecyclerViewListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onRefresh depends on this to load again after it clears the field.
                if ((s.length() == 0) && isSearching) {
                    isSearching = false;
                    pageNum = 1;
                    isRefresh = true;
                    onRetry();
                }
            }
        });
        // The keyboard's search action starts a new search from page 1. Returning false leaves the
        // action unconsumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isSearching = true;
                pageNum = 1;
                isRefresh = true;
                onRetry();
            }
            return false;
        });
        // Width and height are 8/10 of ScreenUtils.getScreenWidth(). The multiply comes first so integer division
        // keeps the value: 1080 * 8 / 10 = 864, while 8 / 10 alone would be 0.
        popupBuilder = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_dialog_normal_text)
                .width(ScreenUtils.getScreenWidth() * 8 / 10)
                .height(ScreenUtils.getScreenWidth() * 8 / 10)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.push_top_in))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.push_top_out))
                        .withClick(R.id.tv_cancel_beautify, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                quickPopup.dismiss();
                            }
                        })
                        .withClick(R.id.tv_ok_beautify, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ClickGuard.isFastClick returning true drops the tap, which
                                // guards the update against quick repeated presses.
                                if (ClickGuard.isFastClick()) {
                                    return;
                                }
                                String userId = UserSession.getUserToken();
                                // operationType 1 comes from the manager row, 2 from the operator
                                // row and 3 from the remove row. Each case sends its own digit
                                // with the custId of the row last opened.
                                switch (operationType) {
                                    case 1:
                                        presenter.updatePersonnel(userId, "1", custId);
                                        quickPopup.dismiss();
                                        break;
                                    case 2:
                                        presenter.updatePersonnel(userId, "2", custId);
                                        quickPopup.dismiss();
                                        break;
                                    case 3:
                                        presenter.updatePersonnel(userId, "3", custId);
                                        quickPopup.dismiss();
                                        break;
                                    case -1:
                                        quickPopup.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }));

    }

    @Override
    protected void initData() {
        // The caller receives result code 1002 when this activity finishes, since nothing here
        // changes it afterwards.
        setResult(1002);
        adapter = new PersonnelManagementAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setDataList(contentList);
        // A row tap and the row's manage control both open the same action popup for that
        // position.
        adapter.setOnItemClickListener((viewType, position) -> showOperationPopup(position));
        adapter.setManageListener(position -> showOperationPopup(position));
        onRetry();
    }

    private void showOperationPopup(int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // A new popup is built on every tap, and all four action rows are hidden before the level
        // rules show some of them.
        popupWindow = new PopupWindow(this);
        TextView textView = (TextView) popupWindow.findViewById(R.id.management_name);
        LinearLayout clearLayout = (LinearLayout) popupWindow.findViewById(R.id.ll_clear_title);
        LinearLayout upgradeOperator = (LinearLayout) popupWindow.findViewById(R.id.ll_upgrade_operator);
        LinearLayout upgradeLayout = (LinearLayout) popupWindow.findViewById(R.id.ll_upgrade_manager);
        LinearLayout removeLayout = (LinearLayout) popupWindow.findViewById(R.id.ll_remove_management);
        // The activity handles these rows in onClick, keyed by view id.
        clearLayout.setOnClickListener(this);
        upgradeOperator.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
        removeLayout.setOnClickListener(this);
        clearLayout.setVisibility(View.GONE);
        upgradeOperator.setVisibility(View.GONE);
        upgradeLayout.setVisibility(View.GONE);
        removeLayout.setVisibility(View.GONE);
        // The row's fields are copied now because the confirm dialog and the allocation screen
        // read them after this popup closes.
        custId = contentList.get(position).getIcust_id();
        nickname = contentList.get(position).getInickname();
        headImage = contentList.get(position).getIcust_img();
        mobile = contentList.get(position).getIcust_mobile();
        myLevel = SPUtils.getInstance().getString("level");
        level = contentList.get(position).getLevel();
        // Own level "2" shows operator on row level "1", and allocate plus remove on "5". Own
        // level "4" shows operator plus manager on "1", remove on "2", and allocate, manager and
        // remove on "5". Any other pair shows no action rows.
        if (myLevel.equals("2")) {
            if ("1".equals(level)) {
                upgradeOperator.setVisibility(View.VISIBLE);
            } else if ("5".equals(level)) {
                clearLayout.setVisibility(View.VISIBLE);
                removeLayout.setVisibility(View.VISIBLE);
            }
        } else if (myLevel.equals("4")) {
            if ("1".equals(level)) {
                upgradeOperator.setVisibility(View.VISIBLE);
                upgradeLayout.setVisibility(View.VISIBLE);
            } else if ("2".equals(level)) {
                removeLayout.setVisibility(View.VISIBLE);
            } else if ("5".equals(level)) {
                clearLayout.setVisibility(View.VISIBLE);
                upgradeLayout.setVisibility(View.VISIBLE);
                removeLayout.setVisibility(View.VISIBLE);
            }
        }
        textView.setText(contentList.get(position).getInickname());
        popupWindow.showPopupWindow();
    }

    @Override
    public void onOperateSuccess() {
        ToastUtils.showShort("操作成功");
        // After the change, onRefresh clears the search and loads page 1 again.
        onRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each confirm case sets operationType before showing the dialog so the OK handler
            // knows which update to send. It then fills the dialog texts from the stored nickname
            // and mobile and closes the action popup.
            case R.id.ll_upgrade_manager:
                operationType = 1;
                quickPopup = popupBuilder.show();
                ((TextView) quickPopup.findViewById(R.id.tv_cancel_beautify)).setText("否");
                ((TextView) quickPopup.findViewById(R.id.tv_ok_beautify)).setText("是");
                ((TextView) quickPopup.findViewById(R.id.tv_ok_beautify)).setTextColor(getResources().getColor(R.color.colorPrimary, null));
                ((TextView) quickPopup.findViewById(R.id.tv_reset_beautify)).setText(String.format("是否将【 %s 】%s 提升为本公司【管理员】？", nickname, mobile));
                popupWindow.dismiss();
                break;
            case R.id.ll_upgrade_operator:
                operationType = 2;
                quickPopup = popupBuilder.show();
                ((TextView) quickPopup.findViewById(R.id.tv_cancel_beautify)).setText("否");
                ((TextView) quickPopup.findViewById(R.id.tv_ok_beautify)).setText("是");
                ((TextView) quickPopup.findViewById(R.id.tv_ok_beautify)).setTextColor(getResources().getColor(R.color.colorPrimary, null));
                ((TextView) quickPopup.findViewById(R.id.tv_reset_beautify)).setText(String.format("是否将【 %s 】%s 提升为本公司【操作工】？", nickname, mobile));
                popupWindow.dismiss();
                break;
            case R.id.ll_remove_management:
                // Removal colours the OK text with colorDeviceOffLine instead of colorPrimary.
                operationType = 3;
                quickPopup = popupBuilder.show();
                ((TextView) quickPopup.findViewById(R.id.tv_cancel_beautify)).setText("否");
                ((TextView) quickPopup.findViewById(R.id.tv_ok_beautify)).setText("是");
                ((TextView) quickPopup.findViewById(R.id.tv_ok_beautify)).setTextColor(getResources().getColor(R.color.colorDeviceOffLine, null));
                ((TextView) quickPopup.findViewById(R.id.tv_reset_beautify)).setText(String.format("是否将【 %s 】%s 移除本公司？", nickname, mobile));
                popupWindow.dismiss();
                break;
            // Opens DeviceAllocateActivity with the stored custId, nickname and head image under
            // user_id, nick_name and head_img; operationType stays unchanged.
            case R.id.ll_clear_title:
                popupWindow.dismiss();
                Intent intent = new Intent(context, DeviceAllocateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("user_id", custId);
                bundle.putString("nick_name", nickname);
                bundle.putString("head_img", headImage);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_management;
    }


    @OnClick({R.id.iv_finish, R.id.tv_search})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_search:
                // The search text button works like the keyboard search action: a new search from
                // page 1.
                isSearching = true;
                pageNum = 1;
                isRefresh = true;
                onRetry();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // isSearching is set so the watcher's reload condition holds when setText clears the box
        // below.
        isSearching = true;
        pageNum = 1;
        // Clearing the text triggers the reload through the text watcher
        etSearch.setText("");
    }

    /**
     * Action popup backed by popup_personnel_management; showOperationPopup finds its rows by id.
     */
    class PopupWindow extends BasePopupWindow {
        public PopupWindow(Context context) {
            super(context);
            // The content view is set in the constructor so its rows can be found right after
            // construction.
            setContentView(onCreateContentView());
        }

        public View onCreateContentView() {
            return createPopupById(R.layout.popup_personnel_management);
        }
    }
}
