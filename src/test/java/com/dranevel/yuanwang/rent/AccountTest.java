/*
 * Exercises the rent account screens against the stub server: the balance and top-up options, a
 * WeChat Pay top-up, bill details, a transfer voucher and the review history. RentTest signs in
 * before each test and supplies open, follow, text, row and popup. Server state is changed in
 * place through StubServer's JSON objects, so the next refresh a screen makes reads the new
 * values. The WeChat result is fed in by calling WXPayEntryActivity.onResp directly.
 */
package com.dranevel.yuanwang.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device_rent.account.AccountActivity;
import com.dranevel.yuanwang.ui.device_rent.accountdetail.AccountDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.examine.ExamineActivity;
import com.dranevel.yuanwang.ui.device_rent.voucher.SubmitVoucherActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;
import com.dranevel.yuanwang.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.EventMessage;
import stubserver.StubServer;

/** R8 the rent account and a WeChat top-up, R9 bill details, R10 a transfer voucher, R11 the review history. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends RentTest {

    /**
     * Records the type of the last EventMessage posted on the default EventBus once registered, so
     * the test can check which event the successful payment sends.
     */
    public static class Events {
        String type;

        @Subscribe
        public void on(EventMessage message) {
            type = message.type;
        }
    }

    private AccountActivity account() {
        AccountActivity account = open(AccountActivity.class, new Intent());
        // Two rows means both top-up options have loaded.
        waitFor(() -> rows(account.findViewById(R.id.recyclerView)) == 2);
        return account;
    }

    /** WeChat's answer to a payment, delivered to the app's WeChat result screen. */
    private static void weChatAnswers(int errCode) {
        // Calls onResp on the built entry screen directly. Every answer, whether cancel or
        // success, is expected to finish that screen.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, new Intent());
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private static RecyclerView list(android.app.Activity screen) {
        MultiRecycleView mrv = screen.findViewById(R.id.mrv);
        // MultiRecycleView wraps the RecyclerView; rows and row need the inner one.
        return mrv.getRecyclerView();
    }

    @Test
    public void topsUpByWeChatPay() {
        AccountActivity account = account();
        RecyclerView options = account.findViewById(R.id.recyclerView);
        assertEquals("￥0.00 100元 500元 + 50元(赠)", text(account, R.id.tv_account_balances) + " " + text(row(options, 0), R.id.tv_money) + " " + text(row(options, 1), R.id.tv_money));
        assertEquals("实际到账: 100 元", text(account, R.id.tv_total_price));
        // Picking the second option moves the totals: 500 paid plus the 50 bonus gives 550
        // credited.
        tap(account, row(options, 1));
        assertEquals("实际到账: 550 元 付款金额: 500 元", text(account, R.id.tv_total_price) + " " + text(account, R.id.tv_pay_price));
        tap(account, R.id.btn_reharge);
        assertEquals("500", ((TextView) popup().findViewById(R.id.tv_title)).getText().toString());
        tap(account, popup().findViewById(R.id.btn_pay));
        JsonObject charges = StubServer.ensureStarted().area("rent").getAsJsonObject("charges");
        // The wx_appid written to the "pay" preferences shows that the pay request was prepared.
        // Until WeChat answers, the stub holds one unpaid 500 charge and the balance stays 0.00.
        waitFor(() -> "wx0000000000000000".equals(SPUtils.getInstance("pay").getString("wx_appid")));
        assertEquals("1 {\"cust_id\":\"1\",\"money\":\"500\",\"status\":\"unpaid\"} 0.00", charges.size() + " "
                + charges.entrySet().iterator().next().getValue() + " " + StubServer.text(user(), "account_money"));

        weChatAnswers(PayResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", lastToast());
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The server balance is raised before the success answer, so the refresh it triggers shows
        // 550.00.
        user().addProperty("account_money", "550.00");
        weChatAnswers(PayResp.ErrCode.ERR_OK);
        waitFor(() -> "￥550.00".equals(text(account, R.id.tv_account_balances)));
        assertEquals("支付成功 rent_recharge_succ", lastToast() + " " + events.type);
        // No PayResp is left sticky on the bus after it has been handled.
        assertNull(EventBus.getDefault().getStickyEvent(PayResp.class));
    }

    @Test
    public void listsBillDetails() {
        AccountDetailActivity details = follow(tap(account(), R.id.tv_account_detail), AccountDetailActivity.class);
        waitFor(() -> rows(list(details)) == 2);
        TextView spent = row(list(details), 0).findViewById(R.id.tv_money), paidIn = row(list(details), 1).findViewById(R.id.tv_money);
        assertEquals("套餐续费 -500.00 微信充值 500.00", text(row(list(details), 0), R.id.tv_beizhu) + " " + spent.getText() + " " + text(row(list(details), 1), R.id.tv_beizhu) + " " + paidIn.getText());
        // Paid-in amounts are drawn in 0xFFFE8636 and spending in 0xFF333333.
        assertEquals(0xFFFE8636, paidIn.getCurrentTextColor());
        assertEquals(0xFF333333, spent.getCurrentTextColor());
    }

    @Test
    public void submitsVoucherForAnotherBank() {
        SubmitVoucherActivity voucher = follow(tap(account(), R.id.lin_submit_voucher), SubmitVoucherActivity.class);
        waitFor(() -> "中国工商银行".equals(text(voucher, R.id.tv_bank)));
        tap(voucher, R.id.lin_copy);
        // The copy popup puts the receiving card number on the clipboard and confirms it with a
        // toast.
        tap(voucher, popup().findViewById(R.id.lin_copy_card_num));
        ClipboardManager clipboard = (ClipboardManager) voucher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("已复制收款账号 6222000000000000001", lastToast() + " " + clipboard.getPrimaryClip().getItemAt(0).getText());
        tap(voucher, R.id.btn_submit);
        // Submitting with no payer name is refused before any other field is checked.
        assertEquals("转账人姓名不能为空", lastToast());

        tap(voucher, R.id.rel_choose_method);
        // Row 2 of the bank list brings up an input where a bank name is typed. The opening-bank
        // line stays the receiving account's branch.
        tap(voucher, row(popup().findViewById(R.id.rcv_bank_list), 2));
        ((TextView) popup().findViewById(R.id.et_input)).setText("招商银行");
        tap(voucher, popup().findViewById(R.id.btn_submit));
        assertEquals("招商银行 开户行：中国建设银行杭州分行", text(voucher, R.id.tv_bank) + " " + text(voucher, R.id.tv_bank_name));
        ((TextView) voucher.findViewById(R.id.et_name)).setText("王明");
        ((TextView) voucher.findViewById(R.id.et_price)).setText("800");
        Intent next = tap(voucher, R.id.btn_submit);
        ExamineActivity history = follow(started(voucher, next), ExamineActivity.class);
        assertEquals("提交成功", lastToast());
        // The new submission is listed first in the history, in the pending state.
        waitFor(() -> rows(list(history)) == 3);
        assertEquals("招商银行 800 王明 审核中", text(row(list(history), 0), R.id.tv_pay_way) + " " + text(row(list(history), 0), R.id.tv_pay_money)
                + " " + text(row(list(history), 0), R.id.tv_pay_name) + " " + text(row(list(history), 0), R.id.tv_pending));
    }

    @Test
    public void historyShowsFailedReviewWithItsReason() {
        SubmitVoucherActivity voucher = open(SubmitVoucherActivity.class, new Intent());
        Toolbar toolbar = voucher.findViewById(R.id.toolbar);
        // The toolbar menu is filled in later, so the history item is polled for before it is
        // invoked.
        waitFor(() -> toolbar.getMenu().findItem(R.id.item_history) != null);
        toolbar.getMenu().performIdentifierAction(R.id.item_history, 0);
        ExamineActivity history = follow(started(voucher, null), ExamineActivity.class);
        waitFor(() -> rows(list(history)) == 2);
        // Row 0 is a rejected voucher showing its reason, and row 1 is an approved one.
        assertEquals(android.view.View.VISIBLE, row(list(history), 0).findViewById(R.id.tv_failed).getVisibility());
        assertEquals("未查询到该笔转账", text(row(list(history), 0), R.id.tv_fail_remark));
        assertEquals(android.view.View.VISIBLE, row(list(history), 1).findViewById(R.id.iv_success).getVisibility());
    }
}
