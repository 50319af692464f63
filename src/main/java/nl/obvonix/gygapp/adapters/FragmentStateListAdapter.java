/*
 * Gives a ViewPager the fragments of the caller's list by position, with getCount taken from the
 * size of that same list.
 */
package nl.obvonix.gygapp.adapters;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentStateListAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentStateListAdapter(androidx.fragment.app.FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
