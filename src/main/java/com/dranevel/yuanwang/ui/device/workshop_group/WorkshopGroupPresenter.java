/*
 * Sends the four workshop group requests through apiService and routes each reply to the view.
 * Each observer treats return code "0000" as success and calls the matching view method. Code
 * "9997" calls showLoading, and any other code passes the server's return info to showError. A
 * transport failure reaches showInfo instead. The workshopId argument is sent first in every call.
 */
package com.dranevel.yuanwang.ui.device.workshop_group;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.WorkshopGroupBean;

public class WorkshopGroupPresenter extends BasePresenter<WorkshopGroupView> {

    public WorkshopGroupPresenter(WorkshopGroupView view) {
        super(view);
    }

    public void loadGroups(String workshopId) {

        // Only this observer is built with the extra true flag. On success the content list goes
        // straight to showGroups, which handles null.
        subscribe(apiService.getWorkshopGroups(workshopId), new MvpObserver<WorkshopGroupBean>(view, true) {
            @Override
            public void onSuccess(WorkshopGroupBean bean) {
                // equals is called on the constant, so a missing return code falls through to
                // showError rather than throwing.
                if ("0000".equals(bean.getReturnNo())) {
                    WorkshopGroupPresenter.this.view.showGroups(bean.getContent());
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);

            }
        });
    }

    /**
     * The new name comes before the group id, matching the order in which the activity's
     * onEditGroup passes them.
     */
    public void updateGroup(String workshopId, String newName, String groupId) {

        subscribe(apiService.updateWorkshopGroup(workshopId, newName, groupId), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    WorkshopGroupPresenter.this.view.onUpdateSuccess();
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    public void deleteGroup(String workshopId, String groupId) {

        subscribe(apiService.deleteWorkshopGroup(workshopId, groupId), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {
                    WorkshopGroupPresenter.this.view.onDeleteSuccess();
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

    /**
     * parentGroupId is the group under which the new one is added. The activity passes on whatever
     * the popup returns.
     */
    public void addGroup(String workshopId, String groupName, String parentGroupId) {

        subscribe(apiService.addWorkshopGroup(workshopId, groupName, parentGroupId), new MvpObserver<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean bean) {
                if ("0000".equals(bean.getReturnNo())) {

                    WorkshopGroupPresenter.this.view.onAddSuccess();
                } else if ("9997".equals(bean.getReturnNo())) {
                    view.showLoading();
                } else {
                    view.showError(bean.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showInfo(msg);
            }
        });
    }

}
