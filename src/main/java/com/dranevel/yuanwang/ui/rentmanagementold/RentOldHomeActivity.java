/*
 * Entry screen with two tappable rows: one opens AddStageActivity and the other opens
 * StageSetActivity. It has no presenter and loads no data. Its layout supplies the rows, the
 * toolbar gets a fixed title with a back control, and taps reach onClick once view binding has
 * attached the listeners.
 */
package com.dranevel.yuanwang.ui.rentmanagementold;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.rentmanagementold.addstage.AddStageActivity;
import com.dranevel.yuanwang.ui.rentmanagementold.stageset.StageSetActivity;

public class RentOldHomeActivity extends BaseActivity {
    @BindView(R.id.lin_lock)
    LinearLayout linLock;
    @BindView(R.id.lin_unlock)
    LinearLayout linUnlock;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_old_home;
    }

    @Override
    protected void initView() {
        setupToolbar("快捷横机加解锁", true, false, null);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both rows share this handler. The view id picks the target screen, and any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.lin_lock, R.id.lin_unlock})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_lock:
                startActivity(new Intent(this, AddStageActivity.class));
                break;
            case R.id.lin_unlock:
                startActivity(new Intent(this, StageSetActivity.class));
                break;
        }
    }

    /**
     * Null here means this screen runs without a presenter, so it neither requests nor receives
     * data.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
