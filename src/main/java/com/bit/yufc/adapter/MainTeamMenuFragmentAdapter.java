/*
 * Supplies a pager with a single page, a MainTeamMenuFragment built for the owning activity;
 * MainActivity.MainTeamMenuUI creates it when the team tab opens.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.ui.MainTeamMenuFragment;

/**
 * Single-page pager holding the team menu.
 */
public class MainTeamMenuFragmentAdapter extends FragmentStatePagerAdapter {

	/**
	 * Passed on to MainTeamMenuFragment.create along with the page position.
	 */
	private MainActivity mainActivity;

	public MainTeamMenuFragmentAdapter(FragmentManager fm, MainActivity mainActivity) {
		super(fm);
		this.mainActivity = mainActivity;
	}

	@Override
	public Fragment getItem(int position) {
		return MainTeamMenuFragment.create(position, this.mainActivity);
	}

	@Override
	public int getCount() {
		// Only one page exists, so getItem is only ever asked for position 0.
		return 1;
	}

}
