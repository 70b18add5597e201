/*
 * Pager adapter with one TeamDetailFragment page per TeamObj and a page count equal to the list
 * size, so the pager walks the team list in order.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.object.TeamObj;
import com.bit.yufc.ui.TeamDetailFragment;

import java.util.ArrayList;

public class TeamDetailFragmentAdapter extends FragmentStatePagerAdapter {

	private ArrayList<TeamObj> teamObjs;

	public TeamDetailFragmentAdapter(FragmentManager fm,
			ArrayList<TeamObj> teamObjs) {
		super(fm);
		this.teamObjs = teamObjs;

	}

	@Override
	public Fragment getItem(int position) {
		// The position indexes teamObjs directly and stays in range because getCount returns the
		// list size.
		return TeamDetailFragment.create(teamObjs.get(position));
	}

	@Override
	public int getCount() {
		return teamObjs.size();
	}

	
}
