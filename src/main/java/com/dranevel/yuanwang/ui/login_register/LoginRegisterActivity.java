/*
 * Hosts two tabs on one screen: a radio group chooses which of two fragments fills the main frame,
 * and the toolbar's navigation button closes the screen. initView builds the fragment list in the
 * same order as the radio buttons, so a button's child index is also its fragment index. The
 * screen also closes itself when an account-bind success event reaches onEvent.
 */
package com.dranevel.yuanwang.ui.login_register;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.ui.login_register.login.LoginFragment;
import com.dranevel.yuanwang.ui.login_register.register.RegisterFragment;

import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class LoginRegisterActivity extends BaseActivity<LoginRegisterPresenter> implements LoginRegisterView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_left)
    RadioButton rbLeft;

    @BindView(R.id.rb_right)
    RadioButton rbRight;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.re_toolbar)
    Toolbar reToolbar;

    @BindView(R.id.fl_main)
    FrameLayout flMain;


    /**
     * Index 0 holds the login fragment and index 1 the register fragment; onCheckedChanged relies
     * on this order matching the radio group's child order.
     */
    private List<Fragment> fragments;
    private int currentIndex;

    /**
     * Uses replace, so the frame holds one fragment at a time; the tag is the fragment's index as
     * text, e.g. "1" for the register fragment.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main, fragment, tag)
                .commit();
    }

    @Override
    protected void initView() {
        reToolbar.setTitle("");
        setSupportActionBar(reToolbar);
        reToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        fragments = new ArrayList<>();
        fragments.add(new LoginFragment());
        fragments.add(new RegisterFragment());
        // The listener is set before the first button is checked, so checking it already runs
        // onCheckedChanged for index 0; the showFragment call below shows the same login fragment.
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        showFragment(fragments.get(0), String.valueOf(0));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        // The checked id is turned into its view and then into its position in the group, e.g. the
        // second button gives index 1 and so the register fragment.
        View radioButton = radioGroup.findViewById(i);
        int index = radioGroup.indexOfChild(radioButton);
        currentIndex = index;

        showFragment(fragments.get(index), String.valueOf(currentIndex));
    }

    @Override
    public void onEvent(EventMessage msg) {
        // A null message is ignored; only the bind-success type closes this screen, so a bind
        // finished on the bind screen also dismisses this one.
        if (msg != null && msg.type.equals("msg_bind_account_succ")) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(this);
    }


}
