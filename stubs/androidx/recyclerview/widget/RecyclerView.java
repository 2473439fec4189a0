// Stand-in for androidx.recyclerview.widget.RecyclerView: a view group that shows every item of its
// adapter, one under the other, and shows them again when the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        // A null adapter throws a NullPointerException here, whereas RecyclerView accepts null and
        // shows no items.
        adapter.recyclerView = this;
        showItems();
    }

    void showItems() {
        // Each change drops every item view and makes a new holder for every position, recycling
        // none. RecyclerView lays out only the visible items and reuses holders.
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addView(adapter.createAndBind(this, position));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showItems();
            }
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        final int orientation;

        LayoutManager(int orientation) {
            this.orientation = orientation;
        }
    }
}
