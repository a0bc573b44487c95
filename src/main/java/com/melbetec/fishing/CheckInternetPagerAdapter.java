/*
 * Backs ActivityCheckInternet's pager with a single page: a CheckInternetFragment that receives
 * its zero-based position, 0, under "section_number".
 */
package com.melbetec.fishing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class CheckInternetPagerAdapter extends FragmentPagerAdapter
{

    @Override
    public final Fragment getItem(int position)
    {
        Fragment fragment = new ActivityCheckInternet.CheckInternetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final int getCount()
    {
        return 1;
    }

    /**
     * A null title leaves the page unlabelled in any title strip.
     */
    public final CharSequence getPageTitle(int position)
    {
        return null;
    }

    public CheckInternetPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }
}
