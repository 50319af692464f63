/*
 * Shows navigation items in a RecyclerView. Each ViewHolderNavigation is created from
 * cell_navigation with the adapter's listener and is later bound to one item. The list is the
 * caller's, not a copy.
 */
package nl.obvonix.gygapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.holders.ViewHolderNavigation;
import nl.obvonix.gygapp.models.NavigationItem;

public class NavigationAdapter extends RecyclerView.Adapter<ViewHolderNavigation> {

    private List<NavigationItem> items = new ArrayList<>();
    private NavigationItemListener listener;

    public NavigationAdapter(List<NavigationItem> items, NavigationItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolderNavigation holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ViewHolderNavigation onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_navigation, parent, false);
        // Every holder gets the same listener, which was given once to the constructor.
        return new ViewHolderNavigation(v, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by whoever creates the adapter; the same instance is handed to every navigation
     * holder.
     */
    public interface NavigationItemListener {
        void onNavigationItemClick(NavigationItem item);
    }
}
