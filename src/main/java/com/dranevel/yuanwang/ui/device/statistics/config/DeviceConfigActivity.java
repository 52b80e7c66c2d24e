/*
 * Lets the user edit the alarm-time and downtime thresholds that are stored in preferences. When
 * the screen opens, initData loads both values, with 20 as the default for each, and shows them as
 * whole numbers. Selecting the menu item checks that both fields are filled, saves both as floats
 * and confirms with a toast. It then posts a refresh event and closes the screen. No presenter is
 * used, since the screen works only with preferences.
 */
package com.dranevel.yuanwang.ui.device.statistics.config;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import event.EventMessage;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class DeviceConfigActivity extends BaseActivity implements BaseActivity.MenuItemListener {

    /**
     * Filled in by DeviceConfigActivity_ViewBinding when the view is bound.
     */
    @BindView(R.id.et_alarm)
    EditText etAlram;

    @BindView(R.id.et_downtime)
    EditText etDowntime;

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Either empty field shows its own hint and returns before anything is saved, so a
        // half-filled form changes neither value.
        if (StringUtils.isEmpty(etAlram.getText())) {
            ToastUtils.showShort(R.string.hint_input_alarm_time);
            return;
        }
        if (StringUtils.isEmpty(etDowntime.getText())) {
            ToastUtils.showShort(R.string.hint_input_down_time);
            return;
        }
        // The keys and the 20 default match AlarmListAdapter and DeviceDowntimeAdapter. Input that is not a number makes
        // parseFloat throw here, before anything is stored.
        SPUtils.getInstance().put("warning_time_threshold", Float.parseFloat(etAlram.getText().toString()));
        SPUtils.getInstance().put("down_time_threshold", Float.parseFloat(etDowntime.getText().toString()));
        ToastUtils.showShort(R.string.config_saved);
        // The message carries only its type and is built after both values are saved.
        EventMessage msg = new EventMessage();
        msg.type = "device_refresh_stat_adapter";
        EventBus.getDefault().post(msg);
        finish();
    }

    @Override
    protected void initView() {
        // Passes this activity as the toolbar's menu listener, which is how onMenuItemSelected
        // gets called.
        setupToolbarWithResId(R.string.config_page_title, true, true, this);
    }

    @Override
    protected void initData() {
        float alarm = SPUtils.getInstance().getFloat("warning_time_threshold", 20.0F);
        float down = SPUtils.getInstance().getFloat("down_time_threshold", 20.0F);
        // The cast drops any fraction. A stored 25.7 is shown as "25", and saving without editing
        // then stores 25.0.
        etAlram.setText(String.valueOf((int) alarm));
        etDowntime.setText(String.valueOf((int) down));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.config_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the screen has no server calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_config;
    }

}
