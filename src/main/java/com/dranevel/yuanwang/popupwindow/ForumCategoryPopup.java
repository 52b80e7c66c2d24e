/*
 * Shows a centered popup listing the forum categories held in the user session, lets the user
 * check one row, and on confirm hands that row's id and title to a listener. show() stores the
 * context and listener, builds the popup, dims the host window to half opacity and fills a
 * single-choice list. Every dismissal restores full opacity through the dismiss listener and
 * clears the shared instance, so the next getInstance() call builds a new object. The context
 * passed to show() must be an Activity, because the dimming code casts it to one.
 */
package com.dranevel.yuanwang.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dranevel.yuanwang.R;
import com.dranevel.yuanwang.bean.ForumCateBean;

import java.util.List;

import session.UserSession;

public class ForumCategoryPopup implements View.OnClickListener {

    private ListView listView;
    private Context context;
    /**
     * Shared instance handed out by getInstance(); PopupDismissListener sets it back to null on
     * each dismissal.
     */
    private static ForumCategoryPopup instance = null;
    private PopupWindow popupWindow;
    public interface OnCategorySelectedListener {

        void onCategorySelected(String id, String title);

    }

    private OnCategorySelectedListener listener;
    private List<ForumCateBean.ContentBean> categories;
    /**
     * Title of the last confirmed category; set only after a valid row has been checked.
     */
    private String selectedTitle = "";
    /**
     * Checked row read on confirm; -1 means no row, and it is reset to -1 after every confirm
     * click.
     */
    private int selectedPosition = -1;
    private TextView tvConfirm;


    /**
     * Returns the shared popup, creating one on the first call or after a dismissal has cleared
     * it.
     */
    public static ForumCategoryPopup getInstance() {
        if (instance == null)
            instance = new ForumCategoryPopup();
        return instance;
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole Activity window: 0.5 dims it while the popup is open and
        // 1.0 restores it. It relies on context set by show(), so calling it earlier fails.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    /**
     * 隐藏弹窗
     */
    public void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @SuppressLint("InflateParams")
    public void show(Context mContext, View view, OnCategorySelectedListener _listener) {
        this.context = mContext;
        this.listener = _listener;

        // Inflated with no parent, so the PopupWindow's WRAP_CONTENT sizes below decide the
        // popup's size.
        View mPopupView = LayoutInflater.from(context).inflate(R.layout.popup_forum_category, null);
        // The last argument makes the popup focusable, so it takes touch and key focus from the
        // window beneath.
        popupWindow = new PopupWindow(mPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(R.style.dialog_animation);
        // A fully transparent background, so only the layout's own drawing shows while the popup
        // is open.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.5F);

        // A touch that reaches the root view, meaning one not taken by a child such as the list or
        // the confirm text, closes the popup.
        mPopupView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                    // Clearing the field makes later confirm clicks and dismissPopup() skip the
                    // closed window.
                    popupWindow = null;
                }
                return false;
            }
        });

        //弹窗消失监听
        popupWindow.setOnDismissListener(new PopupDismissListener());

        tvConfirm =  mPopupView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        // Read on every show; the adapter and the confirm handler both index this same list, so a
        // checked position maps straight to its category.
        categories = UserSession.getForumCategories();


        listView = mPopupView.findViewById(R.id.list_view);

        CategoryAdapter mHistoryAdd = new CategoryAdapter(context,categories);
        // Single-choice mode makes the ListView track one checked row, which
        // getCheckedItemPosition() returns on confirm.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(mHistoryAdd);

    }

    /**
     * 弹窗消失监听
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Undoes the 0.5 dimming applied in show().
            setBackgroundAlpha(1.0F);
            // Dropping the shared instance means the next getInstance() returns a fresh popup
            // instead of this closed one.
            instance = null;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // The ListView returns -1 when no row is checked. If the third row is checked it
                // returns 2, and categories.get(2) supplies both the title and the id below.
                selectedPosition  = listView.getCheckedItemPosition();

                if(selectedPosition  != -1) {

                    // The popup is closed before the listener runs, so the listener sees the popup
                    // already gone.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }

                    selectedTitle = categories.get(selectedPosition).getTitle();

                    String selectedCategoryId = categories.get(selectedPosition).getId();

                    if (listener != null) {
                        listener.onCategorySelected(selectedCategoryId,selectedTitle);
                    }
                } else {

                    // With no row checked, the popup stays open and only a toast is shown.
                    ToastUtils.showShort("必需选择一个分类");

                }
                // Reset so a stale index never carries over to the next confirm.
                selectedPosition = -1;
                break;

        }
    }

    /**
     * Caches the title view of a row so a recycled row skips findViewById.
     */
    final class ViewHolder {
        public TextView tvTitle;
    }

    /**
     * Adapts the category list to the ListView; item ids are simply the row positions.
     */
    class CategoryAdapter extends BaseAdapter {
        private List<ForumCateBean.ContentBean> data;
        private LayoutInflater inflater;

        public CategoryAdapter(Context context, List<ForumCateBean.ContentBean> data) {
            this.data = data;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return data.size();
        }

        public Object getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is offered; a recycled row takes its holder
         * from the tag. In both cases the title is set from the category at this position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_category, null);
                holder.tvTitle = convertView.findViewById(R.id.tv_title);
                CheckBox checkBox = convertView.findViewById(R.id.ck_status);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(data.get(position).getTitle());

            return convertView;
        }
    }



}
