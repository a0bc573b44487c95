/*
 * Supplies the pages of ActivityBigImageSwipe's pager. Each page is a new BigImageFragment that
 * gets its zero-based position under "section_number", and the page count is fixed at three.
 */
package com.melbetec.fishing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class BigImageSwipePagerAdapter extends FragmentPagerAdapter
{

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position, and later
     * visits reuse the kept instance.
     */
    @Override
    public final Fragment getItem(int position)
    {
        Fragment fragment = new ActivityBigImageSwipe.BigImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_number", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final int getCount()
    {
        activity.getIntent().getIntExtra("intent_big_image_category_id", 1);
        return 3;
    }

    public final CharSequence getPageTitle(int position)
    {
        return null;
    }

    public BigImageSwipePagerAdapter(ActivityBigImageSwipe bigImageActivity, FragmentManager fm)
    {
        super(fm);
        activity = bigImageActivity;
    }

    /**
     * Held to reach the launching activity's intent.
     */
    public final ActivityBigImageSwipe activity;
}
