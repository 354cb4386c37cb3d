/*
 * Serves a fixed array of fragments to a ViewPager and resolves each tab title from a string
 * resource id. pages and titles are parallel arrays, with titles[i] labelling pages[i].
 */
package com.evberia.uld.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A fixed set of pages, each with its title string, for a ViewPager with tabs.
 */
public class FragmentPagesAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final Fragment[] pages;
    private final int[] titles;

    public FragmentPagesAdapter(FragmentManager fragmentManager, Context context, Fragment[] pages, int[] titles) {
        super(fragmentManager);
        this.context = context;
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from pages alone, so a titles array shorter than pages throws
        // ArrayIndexOutOfBoundsException in getPageTitle.
        return pages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position instead of creating a new fragment.
        return pages[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles holds resource ids such as R.string.pump_up, resolved through context on each
        // call.
        return context.getString(titles[position]);
    }
}
