/*
 * Shows a centered popup where the user picks a start and an end date, each from a date-only
 * picker, and reports the range through TimeRangeCallback. show inflates the layout, dims the host
 * window, binds the views by hand and fills in the initial dates. Tapping a row opens a picker
 * bounded from the first of the month two months back up to today. The sure button validates both
 * dates before calling onRangeConfirmed. setCallback must run before any dismissal, because the
 * dismiss path calls the callback directly.
 */
package com.dranevel.yuanwang.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import util.ClickGuard;
import utils.ColorUtil;
import utils.DateRangeUtil;

public class PopCustomTimeSchTool implements View.OnClickListener {

    /**
     * bindViews fills these annotated fields from the popup's content view, and the _ViewBinding
     * class can also assign them.
     */
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Context context;
    private PopupWindow popupWindow;
    private static PopCustomTimeSchTool instance;
    private TimeRangeCallback callback;
    private TimePickerView pickerView;

    /**
     * Gates the call to show() so a second tap does nothing until one of the callbacks sets this back
     * to true.
     */
    private boolean needsShow = true;//是否显示


    /**
     * Creates the instance on first use. DismissListener sets it back to null, so a call after a
     * dismissal builds a fresh object with no callback and no views.
     */
    public static PopCustomTimeSchTool getInstance() {

        if (instance == null) {
            instance = new PopCustomTimeSchTool();
        }
        return instance;
    }

    /**
     * Both are rebuilt on each row tap from the text shown, and they only set the picker's
     * starting position.
     */
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;
    /**
     * Hold yyyy-MM-dd strings, written by setDates and by the picker callbacks and read by the
     * sure button.
     */
    private String startDate, endDate;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;

    public PopCustomTimeSchTool() {
    }

    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Date.getYear counts from 1900, which is why 1900 is added back. Seconds and milliseconds
     * keep the current time's values from Calendar.getInstance(). On a bad string the
     * ParseException is caught and printed, and the Calendar for now is returned instead.
     */
    public static Calendar parseDate(String dateString) throws ParseException {
        SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd");
        Calendar dummyDate = Calendar.getInstance();

        try {
            Date date = ff.parse(dateString);
            dummyDate.set(date.getYear() + 1900, date.getMonth(), date.getDate(), date.getHours(), date.getMinutes());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dummyDate;
    }

    /**
     * Must run after bindViews, because the text views stay null until bindViews looks them up.
     */
    private void setDates(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
    }

    /**
     * Looks up all six views in the content view and sends clicks from the four interactive ones
     * to onClick.
     */
    private void bindViews(View contentView) {
        tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        rlStartTime = (RelativeLayout) contentView.findViewById(R.id.rl_start_time);
        rlEndTime = (RelativeLayout) contentView.findViewById(R.id.rl_end_time);
        tvStartTime = (TextView) contentView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) contentView.findViewById(R.id.tv_end_time);
        tvCancle.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole host window, where 0.5 dims it and 1 restores it. The stored
     * context is cast to Activity, so show must receive an Activity.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismissal: it restores full alpha, drops the shared instance and calls cancel,
     * so the callback must already be set.
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1);
            instance = null;
            callback.cancel();
        }
    }

    /**
     * 在月份加减期间
     */
    private Calendar addMonths(Date date, int type) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add rolls the year over when needed. For example, month index 0 with type -2
        // lands on index 10 of the previous year, and a day past the new month's end is clamped to
        // that month's last day.
        cal.add(Calendar.MONTH, type);//data日期 type 月数，正数，负数均可。
        return cal;
    }

    /**
     * Each call inflates a new layout and creates a new PopupWindow, replacing the previous
     * popupWindow reference.
     */
    public void show(final Context context, final View targetView, String startDate, String endDate) {
        this.context = context;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_custom_date, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,//里面放置着需要展示的View
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.animTranslate);//设置popupWindow显示和关闭时的动画
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);


        popupWindow.showAtLocation(targetView, Gravity.CENTER, 0, 0);

        setWindowAlpha(0.5f);//窗口透明度设置为50%

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //PopupWindow消失的监听
        popupWindow.setOnDismissListener(new DismissListener());//使背景变亮
        // Runs after showAtLocation but before setDates, because setDates writes into the views
        // that bindViews looks up.
        bindViews(contentView);
        setDates(startDate, endDate);
    }

    /**
     * DismissListener, the cancel button and the sure button all call the callback without a null
     * check.
     */
    public void setCallback(TimeRangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        Calendar calendar_current = Calendar.getInstance();
        switch (v.getId()) {
            // Starts the picker on the date shown, or on now when the text is empty or cannot be
            // parsed.
            case R.id.rl_start_time: {
                startCalendar = Calendar.getInstance();
                if (!"".equals(tvStartTime.getText())) {
                    try {
                        startCalendar = parseDate(tvStartTime.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                int endYear = calendar_current.get(Calendar.YEAR);
                int endMonth = calendar_current.get(Calendar.MONTH);
                int endDay = calendar_current.get(Calendar.DAY_OF_MONTH);

                // The selectable range runs from the 1st of the month two months back up to today.
                // For example, if today is in month index 1, the earliest pick is the 1st of index
                // 11 of the previous year.
                Calendar calendar_two = addMonths(new Date(), -2);
                int year = calendar_two.get(Calendar.YEAR);
                int month = calendar_two.get(Calendar.MONTH);

                Calendar startDate = Calendar.getInstance();
                startDate.set(year, month, 1);//设置起始时间
                Calendar endDate2 = Calendar.getInstance();
                endDate2.set(endYear, endMonth, endDay);//设置终止时间


                // Each tap builds a new picker. Picking a date stores and shows the formatted
                // value and sets needsShow back to true.
                pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        PopCustomTimeSchTool.this.startDate = formatDate(date);
                        tvStartTime.setText(formatDate(date));
                        needsShow = true;

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "时", "分", "")
                        .isCenterLabel(true)
                        .setDividerColor(0xFF444444)
                        .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setRangDate(startDate, endDate2)
                        .setBgColor(0xffffff)
                        .setDecorView(null)
                        .isDialog(true)
                        .setTitleText(context.getString(R.string.start_time))
                        .build();
                pickerView.setDate(startCalendar);


                // Closing the picker without picking a date also resets needsShow, so the row can
                // open a picker again.
                pickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        needsShow = true;
                    }
                });

                // A picker is built on every tap, but it is shown only while needsShow is true.
                if (needsShow) {
                    pickerView.show();
                    needsShow = false;
                }
                break;
            }
            // Works like the start branch with the same range, but writes endDate. The end is not
            // bounded by the chosen start, so the order of the two dates is checked only on sure.
            case R.id.rl_end_time:

                endCalendar = Calendar.getInstance();
                if (!"".equals(tvEndTime.getText())) {
                    try {
                        endCalendar = parseDate(tvEndTime.getText().toString());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                int endYear2 = calendar_current.get(Calendar.YEAR);
                int endMonth2 = calendar_current.get(Calendar.MONTH);
                int endDay2 = calendar_current.get(Calendar.DAY_OF_MONTH);


                Calendar calendar_two2 = addMonths(new Date(), -2);
                int year2 = calendar_two2.get(Calendar.YEAR);
                int month2 = calendar_two2.get(Calendar.MONTH);

                Calendar startDate2 = Calendar.getInstance();
                startDate2.set(year2, month2, 1);//设置起始时间
                Calendar endDate3 = Calendar.getInstance();
                endDate3.set(endYear2, endMonth2, endDay2);//设置终止时间


                pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = formatDate(date);
                        tvEndTime.setText(formatDate(date));
                        needsShow = true;
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("", "", "", "时", "分", "")
                        .isCenterLabel(true)
                        .setDividerColor(0xFF444444)
                        .setSubCalSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setTitleSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setContentTextSize(ColorUtil.getDimen(context, R.dimen.picker_text_size))
                        .setRangDate(startDate2, endDate3)
                        .setBgColor(0xffffff)
                        .setDecorView(null)
                        .isDialog(true)
                        .setTitleText(context.getString(R.string.end_time))
                        .build();


                pickerView.setDate(endCalendar);

                pickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        needsShow = true;
                    }
                });

                if (needsShow) {
                    pickerView.show();
                    needsShow = false;
                }

                break;
            // dismiss() runs DismissListener, which restores the window alpha and clears the
            // shared instance.
            case R.id.tv_cancle:
                popupWindow.dismiss();
                callback.cancel();
                break;
            case R.id.tv_sure:
                // Each failed check shows a toast and returns, leaving the popup open.
                if ("".equals(tvStartTime.getText())) {
                    ToastUtils.showShort("请选择开始时间");
                    return;
                }
                if ("".equals(tvEndTime.getText())) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                // checkRange gets the two stored strings and a limit of 31. A result of 1 reports
                // that the end is before the start, 2 reports a span over 31 days, and any other
                // value passes.
                if (DateRangeUtil.checkRange(startDate, endDate, 31) == 1) {
                    ToastUtils.showShort("结束时间必须大于等于开始时间");
                    return;
                } else if (DateRangeUtil.checkRange(startDate, endDate, 31) == 2) {
                    ToastUtils.showShort("选择的日期区间不能超31天，请重新选择");
                    return;
                }
                // The callback receives the range before dismiss() runs.
                callback.onRangeConfirmed(startDate, endDate);
                popupWindow.dismiss();
                break;
        }
    }

    public interface TimeRangeCallback {
        void onRangeConfirmed(String startDate, String endDate);

        void cancel();
    }

}
