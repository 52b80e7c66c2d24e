/*
 * Callbacks that LiveMapPresenter uses to deliver device positions, static equipment data and
 * static sites, alongside the error and loading methods inherited from BaseView.
 */
package com.dranevel.yuanwang.ui.rentmanagement.map;

import com.dranevel.yuanwang.base.mvp.BaseView;
import com.dranevel.yuanwang.bean.RentEquPosdataBean;
import com.dranevel.yuanwang.bean.RentMapStaticSiteBean;
import com.dranevel.yuanwang.bean.RentStaticEqudataBean;

public interface LiveMapView extends BaseView {

    void showEquipmentPosition(RentEquPosdataBean.Content data);

    void showStaticEquipment(RentStaticEqudataBean.Content data);

    void showStaticSites(RentMapStaticSiteBean.Content data);
}
