package com.melbetec.fishing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.M_2;

public final class CheckInternetPagerAdapter extends M_2
{

    @Override
    public final Fragment getItem(int i)
    {
        // The single page is given section_number 0.
        Fragment fragment = new ActivityCheckInternet.CheckInternetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", i);
        fragment.G(bundle);
        return fragment;
    }

    public final int getCount()
    {
        // Exactly one page, so getItem is only ever called with position 0.
        return 1;
    }

    public final CharSequence getPageTitle(int i)
    {
        return null;
    }

    public CheckInternetPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }
}
