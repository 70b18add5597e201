/*
 * Feeds a view pager with one detail page per entry in the list it is given, building each page
 * with YoungTeamDetailFragment.create from the entry at the same position. Pages that leave the
 * screen may be destroyed and later rebuilt through getItem.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.object.YoungTeamObj;
import com.bit.yufc.ui.YoungTeamDetailFragment;

import java.util.ArrayList;

public class YoungTeamDetailFragmentAdapter extends
		FragmentStatePagerAdapter {

	/**
	 * Held by reference, so getItem and getCount always read the caller's current list; its size
	 * decides how many pages the pager can show.
	 */
	private ArrayList<YoungTeamObj> youngTeamObjs;

	public YoungTeamDetailFragmentAdapter(FragmentManager fragmentManager,ArrayList<YoungTeamObj> youngTeamObjs) {
		super(fragmentManager);
		this.youngTeamObjs = youngTeamObjs;
	}

	@Override
	public Fragment getItem(int i) {
		return YoungTeamDetailFragment.create(youngTeamObjs.get(i));
	}

	@Override
	public int getCount() {
		return youngTeamObjs.size();
	}

}
