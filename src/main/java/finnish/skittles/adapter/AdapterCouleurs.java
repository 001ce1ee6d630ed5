/*
 * Adapts a list of color ints to a BaseAdapter: the count, item and id all come straight from the
 * list position. Each row is a bare View whose background is that position's color.
 */
package finnish.skittles.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter of the team colors: one row filled with each color. An item is the Integer
 * color itself.
 */
public class AdapterCouleurs extends BaseAdapter {
    ArrayList<Integer> couleurs;
    Context context;

    public AdapterCouleurs(ArrayList<Integer> couleurs, Context context) {
        this.couleurs = couleurs;
        this.context = context;
    }

    @Override
    public int getCount() {
        return couleurs.size();
    }

    @Override
    public Object getItem(int position) {
        return couleurs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = new View(context);
            // The height is 40 dp turned into pixels with the screen density, e.g. 120 px at
            // density 3. It is set only when the view is created; a recycled view keeps its
            // height.
            rowView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                            context.getResources().getDisplayMetrics())));
        }
        rowView.setBackgroundColor(couleurs.get(position));
        return rowView;
    }
}
