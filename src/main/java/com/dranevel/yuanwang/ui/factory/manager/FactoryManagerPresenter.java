/*
 * Runs the factory-management requests and routes each reply to FactoryManagerView. Each public
 * method passes one call from the inherited apiService to the inherited subscribe, together with
 * an MvpObserver whose handlers all branch the same way. A transport failure goes to showInfo. A
 * return number of "0000" goes to a view callback specific to that request. "9997" goes to
 * showLoading. Any other code shows getReturnInfo through showError. No state is kept between
 * calls, so the methods may be called in any order.
 */
package com.dranevel.yuanwang.ui.factory.manager;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.FactoryInfoListBean;
import com.dranevel.yuanwang.bean.FactoryMemberBean;

/**
 * The view is given at construction and held by BasePresenter. Every handler below calls back
 * through it.
 */
public class FactoryManagerPresenter extends BasePresenter<FactoryManagerView> {
    public FactoryManagerPresenter(FactoryManagerView view) {
        super(view);
    }

    /**
     * Submits the given factory. On "0000" the whole BaseBean is passed to showSubmitResult.
     */
    public void submitFactoryInfo(String token, String factoryId) {
        subscribe(apiService.submitFactoryInfo(token, factoryId), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean result) {
                // Comparing with the literal on the left means a null return number does not
                // throw. It falls through to the showError branch.
                if ("0000".equals(result.getReturnNo())) {
                    FactoryManagerPresenter.this.view.showSubmitResult(result);
                } else if ("9997".equals(result.getReturnNo())) {
                    // "9997" is not treated as an error here. It calls showLoading, and every
                    // handler in this class and in FeedBackPresenter does the same.
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }

    /**
     * Deletes the given factory. On "0000" the reply goes to onInfoSubmitted, not to
     * showSubmitResult.
     */
    public void deleteFactoryInfo(String token, String factoryId) {
        subscribe(apiService.deleteFactoryInfo(token, factoryId), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    FactoryManagerPresenter.this.view.onInfoSubmitted(result);
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }

    /**
     * Fetches the member list for factoryId and hands the FactoryMemberBean to showFactoryMembers
     * on "0000".
     */
    public void loadFactoryMembers(String token, String factoryId) {
        subscribe(apiService.getFactoryMembers(token, factoryId), new MvpObserver<FactoryMemberBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(FactoryMemberBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    FactoryManagerPresenter.this.view.showFactoryMembers(result);
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }

    /**
     * The type string is forwarded unchanged. A "0000" reply is passed whole to showFactoryList.
     */
    public void loadFactoryList(String token, String type) {
        subscribe(apiService.getFactoryList(token, type), new MvpObserver<FactoryInfoListBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(FactoryInfoListBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    FactoryManagerPresenter.this.view.showFactoryList(result);
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }

    public void changeMemberRole(String token, String factoryId, String role) {
        // This is the only request in the class that builds MvpObserver with the one-argument
        // constructor. The other five pass true as a second argument.
        subscribe(apiService.changeMemberRole(token, factoryId, role), new MvpObserver<BaseBean>(view) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    FactoryManagerPresenter.this.view.onRoleChanged();
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }

    /**
     * Leaves the given factory. On "0000" onQuitted is called with no data from the reply.
     */
    public void quitFactory(String token, String factoryId) {
        subscribe(apiService.quitFactory(token, factoryId), new MvpObserver<BaseBean>(view, true) {
            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }

            @Override
            public void onSuccess(BaseBean result) {
                if ("0000".equals(result.getReturnNo())) {
                    FactoryManagerPresenter.this.view.onQuitted();
                } else if ("9997".equals(result.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(result.getReturnInfo());
                }
            }
        });
    }
}
