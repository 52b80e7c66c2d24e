/*
 * Screen for editing a part's function configuration. Each list row is a function type with an
 * optional yes/no radio choice and a set of check boxes, of which at most one is checked at a
 * time. initData loads the rows for the part_number extra through the presenter, showPartFuns
 * hands them to the adapter, and the row listeners write the user's choices into editedList. The
 * toolbar menu item builds a comma-separated list of the checked functions and sends it to the
 * presenter. On success the screen returns result 8193 with the part number and closes.
 */
package com.dranevel.yuanwang.ui.dcs.partfuns;

import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.dcs.PartFunsBean;
import com.dranevel.yuanwang.widget.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

import session.UserSession;

/*
 * 配置修改
 */
public class PartFunsActivity extends BaseActivity<PartFunsPresenter> implements PartFunsView, BaseActivity.MenuItemListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Built in initView as an anonymous BaseQuickAdapter; its rows read and edit the two lists
     * below by position.
     */
    private BaseQuickAdapter<PartFunsBean.Content, BaseViewHolder> adapter;
    private String token;
    private String partNumber;
    //原始的数据
    private List<PartFunsBean.Content> originalList;
    //处理后的数据
    private List<PartFunsBean.Content> editedList;

    @Override
    protected PartFunsPresenter createPresenter() {
        return new PartFunsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_part_funs;
    }

    @Override
    protected void initView() {
        setupToolbar("配置修改", true,true,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PartFunsBean.Content, BaseViewHolder>(R.layout.item_part_funs) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PartFunsBean.Content bean) {
                // getItemPosition looks the bean up in the adapter's data, and the same index is
                // used for both lists, so those lists must keep the adapter's order.
                int position = getItemPosition(bean);
                baseViewHolder.setText(R.id.tv_fun_type, bean.getType_str());
                List<PartFunsBean.Content.TypeList> type_list = bean.getType_list();
                RadioGroup rgDing = baseViewHolder.findView(R.id.rg_ding);
                int dping = originalList.get(position).getDping();
                // The old listener is removed before check() so that restoring state on a recycled
                // row does not fire the previous row's listener and write into the wrong entry.
                rgDing.setOnCheckedChangeListener(null);
                // dping -1 hides the radio group, 0 checks the no button and 1 checks the yes
                // button. Any other value leaves the group's visibility and checked button as the
                // recycled row had them.
                switch (dping) {
                    case -1:
                        baseViewHolder.setGone(R.id.rg_ding, true);
                        break;
                    case 0:
                        baseViewHolder.setGone(R.id.rg_ding, false);
                        rgDing.check(R.id.rb_ding_no);
                        break;
                    case 1:
                        baseViewHolder.setGone(R.id.rg_ding, false);
                        rgDing.check(R.id.rb_ding_yes);
                        break;
                }
                rgDing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Rows whose loaded dping is -1 have a hidden group and never take a radio
                        // value.
                        if (originalList.get(position).getDping() == -1) {
                            return;
                        }
                        if (checkedId == R.id.rb_ding_no) {
                            editedList.get(position).setDping(0);

                        } else if (checkedId == R.id.rb_ding_yes) {
                            editedList.get(position).setDping(1);
                        }
                    }
                });
                // The FlowLayout is cleared first because a recycled row still holds the check
                // boxes of its previous item.
                if (type_list != null && type_list.size()>0) {
                    FlowLayout flowLayout = baseViewHolder.findView(R.id.flow_layout);
                    flowLayout.removeAllViews();
                    for (int i = 0; i < type_list.size(); i++) {
                        PartFunsBean.Content.TypeList typeList = type_list.get(i);
                        CheckBox checkBox = new CheckBox(PartFunsActivity.this.context);
                        // The check box id is its index in type_list. The listener uses it to find
                        // its siblings in the FlowLayout and to update the matching TypeList
                        // entry.
                        checkBox.setId(i);
                        checkBox.setTextSize(14);
                        // Carriage returns and line feeds are stripped so each label stays on one
                        // line, shown as name[code].
                        String funName = typeList.getFun_name().replaceAll("\r|\n", "");
                        checkBox.setText(String.format("%s[%s]", funName, typeList.getFun_code()));
                        checkBox.setTextColor(PartFunsActivity.this.getColor(R.color.colorBlack333));
                        checkBox.setChecked(typeList.getIs_selected() == 1);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                int id = buttonView.getId();
                                int childCount = flowLayout.getChildCount();
                                // Checking one box unchecks every other box in the row, so a row
                                // has at most one selected function. Each box that was checked
                                // fires its own listener when cleared, which writes 0 for it.
                                if (isChecked) {
                                    for (int j = 0; j < childCount; j++) {
                                        if (id != j) {
                                            CheckBox childAt = (CheckBox) flowLayout.getChildAt(j);
                                            childAt.setChecked(false);
                                        }
                                    }
                                }
                                editedList.get(position).getType_list().get(id).setIs_selected(isChecked ? 1 : 0);
                            }
                        });
                        flowLayout.addView(checkBox);
                    }

                } else {
                    FlowLayout emptyFlowLayout = baseViewHolder.findView(R.id.flow_layout);
                    emptyFlowLayout.removeAllViews();
                }
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        partNumber = getIntent().getStringExtra("part_number");
        if (StringUtils.isEmpty(partNumber)) {
            ToastUtils.showShort("参数错误，part_number无效");
            finish();
            return;
        }
        token = UserSession.getUserToken();
        presenter.loadPartFuns(token, partNumber);
    }

    @Override
    public void showPartFuns(List<PartFunsBean.Content> content) {
        editedList = content;
        originalList = content;
        adapter.setList(content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_show) {
            // Matches are collected into a growing array through append, which makes one copy for
            // each added item.
            String[] strings = new String[0];
            List<PartFunsBean.Content> list = editedList;
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                List<PartFunsBean.Content.TypeList> typeLists = list.get(i).getType_list();
                if (typeLists == null) {
                    continue;
                }
                for (int j = 0; j < typeLists.size(); j++) {
                    if (typeLists.get(j).getIs_selected() == 1) {
                        String s;
                        // Each checked function becomes typeId_partIdx_funId, with _dping added
                        // unless the row's dping is -1. For example, type 3, part index 2,
                        // function 17 and dping 1 give 3_2_17_1.
                        if (list.get(i).getDping()==-1) {
                             s = String.format("%s_%s_%s", list.get(i).getType_id(), list.get(i).getPart_idx(), typeLists.get(j).getFun_id());
                        }else{
                            s = String.format("%s_%s_%s_%s",list.get(i).getType_id(), list.get(i).getPart_idx(), typeLists.get(j).getFun_id(), list.get(i).getDping());
                        }
                        strings = append(strings, s);
                    }
                }
            }
            // Arrays.toString gives "[a, b]"; removing spaces and then the brackets leaves "a,b".
            // With nothing checked it gives "[]", so the string sent is empty. Spaces inside an
            // item are removed as well.
            String replace = Arrays.toString(strings).replace(" ", "");
            String substring = replace.substring(1, replace.length() - 1);//去掉[]
            Log.i(getPackageName(), substring);
            token = UserSession.getUserToken();
            presenter.saveFuns(token, partNumber, substring);
        }
    }

    /**
     * Returns a new array one longer than original with newItem last, leaving original unchanged.
     * For an empty array and "a" it returns ["a"].
     */
    private static String[] append(String[] original, String newItem) {
        // 创建一个新的数组，长度为原始数组的长度加 1
        String[] newArray = new String[original.length + 1];

        // 将原始数组中的元素复制到新的数组中
        for (int i = 0; i < original.length; i++) {
            newArray[i] = original[i];
        }

        // 将新项添加到新的数组的末尾
        newArray[original.length] = newItem;

        return newArray;
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showSaveSuccess() {
        ToastUtils.showShort("保存成功！");
        Intent intent = new Intent();
        intent.putExtra("change_data", partNumber);
        intent.putExtra("change_operate", "[最近修改]");
        // The calling screen receives result code 8193 together with the change_data and
        // change_operate extras.
        setResult(8193, intent);
        finish();
    }
}
