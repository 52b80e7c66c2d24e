/*
 * Runs a search of parts by function for one data item, identified by the id and type in the
 * launching intent, and shows the hits in a list or a no-result message. A query can come from the
 * text box, a history chip, or a recommended or model chip built from intent lists. Each of these
 * calls presenter.searchParts with a freshly read user token, dataId and the text, and the answer
 * arrives in showSearchResult. That method also records the query in a history of at most ten
 * entries, stored as JSON in SharedPreferences. Child-screen changes and unbinds set dataChanged,
 * which decides whether result 8195 goes back on exit.
 */
package com.dranevel.yuanwang.ui.dcs.searchfun;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.PartSearchDataBean;
import com.dranevel.yuanwang.bean.dcs.AddUnBindBean;
import com.dranevel.yuanwang.ui.dcs.change.ScanChangeActivity;
import com.dranevel.yuanwang.ui.dcs.exchange.ExchangeActivity;
import com.dranevel.yuanwang.ui.dcs.operatedata.OperateDataAty;
import com.dranevel.yuanwang.ui.dcs.partfuns.PartFunsActivity;
import com.dranevel.yuanwang.widget.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listener.PartOperationListener;
import session.UserSession;

/**
 * 依功能查询
 */
public class SearchFunActivity extends BaseActivity<SearchFunPresenter> implements
    SearchFunView, PartOperationListener {
  @BindView(R.id.iv_finish)
  ImageView ivFinish;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.fl_search_history)
  FlowLayout flSearchHistory;
  @BindView(R.id.fl_search_recommend)
  FlowLayout flSearchRecommend;
  @BindView(R.id.fl_search_xhao)
  FlowLayout flSearchXhao;
  @BindView(R.id.lin_search_block)
  LinearLayout linSearchBlock;
  @BindView(R.id.tv_search_result_top)
  TextView tvSearchResultTop;
  @BindView(R.id.lin_result)
  LinearLayout linResult;
  @BindView(R.id.et_content)
  EditText etContent;
  @BindView(R.id.rv_main)
  RecyclerView rvMain;
  @BindView(R.id.tv_no_content)
  TextView tvNoContent;
  @BindView(R.id.iv_del_history)
  ImageView ivDelHistory;
  /**
   * Last list shown; showSearchResult swaps a null answer for an empty list, so after the first
   * answer this is never null.
   */
  private List<PartSearchDataBean.ContentBean> searchResults;
  private SearchFunAdapter adapter;
  private List<String> keyWords;
  private List<String> xhaoWords;
  /**
   * Read once in initData from the launching intent; sent with every search, and with dataType
   * with every unbind and child screen.
   */
  private String dataId;
  private String dataType;
  /**
   * Set after a child screen reports a change or an unbind succeeds, and never cleared;
   * onBackPressed uses it to decide whether to return result 8195.
   */
  private boolean dataChanged;
  private String requestId;
  /**
   * Latest extras from a child screen's result; handed to the adapter and sent back to the caller
   * on exit.
   */
  private String changeData;
  private String changeOperate;

  /**
   * Returns query keys in insertion order, oldest first, each mapped to 0; when nothing is stored
   * the empty map created here is returned.
   */
  private LinkedHashMap<String, Integer> loadSearchHistory() {
    LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
    String historyJson = SPUtils.getInstance().getString("dev_search_history_fun");
    if (!historyJson.isEmpty()) {
      Gson gson = new Gson();
      result = gson.fromJson(historyJson, new TypeToken<LinkedHashMap<String, Integer>>() {
      }.getType());
    }
    return result;
  }

  /**
   * Rebuilds the history chips from storage on each call; removeAllViews comes first so repeated
   * refreshes do not stack duplicate chips.
   */
  private void refreshHistoryViews() {
    LinkedHashMap<String, Integer> historyMap = loadSearchHistory();
    flSearchHistory.removeAllViews();
    if (historyMap.size() > 0) {
      ivDelHistory.setVisibility(View.VISIBLE);
      List<String> historyList = new ArrayList<>();
      for (Map.Entry<String, Integer> entry : historyMap.entrySet()) {
        // Inserting at index 0 reverses the stored order so the newest query shows first, e.g.
        // stored [a, b, c] shows c, b, a.
        historyList.add(0, entry.getKey());
      }
      //动态设置关键字
      for (int i = 0; i < historyList.size(); i++) {
        // Each chip layout holds its TextView as child 0; the margins below are set on that
        // TextView, not on the added container.
        LinearLayout key_ll = (LinearLayout) LayoutInflater.from(this)
            .inflate(R.layout.item_keyword, null);
        TextView textView = (TextView) key_ll.getChildAt(0);
        LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //将每个item进行间隔
        linParam.setMargins(0, 0, 25, 30);
        textView.setLayoutParams(linParam);
        textView.setText(historyList.get(i));

        //关键词监听
        textView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The query is read back from the tapped chip, so it matches the label shown.
            String text = textView.getText().toString();
            etContent.setText(text);
            KeyboardUtils.hideSoftInput(etContent);
            //按关键词查询
            requestId = UserSession.getUserToken();
            presenter.searchParts(requestId, dataId, text);
          }
        });

        flSearchHistory.addView(key_ll);
      }
    } else {
      ivDelHistory.setVisibility(View.GONE);
    }
  }

  private void onCancelClearClick(DialogInterface dialog, int which) {
  }

  /**
   * Removing the key drops the whole history; the refresh then empties the chips and hides the
   * delete icon.
   */
  private void onClearHistoryConfirmed(DialogInterface dialog, int which) {
    SPUtils.getInstance().remove("dev_search_history_fun");
    refreshHistoryViews();
  }

  private void onCancelUnbindClick(DialogInterface dialog, int which) {
  }

  /**
   * partNumber comes from the lambda in showUnbindDialog.
   */
  private void onUnbindConfirmed(String partNumber, DialogInterface dialog, int which) {
    requestId = UserSession.getUserToken();
    presenter.unbindDevice(requestId, partNumber, dataId, dataType);
  }

  /**
   * Overwrites the whole stored JSON with the given map.
   */
  private void saveSearchHistory(LinkedHashMap<String, Integer> historyMap) {
    Gson gson = new Gson();
    String maps = gson.toJson(historyMap);
    SPUtils.getInstance().put("dev_search_history_fun", maps);
  }

  /**
   * The three show methods keep exactly one of the result list, the search block and the
   * no-content message visible.
   */
  private void showResultView() {
    linResult.setVisibility(View.VISIBLE);
    linSearchBlock.setVisibility(View.GONE);
    tvNoContent.setVisibility(View.GONE);
  }

  private void showNoContentView() {
    linResult.setVisibility(View.GONE);
    linSearchBlock.setVisibility(View.GONE);
    tvNoContent.setVisibility(View.VISIBLE);
  }

  private void showSearchBlockView() {
    linResult.setVisibility(View.GONE);
    linSearchBlock.setVisibility(View.VISIBLE);
    tvNoContent.setVisibility(View.GONE);
  }

  /**
   * The dialog is shown before its buttons are recolored, because AlertDialog creates its buttons
   * only once shown.
   */
  private void showUnbindDialog(String partName, String partNumber) {
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle("提示")
        .setMessage(String.format("是否要解绑%s %s ？", partName, partNumber))
        .setNegativeButton("否", this::onCancelUnbindClick)
        .setPositiveButton("确认解绑", (dialog1, which) -> onUnbindConfirmed(partNumber, dialog1, which)).show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(getResources().getColor(R.color.medium_pink, null));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grey, null));
    // 获取被激活的按钮,并自定义样式
  }

  @Override
  public void onUnbindRequested(String partName, String partNumber) {
    showUnbindDialog(partName, partNumber);
  }

  /**
   * Uses request code 8448, as do openExchange and openPartFuns, so onActivityResult treats
   * results from all three alike.
   */
  @Override
  public void openScanChange(String partNumber) {
    Intent intent = new Intent(this, ScanChangeActivity.class);
    intent.putExtra("data_id", dataId);
    intent.putExtra("data_type", dataType);
    intent.putExtra("old_part_number", partNumber);
    startActivityForResult(intent, 8448);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_notice_search;
  }

  @Override
  protected SearchFunPresenter createPresenter() {
    return new SearchFunPresenter(this);
  }

  @Override
  public void showSearchResult(List<PartSearchDataBean.ContentBean> contentList) {
    // A null answer is treated as an empty list, so the no-content branch runs instead of failing
    // on size().
    if (null == contentList) {
      searchResults = new ArrayList<>();
      contentList = searchResults;
    } else {
      searchResults = contentList;
    }
    linSearchBlock.setVisibility(View.GONE);
    // The query is taken from the text box, which chip taps fill before searching, so the message
    // and history use the text that was searched.
    String content = etContent.getText().toString();
    if (searchResults.size() > 0) {
      showResultView();
      tvSearchResultTop.setText(
          String.format("搜索到 %s 条结果包含[%s]", searchResults.size(), content));
      adapter.setDataList(contentList);
    } else {
      showNoContentView();
      tvNoContent.setText(String.format("未搜索到包含[%s]的内容", content));
      adapter.clear();
    }

    //保存搜索历史
    LinkedHashMap<String, Integer> historyMap = loadSearchHistory();
    // Removing an existing entry first makes the put below re-add it at the end, moving a repeated
    // query to newest.
    if (historyMap.containsKey(content)) {
      historyMap.remove(content);
    }

    String keyArray[] = new String[]{};
    keyArray = historyMap.keySet().toArray(keyArray);
    // Trims the oldest keys until nine remain, leaving room for the new one; with 12 stored, i
    // runs 12, 11, 10 and removes indices 0, 1, 2, so 9 plus the new query make 10.
    for (int i = keyArray.length; i >= 10; i--) {
      historyMap.remove(keyArray[keyArray.length - i]);
    }
    // Only key order is used; the value is always 0.
    historyMap.put(content, 0);
    saveSearchHistory(historyMap);
    refreshHistoryViews();
  }

  @Override
  public void showInfo(String result) {
    ToastUtils.showShort(result);
  }

  @Override
  public void openExchange(String number, String name, String xhao, int operateType) {
    Intent intent = new Intent(this, ExchangeActivity.class);
    intent.putExtra("part_number", number);
    intent.putExtra("part_name", name);
    intent.putExtra("part_xhao", xhao);
    intent.putExtra("exchange_type", operateType);
    startActivityForResult(intent, 8448);
  }

  @Override
  public void openOperateData(String brand) {
    // Started without a result request, so changes made there do not trigger a re-search here.
    Intent intent = new Intent(this, OperateDataAty.class);
    intent.putExtra("part_number", brand);
    startActivity(intent);
  }

  @Override
  public void openPartFuns(String brand) {
    Intent intent = new Intent(this, PartFunsActivity.class);
    intent.putExtra("part_number", brand);
    startActivityForResult(intent, 8448);
  }

  @Override
  protected void initView() {
    adapter = new SearchFunAdapter();
    adapter.setListener(this);
    rvMain.setLayoutManager(new LinearLayoutManager(this));
    rvMain.setAdapter(adapter);
    showSearchBlockView();
    // Focusing the box brings back the search block even while results are shown.
    etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          showSearchBlockView();
        }
      }
    });
  }

  @Override
  protected void initData() {
    dataId = getIntent().getStringExtra("data_id");
    dataType = getIntent().getStringExtra("data_type");
    // The screen closes only when both extras are empty; either one alone is enough to continue.
    if (StringUtils.isEmpty(dataId) && StringUtils.isEmpty(dataType)) {
      ToastUtils.showShort("参数错误");
      finish();
      return;
    }
    refreshHistoryViews();

    // Both lists are optional; a missing extra gives null and its chip section stays empty.
    keyWords = (List<String>) getIntent().getSerializableExtra("key_words");
    xhaoWords = (List<String>) getIntent().getSerializableExtra("xhao_words");
    if (null != keyWords && keyWords.size() != 0) {
      for (int i = 0; i < keyWords.size(); i++) {
        LinearLayout key_ll = (LinearLayout) LayoutInflater.from(this)
            .inflate(R.layout.item_keyword, null);
        TextView textView = (TextView) key_ll.getChildAt(0);
        LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //将每个item进行间隔
        linParam.setMargins(0, 0, 25, 30);
        textView.setLayoutParams(linParam);
        textView.setText(keyWords.get(i));

        //关键词监听
        textView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String text = textView.getText().toString();
            etContent.setText(text);
            KeyboardUtils.hideSoftInput(etContent);
            //按关键词查询
            requestId = UserSession.getUserToken();
            presenter.searchParts(requestId, dataId, text);
          }
        });

        flSearchRecommend.addView(key_ll);
      }
    }

    // Model chips work like the recommended ones but go into flSearchXhao.
    if (null != xhaoWords && xhaoWords.size() != 0) {
      for (int i = 0; i < xhaoWords.size(); i++) {
        LinearLayout key_ll = (LinearLayout) LayoutInflater.from(this)
            .inflate(R.layout.item_keyword, null);
        TextView textView = (TextView) key_ll.getChildAt(0);
        LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //将每个item进行间隔
        linParam.setMargins(0, 0, 25, 30);
        textView.setLayoutParams(linParam);
        textView.setText(xhaoWords.get(i));

        //关键词监听
        textView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            String text = textView.getText().toString();
            etContent.setText(text);
            KeyboardUtils.hideSoftInput(etContent);
            //按关键词查询
            requestId = UserSession.getUserToken();
            presenter.searchParts(requestId, dataId, text);
          }
        });

        flSearchXhao.addView(key_ll);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //子页面数据有修改后返回
    if (requestCode == 8448 && (resultCode == 8193 || resultCode == 8194)) {
      if (!dataChanged) {
        dataChanged = true;
      }
      changeData = data.getStringExtra("change_data");
      changeOperate = data.getStringExtra("change_operate");
      // The adapter gets the change first, then the current query is rerun with a fresh token to
      // reload the list.
      adapter.setNewPartInfo(changeData, changeOperate);
      requestId = UserSession.getUserToken();
      presenter.searchParts(requestId, dataId, etContent.getText().toString());
    }
  }

  @Override
  public void onBackPressed() {
    // While the adapter is null the back press does nothing.
    if (null != adapter) {
      //当查询出结果了应该先退回查询扫描页
      if (adapter.getDataList().size() > 0 && linResult.getVisibility() == View.VISIBLE) {
        showSearchBlockView();
        return;
      }

      if (dataChanged) {//仅在有数据修改时才向前一页传递搜索到的数据
        Intent intent = new Intent();
        intent.putExtra("change_data", changeData);
        intent.putExtra("change_operate", changeOperate);
        // Without dataChanged the screen finishes with no result set.
        setResult(8195, intent);
      }
      finish();
    }
  }

  /**
   * The binding class attaches this handler to the three views below.
   */
  @OnClick({R.id.iv_finish, R.id.tv_search, R.id.iv_del_history})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_finish:
        onBackPressed();
        break;
      case R.id.iv_del_history:
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("是否要清除历史搜索记录？")
            .setNegativeButton("否", this::onCancelClearClick)
            .setPositiveButton("确认清除", (dialog1, which) -> onClearHistoryConfirmed(dialog1, which)).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(getResources().getColor(R.color.medium_pink, null));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(getResources().getColor(R.color.grey, null));
        // 获取被激活的按钮,并自定义样式
        break;
      case R.id.tv_search:
        String content = etContent.getText().toString();
        // Empty text is rejected here with a toast, before any request is made.
        if (StringUtils.isEmpty(content)) {
          ToastUtils.showShort("请输入要查询的内容");
          return;
        }
        requestId = UserSession.getUserToken();
        presenter.searchParts(requestId, dataId, content);
        break;
    }
  }

  @Override
  public void onUnbindSuccess(AddUnBindBean.Content resultData) {
    ToastUtils.showShort("解绑成功！");
    if (!dataChanged) {
      dataChanged = true;
    }
    requestId = UserSession.getUserToken();
    presenter.searchParts(requestId, dataId, etContent.getText().toString());
  }
}
