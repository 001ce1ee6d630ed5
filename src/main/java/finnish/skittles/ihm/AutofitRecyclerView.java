/*
 * A grid list that fits as many equal columns as its measured width allows. The column width comes
 * from the standard columnWidth layout attribute. On each measure pass the grid's span count is
 * recomputed from the current width, so the column count follows size changes.
 */
package finnish.skittles.ihm;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager manager;
    /**
     * Pixels per column; -1 means not set, and the grid then stays at a single column.
     */
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // A missing attribute falls back to -1, which turns off the automatic column count.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        // The grid starts with one span and gets its real count once the view has been measured.
        manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // The measured width must be known first, hence the call after super: a width of 1080
            // px with 300 px columns gives 3 spans, and a view narrower than one column still gets
            // 1.
            int spanCount =  Math.max(1, getMeasuredWidth() / columnWidth);
            manager.setSpanCount(spanCount);
        }
    }
}
