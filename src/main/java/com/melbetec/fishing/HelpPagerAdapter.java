package com.melbetec.fishing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.M_2;

public final class HelpPagerAdapter extends M_2
{

    @Override
    public final Fragment getItem(int i)
    {
        Fragment fragment = new ActivityHelp.HelpFragment();
        Bundle bundle = new Bundle();
        // Unlike the other adapters, the number is one-based, so the only page receives
        // section_number 1.
        bundle.putInt("section_number", i + 1);
        fragment.G(bundle);
        return fragment;
    }

    public final int getCount()
    {
        // Exactly one page, so getItem sees only position 0.
        return 1;
    }

    public final CharSequence getPageTitle(int i)
    {
        return null;
    }

    public HelpPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }
}
