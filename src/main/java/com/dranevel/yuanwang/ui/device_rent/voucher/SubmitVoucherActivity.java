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
import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.b0_2;
import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.q_2;
import com.blankj.utilcode.util.z_2;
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
import razerdp.basepopup.k_2;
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
     * Set once in initData and reused by both the bank-list and the submit requests.
     */
    private String token;
    private String userId;
    private QuickPopup bankPopup;
    private QuickPopupBuilder bankPopupBuilder;
    /**
     * Receiving account of the current choice. Filled on selection and read by the receipt rows
     * and the copy popup.
     */
    private String bankName;
    private String cardNum;
    private String bank;
    private String transferMethod;
    private String payerName;
    private String amount;
    private String remark;
    private String receiverName;

    // 输入银行名称的弹窗
    private BasePopupWindow inputPopup;
    private MyEditText bankNameEdit;
    /**
     * Set only when the 其他银行 entry is tapped, right before the name popup opens. The popup's
     * submit path depends on it being non-null.
     */
    private BankBean.ContentBean selectedBank;

    private List<BankBean.ContentBean> bankList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_voucher;
    }

    /**
     * 显示输入银行名称的弹窗
     */
    private void showBankNameInputPopup() {
        // Pan rather than resize while the name popup is up, so the page behind it is not relaid
        // out by the keyboard; the dismiss listener puts ADJUST_RESIZE back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        inputPopup.m0(b0_2.a(300.0F));
        inputPopup.B0(Gravity.CENTER);
        inputPopup.t0(false); // 弹窗外点击不消失
        // 获取到dialog中的编辑框，并自动弹出软键盘
        inputPopup.Z((EditText) inputPopup.l(R.id.et_input), true);
        // These ids are the popup's own buttons. They go to onClick(View), not to onViewClicked,
        // even though the page's submit button has the same btn_submit id.
        inputPopup.l(R.id.btn_submit).setOnClickListener(this);
        inputPopup.l(R.id.btn_cancel).setOnClickListener(this);
        ((TextView) inputPopup.l(R.id.tv_title)).setText("提示");
        ((MyEditText) inputPopup.l(R.id.et_input)).setHint("请输入银行名称");
        inputPopup.D0(AnimationUtils.loadAnimation(context, R.anim.zoom_enter));
        inputPopup.g0(AnimationUtils.loadAnimation(context, R.anim.share_out));

        inputPopup.F0();
        inputPopup.r0(new BasePopupWindow.i_2() {
            @Override
            public void onDismiss() {
                // Restores the page's normal keyboard mode however the popup closes: submit,
                // cancel or any other dismiss.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        });
    }


    @Override
    protected void initView() {
        setupToolbar("转账提交", true, true, this);
        // The receiving-account rows stay hidden until a transfer method has been chosen or
        // preselected.
        linReceiptAccount.setVisibility(View.GONE);

        // 选择转账方式
        bankPopupBuilder = QuickPopupBuilder.j(context)
                .g(R.layout.popup_choose_method)
                .f(new k_2()
                        .F(Gravity.CENTER)
                        .Q(AnimationUtils.loadAnimation(context, R.anim.zoom_enter))
                        .P(AnimationUtils.loadAnimation(context, R.anim.share_out))
                        .K(b0_2.a(210.0F))
                        .I(b0_2.a(210.0F)));

        // 输入银行名称
        inputPopup = new BasePopupWindow(this) {
            @Override
            public View B() {
                return h(R.layout.popup_input);
            }
        };
        // The same et_input view the name popup later reads. It is fetched once here and reused
        // for every showing.
        bankNameEdit = (MyEditText) inputPopup.l(R.id.et_input);
    }

    @Override
    protected void initData() {
        token = UserSession.getUserToken();
        userId = z_2.f().i("user_id");
        presenter.getBankList(token, userId);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.y(msg);
    }

    @Override
    protected SubmitVoucherPresenter createPresenter() {
        return new SubmitVoucherPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_history) {
            startActivity(new Intent(SubmitVoucherActivity.this, ExamineActivity.class));
        }
    }

    @OnClick({R.id.rel_choose_method, R.id.lin_copy, R.id.btn_submit})
    public void onViewClicked(View view) {
        // A fast repeat tap returns here, so a double tap cannot open two popups or send the
        // voucher twice.
        if (ClickGuard.isFastClick()) return;

        switch (view.getId()) {
            case R.id.rel_choose_method:
                // A new popup and adapter on every tap, so the rows reflect bankList as it is at
                // this moment.
                bankPopup = bankPopupBuilder.h();
                RecyclerView rcvBankList = bankPopup.m().findViewById(R.id.rcv_bank_list);
                rcvBankList.setLayoutManager(new LinearLayoutManager(this));
                BaseRecyclerAdapter<BankBean.ContentBean> cardAdapter = new BankCardAdapter();
                rcvBankList.setAdapter(cardAdapter);
                cardAdapter.setDataList(bankList);
                cardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int holderType, int position) {
                        // position indexes the bankList field. It must be the same list handed to
                        // the adapter above, or the tapped row and the bean differ.
                        BankBean.ContentBean bean = bankList.get(position);
                        // 显示输入银行名称的弹窗
                        if ("其他银行".equals(bean.getTurn_bank())) {
                            selectedBank = bean;
                            showBankNameInputPopup();
                        } else {
                            tvChoose.setVisibility(View.GONE);
                            tvBank.setVisibility(View.VISIBLE);
                            linReceiptAccount.setVisibility(View.VISIBLE);

                            cardNum = bean.getBank_card();
                            bank = bean.getBank();
                            bankName = bean.getBank_name();
                            receiverName = bean.getBank_uname();
                            tvUname.setText(String.format("收款人：%s", receiverName));
                            tvCardNum.setText(String.format("收款账号：%s", cardNum));
                            tvBankName.setText(String.format("开户行：%s", bankName));
                            // The 支付宝 entry hides the 开户行 row. The copy popup checks the same
                            // label to drop its bank row.
                            if ("支付宝".equals(bean.getTurn_bank())) {
                                tvBankName.setVisibility(View.GONE);
                            } else {
                                tvBankName.setVisibility(View.VISIBLE);
                            }
                            transferMethod = bean.getTurn_bank();
                            tvBank.setText(transferMethod);
                        }
                        // Closes the list popup in both branches, including when the name popup
                        // has just been opened.
                        bankPopup.i();
                    }
                });
                break;
            case R.id.lin_copy:
                BasePopupWindow popup = new BasePopupWindow(this) {
                    @Override
                    public View B() {
                        return h(R.layout.popupwindow_copy);
                    }
                };
                popup.m0(a0_2.c() / 2);
                popup.B0(Gravity.CENTER);
                popup.t0(true);
                popup.l(R.id.lin_copy_receiver).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, receiverName);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.y("已复制收款人");
                        popup.i();
                    }
                });
                // Compares the displayed method text, which equals transferMethod after any
                // selection.
                if ("支付宝".equals(tvBank.getText().toString())) {
                    popup.l(R.id.lin_copy_bank).setVisibility(View.GONE);
                    popup.l(R.id.viewDivider1).setVisibility(View.GONE);
                } else {
                    popup.l(R.id.lin_copy_bank).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(null, bankName);
                            clipboard.setPrimaryClip(clip);
                            ToastUtils.y("已复制开户行");
                            popup.i();
                        }
                    });
                }
                popup.l(R.id.lin_copy_card_num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, cardNum);
                        clipboard.setPrimaryClip(clip);
                        ToastUtils.y("已复制收款账号");
                        popup.i();
                    }
                });

                popup.D0(AnimationUtils.loadAnimation(context, R.anim.zoom_enter));
                popup.g0(AnimationUtils.loadAnimation(context, R.anim.share_out));

                popup.F0();
                break;
            case R.id.btn_submit:
                submitVoucher();
                break;
        }
    }

    /**
     * 提交转账凭证
     */
    private void submitVoucher() {
        // Values are read fresh at submit time. Remark is optional and is sent as typed.
        payerName = etName.getText().toString();
        amount = etPrice.getText().toString();
        remark = etRemark.getText().toString();

        // Checks run in order (method, payer name, amount) and stop at the first failure, so only
        // one toast shows. The amount is passed on as raw text with no numeric parsing here.
        if (c0_2.e(transferMethod)) {
            ToastUtils.y("请选择转账方式");
            return;
        }
        if (c0_2.e(payerName)) {
            ToastUtils.y("转账人姓名不能为空");
            return;
        }
        if (c0_2.e(amount)) {
            ToastUtils.y("转账金额不能为空");
            return;
        }

        presenter.submitTransfer(token, userId, amount, payerName, transferMethod, remark);
    }

    @Override
    public void onBankListLoaded(BankBean data) {
        List<BankBean.ContentBean> beanList = data.getContent();
        // A null content list becomes an empty one, so the adapter and bankList.get never see
        // null.
        if (beanList == null) beanList = new ArrayList<>();
        bankList = beanList;

        // With zero or one entries nothing is preselected and the user must pick through the
        // popup.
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
        ToastUtils.y("提交成功");
        // 清空已选择的转账方式数据
        linReceiptAccount.setVisibility(View.GONE);
        tvBank.setVisibility(View.GONE);
        tvChoose.setVisibility(View.VISIBLE);
        etName.setText("");
        etPrice.setText("");
        etRemark.setText("");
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
        ToastUtils.y(msg);
    }

    // 点击输入银行名称的弹窗的“取消”、“提交”
    @Override
    public void onClick(View v) {
        // Handles only the name popup's buttons. The page buttons are routed to onViewClicked by
        // the binding.
        if (ClickGuard.isFastClick()) return;

        switch (v.getId()) {
            case R.id.btn_submit:
                // An empty name keeps the popup open with a toast.
                if (c0_2.e(bankNameEdit.getText())) {
                    ToastUtils.y("请输入银行名称");
                } else {
                    if (q_2.l(this)) {
                        q_2.j(inputPopup.l(R.id.et_input));
                    }
                    tvChoose.setVisibility(View.GONE);
                    tvBank.setVisibility(View.VISIBLE);
                    // Always shown here, unlike the 支付宝 branch, because the typed entry keeps its
                    // 开户行 row.
                    tvBankName.setVisibility(View.VISIBLE);
                    linReceiptAccount.setVisibility(View.VISIBLE);
                    tvBank.setVisibility(View.VISIBLE);

                    // selectedBank was set when 其他银行 was tapped; that tap is the only way this
                    // popup opens.
                    cardNum = selectedBank.getBank_card();
                    selectedBank.getBank();
                    bankName = selectedBank.getBank_name();
                    receiverName = selectedBank.getBank_uname();
                    tvUname.setText(String.format("收款人：%s", receiverName));
                    tvCardNum.setText(String.format("收款账号：%s", cardNum));
                    tvBankName.setText(String.format("开户行：%s", bankName));
                    // The submitted transfer method is whatever the user typed.
                    transferMethod = bankNameEdit.getText().toString();
                    tvBank.setText(transferMethod);

                    inputPopup.i();
                }
                break;
            case R.id.btn_cancel:
                if (q_2.l(this)) {
                    q_2.j(inputPopup.l(R.id.et_input));
                }
                inputPopup.i();
                break;
        }
    }

    private class BankCardAdapter extends BaseRecyclerAdapter<BankBean.ContentBean> {

        @Override
        public BaseViewHolder2 createViewHolder(View convertView) {
            return new BankCardViewHolder(convertView);
        }

        @Override
        public void bindViewHolder(BaseViewHolder2 holder, int position, List<BankBean.ContentBean> dataList) {
            BankCardViewHolder cardHolder = (BankCardViewHolder) holder;
            // Each row shows only the logo loaded from getTurn_bank_img; no text is bound.
            com.bumptech.glide.b_2.u(context).t("https://api.service.example/" + dataList.get(position).getTurn_bank_img()).u0(cardHolder.logoImage);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_bank_card;
        }

        class BankCardViewHolder extends BaseViewHolder2 {
            ImageView logoImage;
            View divider;

            public BankCardViewHolder(View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.imv_logo);
                TextView bankName = itemView.findViewById(R.id.tv_bank_name);
                divider = itemView.findViewById(R.id.viewDivider);
            }
        }
    }

}
