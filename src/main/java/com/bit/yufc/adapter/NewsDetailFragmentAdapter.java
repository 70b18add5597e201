/*
 * Pager adapter with one NewsDetailFragment per news item, so swiping moves through the list in
 * order, and the page count follows the list's size.
 */
package com.bit.yufc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bit.yufc.object.NewsObj;
import com.bit.yufc.ui.NewsDetailFragment;

import java.util.ArrayList;

public class NewsDetailFragmentAdapter extends FragmentStatePagerAdapter {

	private ArrayList<NewsObj> newsObjs;

	public NewsDetailFragmentAdapter(FragmentManager fm,
			ArrayList<NewsObj> newsObjs) {
		super(fm);
		this.newsObjs = newsObjs;

	}

	@Override
	public Fragment getItem(int position) {
		// The position is used directly as a list index and stays below newsObjs.size() because
		// that is what getCount returns.
		return NewsDetailFragment.create(newsObjs.get(position));
	}

	@Override
	public int getCount() {
		return newsObjs.size();
	}

	
	
	

}
