/*
 * Screen that shows a part's name, number, maker, status and operation log. initData reads the
 * part_number extra, connects the adapter to the list and asks the presenter to load data with the
 * session token; the presenter answers through showContent or showInfo. Without a part_number the
 * screen shows a toast and closes before any request is made.
 */
package com.dranevel.yuanwang.ui.dcs.operatedata;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.OperateDataBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/*
 * 操作记录
 */
public class OperateDataAty extends BaseActivity<OperateDataPresenter> implements OperateDataView {

    @BindView(R.id.tv_part_name)
    TextView tvPartName;
    @BindView(R.id.tv_part_number)
    TextView tvPartNumber;
    @BindView(R.id.tv_part_state)
    TextView tvPartState;
    @BindView(R.id.mrl)
    MyRecyclerView mrl;
    @BindView(R.id.tv_part_factory)
    TextView tvPartFactory;

    private OperateDataAdapter adapter;
    /**
     * showContent replaces this list rather than filling it, so it holds whatever list was last
     * passed to the adapter.
     */
    private List<OperateDataBean.ContentBean.LogListBean> logList = new ArrayList<>();
    private String token;
    private String partNumber;

    @Override
    protected OperateDataPresenter createPresenter() {
        return new OperateDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_data;
    }

    @Override
    protected void initView() {
        setupToolbar("操作记录", true,false,null);
    }

    @Override
    protected void initData() {
        partNumber = getIntent().getStringExtra("part_number");
        if (StringUtils.isEmpty(partNumber)) {
            ToastUtils.showShort("参数错误！");
            finish();
            // The return stops the adapter setup and the presenter call from running after finish.
            return;
        }
        adapter = new OperateDataAdapter();
        mrl.setLayoutManager(new LinearLayoutManager(this));
        mrl.setAdapter(adapter);
        token = UserSession.getUserToken();
        presenter.loadOperateData(token, partNumber);
    }

    @Override
    public void showContent(OperateDataBean.ContentBean content) {
        tvPartName.setText(content.getPart_name());
        tvPartNumber.setText("编号：" + content.getPart_number());
        tvPartFactory.setText("厂家：" + content.getPart_jxc());
        tvPartState.setText("状态：" + content.getPart_status_msg());
        List<OperateDataBean.ContentBean.LogListBean> log_list = content.getLog_list();
        // A null log list becomes an empty one, so the adapter gets a list with no rows instead of
        // null.
        if (log_list == null) {
            log_list = new ArrayList<>();
        }
        logList = log_list;
        adapter.setDataList(logList);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }
}
