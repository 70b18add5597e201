/*
 * Three-page pager over a single match, where the position picks the fragment type and each page
 * gets the same MatchObj.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.object.MatchObj;
import com.bit.yufc.ui.FormationFragment;
import com.bit.yufc.ui.MatchDetailFragment;
import com.bit.yufc.ui.StatisticsFragment;

public class MatchFragmentAdapter extends FragmentStatePagerAdapter {

	private MatchObj matchObj;
	public MatchFragmentAdapter(FragmentManager fm,MatchObj matchObj) {
		super(fm);
		this.matchObj = matchObj;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		
		// Position 0 is the formation page and 1 the statistics page. Any other position goes to
		// the match detail page, and since getCount returns 3 that is only position 2.
		switch (position) {
		case 0:
			fragment = FormationFragment.create(position,this.matchObj);
			break;
		case 1:
			fragment = StatisticsFragment.create(position,this.matchObj);
			break;
		default:
			fragment = MatchDetailFragment.create(position,this.matchObj);
			break;
		}
		
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	

	
}
