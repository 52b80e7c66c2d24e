/*
 * getItemOffsets reserves one pixel below each row, and onDraw fills that gap with a light grey
 * rectangle across the row's width, so the rows are pushed apart rather than overlapped.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line under every row of the board tree.
 */
public class TreeDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public TreeDividerDecoration() {
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the child's layout bounds, so the line doesn't follow translation or animation
            // offsets.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
