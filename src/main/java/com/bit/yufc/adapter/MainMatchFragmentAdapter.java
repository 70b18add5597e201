/*
 * Pager adapter that reports one page, built by MainMatchFragment.create from the page position
 * plus the MainActivity and MatchObj given to the constructor.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.object.MatchObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.ui.MainMatchFragment;

public class MainMatchFragmentAdapter extends FragmentStatePagerAdapter {

	private MainActivity mainActivity;
	private MatchObj matchObj;

	public MainMatchFragmentAdapter(FragmentManager fm,
			MainActivity mainActivity, MatchObj matchObj) {
		super(fm);
		this.mainActivity = mainActivity;
		this.matchObj = matchObj;

	}

	@Override
	public Fragment getItem(int position) {
		return MainMatchFragment.create(position, this.mainActivity,
				this.matchObj);
	}

	@Override
	public int getCount() {
		// Fixed at one page, so getItem only receives position 0.
		return 1;
	}



}
