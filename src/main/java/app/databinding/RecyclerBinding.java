/*
 * Pairs a LinearLayout root with a RecyclerView; it has no variant field, and getRoot returns
 * rootLayout directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements m3.a_2 {
    public final LinearLayout rootLayout;
    public final RecyclerView listView;

    public RecyclerBinding(LinearLayout rootLayout, RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
