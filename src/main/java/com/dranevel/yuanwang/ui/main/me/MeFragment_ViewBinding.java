/*
 * Binds the views of a MeFragment layout to the fragment's fields and wires its click handling,
 * using the Butterknife library's Unbinder contract. The constructor finds each view by resource
 * id in the given root, casts it to the field's type and stores it on the fragment. Twenty-two of
 * the views also get a debouncing listener that forwards every click to the fragment's single
 * onViewClicked(View) method, and this object keeps its own reference to each of those views.
 * unbind() must run once, after the constructor, to null every fragment field and detach every
 * listener; a second call throws.
 */
package com.dranevel.yuanwang.ui.main.me;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.widget.MarqueeView;
import com.dranevel.yuanwang.widget.VerticalRefreshLayout;

/**
 * Holds the bound fragment until unbind() clears it; a non-null target doubles as the "still
 * bound" flag checked there.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(), which reads a null value as a repeated
   * call.
   */
  private MeFragment target;

  /**
   * Each *View field keeps its own reference to a view that received a click listener, so unbind()
   * can still remove the listener after it has nulled the matching fragment field. Only clickable
   * views get such a field; views bound without a listener, such as vrlMe, have none.
   */
  private View btnLoginView;

  private View ivHeaderView;

  private View tvNickNameView;

  private View ivEditPersonInfoView;

  private View linMyTopicView;

  private View linPersonManagerView;

  private View linDeviceManagerView;

  private View linPatternManagerView;

  private View linMachineDataView;

  private View linSettingView;

  private View flMsgCenterView;

  private View linAllOrderView;

  private View linNeedRechargeView;

  private View linOverdueView;

  private View linFinishedView;

  private View linRentAccountView;

  private View linFactoryManagerView;

  private View linScheduleManagerView;

  private View linRentManageView;

  private View linPcbManageView;

  private View linRentManageOldView;

  private View linPatternTransView;

  /**
   * target must already declare every field assigned here and an onViewClicked(View) method;
   * source is the root searched for the ids. Lookups run in a fixed order, and the first missing
   * or wrongly typed view throws out of the constructor, leaving the fields assigned before it in
   * place.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up, cast into the fragment field, then copied
    // to its own *View field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType looks up and casts in one step for views that need no listener; the
    // quoted text names the field in the exception thrown when the id is missing or the view has
    // another type.
    target.vrlMe = Utils.findRequiredViewAsType(source, R.id.vrl_me, "field 'vrlMe'", VerticalRefreshLayout.class);
    // The lookup is split from the cast here because the same uncast View is needed for the
    // listener; the description also names onViewClicked so an error points at both bindings.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // Kept apart from target.btnLogin so unbind() can still reach this view once the fragment
    // field is null.
    btnLoginView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still waiting
    // for its reset to run on the main thread, and that state is shared by all such listeners, so
    // two quick taps on different rows dispatch only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method with itself, so onViewClicked can tell them
        // apart only through v, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_person_info, "field 'ivEditPersonInfo' and method 'onViewClicked'");
    target.ivEditPersonInfo = Utils.castView(view, R.id.iv_edit_person_info, "field 'ivEditPersonInfo'", ImageView.class);
    ivEditPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text: bound without a listener and therefore absent from the *View fields and
    // from the listener removal in unbind().
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_my_topic, "field 'linMyTopic' and method 'onViewClicked'");
    target.linMyTopic = Utils.castView(view, R.id.lin_my_topic, "field 'linMyTopic'", LinearLayout.class);
    linMyTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_person_manager, "field 'linPersonManager' and method 'onViewClicked'");
    target.linPersonManager = Utils.castView(view, R.id.lin_person_manager, "field 'linPersonManager'", LinearLayout.class);
    linPersonManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_device_manager, "field 'linDeviceManager' and method 'onViewClicked'");
    target.linDeviceManager = Utils.castView(view, R.id.lin_device_manager, "field 'linDeviceManager'", LinearLayout.class);
    linDeviceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pattern_manager, "field 'linPatternManager' and method 'onViewClicked'");
    target.linPatternManager = Utils.castView(view, R.id.lin_pattern_manager, "field 'linPatternManager'", LinearLayout.class);
    linPatternManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_machine_data, "field 'linMachineData' and method 'onViewClicked'");
    target.linMachineData = Utils.castView(view, R.id.lin_machine_data, "field 'linMachineData'", LinearLayout.class);
    linMachineDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setting, "field 'linSetting' and method 'onViewClicked'");
    target.linSetting = Utils.castView(view, R.id.lin_setting, "field 'linSetting'", LinearLayout.class);
    linSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message icon and count get no listener from this class; only the fl_msg_center container
    // bound next does.
    target.ivMsgCenter = Utils.findRequiredViewAsType(source, R.id.iv_msg_center, "field 'ivMsgCenter'", ImageView.class);
    target.tvMsgNumber = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_msg_center, "field 'flMsgCenter' and method 'onViewClicked'");
    target.flMsgCenter = Utils.castView(view, R.id.fl_msg_center, "field 'flMsgCenter'", FrameLayout.class);
    flMsgCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers bound with no listener; the fragment only holds them.
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_main, "field 'linMain'", LinearLayout.class);
    target.linDeviceRent = Utils.findRequiredViewAsType(source, R.id.lin_device_rent, "field 'linDeviceRent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_all_order, "field 'linAllOrder' and method 'onViewClicked'");
    target.linAllOrder = Utils.castView(view, R.id.lin_all_order, "field 'linAllOrder'", LinearLayout.class);
    linAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tips text is bound separately from its lin_need_recharge row, and only the row carries a
    // listener.
    target.tvNeedRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_need_recharge_tips, "field 'tvNeedRechargeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_need_recharge, "field 'linNeedRecharge' and method 'onViewClicked'");
    target.linNeedRecharge = Utils.castView(view, R.id.lin_need_recharge, "field 'linNeedRecharge'", LinearLayout.class);
    linNeedRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOverdueTips = Utils.findRequiredViewAsType(source, R.id.tv_overdue_tips, "field 'tvOverdueTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_overdue, "field 'linOverdue' and method 'onViewClicked'");
    target.linOverdue = Utils.castView(view, R.id.lin_overdue, "field 'linOverdue'", LinearLayout.class);
    linOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_finished, "field 'linFinished' and method 'onViewClicked'");
    target.linFinished = Utils.castView(view, R.id.lin_finished, "field 'linFinished'", LinearLayout.class);
    linFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rent_account, "field 'linRentAccount' and method 'onViewClicked'");
    target.linRentAccount = Utils.castView(view, R.id.lin_rent_account, "field 'linRentAccount'", LinearLayout.class);
    linRentAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from lin_mv through tv_level are display-only; marqueeView is cast to the app's
    // MarqueeView, so the layout must declare that class or a subclass at this id.
    target.linMv = Utils.findRequiredViewAsType(source, R.id.lin_mv, "field 'linMv'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvNeedRechargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_recharge_title, "field 'tvNeedRechargeTitle'", TextView.class);
    target.tvOverdueTitle = Utils.findRequiredViewAsType(source, R.id.tv_overdue_title, "field 'tvOverdueTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_factory_manager, "field 'linFactoryManager' and method 'onViewClicked'");
    target.linFactoryManager = Utils.castView(view, R.id.lin_factory_manager, "field 'linFactoryManager'", LinearLayout.class);
    linFactoryManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_schedule_manager, "field 'linScheduleManager' and method 'onViewClicked'");
    target.linScheduleManager = Utils.castView(view, R.id.lin_schedule_manager, "field 'linScheduleManager'", LinearLayout.class);
    linScheduleManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rent_manage, "field 'linRentManage' and method 'onViewClicked'");
    target.linRentManage = Utils.castView(view, R.id.lin_rent_manage, "field 'linRentManage'", LinearLayout.class);
    linRentManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivUnusualMore and tvUnusualNum carry no listener here.
    target.ivUnusualMore = Utils.findRequiredViewAsType(source, R.id.iv_unusual_more, "field 'ivUnusualMore'", ImageView.class);
    target.tvUnusualNum = Utils.findRequiredViewAsType(source, R.id.tv_unusual_num, "field 'tvUnusualNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pcb_manage, "field 'linPcbManage' and method 'onViewClicked'");
    target.linPcbManage = Utils.castView(view, R.id.lin_pcb_manage, "field 'linPcbManage'", LinearLayout.class);
    linPcbManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lin_rent_manage_old gets its own listener just like lin_rent_manage, so both rows reach
    // onViewClicked and differ only by id.
    view = Utils.findRequiredView(source, R.id.lin_rent_manage_old, "field 'linRentManageOld' and method 'onViewClicked'");
    target.linRentManageOld = Utils.castView(view, R.id.lin_rent_manage_old, "field 'linRentManageOld'", LinearLayout.class);
    linRentManageOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linRentManageGroup = Utils.findRequiredViewAsType(source, R.id.lin_rent_manage_group, "field 'linRentManageGroup'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type at view_old_rent is accepted, though
    // the id must still exist.
    target.viewOldRent = Utils.findRequiredView(source, R.id.view_old_rent, "field 'viewOldRent'");
    // Last clickable view; any clickable view added here also needs its own *View field and a
    // matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.lin_pattern_trans, "field 'linPatternTrans' and method 'onViewClicked'");
    target.linPatternTrans = Utils.castView(view, R.id.lin_pattern_trans, "field 'linPatternTrans'", LinearLayout.class);
    linPatternTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and click listeners; it may be called only once per
   * binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are touched.
    MeFragment target = this.target;
    // A second unbind() finds target null and throws here instead of failing on the already nulled
    // *View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a retry would report the bindings as cleared.
    this.target = null;

    // Clears all forty fragment fields set by the constructor, display-only ones included, so the
    // fragment holds no view from the old layout.
    target.vrlMe = null;
    target.btnLogin = null;
    target.ivHeader = null;
    target.tvNickName = null;
    target.ivEditPersonInfo = null;
    target.tvCompanyName = null;
    target.linMyTopic = null;
    target.linPersonManager = null;
    target.linDeviceManager = null;
    target.linPatternManager = null;
    target.linMachineData = null;
    target.linSetting = null;
    target.ivMsgCenter = null;
    target.tvMsgNumber = null;
    target.flMsgCenter = null;
    target.linMain = null;
    target.linDeviceRent = null;
    target.linAllOrder = null;
    target.tvNeedRechargeTips = null;
    target.linNeedRecharge = null;
    target.tvOverdueTips = null;
    target.linOverdue = null;
    target.linFinished = null;
    target.linRentAccount = null;
    target.linMv = null;
    target.marqueeView = null;
    target.tvAccountMoney = null;
    target.tvNeedRechargeTitle = null;
    target.tvOverdueTitle = null;
    target.tvLevel = null;
    target.linFactoryManager = null;
    target.linScheduleManager = null;
    target.linRentManage = null;
    target.ivUnusualMore = null;
    target.tvUnusualNum = null;
    target.linPcbManage = null;
    target.linRentManageOld = null;
    target.linRentManageGroup = null;
    target.viewOldRent = null;
    target.linPatternTrans = null;

    // Listeners are detached through the retained *View references because the fragment fields
    // were nulled above; each anonymous listener captures target, so a listener left attached
    // would keep the fragment reachable from its view.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    ivEditPersonInfoView.setOnClickListener(null);
    ivEditPersonInfoView = null;
    linMyTopicView.setOnClickListener(null);
    linMyTopicView = null;
    linPersonManagerView.setOnClickListener(null);
    linPersonManagerView = null;
    linDeviceManagerView.setOnClickListener(null);
    linDeviceManagerView = null;
    linPatternManagerView.setOnClickListener(null);
    linPatternManagerView = null;
    linMachineDataView.setOnClickListener(null);
    linMachineDataView = null;
    linSettingView.setOnClickListener(null);
    linSettingView = null;
    flMsgCenterView.setOnClickListener(null);
    flMsgCenterView = null;
    linAllOrderView.setOnClickListener(null);
    linAllOrderView = null;
    linNeedRechargeView.setOnClickListener(null);
    linNeedRechargeView = null;
    linOverdueView.setOnClickListener(null);
    linOverdueView = null;
    linFinishedView.setOnClickListener(null);
    linFinishedView = null;
    linRentAccountView.setOnClickListener(null);
    linRentAccountView = null;
    linFactoryManagerView.setOnClickListener(null);
    linFactoryManagerView = null;
    linScheduleManagerView.setOnClickListener(null);
    linScheduleManagerView = null;
    linRentManageView.setOnClickListener(null);
    linRentManageView = null;
    linPcbManageView.setOnClickListener(null);
    linPcbManageView = null;
    linRentManageOldView.setOnClickListener(null);
    linRentManageOldView = null;
    // Every clickable view bound in the constructor must appear in this list; the twenty-two pairs
    // mirror the twenty-two *View fields.
    linPatternTransView.setOnClickListener(null);
    linPatternTransView = null;
  }
}
