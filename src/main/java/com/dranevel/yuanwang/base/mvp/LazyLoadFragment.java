/*
 * Fragment base that defers loading until the fragment is both visible to the user and past
 * onActivityCreated, then calls lazyLoad once per created view. Both entry points call
 * loadDataIfVisible, since either condition can become true last. onDestroyView resets both flags,
 * so a recreated view loads again.
 */
package com.dranevel.yuanwang.base.mvp;

import android.os.Bundle;

public abstract class LazyLoadFragment<P extends BasePresenter> extends BaseFragment<P> {
    private boolean isViewCreated;
    private boolean hasLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        loadDataIfVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter2 != null) {
            presenter2.detachView();
        }
        hasLoaded = false;
        isViewCreated = false;
    }

    protected P presenter2;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible();
    }

    /**
     * 调用条件：用户对该fragment可见，且成功创建该fragment的界面
     */
    private void loadDataIfVisible() {
        if (!getUserVisibleHint() || !isViewCreated) {
            return;
        }
        if (hasLoaded) {
            return;
        }
        lazyLoad();
        hasLoaded = true;
    }

    /**
     * 懒加载
     */
    public abstract void lazyLoad();
}
