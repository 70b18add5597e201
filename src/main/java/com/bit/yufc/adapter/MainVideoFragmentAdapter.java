/*
 * Single-page pager adapter whose only page is the VideoListFragment that create builds for
 * position 0.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.ui.VideoListFragment;

public class MainVideoFragmentAdapter extends FragmentStatePagerAdapter {

	public MainVideoFragmentAdapter(FragmentManager fm) {
		super(fm);

	}

	@Override
	public Fragment getItem(int position) {
		return VideoListFragment.create(position);
	}

	@Override
	public int getCount() {
		// One page, and no data is passed to it, only the position.
		return 1;
	}

	
}
