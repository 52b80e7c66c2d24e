/*
 * Pays renewals and instalments from the account balance and checks the result screen.
 * renewFirstDevice opens an order's detail and taps its first device, which starts the renewal
 * screen for that order type. confirm taps submit and then the popup's confirm control. result
 * checks page_type and builds PayResultActivity. The detail screen and its list stay in fields so
 * a test can watch them refresh after the result screen is destroyed. Balances are set on the stub
 * user before paying.
 */
package com.dranevel.yuanwang.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device_rent.contractpay.ContractOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.hourpackagepay.HourPackageOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.orderdetail.RentOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.packagepay.PackageOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.rentpayresult.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** R4 package renewal, R5 hour-package renewal, R6 instalment repayment, R7 the payment result, all paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class RenewTest extends RentTest {

    /**
     * Kept after renewFirstDevice returns, so a test can check the detail list after the result
     * screen closes.
     */
    private RentOrderDetailActivity detail;
    private RecyclerView devices;

    /** The order's detail, and the screen its first device row opens. */
    private Intent renewFirstDevice(String orderId) {
        detail = open(RentOrderDetailActivity.class, new Intent().putExtra("zl_order_id", orderId));
        devices = detail.findViewById(R.id.recyclerView);
        // Waits for any row, since tests only use the first device.
        waitFor(() -> rows(devices) > 0);
        return tap(detail, row(devices, 0));
    }

    /** Confirms the popup the submit button opens and returns the screen that starts. */
    private Intent confirm(android.app.Activity screen, int confirmId) {
        tap(screen, R.id.btn_submit);
        Intent next = tap(screen, popup().findViewById(confirmId));
        return started(screen, next);
    }

    private ActivityController<PayResultActivity> result(Intent started, int pageType) {
        // -1 is the default when page_type is missing, so a missing extra fails the check. 1, 3
        // and 2 mark package renewal, hour-package renewal and instalment repayment.
        assertEquals(pageType, started.getIntExtra("page_type", -1));
        ActivityController<PayResultActivity> c = Robolectric.buildActivity(PayResultActivity.class, started).setup();
        // A visible account-detail link is taken as the sign that the result has loaded. The
        // controller is returned so a test can destroy the screen.
        waitFor(() -> c.get().findViewById(R.id.lin_account_detail).isShown());
        return c;
    }

    @Test
    public void renewsByPackageWhenTheBalanceAllows() {
        PackageOrderDetailActivity renew = follow(renewFirstDevice("ZL1001"), PackageOrderDetailActivity.class);
        waitFor(() -> "共1台".equals(text(renew, R.id.tv_dev_nums)));
        // With a 0.00 balance against a 1000 price, confirming only brings up the
        // insufficient-balance toast.
        assertEquals("1000 ￥0.00", text(renew, R.id.tv_total_price) + " " + text(renew, R.id.tv_account_money));
        tap(renew, R.id.btn_submit);
        tap(renew, popup().findViewById(R.id.tv_confirm));
        waitFor(() -> "账户余额不足，请先充值".equals(lastToast()));

        user().addProperty("account_money", "1500.00");
        ActivityController<PayResultActivity> paid = result(confirm(renew, R.id.tv_confirm), 1);
        RecyclerView rows = paid.get().findViewById(R.id.mrv_dev_list);
        // 1500.00 minus the 1000 renewal leaves 500.00.
        assertEquals("续费成功 ￥1000.00 ￥500.00", text(paid.get(), R.id.tv_title) + " " + text(paid.get(), R.id.tv_pay_money) + " " + text(paid.get(), R.id.tv_account_money));
        assertEquals("续期：30天 续费后到期时间：2026-06-19", text(row(rows, 0), R.id.tv_delay_days) + " " + text(row(rows, 0), R.id.tv_new_stop_time));
        // Leaving the result refreshes the order detail underneath.
        paid.destroy();
        // The expiry text is polled because the detail reloads only after the result screen is
        // destroyed.
        waitFor(() -> text(row(devices, 0), R.id.tv_expired_date).endsWith("06-19"));
        assertEquals("到期时间：2026-06-19", text(row(devices, 0), R.id.tv_expired_date));
    }

    @Test
    public void unavailablePackageKeepsTheEarlierChoice() {
        PackageOrderDetailActivity renew = follow(renewFirstDevice("ZL1001"), PackageOrderDetailActivity.class);
        RecyclerView packages = renew.findViewById(R.id.mrv_package_list);
        waitFor(() -> rows(packages) == 3);
        tap(renew, row(packages, 2));
        waitFor(() -> lastToast() != null);
        assertEquals("该套餐暂不可用，请选择其他套餐", lastToast());
        // Row 0 still carries drawable resource 0x7f0e00f4 and row 2 still carries 0x7f0e00f5, so
        // the refused tap did not move the selection.
        assertEquals(0x7f0e00f4, shadowOf(((ImageView) row(packages, 0).findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        assertEquals(0x7f0e00f5, shadowOf(((ImageView) row(packages, 2).findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void renewsByHourPackage() {
        user().addProperty("account_money", "600.00");
        HourPackageOrderDetailActivity renew = follow(renewFirstDevice("ZL1003"), HourPackageOrderDetailActivity.class);
        waitFor(() -> "500".equals(text(renew, R.id.tvTotalPrice)));
        ActivityController<PayResultActivity> paid = result(confirm(renew, R.id.tv_confirm), 3);
        RecyclerView rows = paid.get().findViewById(R.id.mrv_dev_list);
        assertEquals("本次续费：100小时 当前可用时长：120小时", text(row(rows, 0), R.id.tv_delay_days) + " " + text(row(rows, 0), R.id.tv_new_stop_time));
        // 600.00 minus the 500 price leaves 100.00.
        assertEquals("￥100.00", text(paid.get(), R.id.tv_account_money));
    }

    @Test
    public void repaysDueInstalments() {
        user().addProperty("account_money", "6000.00");
        detail = open(RentOrderDetailActivity.class, new Intent().putExtra("zl_order_id", "ZL1002"));
        // The repay button is enabled only once the order has loaded, so the test waits before
        // tapping it.
        waitFor(() -> detail.findViewById(R.id.btn_recharge).isEnabled());
        ContractOrderDetailActivity bills = follow(tap(detail, R.id.btn_recharge), ContractOrderDetailActivity.class);
        waitFor(() -> "6000.00".equals(text(bills, R.id.tv_need_pay)));
        assertEquals("4期待还 6期", text(bills, R.id.tv_rest) + " " + text(bills, R.id.tv_all_qishu));
        ActivityController<PayResultActivity> paid = result(confirm(bills, R.id.tv_dialog_ok), 2);
        // A 6000.00 balance covering the 6000.00 due leaves 0.00.
        assertEquals("还款成功 ￥6000.00 ￥0.00", text(paid.get(), R.id.tv_title) + " " + text(paid.get(), R.id.tv_pay_money) + " " + text(paid.get(), R.id.tv_account_money));
        assertEquals("还款后到期时间：2026-07-01", text(row(paid.get().findViewById(R.id.mrv_dev_list), 0), R.id.tv_new_stop_time));
    }

    @Test
    public void screensWithoutTheirExtrasClose() {
        // Without the extras it needs, each screen finishes; ContractOrderDetailActivity also
        // shows a parameter-error toast.
        assertTrue(open(ContractOrderDetailActivity.class, new Intent().putExtra("order_id", "ZL1002")).isFinishing());
        assertEquals("参数错误", lastToast());
        assertTrue(open(PayResultActivity.class, new Intent().putExtra("order_id", "P1")).isFinishing());
    }
}
