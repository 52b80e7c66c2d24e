/*
 * Shows the details of one conversion, identified by the "transId" intent extra, and offers a
 * download of its result file. initView hides the content container, and initData fetches the
 * detail through the presenter using the user token. On success the presenter calls showContent,
 * which fills the base and param containers with key/value rows and reveals the container. The
 * file URL that showContent stores is what the download button later hands to the download screen.
 */
package com.dranevel.yuanwang.ui.patterntrans.detail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PatternTransDetailBean;
import com.dranevel.yuanwang.ui.patterntrans.download.PatternTransDownloadActivity;

import java.util.List;

import session.UserSession;

public class PatternTransDetailActivity extends BaseActivity<PatternTransDetailPresenter> implements PatternTransDetailView {

    @BindView(R.id.linBase)
    LinearLayout linBase;
    @BindView(R.id.linParam)
    LinearLayout linParam;
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.linContent)
    LinearLayout linContent;

    @Override
    protected PatternTransDetailPresenter createPresenter() {
        return new PatternTransDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_trans_detail;
    }

    /**
     * fileUrl stays null until showContent runs. onBindClick re-checks it, so a click before any
     * content arrives only shows a toast.
     */
    private String token, fileUrl;

    @Override
    public void showContent(PatternTransDetailBean.ContentBean content) {
        // The container becomes visible only once a successful response arrives; initView hides it
        // so nothing shows while the request is pending.
        linContent.setVisibility(View.VISIBLE);
        fileUrl = content.getFile_url();
        // StringUtils.isEmpty treats null and "" alike, so the download button is hidden in both
        // cases.
        if (StringUtils.isEmpty(fileUrl)) {
            btnDownload.setVisibility(View.GONE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
        }
        List<PatternTransDetailBean.ContentBean.BaseBean> list_base = content.getBase();
        List<PatternTransDetailBean.ContentBean.BaseBean> list_param = content.getParam();
        // Both containers are cleared first so that a repeated showContent call replaces the rows
        // instead of appending duplicates.
        linBase.removeAllViews();
        linParam.removeAllViews();
        // Each entry becomes one TextView. For example, a base list of three entries yields three
        // rows, while a null or empty list yields a single placeholder row.
        if (list_base != null && list_base.size() > 0) {
            for (int i = 0; i < list_base.size(); i++) {
                TextView textView = new TextView(this);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(list_base.get(i).getKey() + "" + list_base.get(i).getVal());
                textView.setPadding(0, 5, 0, 5);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.text_black, null));
                linBase.addView(textView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText("" );
            textView.setPadding(0, 5, 0, 5);
            textView.setTextSize(15);
            textView.setTextColor(getResources().getColor(R.color.text_black, null));
            linBase.addView(textView);
        }
        // The param list follows the same rule as the base list: one row per entry, or one
        // placeholder row when it is null or empty.
        if (list_param != null && list_param.size() > 0) {
            for (int i = 0; i < list_param.size(); i++) {
                TextView textView = new TextView(this);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(list_param.get(i).getKey() + "" + list_param.get(i).getVal());
                textView.setPadding(0, 5, 0, 5);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.text_black, null));
                linParam.addView(textView);
            }
        } else {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText("");
            textView.setPadding(0, 5, 0, 5);
            textView.setTextSize(getResources().getDimension(R.dimen.dp_14));
            textView.setTextColor(getResources().getColor(R.color.text_black, null));
            linParam.addView(textView);
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void initView() {
        linContent.setVisibility(View.GONE);
        setupToolbar("", true, false, null);
    }

    @Override
    protected void initData() {
        String transId = getIntent().getStringExtra("transId");
        // Without a transaction id there is nothing to load, so the screen closes. The return is
        // needed because finish() does not stop initData from going on to call the presenter.
        if (StringUtils.isEmpty(transId)) {
            ToastUtils.showShort("");
            finish();
            return;
        }
        token = UserSession.getUserToken();
        // The result comes back asynchronously through showContent, showInfo or showError; nothing
        // in this activity waits for it.
        presenter.loadDetail(token, transId);
    }

    @OnClick({R.id.btnDownload})
    public void onBindClick(View v) {
        if (v.getId() == R.id.btnDownload) {
            if (StringUtils.isEmpty(fileUrl)) {
                ToastUtils.showShort("下载地址有误");
                return;
            }
            // The download screen receives the URL under the "download_url" extra key and must
            // read it with the same name.
            Intent intent = new Intent(context, PatternTransDownloadActivity.class);
            intent.putExtra("download_url", fileUrl);
            startActivity(intent);
        }
    }
}
