/*
 * Fetches map data for the live map screen and hands each result to a LiveMapView. Each of the
 * three loads subscribes one apiService request with an MvpObserver tied to the view. On success,
 * the reply's returnNo is compared with "0000", and only then is its content passed to the
 * matching show method.
 */
package com.dranevel.yuanwang.ui.rentmanagement.map;

import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.MvpObserver;
import com.dranevel.yuanwang.bean.RentEquPosdataBean;
import com.dranevel.yuanwang.bean.RentMapStaticSiteBean;
import com.dranevel.yuanwang.bean.RentStaticEqudataBean;

public class LiveMapPresenter extends BasePresenter<LiveMapView>{

    public LiveMapPresenter(LiveMapView view) {
        super(view);
    }

    /**
     * Requests positions for the codes in equCodes under userId, filtered by warnFlag. A reply
     * whose returnNo is anything but "0000" is dropped, and no view method runs.
     */
    public void loadEquipmentPosition(String userId, String equCodes, Integer warnFlag) {
        subscribe(apiService.getEquPosdata(userId, equCodes, warnFlag), new MvpObserver<RentEquPosdataBean>(view) {
            @Override
            public void onSuccess(RentEquPosdataBean data) {
                // Comparing from the literal means a null returnNo does not throw; it just counts
                // as unsuccessful.
                if ("0000".equals(data.getReturnNo())) {
                    view.showEquipmentPosition(data.getContent());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * Unlike the other two loads, this one reports other codes. "9997" calls the no-argument
     * showLoading, and anything else shows the server's returnInfo as an error. Here warnFlag is a String and
     * comes before equCodes.
     */
    public void loadStaticEquipment(String userId, String warnFlag, String equCodes) {
        subscribe(apiService.getStaticEqudata(userId, warnFlag, equCodes), new MvpObserver<RentStaticEqudataBean>(view, true) {
            @Override
            public void onSuccess(RentStaticEqudataBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.showStaticEquipment(data.getContent());
                }else
                if ("9997".equals(data.getReturnNo())) {
                    view.showLoading();
                }else{
                    view.showError(data.getReturnInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }


    /**
     * Follows the same pattern without a warn flag. Content goes to showStaticSites only on
     * "0000", and any other returnNo is ignored.
     */
    public void loadStaticSites(String userId, String equCodes) {
        subscribe(apiService.getMapStaticSite(userId, equCodes), new MvpObserver<RentMapStaticSiteBean>(view) {
            @Override
            public void onSuccess(RentMapStaticSiteBean data) {
                if ("0000".equals(data.getReturnNo())) {
                    view.showStaticSites(data.getContent());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Request failures reach onFailure and show through showError(msg), as in the
                // other two loads.
                view.showError(msg);
            }
        });
    }
}
