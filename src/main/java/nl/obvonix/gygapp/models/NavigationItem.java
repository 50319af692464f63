/*
 * Maps one navigation type to the fragment, icon text and title shown for it, and carries a
 * selection flag that callers set and read. Each getter switches on the type given at
 * construction; fragments are built fresh on every call, while icon and title are read from string
 * resources through the held context.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;

import androidx.fragment.app.Fragment;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.enums.EnumNavigation;
import nl.obvonix.gygapp.fragments.FragmentContests;
import nl.obvonix.gygapp.fragments.FragmentHelp;
import nl.obvonix.gygapp.fragments.FragmentHome;
import nl.obvonix.gygapp.fragments.FragmentProfile;
import nl.obvonix.gygapp.fragments.FragmentScanner;
import nl.obvonix.gygapp.fragments.FragmentSettings;
import nl.obvonix.gygapp.fragments.FragmentTickets;
import nl.obvonix.gygapp.fragments.FragmentWishList;

public class NavigationItem {
    /**
     * Used only to resolve string resources in getIcon and getTitle, so it must still be usable
     * whenever those two are called.
     */
    private Context mContext;
    private EnumNavigation mType;
    private boolean mSelected;

    public NavigationItem(Context context, EnumNavigation type) {
        mContext = context;
        mType = type;
    }

    /**
     * Returns a new fragment instance on every call, so a caller that needs the same fragment
     * again must keep its own reference; a type with no case here falls out of the switch and gets
     * null.
     */
    public Fragment getFragment() {
        switch (mType) {
            case HOME:
                return new FragmentHome();
            case WISH_LIST:
                return new FragmentWishList();
            case TICKETS:
                return new FragmentTickets();
            case CONTESTS:
                return new FragmentContests();
            case SETTINGS:
                return new FragmentSettings();
            case HELP:
                return new FragmentHelp();
            case SCANNER:
                return new FragmentScanner();
            case PROFILE:
                return new FragmentProfile();
        }
        return null;
    }

    /**
     * PROFILE has no case here, so it takes the default branch and gets an empty string, as does
     * any other type not listed.
     */
    public String getIcon() {
        switch (mType) {
            case HOME:
                return mContext.getString(R.string.Feather_Home);
            case WISH_LIST:
                return mContext.getString(R.string.Feather_Bookmark);
            case TICKETS:
                return mContext.getString(R.string.Feather_Pocket);
            case CONTESTS:
                return mContext.getString(R.string.Feather_Gift);
            case SETTINGS:
                return mContext.getString(R.string.Feather_Settings);
            case HELP:
                return mContext.getString(R.string.Feather_Info);
            case SCANNER:
                return mContext.getString(R.string.Feather_Maximize_2);
            default:
                return "";
        }
    }

    /**
     * As in getIcon, PROFILE and any other type not listed return an empty string rather than a
     * title.
     */
    public String getTitle() {
        switch (mType) {
            case HOME:
                return mContext.getString(R.string.homeTitle);
            case WISH_LIST:
                return mContext.getString(R.string.wishListTitle);
            case TICKETS:
                return mContext.getString(R.string.ticketsTitle);
            case CONTESTS:
                return mContext.getString(R.string.giveawaysTitle);
            case SETTINGS:
                return mContext.getString(R.string.settingsTitle);
            case HELP:
                return mContext.getString(R.string.helpTitle);
            case SCANNER:
                return mContext.getString(R.string.scannerTitle);
            default:
                return "";
        }
    }

    public EnumNavigation getType() {
        return mType;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Only stores the flag; nothing in this class reads it except isSelected, so any visible
     * change is left to the caller.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
