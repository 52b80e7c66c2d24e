/*
 * Lets the user choose Chinese or English and applies the choice from the toolbar save item.
 * initData reads the stored "KEY_LOCALE" preference, which must split on '$' into exactly two
 * parts, falls back to the system locale otherwise, and checks the matching radio button. Changing
 * the checked button updates the pending locale in onCheckedChanged2. Tapping a language row does
 * the same as tapping its button. Only the save item hands the pending locale to
 * LanguageUtils.applyLanguage, so leaving without saving changes nothing.
 */
package com.dranevel.yuanwang.ui.settings;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BasePresenter;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.widget.MyRadioGroup;

import util.ClickGuard;

import java.util.Locale;

public class LanguageActivity extends BaseActivity implements BaseActivity.MenuItemListener, MyRadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_chinese)
    RadioButton rbChinese;
    @BindView(R.id.lin_chinese)
    LinearLayout linChinese;
    @BindView(R.id.rb_english)
    RadioButton rbEnglish;
    @BindView(R.id.lin_english)
    LinearLayout linEnglish;
    @BindView(R.id.rg_language)
    MyRadioGroup rgLanguage;

    /**
     * Pending choice, seeded from the stored preference or the system locale and replaced on each
     * radio change. It is applied only on save.
     */
    private Locale locale;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_language;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used: this screen reads the preference and applies the locale itself.
        return null;
    }

    @Override
    protected void initView() {
        // Passes this activity as the menu listener so toolbar item selections reach
        // onMenuItemSelected.
        setupToolbarWithResId(R.string.my_language, true, true, this);
        rgLanguage.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        Locale systemLocale = context.getResources().getConfiguration().locale;
        String oldLocale = SPUtils.getInstance().getString("KEY_LOCALE");
        String[] oldLocales = oldLocale.split("\\$");
        // A missing or malformed value falls back to the system locale. For example, a value with
        // no '$' splits into one part, and one with two '$' splits into three.
        if (oldLocales.length != 2) {
            locale = systemLocale;
        } else {
            if (oldLocales[0].equals(Locale.CHINA.getLanguage())) {
                locale = Locale.CHINA;
            } else if (oldLocales[0].equals(Locale.UK.getLanguage())) {
                locale = Locale.UK;
            }
        }

        // Only the language code is compared, so any Chinese system locale checks the Chinese
        // button. A language other than Chinese or English checks neither button.
        if (locale.getLanguage().equals(Locale.CHINA.getLanguage())) {
            rbChinese.setChecked(true);
        } else if (locale.getLanguage().equals(Locale.UK.getLanguage())) {
            rbEnglish.setChecked(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCheckedChanged2(MyRadioGroup group, int checkedId) {
        // Any other id leaves the pending locale unchanged.
        switch (checkedId) {
            case R.id.rb_chinese:
                locale = Locale.CHINA;
                break;
            case R.id.rb_english:
                locale = Locale.UK;
                break;
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.save:
                // Only this menu item applies the pending locale.
                LanguageUtils.applyLanguage(locale, true);
                break;
        }
    }

    @OnClick({R.id.lin_chinese, R.id.lin_english})
    public void onViewClicked(View view) {
        // Ignores a tap that ClickGuard reports as coming too soon after the previous one.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.lin_chinese:
                // The whole row acts like its radio button, so a tap anywhere on it selects that
                // language.
                rbChinese.setChecked(true);
                break;
            case R.id.lin_english:
                rbEnglish.setChecked(true);
                break;
        }
    }
}
