/*
 * Supplies the pages of a fragment pager, choosing the fragment class, title and page count by
 * pageType. Every page gets its 1-based position as "arg_page_number". getCount returns 1 for
 * every pageType, so the pager requests only position 0.
 */
package app.fishing.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melbetec.fishing.FragmentDescriptionMethods;

/**
 * PageType 0 pages use FishDetailFragment; any other pageType uses FragmentDescriptionMethods.
 */
public final class FishPagerAdapter extends FragmentPagerAdapter {
    public final int pageType;

    public FishPagerAdapter(FragmentManager fragmentManager, int pageType) {
        super(fragmentManager);
        this.pageType = pageType;
    }

    /**
     * A new fragment is built on each call. Position 0 becomes page number 1 in the arguments.
     */
    @Override
    public final Fragment getItem(int position) {
        switch (pageType) {
            case 0:
                Fragment fragment = new FishDetailFragment();
                Bundle args = new Bundle();
                args.putInt("arg_page_number", position + 1);
                fragment.setArguments(args);
                return fragment;
            default:
                Fragment fragment2 = new FragmentDescriptionMethods();
                Bundle args2 = new Bundle();
                args2.putInt("arg_page_number", position + 1);
                fragment2.setArguments(args2);
                return fragment2;
        }
    }

    /**
     * For pageType 0, positions 0 to 2 get section titles and later positions get null. Any other
     * pageType titles only position 0.
     */
    @Override
    public final CharSequence getPageTitle(int position) {
        switch (pageType) {
            case 0:
                switch (position) {
                    case 0:
                        return "SECTION 1";
                    case 1:
                        return "SECTION 2";
                    case 2:
                        return "SECTION 3";
                    default:
                        return null;
                }
            default:
                if (position != 0) {
                    return null;
                }
                return "SECTION 1";
        }
    }

    /**
     * Both branches return 1, so getItem and getPageTitle are asked only about position 0.
     */
    @Override
    public final int getCount() {
        switch (pageType) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
