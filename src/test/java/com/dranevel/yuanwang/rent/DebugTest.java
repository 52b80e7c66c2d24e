package com.dranevel.yuanwang.rent;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.device_rent.hourpackagepay.HourPackageOrderDetailActivity;
import com.dranevel.yuanwang.ui.device_rent.orderdetail.RentOrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugTest extends RentTest {
    @Test
    public void debug() {
        RentOrderDetailActivity detail = open(RentOrderDetailActivity.class, new Intent().putExtra("zl_order_id", "Z1003"));
        RecyclerView devices = detail.findViewById(R.id.recyclerView);
        waitFor(() -> rows(devices) > 0);
        System.out.println("rows " + rows(devices) + " children " + devices.getChildCount() + " h " + devices.getHeight() + " vrl " + detail.findViewById(R.id.vrl_rent).getHeight()+" shown "+devices.isShown());
        user().addProperty("account_money", "600.00");
        HourPackageOrderDetailActivity renew = open(HourPackageOrderDetailActivity.class, new Intent().putExtra("ht_number","HT2026003").putExtra("order_id","Z1003").putExtra("equ_codes","E3001"));
        waitFor(() -> "500".equals(text(renew, R.id.tvTotalPrice)));
        System.out.println("enabled " + renew.findViewById(R.id.btn_submit).isEnabled());
        tap(renew, R.id.btn_submit);
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("popup " + p + " " + (p == null ? null : p.getContentView()));
        View c = popup().findViewById(R.id.tv_confirm);
        System.out.println("confirm " + c + " " + (c == null ? "" : c.hasOnClickListeners()));
        tap(renew, c);
        waitFor(() -> false);
        System.out.println("toast " + lastToast() + " next " + shadowOf(renew).getNextStartedActivity());
    }
}
