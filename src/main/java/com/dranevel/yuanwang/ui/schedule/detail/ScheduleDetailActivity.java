/*
 * Shows and edits one user's schedule, a list of days each holding start and end time ranges, and
 * sends it back through the presenter. initView reads the name and id from the intent and wires
 * the adapter; initData builds the date picker and asks the presenter for the current schedule,
 * which arrives in showDetail. The add menu item opens the date picker, which appends a new day
 * unless its formatted date is already listed. The adapter reports edits back so scheduleDays
 * follows its list. Saving flattens all ranges into a JSON array and passes it with schIds to the
 * presenter, whose onSaveSuccess or showConflict callback ends the flow.
 */
package com.dranevel.yuanwang.ui.schedule.detail;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.base.mvp.BaseActivity;
import com.dranevel.yuanwang.bean.ScheduleDetailBean;
import com.dranevel.yuanwang.widget.MyRecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import event.EventMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;
import session.UserSession;

public class ScheduleDetailActivity extends BaseActivity<ScheduleDetailPresenter> implements BaseActivity.MenuItemListener, ScheduleDetailView {

    /**
     * realName only feeds the toolbar title; userId and requestToken go with every presenter call,
     * and the token is read again from UserSession before each request.
     */
    private String realName, userId, requestToken;
    @BindView(R.id.mrv_main)
    MyRecyclerView mrvMain;
    private ScheduleDetailAdapter adapter;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Starts empty so the adapter has a list before the server replies; showDetail, the listener
     * and the date picker replace it, so buildSchDataJson reads the current edits.
     */
    private List<ScheduleDetailBean.ContentBean.SchDataBean> scheduleDays = new ArrayList<>();
    private TimePickerView datePicker;
    private String selectedDate;
    /**
     * Must yield the same text as stored sch_date values, because the duplicate check compares
     * formatted strings, not dates; the adapter parses sch_date with this same pattern.
     */
    private SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日");
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd");
    private QuickPopup popup;
    @BindView(R.id.tv_no_sch_tips)
    TextView tvNoSchTips;
    /**
     * Set once a loaded schedule has at least one day and never cleared here; it keeps the save
     * button visible after every day is deleted, so the emptied schedule can still be sent.
     */
    private boolean hasSchedule = false;
    /**
     * Taken from the server reply and passed back unchanged with each save.
     */
    private String schIds;

    @Override
    protected ScheduleDetailPresenter createPresenter() {
        return new ScheduleDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_schedule_detail;
    }

    @Override
    protected void initView() {
        realName = getIntent().getStringExtra("real_name");
        userId = getIntent().getStringExtra("user_id");
        setupToolbar(String.format("%s的排班设置", realName), true, true, this);
        // The adapter changes its own list, so both callbacks re-read it. Only removal updates
        // visibility, since adding a range cannot empty the list.
        adapter = new ScheduleDetailAdapter(this, new ScheduleDetailAdapter.ScheduleChangeListener() {
            @Override
            public void onDataChanged() {
                scheduleDays = adapter.getDataList();
            }

            @Override
            public void onItemRemoved(int position) {
                scheduleDays = adapter.getDataList();
                updateSaveVisibility();
            }
        });
        mrvMain.setLayoutManager(new LinearLayoutManager(this));
        mrvMain.setAdapter(adapter);
        adapter.setDataList(scheduleDays);
    }

    /**
     * The empty tip shows exactly when no days remain. Example: a loaded schedule of two days with
     * both deleted shows the tip and keeps the save button; with nothing loaded and nothing added,
     * the button is hidden.
     */
    private void updateSaveVisibility() {
        if (scheduleDays.size() > 0) {
            btnSave.setVisibility(View.VISIBLE);
            tvNoSchTips.setVisibility(View.GONE);
        } else {
            tvNoSchTips.setVisibility(View.VISIBLE);
            if (hasSchedule) {
                btnSave.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        initDatePicker();
        requestToken = UserSession.getUserToken();
        // The reply comes back through showDetail; until then the list stays empty.
        presenter.getScheduleDetail(requestToken, userId);
    }


    @Override
    public void showDetail(ScheduleDetailBean.ContentBean content) {
        // A null content leaves the list, buttons and schIds unchanged, while a null sch_data
        // counts as an empty schedule.
        if (content == null) {
            return;
        }
        if (content.getSch_data() == null) {
            scheduleDays = new ArrayList<>();
        } else {
            scheduleDays = content.getSch_data();
        }
        if (scheduleDays.size() > 0) {
            btnSave.setVisibility(View.VISIBLE);
            tvNoSchTips.setVisibility(View.GONE);
            hasSchedule = true;
        } else {
            btnSave.setVisibility(View.GONE);
            tvNoSchTips.setVisibility(View.VISIBLE);
        }
        schIds = content.getSch_ids();
        adapter.setDataList(scheduleDays);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_add:
                // datePicker is built in initData; the picked date is handled by its
                // OnTimeSelectListener.
                datePicker.show();
                break;
        }
    }

    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                String data = null;
                try {
                    data = buildSchDataJson();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The token is read again here instead of reusing the one from initData.
                requestToken = UserSession.getUserToken();
                presenter.saveSchedule(requestToken, userId, data, schIds);
                break;
        }
    }


    /**
     * Flattens every day's ranges into one list, dropping day boundaries. A range is skipped when
     * StringUtils.isEmpty holds for either its start or end. Each day's sch_detail must be non-null
     * here.
     */
    private String buildSchDataJson() throws ParseException {
        SchedulePayload schedulePayload = new SchedulePayload();
        List<SchedulePayload.TimeRange> items = new ArrayList<>();
        SchedulePayload.TimeRange dayBean;
        List<ScheduleDetailBean.ContentBean.SchDataBean.SchDetailBean> schDetail;
        for (int i = 0; i < scheduleDays.size(); i++) {
            schDetail = scheduleDays.get(i).getSch_detail();
            for (int j = 0; j < schDetail.size(); j++) {
                dayBean = new SchedulePayload.TimeRange();
                if (StringUtils.isEmpty(schDetail.get(j).getS_time()) || StringUtils.isEmpty(schDetail.get(j).getE_time())) {
                    continue;
                }
                dayBean.setStartTime(schDetail.get(j).getS_time());
                dayBean.setEndTime(schDetail.get(j).getE_time());
                items.add(dayBean);
            }
        }
        schedulePayload.setItems(items);
        // Gson writes field names as keys, giving {"sch_data":[{"s_time":...,"e_time":...}]}; only
        // the array text is returned, e.g. [] when no complete range exists.
        Gson gson = new Gson();
        String json = gson.toJson(schedulePayload);
        JsonElement parse = new JsonParser().parse(json);
        JsonObject asJsonObject = parse.getAsJsonObject();
        return asJsonObject.get("sch_data").toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void initDatePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range runs from now to the same month and day three years later, and only year,
        // month and day wheels are shown.
        endDate.set(startDate.get(Calendar.YEAR) + 3, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = sdfYMD.format(date);
                String day = chineseDateFormat.format(date);
                // A day counts as a duplicate only when its formatted text equals some day's
                // sch_date exactly.
                boolean hasConflict = false;
                for (int i = 0; i < scheduleDays.size(); i++) {
                    if (day.equals(scheduleDays.get(i).getSch_date())) {
                        hasConflict = true;
                        break;
                    }
                }
                if (hasConflict) {
                    ToastUtils.showShort("请勿重复添加同一日期排班");
                } else {
                    // The new day has no ranges; its sch_detail stays unset until the adapter's
                    // add-time control creates one.
                    List<ScheduleDetailBean.ContentBean.SchDataBean> list = new ArrayList<>();
                    ScheduleDetailBean.ContentBean.SchDataBean dayBean = new ScheduleDetailBean.ContentBean.SchDataBean();
                    dayBean.setSch_date(day);
                    list.add(dayBean);
                    adapter.addData(list);
                    scheduleDays = adapter.getDataList();
                    updateSaveVisibility();
                }
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setRangDate(Calendar.getInstance(), endDate)
                .setDividerColor(0xFF444444)
                .setTitleText("选择日期")
                .setTitleSize(18)
                .isDialog(true)
                .build();
    }

    @Override
    public void onSaveSuccess() {
        // Posted on the default EventBus with this type so subscribers waiting for it can refresh;
        // then the screen closes.
        EventMessage eventMessage = new EventMessage();
        eventMessage.type = "refresh_schedule_list";
        EventBus.getDefault().post(eventMessage);
        ToastUtils.showShort("保存成功");
        finish();
    }

    @Override
    public void showConflict(String msg) {
        // Both popup sizes are 8/10 of the screen width. Multiplying before dividing keeps precision: 1079
        // gives 863, where dividing first would give 856.
        popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_conflict)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.CENTER)
                        .outSideDismiss(true)
                        .maxWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .minWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                        .withShowAnimation(AnimationUtils.loadAnimation(this, R.anim.enter_from_bottom))
                        .withDismissAnimation(AnimationUtils.loadAnimation(this, R.anim.exit_to_bottom))
                        .withClick(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses through the popup field, which holds the conflict
                                // popup shown most recently.
                                popup.dismiss();
                            }
                        })
                )
                .show();
        // The message is set after show(), by looking the text view up in the popup's content.
        TextView tvContent = (TextView) popup.findViewById(R.id.tv_content);
        tvContent.setText(msg);
    }


    /**
     * Gson serializes these private fields by name, so sch_data, s_time and e_time are the JSON
     * keys; renaming them changes the payload sent on save.
     */
    static class SchedulePayload {
        private List<TimeRange> sch_data;

        public void setItems(List<TimeRange> items) {
            this.sch_data = items;
        }

        public static class TimeRange {
            private String s_time;
            private String e_time;

            public void setStartTime(String startTime) {
                s_time = startTime;
            }

            public void setEndTime(String endTime) {
                e_time = endTime;
            }
        }
    }

}
