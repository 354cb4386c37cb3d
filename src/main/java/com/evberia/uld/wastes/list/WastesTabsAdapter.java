package com.evberia.uld.wastes.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Handles everything that is required for the three Fragments belonging to each three tabs for each
 * waste type.
 */
public class WastesTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab order is Leaks 0, Artificial Demands 1, Inappropriate Uses 2, which differs from the
     * order of the Type enum.
     */
    private static final int POSITION_LEAKS = 0;
    private static final int POSITION_INAPPROPRIATE_USES = 2;
    private static final int POSITION_ARTIFICIAL_DEMAND = 1;

    private final WasteFilter initialFilter;
    private final WastesFragmentPage.Mode mode;
    private WastesFragmentPage leaks;
    private WastesFragmentPage uses;
    private WastesFragmentPage demands;

    WastesTabsAdapter(FragmentManager fragmentManager, WasteFilter initialFilter, WastesFragmentPage.Mode mode) {
        super(fragmentManager);
        this.initialFilter = initialFilter;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Must match the three position constants. getItem returns null and getPageTitle returns
        // "" for any other position.
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reload the pages each time so they would be up to date
        return POSITION_NONE;
    }

    /**
     * Returns WastesFragmentPage instances with different types in each position.
     */
    @Override
    public WastesFragmentPage getItem(int position) {
        // Each page is created once per adapter and the same instance is returned afterwards. All
        // pages share the mode and the initial filter.
        if (position == POSITION_LEAKS) {
            if (leaks == null) {
                leaks = WastesFragmentPage.newInstance(WastesFragmentPage.Type.LEAK, mode, initialFilter);
            }
            return leaks;
        } else if (position == POSITION_INAPPROPRIATE_USES) {
            if (uses == null) {
                uses = WastesFragmentPage.newInstance(WastesFragmentPage.Type.INAPPROPRIATE_USE, mode, initialFilter);
            }
            return uses;
        } else if (position == POSITION_ARTIFICIAL_DEMAND) {
            if (demands == null) {
                demands = WastesFragmentPage.newInstance(WastesFragmentPage.Type.ARTIFICIAL_DEMAND, mode, initialFilter);
            }
            return demands;
        }
        return null;
    }

    /**
     * Returns the titles of the tabs based on their positions.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == POSITION_LEAKS) {
            return "Leaks";
        } else if (position == POSITION_INAPPROPRIATE_USES) {
            return "Inappropriate Uses";
        } else if (position == POSITION_ARTIFICIAL_DEMAND) {
            return "Artificial Demands";
        }
        return "";
    }
}
