/*
 * Static view helpers whose main path turns attribute flags into padding that follows window
 * insets. a reads three boolean attributes and, through b, installs an e_2 callback that adds
 * inset amounts to an f_2 padding record and applies it. b takes a snapshot of the view's starting
 * padding once and gives each inset dispatch a fresh copy; j then requests insets either at once
 * or on attach. The remaining helpers convert dp to pixels, find a content root, sum a ViewCompat
 * value over ancestors, test RTL, map an int to a PorterDuff mode and show the keyboard.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

public class r_2 {
    public static void a(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, e_2 listener) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.Insets, defStyleAttr, defStyleRes);
        final boolean bottom = a.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean left = a.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean right = a.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);
        // The TypedArray is recycled once the three flags are copied into finals, because the
        // callback outlives this call.
        a.recycle();
        r_2.b(view, new e_2() {
            @Override
            public WindowInsetsCompat a(View view, WindowInsetsCompat insets, f_2 padding) {
                if (bottom) {
                    // Starts from the copy made in b, so with d of 8 and insets.i() of 24 every
                    // dispatch yields 32 rather than growing each time.
                    padding.d += insets.i();
                }
                boolean isRtl = r_2.h(view);
                if (left) {
                    // In RTL the fields swap, so the left flag adds to c and the right flag adds
                    // to a, following the direction reported by h.
                    if (isRtl) {
                        padding.c += insets.j();
                    } else {
                        padding.a += insets.j();
                    }
                }
                if (right) {
                    if (isRtl) {
                        padding.a += insets.k();
                    } else {
                        padding.c += insets.k();
                    }
                }
                // Padding is applied before the caller's listener runs, and that listener's return
                // value replaces the insets passed on.
                padding.a(view);
                if (listener != null) {
                    return listener.a(view, insets, padding);
                }
                return insets;
            }
        });
    }

    public static void b(View view, e_2 listener) {
        // Captured once at registration; every later dispatch starts from these values, not from
        // the view's current padding.
        final f_2 initialPadding = new f_2(ViewCompat.J(view),
                view.getPaddingTop(), ViewCompat.I(view), view.getPaddingBottom());

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return listener.a(v, insets,
                        new f_2(initialPadding));
            }
        });

        r_2.j(view);
    }

    public static float c(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static ViewGroup d(View view) {
        if (view == null) {
            return null;
        }
        View rootView = view.getRootView();

        ViewGroup contentRoot =
                rootView.findViewById(android.R.id.content);
        if (contentRoot != null) {
            return contentRoot;
        }

        // Falls back to the root itself only when it is a ViewGroup other than the given view, so
        // a view with no parent gives null.
        return rootView != view && rootView instanceof ViewGroup
                ? (ViewGroup) rootView : null;
    }

    public static q_2 e(View view) {
        return r_2.f(r_2.d(view));
    }

    public static q_2 f(View contentRootView) {
        if (contentRootView == null) {
            return null;
        }

        // API 18 and later wrap the root in a p_2; older versions go through o_2.c.
        if (Build.VERSION.SDK_INT >= 18) {
            return new p_2(contentRootView);
        } else {
            return o_2.c(contentRootView);
        }
    }

    public static float g(View view) {
        float translationSum = 0.0f;
        ViewParent currentParent = view.getParent();
        // Walks up only while the parent is a View and stops at the first parent that is not a
        // View, or at null; a detached view returns 0.
        while (currentParent instanceof View) {
            View currentView = (View) currentParent;
            translationSum += ViewCompat.y(currentView);
            currentParent = currentParent.getParent();
        }
        return translationSum;
    }

    public static boolean h(View view) {
        return ViewCompat.E(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static PorterDuff.Mode i(int val, PorterDuff.Mode def) {
        // Only 3, 5, 9, 14, 15 and 16 are mapped; any other value returns def unchanged.
        switch (val) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return def;
        }
    }

    public static void j(View view) {
        // When ViewCompat.X is false the call waits for the first attach, and the listener removes
        // itself so it fires only once.
        if (ViewCompat.X(view)) {
            ViewCompat.s0(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    ViewCompat.s0(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public static void k(final View view) {
        view.requestFocus();
        // The keyboard request is posted, so it runs on a later pass of the view's message queue
        // after requestFocus has returned.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public static class f_2 {
        public int a, b, c, d;

        public f_2(int left, int top, int right, int bottom) {
            this.a = left;
            this.b = top;
            this.c = right;
            this.d = bottom;
        }

        public void a(View view) {
            ViewCompat.J0(view, a, b, c, d);
        }

        /**
         * Copy constructor used by b, so each inset dispatch changes its own record and never the
         * stored initial padding.
         */
        public f_2(f_2 other) {
            a = other.a;
            b = other.b;
            c = other.c;
            d = other.d;
        }
    }

    public interface e_2 {
        WindowInsetsCompat a(View view, WindowInsetsCompat insets, f_2 padding);
    }
}
