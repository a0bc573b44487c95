/*
 * Backs ActivityHelp's pager with a single page holding a new HelpFragment.
 */
package com.melbetec.fishing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class HelpPagerAdapter extends FragmentPagerAdapter
{

    @Override
    public final Fragment getItem(int position)
    {
        Fragment fragment = new ActivityHelp.HelpFragment();
        Bundle bundle = new Bundle();
        // Unlike the other pager adapters here, the number is one-based, so page 0 passes 1.
        bundle.putInt("section_number", position + 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final int getCount()
    {
        return 1;
    }

    public final CharSequence getPageTitle(int position)
    {
        return null;
    }

    public HelpPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }
}
