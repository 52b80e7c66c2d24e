/*
 * Shows a centered popup where the user picks a start time and an end time. Each time is picked in
 * a TimePickerView limited to the span from the first day of the month two months back up to
 * today. show() inflates the layout, dims the activity, looks up the views and preloads both times
 * from AlarmFilterPrefs. Clicks then open a picker, cancel, or validate and confirm. Confirmed
 * values are saved back to AlarmFilterPrefs and passed to the TimeSelectListener together with the
 * type given to show(). The shared instance is cleared when the popup closes, so the next
 * getInstance returns a fresh object.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import prefs.AlarmFilterPrefs;
import util.ClickGuard;
import utils.ColorUtil;
import utils.DateRangeUtil;

public class PopCustomTimeTool implements View.OnClickListener {

    /**
     * These annotated fields are filled by initViews with findViewById each time show() runs.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The shared instance; DismissListener sets it back to null.
     */
    private static PopCustomTimeTool instance;
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Times in yyyy-MM-dd HH:mm form, loaded from prefs and replaced by picker choices. The sure
     * branch validates and saves these strings, not the TextView contents.
     */
    private String startTime;
    private String endTime;
    private TimeSelectListener listener;
    private TimePickerView timePicker;
    /**
     * Prevents a second picker from opening while one is showing. Cleared when a picker is shown,
     * and set again on selection or when the picker closes.
     */
    private boolean needShowPicker = true;
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;
    /**
     * Caller value passed back unchanged in onConfirm.
     */
    private int type;

    public interface TimeSelectListener{
        void cancel();
        void onConfirm(String startTime,String endTime,int i);
    }

    /**
     * Creates the shared instance lazily; after a dismiss this returns a new one.
     */
    public static PopCustomTimeTool getInstance() {
        if (instance == null) {
            instance = new PopCustomTimeTool();
        }
        return instance;
    }

    /**
     * Formats to minute precision in the default locale and time zone, using the same pattern that
     * parseTime reads.
     */
    public static String formatTime(Date date) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateformat.format(date);
    }

    /**
     * The ParseException is caught inside, so on bad input the result is the current time. On
     * success, seconds and milliseconds keep their current values because set() only touches year
     * through minute.
     */
    public static Calendar parseTime(String strTime) throws ParseException {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //使用Calendar类设置时间与日期
        Calendar date = Calendar.getInstance();
        try {
            //使用dateformat.parse將string 转换为date
            java.util.Date d = dateformat.parse(strTime);
            //将date set到calendar對象中
            date.set(d.getYear() + 1900, d.getMonth(), d.getDate(), d.getHours(), d.getMinutes());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Calendar.add rolls the year as needed; for example, -2 from February gives December of the
     * previous year.
     */
    private Calendar addMonths(Date date, int monthcount)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, monthcount);
        return cal;
    }

    /**
     * Must run after initViews because it writes to the TextViews found there.
     */
    private void restoreTimes() {
        startTime = AlarmFilterPrefs.getStartTime();
        endTime = AlarmFilterPrefs.getEndTime();
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Looks up the six views by id and routes the four clickable ones to onClick.
     */
    private void initViews(View view) {
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        rlStartTime = (RelativeLayout) view.findViewById(R.id.rl_start_time);
        rlEndTime = (RelativeLayout) view.findViewById(R.id.rl_end_time);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
    }

    /**
     * Requires the context from show() to be an Activity; show() uses 0.5 and DismissListener
     * restores 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Closing fires DismissListener, which restores the alpha and clears the shared instance.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each call inflates a fresh view and creates a new focusable PopupWindow, replacing any
     * earlier reference.
     */
    public void show(final Context context, View parent, int type) {
        this.context = context;
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_custom_time, null);
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.time_pick_anim);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.5f);
        // Consumes touches that reach the root view, so taps on empty areas of the popup go no
        // further; child click listeners still receive their own taps.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        popupWindow.setOnDismissListener(new DismissListener());
        // initViews must come before restoreTimes, which writes to the views found here.
        initViews(view);
        restoreTimes();
    }

    public void setOnTimeSelectListener(TimeSelectListener listener) {
        this.listener = listener; }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_start_time:
                // Defaults to now, and is replaced by the shown start time when that field is not
                // empty, so the picker opens on the current value.
                startCalendar = Calendar.getInstance();
                if (!"".equals(tvStartTime.getText())) {
                    try {
                        startCalendar = PopCustomTimeTool.parseTime(tvStartTime.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The upper limit of the picker range is today's date.
                Calendar selectedDate = Calendar.getInstance();
                int year = selectedDate.get(Calendar.YEAR);//获取年
                int month = selectedDate.get(Calendar.MONTH);//获取月
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);//获取日
                // The lower limit is day 1 of the month two months back; from any day in March,
                // the earliest selectable day is the first of January.
                Calendar addm = addMonths(new Date(), -2);
                int syear = addm.get(Calendar.YEAR);//获取年
                syear = addm.get(Calendar.YEAR);//获取年
                int smonth = addm.get(Calendar.MONTH);//获取月
                Calendar startDate = Calendar.getInstance();
                startDate.set(syear, smonth, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(year, month, day);
                (timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startTime = PopCustomTimeTool.formatTime(date);
                        tvStartTime.setText(PopCustomTimeTool.formatTime(date));
                        needShowPicker = true;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("", "", "", "时", "分", "")
                        .isCenterLabel(true)
                        .setDividerColor(Color.DKGRAY)
                        .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setRangDate(startDate, endDate)
                        .setBgColor(0x00FFFFFF)
                        .setDecorView(null).isDialog(true)
                        .setTitleText(context.getString(R.string.time_picker_start_time))
                        .build()).setDate(startCalendar);
                // Allows a picker to open again after this one closes without a selection.
                timePicker.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        needShowPicker = true;
                    }
                });

                // Shows the picker only if no other picker is open.
                if (needShowPicker) {
                    timePicker.show();
                    needShowPicker = false;
                }

                break;
            case R.id.rl_end_time:
                // Follows the same flow as the start branch, but fills endTime and the end field.
                endCalendar = Calendar.getInstance();
                if (!"".equals(tvEndTime.getText())) {
                    try {
                        endCalendar = PopCustomTimeTool.parseTime(tvEndTime.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                Calendar selectedEndDate = Calendar.getInstance();
                int yearEnd = selectedEndDate.get(Calendar.YEAR);//获取年
                int monthEnd = selectedEndDate.get(Calendar.MONTH);//获取月
                int dayEnd = selectedEndDate.get(Calendar.DAY_OF_MONTH);//获取日
                Calendar addme = addMonths(new Date(), -2);
                int syearE = addme.get(Calendar.YEAR);//获取年
                syearE = addme.get(Calendar.YEAR);//获取年
                int smonthE = addme.get(Calendar.MONTH);//获取月
                Calendar startDateE = Calendar.getInstance();
                startDateE.set(syearE, smonthE, 1);
                Calendar endDateE = Calendar.getInstance();
                endDateE.set(yearEnd, monthEnd, dayEnd);
                (timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = PopCustomTimeTool.formatTime(date);
                        tvEndTime.setText(PopCustomTimeTool.formatTime(date));
                        needShowPicker = true;
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("", "", "", "时", "分", "")
                        .isCenterLabel(true)
                        .setDividerColor(Color.DKGRAY)
                        .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setRangDate(startDateE, endDateE)
                        .setBgColor(0x00FFFFFF)
                        .setDecorView(null).isDialog(true)
                        .setTitleText(context.getString(R.string.time_picker_end_time))
                        .build()).setDate(endCalendar);
                timePicker.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        needShowPicker = true;
                    }
                });

                if (needShowPicker) {
                    timePicker.show();
                    needShowPicker = false;
                }

                break;
            case R.id.tv_cancle:
                // Closes the popup first; cancel is reported only when neither time has been
                // chosen.
                popupWindow.dismiss();
                if ("".equals(tvStartTime.getText()) && "".equals(tvEndTime.getText())) {
                    listener.cancel();
                }
                break;
            case R.id.tv_sure:
                // The checks run in order: start present, then end present, then the range check
                // against 31 days. checkRange results 1 and 3 both show the end-before-start
                // message, 2 shows the over-31-days message, and any other result is accepted.
                if ("".equals(tvStartTime.getText())) {
                    ToastUtils.showShort("请选择开始时间");
                } else if ("".equals(tvEndTime.getText())) {
                    ToastUtils.showShort("请选择结束时间");
                } else if (DateRangeUtil.checkRange(startTime, endTime, 31.0f) == 1) {
                    ToastUtils.showShort("结束时间必须在开始时间之后");
                } else if (DateRangeUtil.checkRange(startTime, endTime, 31.0f) == 3) {
                    ToastUtils.showShort("结束时间必须在开始时间之后");
                } else if (DateRangeUtil.checkRange(startTime, endTime, 31.0f) == 2) {
                    ToastUtils.showShort("选择的日期区间不能超31天，请重新选择");
                } else {
                    // On acceptance, the pair and a display range text are saved before the
                    // listener is notified and the popup closes. Because both fields are
                    // non-empty, the dismiss handler does not report cancel.
                    AlarmFilterPrefs.setStartTime(startTime);
                    AlarmFilterPrefs.setEndTime(endTime);
                    AlarmFilterPrefs.setRangeText(DateRangeUtil.formatDate(startTime)+" -- "+DateRangeUtil.formatDate(endTime));
                    listener.onConfirm(startTime,endTime,type);
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Runs on every close of the popup: it restores full window alpha, clears the shared instance,
     * and reports cancel when both fields are empty.
     */
    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            PopCustomTimeTool.this.setWindowAlpha(1.0f);
            PopCustomTimeTool.instance = null;
            if ("".equals(tvStartTime.getText()) && "".equals(tvEndTime.getText())) {
                listener.cancel();
            }
        }
    }
}
