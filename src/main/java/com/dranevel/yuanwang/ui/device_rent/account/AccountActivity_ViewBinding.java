/*
 * Binds AccountActivity's nine view fields from a source view and sends taps on four of them to
 * onViewClicked: the submit-voucher row, the account-detail text and icon, and the recharge
 * button. Each view is looked up by id and type, and the lookup throws if a view is missing or of
 * the wrong type. The four clickable views are also held in fields of this class, so unbind can
 * remove their listeners later. unbind clears all nine target fields and those four listeners, and
 * a second call throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device_rent.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    /**
     * These four fields exist only so that unbind can reach the views whose listeners it must
     * remove.
     */
    private View view2131296949;
    private View view2131297477;
    private View view2131296716;
    private View view2131296421;

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
        // The view is looked up once and then cast for the field, so the typed field and the click
        // listener share one view.
        view = Utils.findRequiredView(source, R.id.lin_submit_voucher, "field 'linSubmitVoucher' and method 'onViewClicked'");
        target.linSubmitVoucher = Utils.castView(view, R.id.lin_submit_voucher, "field 'linSubmitVoucher'", LinearLayout.class);
        view2131296949 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes right after another
        // one, before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The detail text and the detail icon each get their own listener, but both lead to the
        // same onViewClicked case.
        view = Utils.findRequiredView(source, R.id.tv_account_detail, "field 'tvAccountDetail' and method 'onViewClicked'");
        target.tvAccountDetail = Utils.castView(view, R.id.tv_account_detail, "field 'tvAccountDetail'", TextView.class);
        view2131297477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_account_detail, "field 'ivAccountDetail' and method 'onViewClicked'");
        target.ivAccountDetail = Utils.castView(view, R.id.iv_account_detail, "field 'ivAccountDetail'", ImageView.class);
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only displayed, so they get a typed lookup and no listener.
        target.tvAccountBalances = Utils.findRequiredViewAsType(source, R.id.tv_account_balances, "field 'tvAccountBalances'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reharge, "field 'btnReharge' and method 'onViewClicked'");
        // The recharge button is bound as a TextView, matching the field's declared type in
        // AccountActivity.
        target.btnReharge = Utils.castView(view, R.id.btn_reharge, "field 'btnReharge'", TextView.class);
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails at the check above instead of
        // clearing fields twice.
        this.target = null;

        target.linMain = null;
        target.linSubmitVoucher = null;
        target.tvAccountDetail = null;
        target.ivAccountDetail = null;
        target.tvAccountBalances = null;
        target.recyclerView = null;
        target.tvTotalPrice = null;
        target.tvPayPrice = null;
        target.btnReharge = null;

        // Removing the listeners keeps these views from calling into the activity after unbind.
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131297477.setOnClickListener(null);
        view2131297477 = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
    }
}
