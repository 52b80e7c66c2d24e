/*
 * Puts the add-stage screen's views into AddStageActivity's fields and sends their clicks back to
 * it, then undoes this on unbind. The constructor finds each view by id in the given root and
 * casts it into the matching activity field. For seven clickable views it also adds a debouncing
 * listener that calls the activity's single onClick(View). It keeps those seven views only so that
 * unbind can remove their listeners later. unbind may run only once.
 */
package com.dranevel.yuanwang.ui.rentmanagementold.addstage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MyEditText;

public class AddStageActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled. It is set to null by unbind, and that null is
     * how a second unbind is detected.
     */
    private AddStageActivity target;
    /**
     * This and the six fields below hold only the views that got click listeners, so unbind can
     * clear each one. Views without a listener are not kept by the binding.
     */
    private View ivFinishView;
    private View tvHelpView;
    private View btnGenerateLockFileView;
    private View tvOperateLogView;
    private View tvChangeFactoryView;
    private View tvAuthManagementView;
    private View tvAddTimeView;

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, throws at once with
     * the quoted field description in the message. So the layout must contain all thirteen ids
     * bound here.
     */
    public AddStageActivity_ViewBinding(final AddStageActivity addStageActivity, View view) {
        this.target = addStageActivity;
        // The view is first found as a plain View so that the same object can be cast into the
        // field and also get the click listener.
        View ivFinishView = Utils.findRequiredView(view, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
        addStageActivity.ivFinish = Utils.castView(ivFinishView, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        this.ivFinishView = ivFinishView;
        // Every clickable view calls the same onClick(View), so the activity must tell them apart
        // by the view's id. The debouncing base class drops a repeat click that comes before the
        // previous click has been handled.
        ivFinishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
        View tvHelpView = Utils.findRequiredView(view, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
        addStageActivity.tvHelp = Utils.castView(tvHelpView, R.id.tv_help, "field 'tvHelp'", TextView.class);
        this.tvHelpView = tvHelpView;
        tvHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one step. The binding does not keep a
        // reference to them.
        addStageActivity.tvFactory = Utils.findRequiredViewAsType(view, R.id.tv_factory, "field 'tvFactory'", TextView.class);
        addStageActivity.etSerialNum = Utils.findRequiredViewAsType(view, R.id.et_serial_num, "field 'etSerialNum'", MyEditText.class);
        addStageActivity.rvStages = Utils.findRequiredViewAsType(view, R.id.rv_stages, "field 'rvStages'", RecyclerView.class);
        addStageActivity.cbBindHead = Utils.findRequiredViewAsType(view, R.id.cb_bind_head, "field 'cbBindHead'", CheckBox.class);
        View btnGenerateLockFileView = Utils.findRequiredView(view, R.id.btn_generate_lock_file, "field 'btnGenerateLockFile' and method 'onClick'");
        addStageActivity.btnGenerateLockFile = Utils.castView(btnGenerateLockFileView, R.id.btn_generate_lock_file, "field 'btnGenerateLockFile'", Button.class);
        this.btnGenerateLockFileView = btnGenerateLockFileView;
        btnGenerateLockFileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
        View tvOperateLogView = Utils.findRequiredView(view, R.id.tv_operate_log, "field 'tvOperateLog' and method 'onClick'");
        addStageActivity.tvOperateLog = Utils.castView(tvOperateLogView, R.id.tv_operate_log, "field 'tvOperateLog'", TextView.class);
        this.tvOperateLogView = tvOperateLogView;
        tvOperateLogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
        addStageActivity.linXuliehao = Utils.findRequiredViewAsType(view, R.id.lin_xuliehao, "field 'linXuliehao'", LinearLayout.class);
        View tvChangeFactoryView = Utils.findRequiredView(view, R.id.tv_change_factory, "field 'tvChangeFactory' and method 'onClick'");
        addStageActivity.tvChangeFactory = Utils.castView(tvChangeFactoryView, R.id.tv_change_factory, "field 'tvChangeFactory'", TextView.class);
        this.tvChangeFactoryView = tvChangeFactoryView;
        tvChangeFactoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
        View tvAuthManagementView = Utils.findRequiredView(view, R.id.tv_auth_management, "field 'tvAuthManagement' and method 'onClick'");
        addStageActivity.tvAuthManagement = Utils.castView(tvAuthManagementView, R.id.tv_auth_management, "field 'tvAuthManagement'", TextView.class);
        this.tvAuthManagementView = tvAuthManagementView;
        tvAuthManagementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
        addStageActivity.relFactory = Utils.findRequiredViewAsType(view, R.id.rel_factory, "field 'relFactory'", RelativeLayout.class);
        View tvAddTimeView = Utils.findRequiredView(view, R.id.tv_add_time, "field 'tvAddTime' and method 'onClick'");
        addStageActivity.tvAddTime = Utils.castView(tvAddTimeView, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        this.tvAddTimeView = tvAddTimeView;
        tvAddTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                addStageActivity.onClick(v);
            }
        });
    }

    /**
     * Clears all thirteen activity fields first, then removes the seven listeners. A second call
     * throws, because target is already null. Afterwards every bound field in the activity reads
     * as null.
     */
    @Override
    public void unbind() {
        AddStageActivity addStageActivity = this.target;
        if (addStageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first marks the binding as used, so any later call to unbind
        // fails at the check above.
        this.target = null;
        addStageActivity.ivFinish = null;
        addStageActivity.tvHelp = null;
        addStageActivity.tvFactory = null;
        addStageActivity.etSerialNum = null;
        addStageActivity.rvStages = null;
        addStageActivity.cbBindHead = null;
        addStageActivity.btnGenerateLockFile = null;
        addStageActivity.tvOperateLog = null;
        addStageActivity.linXuliehao = null;
        addStageActivity.tvChangeFactory = null;
        addStageActivity.tvAuthManagement = null;
        addStageActivity.relFactory = null;
        addStageActivity.tvAddTime = null;
        // The anonymous listeners capture the activity. Removing them means the views no longer
        // hold a path back to it.
        this.ivFinishView.setOnClickListener(null);
        this.ivFinishView = null;
        this.tvHelpView.setOnClickListener(null);
        this.tvHelpView = null;
        this.btnGenerateLockFileView.setOnClickListener(null);
        this.btnGenerateLockFileView = null;
        this.tvOperateLogView.setOnClickListener(null);
        this.tvOperateLogView = null;
        this.tvChangeFactoryView.setOnClickListener(null);
        this.tvChangeFactoryView = null;
        this.tvAuthManagementView.setOnClickListener(null);
        this.tvAuthManagementView = null;
        this.tvAddTimeView.setOnClickListener(null);
        this.tvAddTimeView = null;
    }
}
