/*
 * Lets the user look up a part by a typed or scanned code, and keeps a short saved history of
 * successful lookups. Taps on the scan icon, the search button and the clear-history text all
 * arrive through onClick. A search or a tap on a history row sends the session token and a part id
 * to the presenter, and its success path calls showPartDetail. That method opens DevTreeActivity,
 * rewrites the stored history map under "dev_search_history_data" and rebuilds the on-screen list.
 * historyList is shared by the click, remove and clear handlers, and initView must create the
 * adapter before initData fills it.
 */
package com.dranevel.yuanwang.ui.dcs.scansearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.dcs.CodeBean;
import com.dranevel.yuanwang.bean.dcs.DevHistoryBean;
import com.dranevel.yuanwang.ui.dcs.dev.DevTreeActivity;
import com.dranevel.yuanwang.ui.scancode.ScanCodeActivity;
import com.dranevel.yuanwang.widget.MyRecyclerView;
import com.dranevel.yuanwang.widget.drawabletextview.DrawableTextView;
import com.huawei.hms.ml.scan.HmsScan;

import storage.HistoryStore;

import session.UserSession;

import adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScanSearchActivity extends BaseActivity<ScanSearchPresenter> implements ScanSearchView {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.mrv_history)
    MyRecyclerView mrvHistory;
    @BindView(R.id.dtv_del_history)
    DrawableTextView dtvDelHistory;

    /**
     * Created in initView; initData and all later handlers expect it to be non-null.
     */
    private ScanSearchHistoryAdapter historyAdapter;

    private String requestId;
    /**
     * Set just before each search, so when showPartDetail reads it later it holds whichever id was
     * last sent, whether typed or taken from history.
     */
    private String partId;
    /**
     * Newest-first list that the adapter displays; showPartDetail replaces it with a new list,
     * while removing and clearing change it in place.
     */
    private List<DevHistoryBean> historyList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_search;
    }

    @Override
    protected ScanSearchPresenter createPresenter() {
        return new ScanSearchPresenter(this);
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.showShort(info);
    }

    @Override
    protected void initView() {
        setupToolbar("部件查询", true, false, null);
        historyAdapter = new ScanSearchHistoryAdapter();
        mrvHistory.setLayoutManager(new LinearLayoutManager(this));
        mrvHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void initData() {
        //获取历史记录：倒序
        for (Map.Entry entry : HistoryStore.load("dev_search_history_data").entrySet()) {
            historyList.add(0, (DevHistoryBean) entry.getValue());
        }
        historyAdapter.setDataList(historyList);
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemId ,int position) {
                requestId = UserSession.getUserToken();
                // The tapped row maps straight into historyList because this same list was handed
                // to setDataList.
                partId = historyList.get(position).getPartId();
                presenter.searchPart(requestId, partId);
            }
        });
        historyAdapter.setRemoveListener(new ScanSearchHistoryAdapter.RemoveItemListener() {
            @Override
            public void removeItem(int position) {
                // The adapter has already deleted the entry from storage before calling this, so
                // only the in-memory list and the view are updated here.
                historyList.remove(position);
                historyAdapter.setDataList(historyList);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing intent is ignored, which leaves the text box unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // 4353 is the request code used when ScanCodeActivity is started, so only that activity's
        // result is read.
        if (requestCode == 4353) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                // Only fills in the raw scanned value; the search still needs a press of the
                // search button.
                etCode.setText(obj.originalValue);
            }
        }
    }

    @OnClick({R.id.iv_scan_code, R.id.btn_search, R.id.dtv_del_history})
    public void onClick(View v) {
        switch (v.getId()) {
            //扫码
            case R.id.iv_scan_code:
                // The camera permission is asked for first, and the scanner opens only in
                // onGranted.
                PermissionUtils.permission("android.permission.CAMERA").callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        startActivityForResult(new Intent(context, ScanCodeActivity.class), 4353);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        ToastUtils.showShort("权限获取失败！");
                    }
                }).request();
                break;

            //搜索
            case R.id.btn_search:
                requestId = UserSession.getUserToken();
                // The input is upper-cased, so "ab12" is searched as "AB12" and saved to history
                // in that form.
                partId = etCode.getText().toString().toUpperCase();
                // Empty input stops here, before any request is sent.
                if (StringUtils.isEmpty(partId)) {
                    ToastUtils.showShort("请先扫码");
                    return;
                }
                presenter.searchPart(requestId, partId);
                break;

            //清空记录
            case R.id.dtv_del_history:
                // With no history the confirmation dialog is not shown.
                if (historyList.size() == 0) {
                    return;
                }
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setCancelable(true)
                        .setMessage("是否清空历史记录？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Memory and the saved key are cleared together, so restarting the
                                // screen does not bring the entries back.
                                historyList.clear();
                                SPUtils.getInstance().remove("dev_search_history_data");
                                historyAdapter.setDataList(historyList);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                // Colours are set after show() because getButton returns the dialog's buttons only
                // once the dialog has been shown.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent, null));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_99, null));

                break;
        }
    }

    @Override
    public void showPartDetail(CodeBean codeBean) {
        CodeBean.Content content = codeBean.getContent();
        Intent intent = new Intent(this, DevTreeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data_id", content.getData_id());
        bundle.putString("data_type", content.getData_type());
        // Falls back to the searched partId when the reply has no part number.
        bundle.putString("data_num", StringUtils.isEmpty(content.getPart_number()) ? partId : content.getPart_number());
        intent.putExtras(bundle);
        startActivity(intent);

        //保存历史记录
        LinkedHashMap<String, DevHistoryBean> devHistory = HistoryStore.load("dev_search_history_data");
        // Removing partId before it is added again moves a repeated search to the end of the map,
        // so it becomes the newest entry rather than a duplicate.
        if (devHistory.containsKey(partId)) {
            devHistory.remove(partId);
        }
        String[] keys = devHistory.keySet().toArray(new String[0]);
        // Removes the oldest keys until four remain, so the put below leaves at most five. With
        // six keys it removes keys[0] and keys[1], with five it removes keys[0], and with four or
        // fewer it removes nothing.
        for (int i = keys.length; i >= 5; i--) {
            devHistory.remove(keys[keys.length - i]);
        }
        devHistory.put(partId, new DevHistoryBean(content.getEqu_code(), partId, content.getPart_xhao()));
        HistoryStore.save("dev_search_history_data", devHistory);

        //更新数据
        List<DevHistoryBean> newList = new ArrayList<>();
        // Rebuilt newest first, in the same order initData uses.
        for (Map.Entry<String, DevHistoryBean> entry : devHistory.entrySet()) {
            newList.add(0, entry.getValue());
        }
        historyList = newList;
        historyAdapter.setDataList(historyList);
    }
}
