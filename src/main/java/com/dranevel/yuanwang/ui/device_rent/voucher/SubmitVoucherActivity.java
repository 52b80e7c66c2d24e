/*
 * Lets the user record a transfer: it loads the receiving accounts through SubmitVoucherPresenter,
 * lets the user pick one from a popup list, shows the chosen payee, account and opening bank with
 * copy shortcuts, and sends payer name, amount, method and remark back through the presenter. The
 * chosen account lives in shared string fields (cardNum, bankName, receiverName, transferMethod)
 * that three paths write: preselection in onBankListLoaded, a tap on a regular list entry, and the
 * bank-name popup for the '其他银行' entry. submitVoucher reads transferMethod from those fields and
 * the rest from the edit texts, and onSubmitSuccess clears the form before opening
 * ExamineActivity.
 */
package com.dranevel.yuanwang.ui.device_rent.voucher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.BankBean;
import com.dranevel.yuanwang.ui.device_rent.examine.ExamineActivity;
import com.dranevel.yuanwang.widget.MyEditText;

import java.util.ArrayList;
import java.util.List;

import adapter.BaseRecyclerAdapter;
import adapter.BaseViewHolder2;
import util.ClickGuard;
import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;
import session.UserSession;

/**
 * 提交转账凭证
 */
public class SubmitVoucherActivity extends BaseActivity<SubmitVoucherPresenter> implements SubmitVoucherView, BaseActivity.MenuItemListener, View.OnClickListener {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rel_choose_method)
    RelativeLayout relChooseMethod;
    @BindView(R.id.lin_receipt_account)
    LinearLayout linReceiptAccount;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.et_name)
    MyEditText etName;
    @BindView(R.id.et_price)
    MyEditText etPrice;
    @BindView(R.id.et_remark)
    MyEditText etRemark;
    @BindView(R.id.lin_copy)
    LinearLayout linCopy;
    /**
     * Read once in initData; both presenter calls send it together with userId.
     */
    private String token;
    private String userId;
    /**
     * Replaced by every show() of bankPopupBuilder; the item click listener dismisses whichever
     * instance is current.
     */
    private QuickPopup bankPopup;
    private QuickPopupBuilder bankPopupBuilder;
    private String bankName;
    private String cardNum;
    private String bank;
    /**
     * Null or empty means no method has been chosen, and submitVoucher rejects that. For the
     * '其他银行' entry it holds the typed bank name instead of the entry's label.
     */
    private String transferMethod;
    private String payerName;
    private String amount;
    private String remark;
    private String receiverName;

    // 输入银行名称的弹窗
    private BasePopupWindow inputPopup;
    /**
     * The same et_input view that showBankNameInputPopup configures; onClick reads the typed name
     * from it.
     */
    private MyEditText bankNameEdit;
    /**
     * Set only when the '其他银行' entry is tapped, just before the bank-name popup opens, so
     * onClick's confirm branch can read its account fields.
     */
    private BankBean.ContentBean selectedBank;

    /**
     * Starts empty so the chooser can open before the list request returns; onBankListLoaded
     * replaces it, and the chooser's click positions index into it.
     */
    private List<BankBean.ContentBean> bankList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_voucher;
    }

    /**
     * 显示输入银行名称的弹窗
     */
    private void showBankNameInputPopup() {
        // Pan mode lets the keyboard shift the window instead of resizing the layout under the
        // centred popup; the dismiss listener below restores resize mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        inputPopup.setWidth(SizeUtils.dp2px(300.0F));
        inputPopup.setPopupGravity(Gravity.CENTER);
        inputPopup.setOutSideDismiss(false); // 弹窗外点击不消失
        // 获取到dialog中的编辑框，并自动弹出软键盘
        inputPopup.setAutoShowInputMethod((EditText) inputPopup.findViewById(R.id.et_input), true);
        // The activity itself handles both buttons in onClick; only these popup buttons get that
        // listener, so its btn_submit case means the popup's confirm, not the form's submit
        // button.
        inputPopup.findViewById(R.id.btn_submit).setOnClickListener(this);
        inputPopup.findViewById(R.id.btn_cancel).setOnClickListener(this);
        ((TextView) inputPopup.findViewById(R.id.tv_title)).setText("提示");
        ((MyEditText) inputPopup.findViewById(R.id.et_input)).setHint("请输入银行名称");
        inputPopup.setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_enter));
        inputPopup.setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.share_out));

        inputPopup.showPopupWindow();
        // Puts the soft-input mode back to resize once the popup closes after either of its
        // buttons.
        inputPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
    }


    @Override
    protected void initView() {
        // Passes this activity as the menu listener, so the history item reaches
        // onMenuItemSelected.
        setupToolbar("转账提交", true, true, this);
        // The receipt account block stays hidden until an account is chosen. The builder created
        // next is kept so each tap on the method row shows a fresh popup from the same config,
        // fixed at 210 dp wide.
        linReceiptAccount.setVisibility(View.GONE);

        // 选择转账方式
        bankPopupBuilder = QuickPopupBuilder.with(context)
                .contentView(R.layout.popup_choose_method)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .withShowAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_enter))
                        .withDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.share_out))
                        .maxWidth(SizeUtils.dp2px(210.0F))
                        .minWidth(SizeUtils.dp2px(210.0F)));

        // 输入银行名称
        inputPopup = new BasePopupWindow(this) {
            {
                // The instance initializer sets the content view before findViewById below looks
                // for et_input in it.
                setContentView(R.layout.popup_input);
            }
        };
        // Looked up once here and kept for reading the typed bank name later.
        bankNameEdit = (MyEditText) inputPopup.findViewById(R.id.et_input);
    }

    @Override
    protected void initData() {
        // Cached because the later submit call needs the same token and user id as the bank list
        // request.
        token = UserSession.getUserToken();
        userId = SPUtils.getInstance().getString("user_id");
        // The result arrives asynchronously in onBankListLoaded; until then bankList is empty and
        // the chooser shows no entries.
        presenter.getBankList(token, userId);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected SubmitVoucherPresenter createPresenter() {
        return new SubmitVoucherPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu whose history item onMenuItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Any other item id is ignored; the history item opens ExamineActivity, the same screen
        // onSubmitSuccess opens.
        if (item.getItemId() == R.id.item_history) {
            startActivity(new Intent(SubmitVoucherActivity.this, ExamineActivity.class));
        }
    }

    @OnClick({R.id.rel_choose_method, R.id.lin_copy, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Returns early when ClickGuard reports a rapid repeat, on top of the debouncing listener
        // the ViewBinding class installs.
        if (ClickGuard.isFastClick()) return;

        switch (view.getId()) {
            case R.id.rel_choose_method:
                // show() creates a new popup each time, so the RecyclerView inside gets a new
                // layout manager and adapter on every open, filled from the current bankList.
                bankPopup = bankPopupBuilder.show();
                RecyclerView rcvBankList = bankPopup.getContentView().findViewById(R.id.rcv_bank_list);
                rcvBankList.setLayoutManager(new LinearLayoutManager(this));
                BaseRecyclerAdapter<BankBean.ContentBean> cardAdapter = new BankCardAdapter();
                rcvBankList.setAdapter(cardAdapter);
                cardAdapter.setDataList(bankList);
                cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int holderType, int position) {
                        // position indexes bankList directly, which matches because the adapter
                        // was given that same list. The '其他银行' entry has no fixed method label:
                        // the user types a bank name in a second popup, and onClick applies the
                        // entry's account details with the typed name.
                        BankBean.ContentBean bean = bankList.get(position);
                        // 显示输入银行名称的弹窗
                        if ("其他银行".equals(bean.getTurn_bank())) {
                            selectedBank = bean;
                            showBankNameInputPopup();
                        } else {
                            tvChoose.setVisibility(View.GONE);
                            tvBank.setVisibility(View.VISIBLE);
                            linReceiptAccount.setVisibility(View.VISIBLE);

                            // Copies the entry into the shared fields that the copy popup and
                            // submitVoucher read.
                            cardNum = bean.getBank_card();
                            bank = bean.getBank();
                            bankName = bean.getBank_name();
                            receiverName = bean.getBank_uname();
                            tvUname.setText(String.format("收款人：%s", receiverName));
                            tvCardNum.setText(String.format("收款账号：%s", cardNum));
                            tvBankName.setText(String.format("开户行：%s", bankName));
                            // For this method the opening-bank line is hidden; every other method
                            // shows it again, undoing an earlier hide.
                            if ("支付宝".equals(bean.getTurn_bank())) {
                                tvBankName.setVisibility(View.GONE);
                            } else {
                                tvBankName.setVisibility(View.VISIBLE);
                            }
                            // The entry's label becomes both the displayed method and the
                            // submitted value.
                            transferMethod = bean.getTurn_bank();
                            tvBank.setText(transferMethod);
                        }
                        // Closes the chooser in both branches; the bank-name popup, if just shown
                        // above, stays open.
                        bankPopup.dismiss();
                    }
                });
                break;
            case R.id.lin_copy:
                // A new copy popup is built on every tap; each row copies one shared field to the
                // clipboard and then dismisses it.
                BasePopupWindow popup = new BasePopupWindow(this) {
                    {
                        setContentView(R.layout.popupwindow_copy);
                    }
                };
                // Half the screen width, centred, and closed by a tap outside, unlike the
                // bank-name popup.
                popup.setWidth(ScreenUtils.getScreenWidth() / 2);
                popup.setPopupGravity(Gravity.CENTER);
                popup.setOutSideDismiss(true);
                popup.findViewById(R.id.lin_copy_receiver).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the field's current value, so it reflects whichever account was
                        // chosen last.
                        ClipData clip = ClipData.newPlainText(null, receiverName);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShort("已复制收款人");
                        popup.dismiss();
                    }
                });
                // Tests the shown method label rather than transferMethod; for this label the bank
                // row and its divider are hidden and get no listener.
                if ("支付宝".equals(tvBank.getText().toString())) {
                    popup.findViewById(R.id.lin_copy_bank).setVisibility(View.GONE);
                    popup.findViewById(R.id.viewDivider1).setVisibility(View.GONE);
                } else {
                    popup.findViewById(R.id.lin_copy_bank).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(null, bankName);
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.showShort("已复制开户行");
                            popup.dismiss();
                        }
                    });
                }
                popup.findViewById(R.id.lin_copy_card_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, cardNum);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.showShort("已复制收款账号");
                        popup.dismiss();
                    }
                });

                popup.setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_enter));
                popup.setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.share_out));

                popup.showPopupWindow();
                break;
            case R.id.btn_submit:
                // Shares its id with the popup's confirm button, but only the form's button
                // reaches this path, through the ButterKnife binding.
                submitVoucher();
                break;
        }
    }

    /**
     * 提交转账凭证
     */
    private void submitVoucher() {
        // Read fresh on each attempt, so edits made after a failed submit are picked up.
        payerName = etName.getText().toString();
        amount = etPrice.getText().toString();
        remark = etRemark.getText().toString();

        // Checks run in the order method, payer name, amount and stop at the first empty one with
        // a toast; remark may be empty. The amount is sent as typed, with only emptiness checked.
        if (StringUtils.isEmpty(transferMethod)) {
            ToastUtils.showShort("请选择转账方式");
            return;
        }
        if (StringUtils.isEmpty(payerName)) {
            ToastUtils.showShort("转账人姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.showShort("转账金额不能为空");
            return;
        }

        // The outcome comes back through onSubmitSuccess, onSubmitFailed or showInfo, called by
        // SubmitVoucherPresenter.
        presenter.submitTransfer(token, userId, amount, payerName, transferMethod, remark);
    }

    @Override
    public void onBankListLoaded(BankBean data) {
        // A null content list is treated as empty, so later size() and get() calls on bankList
        // have a list to work on.
        List<BankBean.ContentBean> beanList = data.getContent();
        if (beanList == null) beanList = new ArrayList<>();
        bankList = beanList;

        // Preselects the first entry only when there are at least two: with three entries, entry 0
        // is shown as chosen; with zero or one, nothing is preselected and the user must pick.
        if (bankList.size() > 1) {
            BankBean.ContentBean bean = bankList.get(0);
            tvChoose.setVisibility(View.GONE);
            tvBank.setVisibility(View.VISIBLE);
            linReceiptAccount.setVisibility(View.VISIBLE);

            cardNum = bean.getBank_card();
            bean.getBank();
            bankName = bean.getBank_name();
            receiverName = bean.getBank_uname();
            tvUname.setText(String.format("收款人：%s", receiverName));
            tvCardNum.setText(String.format("收款账号：%s", cardNum));
            tvBankName.setText(String.format("开户行：%s", bankName));
            if ("支付宝".equals(bean.getTurn_bank())) {
                tvBankName.setVisibility(View.GONE);
            } else {
                tvBankName.setVisibility(View.VISIBLE);
            }
            transferMethod = bean.getTurn_bank();
            tvBank.setText(transferMethod);
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showShort("提交成功");
        // 清空已选择的转账方式数据
        linReceiptAccount.setVisibility(View.GONE);
        // Restores the visibility initView set, so the next voucher starts with no method shown.
        tvBank.setVisibility(View.GONE);
        tvChoose.setVisibility(View.VISIBLE);
        etName.setText("");
        etPrice.setText("");
        etRemark.setText("");
        // With transferMethod cleared, the next submitVoucher asks for a method again.
        cardNum = null;
        transferMethod = null;
        payerName = null;
        amount = null;
        remark = null;
        // 跳转到审核界面
        startActivity(new Intent(SubmitVoucherActivity.this, ExamineActivity.class));
    }

    @Override
    public void onSubmitFailed(String msg) {
        // msg is the server's returnInfo, passed through by SubmitVoucherPresenter.
        ToastUtils.showShort(msg);
    }

    // 点击输入银行名称的弹窗的“取消”、“提交”
    @Override
    public void onClick(View v) {
        // The same fast-click guard as onViewClicked; these popup buttons use plain listeners
        // without ButterKnife's debouncing.
        if (ClickGuard.isFastClick()) return;

        switch (v.getId()) {
            case R.id.btn_submit:
                // An empty name keeps the popup open and shows a toast.
                if (StringUtils.isEmpty(bankNameEdit.getText())) {
                    ToastUtils.showShort("请输入银行名称");
                } else {
                    // Hides the keyboard before dismissing so it does not stay up over the
                    // activity.
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(inputPopup.findViewById(R.id.et_input));
                    }
                    tvChoose.setVisibility(View.GONE);
                    tvBank.setVisibility(View.VISIBLE);
                    tvBankName.setVisibility(View.VISIBLE);
                    linReceiptAccount.setVisibility(View.VISIBLE);
                    tvBank.setVisibility(View.VISIBLE);

                    // selectedBank is set at this point, because only a tap on the '其他银行' entry
                    // opens this popup.
                    cardNum = selectedBank.getBank_card();
                    selectedBank.getBank();
                    bankName = selectedBank.getBank_name();
                    receiverName = selectedBank.getBank_uname();
                    tvUname.setText(String.format("收款人：%s", receiverName));
                    tvCardNum.setText(String.format("收款账号：%s", cardNum));
                    tvBankName.setText(String.format("开户行：%s", bankName));
                    // The typed bank name, not the entry's label, becomes the submitted method.
                    transferMethod = bankNameEdit.getText().toString();
                    tvBank.setText(transferMethod);

                    inputPopup.dismiss();
                }
                break;
            case R.id.btn_cancel:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(inputPopup.findViewById(R.id.et_input));
                }
                // Cancel leaves any earlier choice untouched; the dismiss listener then restores
                // the soft-input mode.
                inputPopup.dismiss();
                break;
        }
    }

    /**
     * Shows one logo per account entry; the list and the item click callback come from
     * BaseRecyclerAdapter.
     */
    private class BankCardAdapter extends BaseRecyclerAdapter<BankBean.ContentBean> {

        @Override
        public BaseViewHolder2 createViewHolder(View convertView) {
            return new BankCardViewHolder(convertView);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, int position, List<BankBean.ContentBean> dataList) {
            BankCardViewHolder cardHolder = (BankCardViewHolder) holder;
            // The logo URL is the api_base_url string resource with the entry's image path
            // appended directly.
            Glide.with(context).load(context.getString(R.string.api_base_url) + dataList.get(position).getTurn_bank_img()).into(cardHolder.logoImage);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_bank_card;
        }

        class BankCardViewHolder extends BaseViewHolder2 {
            ImageView logoImage;
            View divider;

            /**
             * Looks up the item views once per holder, so bindViewHolder only has to load the
             * image.
             */
            public BankCardViewHolder(View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.imv_logo);
                TextView bankName = itemView.findViewById(R.id.tv_bank_name);
                divider = itemView.findViewById(R.id.viewDivider);
            }
        }
    }

}
