/*
 * Lets the user choose Chinese or English. Both buttons share onClick, which saves
 * is_first_choose_language as false. It then applies Locale.CHINA or Locale.UK through
 * LanguageUtils and closes the screen.
 */
package com.dranevel.yuanwang.ui.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.ui.main.MainActivity;

import java.util.Locale;

public class ChooseLanguageAty extends Activity implements View.OnClickListener {
  @BindView(R.id.btn_chinese)
  Button btnChinese;
  @BindView(R.id.btn_english)
  Button btnEnglish;

  private void bindClickListeners() {
    // Must run after ButterKnife.bind in onCreate, because before that the button fields are still
    // null.
    btnChinese.setOnClickListener(this);
    btnEnglish.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    // Any other view id falls through without saving the flag or closing the screen.
    switch (view.getId()) {
      case R.id.btn_chinese:
        SPUtils.getInstance().put("is_first_choose_language",false);
        LanguageUtils.applyLanguage(Locale.CHINA);
        finish();
        break;
      case R.id.btn_english:
        SPUtils.getInstance().put("is_first_choose_language",false);
        LanguageUtils.applyLanguage(Locale.UK);
        finish();
        break;
    }

  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_choose_language);
    ButterKnife.bind(this);
    bindClickListeners();

  }

  @Override
  public void onBackPressed() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

  @Override
  protected void onStop() {
    super.onStop();

  }
}
