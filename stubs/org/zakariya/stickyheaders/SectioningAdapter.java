// Stand-in for org.zakariya.stickyheaders.SectioningAdapter (stickyheaders 0.7.x, served by no registry):
// lays out sections (header, ghost header, items, footer) as adapter positions with one view type per kind.
// Members keep the names the app's adapters use (I, J, C, D, Q are obfuscated names of the real library).
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_HEADER = 0;
    static final int TYPE_GHOST_HEADER = 1;
    static final int TYPE_ITEM = 2;
    static final int TYPE_FOOTER = 3;

    /** One entry per adapter position: {view type, section, item index}; built lazily, dropped by Q(). */
    private List<int[]> rows;

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends RecyclerView.ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** getNumberOfSections */
    public int J() {
        return 0;
    }

    /** getNumberOfItemsInSection */
    public int I(int section) {
        return 0;
    }

    /** doesSectionHaveHeader */
    public boolean D(int section) {
        return false;
    }

    /** doesSectionHaveFooter */
    public boolean C(int section) {
        return false;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return null;
    }

    public void onBindHeaderViewHolder(HeaderViewHolder holder, int section, int headerType) {
    }

    public void onBindItemViewHolder(ItemViewHolder holder, int section, int item, int itemType) {
    }

    /** notifyAllSectionsDataSetChanged: the section layout is read again from J(), I(), D() and C(). */
    public void Q() {
        rows = null;
        notifyDataSetChanged();
    }

    private List<int[]> rows() {
        if (rows == null) {
            rows = new ArrayList<>();
            for (int section = 0; section < J(); section++) {
                if (D(section)) {
                    // The ghost header keeps the header's place in the list under a sticky header.
                    rows.add(new int[]{TYPE_HEADER, section, 0});
                    rows.add(new int[]{TYPE_GHOST_HEADER, section, 0});
                }
                for (int item = 0; item < I(section); item++) {
                    rows.add(new int[]{TYPE_ITEM, section, item});
                }
                if (C(section)) {
                    rows.add(new int[]{TYPE_FOOTER, section, 0});
                }
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position)[0];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            case TYPE_ITEM:
                return onCreateItemViewHolder(parent, 0);
            default:
                // The app has no footers of its own: a footer is an empty row.
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] row = rows().get(position);
        if (row[0] == TYPE_HEADER) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, row[1], 0);
        } else if (row[0] == TYPE_ITEM) {
            onBindItemViewHolder((ItemViewHolder) holder, row[1], row[2], 0);
        }
    }
}
