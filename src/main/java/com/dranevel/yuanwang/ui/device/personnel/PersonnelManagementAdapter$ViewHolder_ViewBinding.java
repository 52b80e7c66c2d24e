/*
 * Looks up the six views of one personnel list row by id and stores them on a
 * PersonnelManagementAdapter.ViewHolder; unbind nulls them again. Each lookup fails if the id is
 * absent from source or the view has another type. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.dranevel.yuanwang.ui.device.personnel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class PersonnelManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonnelManagementAdapter.ViewHolder target;

  public PersonnelManagementAdapter$ViewHolder_ViewBinding(PersonnelManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHeader'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view with id btn_remove is stored as btnManage, the button whose press the adapter
    // reports to its manage listener.
    target.btnManage = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnManage'", Button.class);
    target.tvGuanliyuan = Utils.findRequiredViewAsType(source, R.id.tv_guanliyuan, "field 'tvGuanliyuan'", TextView.class);
    target.tvCaozuogong = Utils.findRequiredViewAsType(source, R.id.tv_caozuogong, "field 'tvCaozuogong'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelManagementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.btnManage = null;
    target.tvGuanliyuan = null;
    target.tvCaozuogong = null;
  }
}
