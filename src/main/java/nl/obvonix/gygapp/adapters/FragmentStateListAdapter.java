package nl.obvonix.gygapp.adapters;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Backed directly by the given list. Positions must lie within it.
 */
public class FragmentStateListAdapter extends androidx.fragment.app.i {
    private List<Fragment> fragments;

    public FragmentStateListAdapter(androidx.fragment.app.f fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment m(int position) {
        return fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }
}
