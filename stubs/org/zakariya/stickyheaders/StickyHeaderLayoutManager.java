// Stand-in for org.zakariya.stickyheaders.StickyHeaderLayoutManager (stickyheaders 0.7.x, served by no registry):
// a vertical list; headers scroll with their section instead of sticking to the top.
package org.zakariya.stickyheaders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;

    public StickyHeaderLayoutManager() {
        super(null);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    /**
     * getFirstVisibleItemViewHolder: the holder of the topmost item row on screen (headers and
     * footers are skipped), or null; with fullyVisible only rows shown whole count.
     */
    public SectioningAdapter.ItemViewHolder N1(boolean fullyVisible) {
        for (int i = 0; recyclerView != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            boolean whole = getDecoratedTop(child) >= getPaddingTop()
                    && getDecoratedBottom(child) <= getHeight() - getPaddingBottom();
            if (holder instanceof SectioningAdapter.ItemViewHolder && (whole || !fullyVisible)) {
                return (SectioningAdapter.ItemViewHolder) holder;
            }
        }
        return null;
    }
}
