/*
 * Connects ModifyInfoActivity's annotated fields to layout views and routes their clicks. The
 * constructor looks up each required view by id and assigns it to the target. For the four
 * clickable views (head image, head-image row, birthday row and password row) it keeps the view
 * and installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this
 * once, clearing the target's fields and the listeners; a second call throws
 * IllegalStateException.
 */
package com.dranevel.yuanwang.ui.personinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevel.yuanwang.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ModifyInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewIvHeadImg;

  private View viewRlHeadImg;

  private View viewRelChooseBirth;

  private View viewRelModifyPwd;

  /**
   * Each required lookup throws, naming the field, when the id is missing or the view has the
   * wrong type, so the layout and the activity's fields must stay in step.
   */
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    // Clickable views are fetched once as View to attach the listener, then cast to the field's
    // declared type.
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    viewIvHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_img, "field 'rlHeadImg' and method 'onViewClicked'");
    target.rlHeadImg = Utils.castView(view, R.id.rl_head_img, "field 'rlHeadImg'", RelativeLayout.class);
    viewRlHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.rbSexBoy = Utils.findRequiredViewAsType(source, R.id.rb_sex_boy, "field 'rbSexBoy'", RadioButton.class);
    target.rbSexGirl = Utils.findRequiredViewAsType(source, R.id.rb_sex_girl, "field 'rbSexGirl'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rel_chooseBirth, "field 'relChooseBirth' and method 'onViewClicked'");
    target.relChooseBirth = Utils.castView(view, R.id.rel_chooseBirth, "field 'relChooseBirth'", RelativeLayout.class);
    viewRelChooseBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_modify_pwd, "field 'relModifyPwd' and method 'onViewClicked'");
    target.relModifyPwd = Utils.castView(view, R.id.rel_modify_pwd, "field 'relModifyPwd'", RelativeLayout.class);
    viewRelModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.linRealName = Utils.findRequiredViewAsType(source, R.id.lin_real_name, "field 'linRealName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.ivHeadImg = null;
    target.rlHeadImg = null;
    target.etNickName = null;
    target.rbSexBoy = null;
    target.rbSexGirl = null;
    target.relChooseBirth = null;
    target.relModifyPwd = null;
    target.tvBirthday = null;
    target.etRealName = null;
    target.linRealName = null;

    // Detaching the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    viewIvHeadImg.setOnClickListener(null);
    viewIvHeadImg = null;
    viewRlHeadImg.setOnClickListener(null);
    viewRlHeadImg = null;
    viewRelChooseBirth.setOnClickListener(null);
    viewRelChooseBirth = null;
    viewRelModifyPwd.setOnClickListener(null);
    viewRelModifyPwd = null;
  }
}
