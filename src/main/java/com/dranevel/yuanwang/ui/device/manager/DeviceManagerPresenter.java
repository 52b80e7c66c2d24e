/*
 * Wraps the four API calls this screen needs and passes each result to DeviceManagerView. Each
 * method subscribes an apiService observable with an MvpObserver. Return number "0000" hands the
 * content to the matching view callback, "9997" calls showLoading, and failures reported through
 * onFailure go to showInfo, which also ends a running refresh.
 */
package com.dranevel.yuanwang.ui.device.manager;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.BaseBean;
import com.dranevel.yuanwang.bean.DeviceGroupListBean;
import com.dranevel.yuanwang.bean.DeviceGroupsBean;

public class DeviceManagerPresenter extends BasePresenter<DeviceManagerView> {
  public DeviceManagerPresenter(DeviceManagerView view) {
    super(view);
  }

  public void loadWorkshops(String userId) {
    subscribe(apiService.getWorkshops(userId), new MvpObserver<DeviceGroupsBean>(view) {
      @Override
      public void onSuccess(DeviceGroupsBean bean) {
        // For workshops and groups, any other return number is ignored: the view gets no callback
        // and no message.
        if ("0000".equals(bean.getReturnNo())) {
          DeviceManagerPresenter.this.view.showWorkshops(bean.getContent());
        } else if ("9997".equals(bean.getReturnNo())) {
          view.showLoading();
        }
      }

      @Override
      public void onFailure(String msg) {
        view.showInfo(msg);
      }
    });
  }

  public void loadGroups(String userId, String workshopId) {
    subscribe(apiService.getSubDeviceGroups(userId, workshopId), new MvpObserver<DeviceGroupsBean>(view) {
      @Override
      public void onSuccess(DeviceGroupsBean bean) {
        if ("0000".equals(bean.getReturnNo())) {
          DeviceManagerPresenter.this.view.showGroups(bean.getContent());
        } else if ("9997".equals(bean.getReturnNo())) {
          view.showLoading();
        }
      }

      @Override
      public void onFailure(String msg) {
        view.showInfo(msg);
      }
    });
  }

  /**
   * selectedIds is the comma-joined id string built by the activity; an empty string, meaning
   * nothing is checked, is passed on unchanged.
   */
  public void saveDeviceGroups(String userId, String workshopId, String groupId, String selectedIds) {
    subscribe(apiService.saveDeviceGroups(userId, workshopId, groupId, selectedIds), new MvpObserver<BaseBean>(view) {
      @Override
      public void onSuccess(BaseBean bean) {
        if ("0000".equals(bean.getReturnNo())) {
          DeviceManagerPresenter.this.view.onSaveSuccess();
        } else if ("9997".equals(bean.getReturnNo())) {
          view.showLoading();
        } else {
          // Any other return number shows the server's returnInfo through showError, which also
          // ends a running refresh.
          view.showError(bean.getReturnInfo());
        }
      }

      @Override
      public void onFailure(String msg) {
        view.showInfo(msg);
      }
    });
  }

  public void loadDevices(String userId, String workshopId, String groupId) {
    subscribe(apiService.getGroupDevices(userId, workshopId, groupId), new MvpObserver<DeviceGroupListBean>(view) {
      @Override
      public void onSuccess(DeviceGroupListBean bean) {
        if ("0000".equals(bean.getReturnNo())) {
          DeviceManagerPresenter.this.view.showDevices(bean.getContent());
        } else if ("9997".equals(bean.getReturnNo())) {
          view.showLoading();
        } else {
          // As in the save call, other return numbers show returnInfo through showError and stop
          // the refresh spinner.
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
