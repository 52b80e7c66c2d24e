/*
 * Covers the rent order list: its tabbed pages, the customer-service popup, and an order's device
 * detail. orders opens DeviceRentActivity on the tab given by vpType. page reaches a tab's list
 * through the fragment at that index, which assumes the fragments are kept in tab order. Stub data
 * is changed in place between screens to reach the other branches.
 */
package com.dranevel.yuanwang.rent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device_rent.DeviceRentActivity;
import com.dranevel.yuanwang.ui.device_rent.orderdetail.RentOrderDetailActivity;
import com.dranevel.yuanwang.widget.recyclerview.MultiRecycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** R1 rent orders by tab, R2 customer-service info, R3 one order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends RentTest {

    private DeviceRentActivity orders(int vpType) {
        // The two title extras name the renewal-due and overdue tabs, and vpType selects the tab
        // shown first.
        return open(DeviceRentActivity.class, new Intent().putExtra("needrecharge_title", "待续费").putExtra("overdue_title", "已逾期").putExtra("vpType", vpType));
    }

    private RecyclerView page(DeviceRentActivity screen, int index) {
        // Each tab's fragment holds a MultiRecycleView; the inner RecyclerView is what rows and
        // row read.
        return ((MultiRecycleView) screen.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recycler_view)).getRecyclerView();
    }

    @Test
    public void listsOrdersByTab() {
        DeviceRentActivity screen = orders(0);
        RecyclerView all = page(screen, 0);
        waitFor(() -> rows(all) == 4);
        assertEquals("HT2026001 分期 进行中", text(row(all, 0), R.id.tv_number) + " " + text(row(all, 0), R.id.tv_type) + " " + text(row(all, 0), R.id.tv_status));
        assertEquals("共 4 台横机", text(row(all, 1), R.id.tv_nums));
        // Child 3 of the tab strip's first child is the fourth tab, whose page holds only finished
        // orders.
        tap(screen, ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.ctl_table)).getChildAt(0)).getChildAt(3));
        RecyclerView finished = page(screen, 3);
        waitFor(() -> rows(finished) == 1);
        assertEquals("HT2025009", text(row(finished, 0), R.id.tv_number));
    }

    @Test
    public void showsServiceInfoOnceLoaded() {
        DeviceRentActivity screen = orders(1);
        RecyclerView due = page(screen, 1);
        waitFor(() -> rows(due) == 2);
        tap(screen, R.id.iv_kefu);
        assertEquals("客服热线：400-000-0000（工作日 9:00-18:00）", text(popup(), R.id.tv_qrcode));
        // Emptying contact_msg makes the next screen toast instead of opening the popup.
        StubServer.ensureStarted().area("rent").addProperty("contact_msg", "");
        DeviceRentActivity unset = orders(2);
        // The screen opens on tab 2, so that page's single row shows loading is done before the
        // tap.
        waitFor(() -> rows(page(unset, 2)) == 1);
        tap(unset, R.id.iv_kefu);
        assertEquals("客服信息未设置", lastToast());
    }

    @Test
    @Config(qualifiers = "+h1000dp")
    public void orderRowOpensItsDetail() {
        DeviceRentActivity screen = orders(0);
        RecyclerView all = page(screen, 0);
        waitFor(() -> rows(all) == 4);
        RentOrderDetailActivity detail = follow(tap(screen, row(all, 1)), RentOrderDetailActivity.class);
        RecyclerView devices = detail.findViewById(R.id.recyclerView);
        waitFor(() -> rows(devices) == 4);
        assertEquals("HT2026002 预付费 进行中", text(detail, R.id.tv_contract_number) + " " + text(detail, R.id.tv_ht_type) + " " + text(detail, R.id.tv_status));
        assertEquals("已逾期，请尽快续费 到期时间：2026-05-20", text(row(devices, 0), R.id.tv_tip_msg) + " " + text(row(devices, 0), R.id.tv_expired_date));
        // The instalment mark shows for ht_type 1 only, not for this prepaid, single-pay contract.
        assertEquals(View.GONE, row(devices, 0).findViewById(R.id.iv_ledger).getVisibility());
        // Of the four devices only three are shown until "show more" is tapped.
        assertEquals(3, devices.getChildCount());
        tap(detail, R.id.tv_show_more);
        assertEquals("收起", text(detail, R.id.tv_show_more));
        waitFor(() -> devices.getChildCount() == 4);
        assertEquals(View.VISIBLE, row(devices, 3).getVisibility());
    }

    @Test
    public void finishedOrderRefusesRenewal() {
        RentOrderDetailActivity detail = open(RentOrderDetailActivity.class, new Intent().putExtra("zl_order_id", "ZL1004"));
        RecyclerView devices = detail.findViewById(R.id.recyclerView);
        waitFor(() -> rows(devices) == 1);
        // tap returns null because no screen is started for a finished order; only the toast
        // appears.
        assertEquals(null, tap(detail, row(devices, 0)));
        assertEquals("已完结订单不支持续费操作", lastToast());
    }
}
