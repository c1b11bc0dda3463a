package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.ImagesFragment;
import app.fragments.SavedFragment;
import app.fragments.VideosFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
	
	public MainPagerAdapter(FragmentManager fragmentManager) {
		// Only the current page is resumed; callers cannot change this.
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	/**
	 * Pages in the order of MainActivity.tabIcons: images, videos, saved.
	 */
	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return new ImagesFragment();
			case 1:
				return new VideosFragment();
			default:
				return new SavedFragment();
		}
	}

	@Override
	public int getCount() {
		return 3;
	}
	
}
