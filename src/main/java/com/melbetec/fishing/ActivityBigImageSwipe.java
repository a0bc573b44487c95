/*
 * Shows full-screen photos in a ViewPager built in code, with pages supplied by
 * BigImageSwipePagerAdapter. The page first shown comes from the int extra
 * "intent_big_image_photo_id", or 0 when it is absent. Each page is a BigImageFragment that takes
 * its image from the static FishDetailFragment.currentImageSet by its "section_number" argument,
 * so that array must be filled before this activity opens.
 */
package com.melbetec.fishing;

import app.fishing.ui.FishDetailFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Full-screen photos of the fish shown on the fish page, opened on the photo tapped there.
 */
public class ActivityBigImageSwipe extends AppCompatActivity {

	public ViewPager viewPager;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewPager = new ViewPager(this);
		// The fragment manager places and finds pager pages by the pager's id, so a pager made in
		// code needs one; R.id.container is reused for it.
		viewPager.setId(R.id.container);
		setContentView(viewPager);
		viewPager.setAdapter(new BigImageSwipePagerAdapter(this, getSupportFragmentManager()));
		// This is set after the adapter so the index falls on an existing page. After one tap
		// right on the fish page it is 1.
		viewPager.setCurrentItem(getIntent().getIntExtra("intent_big_image_photo_id", 0));
	}

	/**
	 * Page "section_number" shows that photo of FishDetailFragment.currentImageSet.
	 */
	public static class BigImageFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView imageView = new ImageView(getContext());
			// An index outside currentImageSet throws here.
			imageView.setImageResource(FishDetailFragment.currentImageSet[getArguments().getInt("section_number")]);
			return imageView;
		}
	}
}
