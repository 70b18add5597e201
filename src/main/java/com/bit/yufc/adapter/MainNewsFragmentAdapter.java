/*
 * Pager adapter with one page, a NewsListFragment created from the position, the hosting
 * MainActivity and the news list given to the constructor.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.object.NewsObj;
import com.bit.yufc.ui.MainActivity;
import com.bit.yufc.ui.NewsListFragment;

import java.util.ArrayList;

public class MainNewsFragmentAdapter extends FragmentStatePagerAdapter {

	private MainActivity mainActivity;
	private ArrayList<NewsObj> newsObjs;

	public MainNewsFragmentAdapter(FragmentManager fm,
			MainActivity mainActivity, ArrayList<NewsObj> newsObjs) {
		super(fm);
		this.mainActivity = mainActivity;
		this.newsObjs = newsObjs;

	}

	@Override
	public Fragment getItem(int position) {
		return NewsListFragment.create(position, this.mainActivity,
				this.newsObjs);
	}

	@Override
	public int getCount() {
		// One page only, so the whole news list goes to that single fragment rather than one page
		// per item.
		return 1;
	}

	
	
	

}
