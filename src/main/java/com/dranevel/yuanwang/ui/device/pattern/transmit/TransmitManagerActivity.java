/*
 * Hosts three transmit screens (upload, download, send to device) in one container, switched by a
 * three-button radio group. initData reads the "transmit_type" extra first, then initFragments
 * builds the fragment list, registers this activity as the group's listener and checks the button
 * at that index. onCheckedChanged maps each button id to the list index of the same position and
 * swaps that fragment into fl_main. The toolbar's navigation button closes the activity.
 */
package com.dranevel.yuanwang.ui.device.pattern.transmit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.device.pattern.transmit.download.PatternDownloadFragment;
import com.dranevel.yuanwang.ui.device.pattern.transmit.sendtodevice.PatternSendFragment;
import com.dranevel.yuanwang.ui.device.pattern.transmit.upload.PatternUploadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 图案发送管理activity
 */
public class TransmitManagerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    private List<Fragment> fragments;
    /**
     * Must be 0 to 2, because it indexes both the radio group's children and the fragments list;
     * it is set from the intent before initFragments reads it.
     */
    private int transmitType = 0;

    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_center)
    RadioButton rbCenter;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.re_toolbar)
    Toolbar reToolbar;
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmit_manager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        reToolbar.setTitle("");// 设置默认的标题不显示
        //  设置点击事件
        reToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * List order matters: left, center and right buttons map to indices 0, 1 and 2 in
     * onCheckedChanged, so upload, download and send must stay in this order.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new PatternUploadFragment());
        fragments.add(new PatternDownloadFragment());
        fragments.add(new PatternSendFragment());

        // The listener is registered before the initial check so that the check below reaches
        // onCheckedChanged and loads the first fragment.
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) radioGroup.getChildAt(transmitType)).setChecked(true);
    }

    /**
     * Reuses the same Fragment instance from the list on every switch; replace drops whatever
     * fragment currently sits in fl_main and tags the new one with its index as text, e.g. "1" for
     * download.
     */
    private void switchFragment(int i, String tag) {
        Fragment fragment = fragments.get(i);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_main, fragment, tag)
                .commit();
    }

    @Override
    protected void initData() {
        if (null != getIntent()){
            // A missing extra defaults to 0, which opens the upload fragment.
            transmitType = getIntent().getIntExtra("transmit_type",0);
        }else {
            ToastUtils.showShort("Parameter Error!");
            finish();
        }
        initFragments();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three buttons are ignored and leave the current fragment in place.
        switch (checkedId) {
            case R.id.rb_left:
                switchFragment(0, String.valueOf(0));
                break;
            case R.id.rb_center:
                switchFragment(1, String.valueOf(1));
                break;
            case R.id.rb_right:
                switchFragment(2, String.valueOf(2));
                break;
        }
    }
}
