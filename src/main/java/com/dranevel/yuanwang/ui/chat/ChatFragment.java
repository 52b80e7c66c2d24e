/*
 * Builds a two-tab chat screen: initData fills the shared fragments list with a conversation-list
 * fragment and a contacts fragment, and initView builds one title-only tab entry per title and
 * gives both lists to the CommonTabLayout. The layout swaps the chosen fragment into the
 * R.id.flChat container. Loading and error callbacks from BaseFragment are left empty, and no
 * presenter is created.
 */
package com.dranevel.yuanwang.ui.chat;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.ApiResult;
import com.dranevel.yuanwang.base.mvp.BaseFragment;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.ui.chat.contacts.ChatContactsFragment;
import com.dranevel.yuanwang.ui.chat.conversation.ChatConversationListFragment;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.ctlTable)
    CommonTabLayout ctlTable;

    /**
     * One tab is made per entry here, in this order, so index 0 is the message list and index 1
     * the contacts list, matching the order in which initData adds fragments.
     */
    private String[] tabTitles = new String[]{"消息", "联系人"};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The same list object is passed to setTabData in initView and filled in initData, so the tab
     * layout and getFragment read the fragments added there.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Maps a tab index to its fragment. Only 0 and 1 are handled and any other index returns null.
     * A list with fewer than two fragments makes fragments.get throw.
     */
    public Fragment getFragment(int index) {
        switch (index) {
            case 0:
                return fragments.get(0);
            case 1:
                return fragments.get(1);
        }

        return null;
    }

    /**
     * Minimal CustomTabEntity holding a title and selected and unselected icon resource ids, which
     * the tab library reads through the three getters.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView() {

        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Both icon ids are 0, so each tab is given only its title text.
            tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
        }

        ctlTable.setTabData(tabEntities, getActivity(), R.id.flChat, fragments);
        ctlTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab just makes it current again, and the tab layout uses that to
                // switch the fragment in R.id.flChat. Reselecting does nothing.
                ctlTable.setCurrentTab(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Clearing first keeps the list at exactly two fragments if initData runs again, so tab
        // positions 0 and 1 still line up.
        fragments.clear();
        fragments.add(new ChatConversationListFragment());
        fragments.add(new ChatContactsFragment());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showErrorResult(ApiResult errMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }
}
