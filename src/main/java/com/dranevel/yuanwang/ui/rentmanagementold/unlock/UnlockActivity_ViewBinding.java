/*
 * Binds the unlock screen's views to fields of UnlockActivity and sends clicks from seven of them
 * to the activity's onClick. The constructor finds each view by id under source, casts it to the
 * field's type and stores it on the activity. Clickable views are also kept in private fields, so
 * unbind can remove their listeners. Calling unbind releases all sixteen view fields and the seven
 * listeners, and a second call throws.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.unlock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.DivisionEditText;

/**
 * The private View fields let unbind detach listeners after it has already nulled the activity's
 * matching fields.
 */
public class UnlockActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared when unbind starts. A null value means the binding was
     * already released.
     */
    private UnlockActivity target;
    private View viewBtnScan;
    private View viewTvCopyPwd;
    private View viewBtnGetUnlockPwd;
    private View viewTvChangeFactory;
    private View viewTvAuthManagement;
    private View viewTvOperateLog;
    private View viewIvFinish;

    /**
     * Each lookup uses the required variants, so a missing id or a view of the wrong class throws
     * here, naming the field from its description string.
     */
    public UnlockActivity_ViewBinding(final UnlockActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onClick'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
        viewBtnScan = view;
        // The debouncing listener ignores rapid repeat clicks; the library keeps one flag shared
        // by all such listeners. It then calls the single onClick with the clicked view, which is
        // the only way the activity can tell the seven sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        // Both inputs are cast to DivisionEditText. A layout that puts another view class under
        // these ids fails the type check here instead of later.
        target.etDevCode = Utils.findRequiredViewAsType(source, R.id.et_dev_code, "field 'etDevCode'", DivisionEditText.class);
        target.etDevUnlockPwd = Utils.findRequiredViewAsType(source, R.id.et_dev_unlock_pwd, "field 'etDevUnlockPwd'", DivisionEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_pwd, "field 'tvCopyPwd' and method 'onClick'");
        target.tvCopyPwd = Utils.castView(view, R.id.tv_copy_pwd, "field 'tvCopyPwd'", TextView.class);
        viewTvCopyPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_unlock_pwd, "field 'btnGetUnlockPwd' and method 'onClick'");
        target.btnGetUnlockPwd = Utils.castView(view, R.id.btn_get_unlock_pwd, "field 'btnGetUnlockPwd'", Button.class);
        viewBtnGetUnlockPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        // ivScanResult and tvFactory are bound without listeners. They have no private field and
        // are only nulled by unbind.
        target.ivScanResult = Utils.findRequiredViewAsType(source, R.id.iv_scan_result, "field 'ivScanResult'", ImageView.class);
        target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_factory, "field 'tvChangeFactory' and method 'onClick'");
        target.tvChangeFactory = Utils.castView(view, R.id.tv_change_factory, "field 'tvChangeFactory'", TextView.class);
        viewTvChangeFactory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        target.relFactory = Utils.findRequiredViewAsType(source, R.id.rel_factory, "field 'relFactory'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_auth_management, "field 'tvAuthManagement' and method 'onClick'");
        target.tvAuthManagement = Utils.castView(view, R.id.tv_auth_management, "field 'tvAuthManagement'", TextView.class);
        viewTvAuthManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        // The radio group and its two buttons are bound as separate fields, and none gets a
        // listener here, so checked-change handling is not part of this binding.
        target.rbNormalPwd = Utils.findRequiredViewAsType(source, R.id.rb_normal_pwd, "field 'rbNormalPwd'", RadioButton.class);
        target.rbSuperPwd = Utils.findRequiredViewAsType(source, R.id.rb_super_pwd, "field 'rbSuperPwd'", RadioButton.class);
        target.rgPwd = Utils.findRequiredViewAsType(source, R.id.rg_pwd, "field 'rgPwd'", RadioGroup.class);
        target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operate_log, "field 'tvOperateLog' and method 'onClick'");
        target.tvOperateLog = Utils.castView(view, R.id.tv_operate_log, "field 'tvOperateLog'", TextView.class);
        viewTvOperateLog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnlockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all sixteen view fields on the activity, so it stops holding the views.
        target.btnScan = null;
        target.etDevCode = null;
        target.etDevUnlockPwd = null;
        target.tvCopyPwd = null;
        target.btnGetUnlockPwd = null;
        target.ivScanResult = null;
        target.tvFactory = null;
        target.tvChangeFactory = null;
        target.relFactory = null;
        target.tvAuthManagement = null;
        target.rbNormalPwd = null;
        target.rbSuperPwd = null;
        target.rgPwd = null;
        target.tvPwdTitle = null;
        target.tvOperateLog = null;
        target.ivFinish = null;

        // Removing each listener drops the anonymous listener, which captures target, from its
        // view. The private references are needed because the activity's fields are already null.
        viewBtnScan.setOnClickListener(null);
        viewBtnScan = null;
        viewTvCopyPwd.setOnClickListener(null);
        viewTvCopyPwd = null;
        viewBtnGetUnlockPwd.setOnClickListener(null);
        viewBtnGetUnlockPwd = null;
        viewTvChangeFactory.setOnClickListener(null);
        viewTvChangeFactory = null;
        viewTvAuthManagement.setOnClickListener(null);
        viewTvAuthManagement = null;
        viewTvOperateLog.setOnClickListener(null);
        viewTvOperateLog = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
    }
}
