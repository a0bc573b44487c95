/*
 * Backs TextSizeActivity's pager with a single page: a new TextSizeFragment whose zero-based
 * position goes into its arguments under "section_number".
 */
package com.melbetec.fishing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TextSizePagerAdapter extends FragmentPagerAdapter
{

    @Override
    public final Fragment getItem(int position)
    {
        Fragment fragment = new TextSizeActivity.TextSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A single page, so the pager has nothing to swipe to.
     */
    public final int getCount()
    {
        return 1;
    }

    public final CharSequence getPageTitle(int position)
    {
        return null;
    }

    public TextSizePagerAdapter(FragmentManager fm)
    {
        super(fm);
    }
}
