/*
 * Shows one of three device statistics pages (output, alarm, downtime) in a single frame, switched
 * by a radio group. initData reads the page_type and dev_ids extras. It stores 20 for each of two
 * threshold preferences that read as 0, then calls initFragments. initFragments builds the
 * fragment list in output, alarm, downtime order and checks the starting radio button, which
 * reaches onCheckedChanged. Each switch sets AlarmFilterPrefs' first-open flag: true on a tab's
 * first selection in this activity, false afterwards. It then calls showFragment, which hides the
 * current page, reuses a fragment already tagged with the same class name, and either adds it or
 * shows it.
 */
package com.dranevel.yuanwang.ui.device.statistics;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.device.statistics.alarm.DeviceAlarmFragment;
import com.dranevel.yuanwang.ui.device.statistics.downtime.DeviceDowntimeFragment;
import com.dranevel.yuanwang.ui.device.statistics.output.DeviceOutputFragment;

import prefs.AlarmFilterPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StatisticsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.device_radiobutton_alram)
    RadioButton deviceRadiobuttonAlram;
    @BindView(R.id.device_radiobutton_downtime)
    RadioButton deviceRadiobuttonDowntime;
    @BindView(R.id.device_radiobutton_output)
    RadioButton deviceRadiobuttonOutput;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.device_fl)
    FrameLayout deviceFl;
    /**
     * Index into fragments: 0 output, 1 alarm, 2 downtime. A page_type outside 0 to 2 checks no
     * button, so no page appears until the user taps one.
     */
    private int currentIndex = 0;

    /**
     * Stays empty unless the intent carries dev_ids; while empty, showFragment sets no arguments.
     */
    private String devIds = "";

    private List<Fragment> fragments;
    private Fragment currentFragment;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private Locale getCurrentLocale(){
        Configuration config = getResources().getConfiguration();
        Locale locale = config.locale;
        return locale;
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new DeviceOutputFragment());//产量

        fragments.add(new DeviceAlarmFragment());//报警
        fragments.add(new DeviceDowntimeFragment());//停机
        // Registered before the setChecked calls below so that the initial selection goes through
        // onCheckedChanged and showFragment.
        radioGroup.setOnCheckedChangeListener(this);
        if (currentIndex == 0){
            deviceRadiobuttonOutput.setChecked(true);
        }else if (currentIndex == 1) {
            deviceRadiobuttonAlram.setChecked(true);
        }else if (currentIndex == 2) {
            deviceRadiobuttonDowntime.setChecked(true);
        }
    }

    /**
     * One flag per tab, true until that tab is first selected in this activity instance.
     */
    private boolean firstOutputSwitch = true;
    private boolean firstAlarmSwitch = true;
    private boolean firstDowntimeSwitch = true;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.device_radiobutton_alram: {
                // The flag is written before showFragment runs. For example, choosing alarm, then
                // output, then alarm stores true, true, false.
                if (firstAlarmSwitch){
                    AlarmFilterPrefs.setFirstOpen(true);
                }else{
                    AlarmFilterPrefs.setFirstOpen(false);
                }
                firstAlarmSwitch = false;
                showFragment(1);
                break;
            }
            case R.id.device_radiobutton_downtime: {
                if (firstDowntimeSwitch){
                    AlarmFilterPrefs.setFirstOpen(true);
                }else{
                    AlarmFilterPrefs.setFirstOpen(false);
                }
                firstDowntimeSwitch = false;
                showFragment(2);
                break;
            }

            case R.id.device_radiobutton_output: {
                if (firstOutputSwitch){
                    AlarmFilterPrefs.setFirstOpen(true);
                }else{
                    AlarmFilterPrefs.setFirstOpen(false);
                }
                firstOutputSwitch = false;
                showFragment(0);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_alarm;
    }

    @Override
    protected void initView() {
        setupToolbar(getString(R.string.device_statistics),true,false,null);
    }

    @Override
    protected void initData() {
        // Locale.equals also compares country and variant, so only a bare English locale matches;
        // English with a country, such as en_US, keeps the default text size.
        if(getCurrentLocale().equals(Locale.ENGLISH)){
            deviceRadiobuttonAlram.setTextSize(12);
            deviceRadiobuttonDowntime.setTextSize(12);
            deviceRadiobuttonOutput.setTextSize(12);

        }
        if (getIntent() != null) {
            // Zero is both the default and the "absent" value, so page_type 0 or no extra leaves
            // the output tab selected.
            if (getIntent().getIntExtra("page_type", 0) != 0) {
                currentIndex = getIntent().getIntExtra("page_type", 0);
            }
            if (getIntent().getStringExtra("dev_ids") != null) {
                devIds = getIntent().getStringExtra("dev_ids");
            }
        }
        // A stored 0 counts as unset: it is replaced with 20, the same as a missing key.
        float alarm_threshold = SPUtils.getInstance().getFloat("warning_time_threshold", 0F);
        if (alarm_threshold == 0F){
            SPUtils.getInstance().put("warning_time_threshold", 20F);
        }
        float downtime_threshold = SPUtils.getInstance().getFloat("down_time_threshold", 0F);
        if (downtime_threshold == 0F){
            SPUtils.getInstance().put("down_time_threshold", 20F);
        }

        // Runs last so that devIds, currentIndex and the thresholds are set before the first page
        // is shown.
        initFragments();
    }

    public void showFragment(int index) {
        // A new transaction is started on every switch; the field holds only the most recent one.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // Fragments are tagged with their class name when added, so a fragment the manager already
        // holds under that tag is used in place of the new instance from the list.
        Fragment findFragment = getSupportFragmentManager().findFragmentByTag(fragments.get(index).getClass().getName());
        if (findFragment == null) {
            findFragment = fragments.get(index);
        }

        // dev_ids is set on the fragment at every switch when the StringUtils.isEmpty check is false.
        if (!StringUtils.isEmpty(devIds)) {
            Bundle bundle = new Bundle();
            bundle.putString("dev_ids", devIds);
            findFragment.setArguments(bundle);
        }
        currentFragment = findFragment;
        // Each fragment is added once and afterwards only hidden and shown, so a page keeps its
        // view state across tab switches.
        if (!findFragment.isAdded()) {
            fragmentTransaction.add(R.id.device_fl, findFragment, findFragment.getClass().getName());
        } else {
            fragmentTransaction.show(findFragment);
        }
        fragmentTransaction.commit();
    }
}
