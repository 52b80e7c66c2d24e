package com.dranevel.yuanwang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A radio group that also tracks RadioButtons nested inside child ViewGroups and keeps a single
 * checked id across all of them.
 */
@SuppressLint("NewApi")
public class MyRadioGroup extends LinearLayout {

    private static final String TAG = MyRadioGroup.class.getSimpleName();
    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener checkedChangeHandler;
    // when true, checkedChangeHandler discards events
    private boolean updatingChecked = false;
    // 按id记录RadioButton
    private HashMap<Integer, RadioButton> radioButtonsById = new HashMap<>();
    // passive listener
    private MyRadioGroup.OnCheckedChangeListener onCheckedChangeListener;
    // 接管了原LinearLayout中的OnHierarchyChangeListener
    private HierarchyTracker hierarchyTracker;

    /**
     * {@inheritDoc}
     */
    public MyRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initListeners();
    }

    /**
     * {@inheritDoc}
     */
    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(getOrientation());
        initListeners();
    }

    // 设置事件监听器
    private void initListeners() {
        // 子按钮选中状态变化时更新checkedId
        checkedChangeHandler = new CheckedChangeHandler();
        // Calls super directly because the override below only stores a delegate. The tracker must
        // be in place before inflation adds children.
        super.setOnHierarchyChangeListener(hierarchyTracker = new HierarchyTracker());
    }

    // 将指定id的RadioButton设置为选中或未选中
    private void setRadioButtonChecked(int id, final boolean checked) {
        View view = findViewById(id);
        // findViewById searches all descendants, so nested buttons are reached too.
        if (view != null && view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    // 将checkedId作为参数回调到onCheckedChanged2中
    private void setCheckedId(int checkedId) {
        // The listener is called on every set, including when the same id is set again from
        // onFinishInflate.
        this.checkedId = checkedId;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged2(this, checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only direct RadioButton children pass through here. Nested buttons are picked up by
        // HierarchyTracker when their container is added.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                // Makes CheckedChangeHandler ignore the uncheck of the previous button.
                updatingChecked = true;
                if (checkedId != View.NO_ID) {
                    setRadioButtonChecked(checkedId, false);
                }
                updatingChecked = false;
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     */
    public int getCheckedRadioButtonId() {
        // -1 is View.NO_ID.
        return checkedId;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    // makes sure that the checked radio button has correct initial checked state
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != View.NO_ID) {
            updatingChecked = true;
            setRadioButtonChecked(checkedId, true);
            updatingChecked = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MyRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MyRadioGroup.class.getName());
    }

    /**
     * <p>Sets the listener to be called when the selected radio button has changed.</p>
     *
     * @param listener the listener to call
     */
    public void setOnCheckedChangeListener(MyRadioGroup.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyTracker.delegateListener = listener;
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class ussed the value read from the XML file.</p>
     * <p>
     * <p>See
     * {@link LinearLayout.LayoutParams LayoutParams}
     * for a list of all child view attributes that this class supports.</p>
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        // 根据标签属性设置宽高，未指定时宽高默认都是WRAP_CONTENT
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Without the hasValue checks, getLayoutDimension with a name throws when the
            // attribute is missing.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged2(MyRadioGroup group, int checkedId);
    }

    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the previous button fires this handler again. The flag stops that nested
            // call.
            if (updatingChecked) {
                return;
            }

            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    setCheckedId(View.NO_ID);
                }
                return;
            }

            updatingChecked = true;
            if (checkedId != -1) {
                setRadioButtonChecked(checkedId, false);
            }
            updatingChecked = false;

            // Only a button that became checked is recorded here.
            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    private class HierarchyTracker implements OnHierarchyChangeListener {

        private ViewGroup.OnHierarchyChangeListener delegateListener;
        private int checkedCount = 0;

        private HierarchyTracker() {
        }

        /**
         * Depth-first, in child order, descending into every nested ViewGroup.
         */
        public ArrayList<RadioButton> collectRadioButtons(ViewGroup vg) {
            ArrayList<RadioButton> buttons = new ArrayList<RadioButton>();
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = vg.getChildAt(i);
                if (v instanceof RadioButton) {
                    buttons.add((RadioButton) v);
                } else if (v instanceof ViewGroup) {
                    ArrayList<RadioButton> children = collectRadioButtons((ViewGroup) v);
                    buttons.addAll(children);
                }
            }
            return buttons;
        }

        // 注册RadioButton：分配id、设置监听器并记录选中状态
        public void registerRadioButton(RadioButton radioButton) {
            int id = radioButton.getId();
            // the user didn't specify an ID for the radio button, so we create one manually
            if (id == View.NO_ID) {
                // A generated id lets the button be found by findViewById and used as the map key.
                id = View.generateViewId();
                radioButton.setId(id);
            }

            radioButton.setOnCheckedChangeListener(checkedChangeHandler);
            // 记录已选中按钮的id
            if (radioButton.isChecked()) {
                // The count is compared before it is incremented. The log fires from the third
                // checked button on, while the removal below runs from the second.
                if (checkedCount++ > 1) {
                    Log.e(TAG, "You can only select one RadioButton");
                }
                // When several are checked, the last one registered holds checkedId.
                checkedId = radioButton.getId();
            }
            // 多于一个按钮被选中时移除所有子View
            if (checkedCount > 1) {
                removeAllViews();
            }
            // A duplicate id overwrites the earlier entry.
            radioButtonsById.put(id, radioButton);

        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only views added directly to this group are handled. Buttons added later inside an
            // already-added container raise no event here.
            if (parent == MyRadioGroup.this && child instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) child;
                registerRadioButton(radioButton);
            } else if (parent == MyRadioGroup.this && child instanceof ViewGroup) {
                ArrayList<RadioButton> buttons = collectRadioButtons((ViewGroup) child);
                for (RadioButton button : buttons) {
                    registerRadioButton(button);
                }
            }

            if (delegateListener != null) {
                // The user's listener runs after registration, so it sees ids already assigned.
                delegateListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Only a direct RadioButton child is detached. radioButtonsById and checkedId are left
            // as they were.
            if (parent == MyRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegateListener != null) {
                delegateListener.onChildViewRemoved(parent, child);
            }
        }

    }
}
