/*
 * Binds the stage-setting screen's views to fields of StageSetActivity and sends clicks from nine
 * of them to the activity's single onClick method. The constructor looks up each view by id under
 * source, casts it to the field's type and stores it on the activity. Each clickable view is also
 * kept in a private field, so unbind can later detach its listener. unbind may run only once;
 * after it, the activity's view fields are null and no bound view calls back into it.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.stageset;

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
import com.dranevel.yuanwang.widget.MyEditText;

/**
 * Keeps its own View reference for each click-bound widget because unbind nulls the activity's
 * fields first and still needs these views afterwards to remove their listeners.
 */
public class StageSetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind, so a null value marks the binding
     * as already released.
     */
    private StageSetActivity target;
    private View viewTvNextTime;
    private View viewBtnGenerateUnlockFile;
    private View viewBtnUnSupported;
    private View viewTvChangeFactory;
    private View viewIvFinish;
    private View viewTvHelp;
    private View viewTvPwdUnlock;
    private View viewTvAuthManagement;
    private View viewTvOperateLog;

    /**
     * Every lookup uses the library's required variants. A missing id, or a view of the wrong
     * class, fails here with an exception naming the field from its description string, so the
     * activity is never left with a null field.
     */
    public StageSetActivity_ViewBinding(final StageSetActivity target, View source) {
        this.target = target;

        // Reused for each clickable widget. It holds the uncast View, so the same object is both
        // cast into the activity's field and remembered in a private field for unbind.
        View view;
        target.etSerialNum = Utils.findRequiredViewAsType(source, R.id.et_serial_num, "field 'etSerialNum'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next_time, "field 'tvNextTime' and method 'onClick'");
        target.tvNextTime = Utils.castView(view, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
        viewTvNextTime = view;
        // The debouncing listener drops clicks that arrive in quick succession; the library shares
        // one enabled flag across all such listeners. The click is then forwarded to onClick. All
        // nine widgets call the same method, so the activity can tell them apart only through the
        // View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_generate_unlock_file, "field 'btnGenerateUnlockFile' and method 'onClick'");
        target.btnGenerateUnlockFile = Utils.castView(view, R.id.btn_generate_unlock_file, "field 'btnGenerateUnlockFile'", Button.class);
        viewBtnGenerateUnlockFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unSupported, "field 'btnUnSupported' and method 'onClick'");
        target.btnUnSupported = Utils.castView(view, R.id.btn_unSupported, "field 'btnUnSupported'", Button.class);
        viewBtnUnSupported = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvFactory is bound without a listener, like relFactory, the radio group and its three
        // buttons below. They have no matching private field, and unbind only nulls them on the
        // activity.
        target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_factory, "field 'tvChangeFactory' and method 'onClick'");
        target.tvChangeFactory = Utils.castView(view, R.id.tv_change_factory, "field 'tvChangeFactory'", TextView.class);
        viewTvChangeFactory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relFactory = Utils.findRequiredViewAsType(source, R.id.rel_factory, "field 'relFactory'", RelativeLayout.class);
        // The group and its three buttons are bound as separate fields. No checked-change listener
        // is attached here.
        target.rgMethod = Utils.findRequiredViewAsType(source, R.id.rg_method, "field 'rgMethod'", RadioGroup.class);
        target.rbNextOne = Utils.findRequiredViewAsType(source, R.id.rb_next_one, "field 'rbNextOne'", RadioButton.class);
        target.rbUnlockLock = Utils.findRequiredViewAsType(source, R.id.rb_unlock_lock, "field 'rbUnlockLock'", RadioButton.class);
        target.rbUnlockAll = Utils.findRequiredViewAsType(source, R.id.rb_unlock_all, "field 'rbUnlockAll'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        viewIvFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        viewTvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_unlock, "field 'tvPwdUnlock' and method 'onClick'");
        target.tvPwdUnlock = Utils.castView(view, R.id.tv_pwd_unlock, "field 'tvPwdUnlock'", TextView.class);
        viewTvPwdUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auth_management, "field 'tvAuthManagement' and method 'onClick'");
        target.tvAuthManagement = Utils.castView(view, R.id.tv_auth_management, "field 'tvAuthManagement'", TextView.class);
        viewTvAuthManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operate_log, "field 'tvOperateLog' and method 'onClick'");
        target.tvOperateLog = Utils.castView(view, R.id.tv_operate_log, "field 'tvOperateLog'", TextView.class);
        viewTvOperateLog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StageSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all sixteen view fields on the activity, so it no longer holds the views after
        // unbind.
        target.etSerialNum = null;
        target.tvNextTime = null;
        target.btnGenerateUnlockFile = null;
        target.btnUnSupported = null;
        target.tvFactory = null;
        target.tvChangeFactory = null;
        target.relFactory = null;
        target.rgMethod = null;
        target.rbNextOne = null;
        target.rbUnlockLock = null;
        target.rbUnlockAll = null;
        target.ivFinish = null;
        target.tvHelp = null;
        target.tvPwdUnlock = null;
        target.tvAuthManagement = null;
        target.tvOperateLog = null;

        // Removing each listener drops the anonymous listener, which captures target, from its
        // view. The private references are used here because the activity's own fields were just
        // set to null.
        viewTvNextTime.setOnClickListener(null);
        viewTvNextTime = null;
        viewBtnGenerateUnlockFile.setOnClickListener(null);
        viewBtnGenerateUnlockFile = null;
        viewBtnUnSupported.setOnClickListener(null);
        viewBtnUnSupported = null;
        viewTvChangeFactory.setOnClickListener(null);
        viewTvChangeFactory = null;
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewTvHelp.setOnClickListener(null);
        viewTvHelp = null;
        viewTvPwdUnlock.setOnClickListener(null);
        viewTvPwdUnlock = null;
        viewTvAuthManagement.setOnClickListener(null);
        viewTvAuthManagement = null;
        viewTvOperateLog.setOnClickListener(null);
        viewTvOperateLog = null;
    }
}
