/*
 * Shows rental orders in four tabs above a NoSlidingViewPager of four RentOrdeFragment pages,
 * numbered 0 to 3, with a back icon and a customer-service icon. initView reads the starting page
 * from the "vpType" extra and then builds the tabs and the pager. Tab taps move the pager, but the
 * pager's own listener does nothing, so tabs and pages stay in step only through tab selection and
 * the initial setup. The service icon opens a popup showing text given earlier through
 * setServiceInfo. The popup's close button is handled by this activity's own onClick.
 */
package com.dranevel.yuanwang.ui.device_rent;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.ui.device_rent.order.RentOrdeFragment;
import com.ns.yc.ycutilslib.viewPager.NoSlidingViewPager;
import util.ClickGuard;
import adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class DeviceRentActivity extends BaseActivity<DeviceRentPresenter> implements DeviceRentView, View.OnClickListener {

    @BindView(R.id.ctl_table)
    CommonTabLayout ctlTable;
    @BindView(R.id.vp_rent)
    NoSlidingViewPager vpRent;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    /**
     * Holds the last service popup that was built. It is assigned only after a tap on the service
     * icon with service text set, and the close button that reaches onClick exists only inside
     * that popup.
     */
    private QuickPopup popup;
    private String serviceInfo;
    /**
     * Page index used both for the pager and for the highlighted tab. It is 0 when the "vpType"
     * extra is absent.
     */
    private int initialPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_rent;
    }

    @Override
    protected DeviceRentPresenter createPresenter() {
        return new DeviceRentPresenter(this);
    }

    /**
     * 创建标签页项目
     */
    private ArrayList<CustomTabEntity> createTabItems() {
        // The two middle tab titles can come from intent extras. When an extra fails the StringUtils.isEmpty
        // check, a fixed default title is used instead.
        ArrayList<CustomTabEntity> items = new ArrayList<>();
        String beXuFeiTitle = null;
        String overdueTitle = null;
        String aleadyFinishTitle;
        if (getIntent() != null) {
            beXuFeiTitle = getIntent().getStringExtra("needrecharge_title");
            overdueTitle = getIntent().getStringExtra("overdue_title");
            if (StringUtils.isEmpty(beXuFeiTitle))
                beXuFeiTitle = "待续费";
            if (StringUtils.isEmpty(overdueTitle))
                overdueTitle = "已逾期";
        }
        aleadyFinishTitle = "已完结";
        // Tab order must match the fragment order in setupViewPager, because a tapped tab's
        // position is passed straight to vpRent.setCurrentItem. Every tab gets 0 for both icon
        // ids.
        items.add(new TabItem("全部订单", 0, 0));
        items.add(new TabItem(beXuFeiTitle, 0, 0));
        items.add(new TabItem(overdueTitle, 0, 0));
        items.add(new TabItem(aleadyFinishTitle, 0, 0));
        return items;
    }

    private void setupTabLayout() {
        ArrayList<CustomTabEntity> tabEntities = createTabItems();
        ctlTable.setTabData(tabEntities);
        ctlTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Scrolls with animation to the page whose index equals the tab position.
                vpRent.setCurrentItem(position, true);
                // A message badge shown on the chosen tab is hidden once the tab is selected.
                if (ctlTable.getMsgView(position).getVisibility() == View.VISIBLE) {
                    ctlTable.hideMsg(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    private void setupViewPager() {
        // Each fragment's index equals its tab position, so page 2 belongs to the tab showing
        // overdueTitle.
        List<Fragment> list = new ArrayList();
        list.add(RentOrdeFragment.newInstance(0));
        list.add(RentOrdeFragment.newInstance(1));
        list.add(RentOrdeFragment.newInstance(2));
        list.add(RentOrdeFragment.newInstance(3));
        //ViewPager对应的adapter
        MainPagerAdapter mAdapter = new MainPagerAdapter(getSupportFragmentManager(), list);
        vpRent.setAdapter(mAdapter);
        vpRent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 4 covers the 3 neighbours any of the four pages can have, so the pager keeps
        // every page instead of dropping distant ones.
        vpRent.setOffscreenPageLimit(4);
        // The first page is shown without animation, and the tab is set to the same index so both
        // start on the same entry.
        vpRent.setCurrentItem(initialPage, false);
        ctlTable.setCurrentTab(initialPage);
    }

    /**
     * All of this screen's setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * This text is shown in the service popup's tv_qrcode view. While it fails the StringUtils.isEmpty check,
     * the icon only shows a toast.
     */
    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            initialPage = getIntent().getIntExtra("vpType", 0);
        }
        // Tabs are built first, so the setCurrentTab call at the end of setupViewPager has tab
        // data to select from.
        setupTabLayout();
        setupViewPager();
    }

    @OnClick({R.id.iv_finish, R.id.iv_kefu})
    public void onViewClicked(View view) {
        // Taps that ClickGuard.isFastClick reports as too quick are dropped before either action
        // runs.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_kefu:
                // Without service text, only a toast appears and no popup is built.
                if (StringUtils.isEmpty(serviceInfo)) {
                    ToastUtils.showShort("客服信息未设置");
                    return;
                }
                // The popup is rebuilt on every tap. Width and height are both ScreenUtils.getScreenWidth() * 8 / 10
                // in integer math, so 1080 gives 864. The close button's clicks go to this
                // activity's onClick.
                popup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.popup_service_qrcode)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .outSideDismiss(false)
                                .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                                .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_pop_rotate_enter))
                                .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_pop_rotate_exit))
                                .withClick(R.id.iv_close, this))
                        .show();
                // The text view is looked up in the popup after show, and it receives the stored
                // service text.
                TextView view2 = ((TextView) popup.findViewById(R.id.tv_qrcode));
                view2.setText(serviceInfo);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only iv_close is registered through withClick, so clicks on any other view are ignored
        // here.
        if (view.getId() == R.id.iv_close) {
            popup.dismiss();
        }
    }

    /**
     * Tab entry for CommonTabLayout. Each getter returns its constructor value unchanged.
     */
    class TabItem implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

}
