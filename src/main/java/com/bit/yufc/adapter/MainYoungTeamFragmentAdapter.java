/*
 * Single-page pager adapter whose page is the YoungTeamListFragment that create builds from the
 * position, the MainActivity and the menu int given to the constructor.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.ui.YoungTeamListFragment;

public class MainYoungTeamFragmentAdapter extends FragmentStatePagerAdapter {

	private MainActivity mainActivity;
	private int menu;
	
	public MainYoungTeamFragmentAdapter(FragmentManager fm,
			MainActivity mainActivity, int menu) {
		super(fm);
		this.mainActivity = mainActivity;
		this.menu = menu;

	}

	@Override
	public Fragment getItem(int position) {
		return YoungTeamListFragment.create(position, this.mainActivity,this.menu);
	}

	@Override
	public int getCount() {
		// Fixed at one page, so the position is 0.
		return 1;
	}

	
	
	

}
