/*
 * Shows the news list that MainActivity passes to create. The list is stored in the fragment's
 * arguments Bundle, read back in onCreate and shown in a ListView through NewsListAdapter. A tap
 * passes that same list and the tapped position to MainActivity.NewsDetailUI, so the fragment must
 * be attached to a MainActivity.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bit.yufc.R;
import com.bit.yufc.adapter.NewsListAdapter;
import com.bit.yufc.object.NewsObj;

import java.util.ArrayList;

/**
 * List of the news the activity hands in; a tap opens the news detail pager at that item.
 */
public class NewsListFragment extends Fragment {

    /**
     * The application context, not the activity, is what the list adapter receives.
     */
    private Context context;

    private MainActivity mainActivity;

    private ArrayList<NewsObj> newsObjs;

    public static NewsListFragment create(int Position, MainActivity mainActivity, ArrayList<NewsObj> newsObjs) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle args = new Bundle();
        // The list goes into the arguments Bundle, which is kept when the system recreates the
        // fragment; this is why NewsObj implements Serializable.
        args.putSerializable("newsObjs", newsObjs);
        newsListFragment.setArguments(args);
        return newsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mainActivity = (MainActivity) getActivity();
        // An unchecked cast; the key has to match the one used in create.
        newsObjs = (ArrayList<NewsObj>) getArguments().getSerializable("newsObjs");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView news_lv = (ListView) inflater.inflate(R.layout.list_layout, container, false);

        // An empty list gives a ListView with no rows.
        news_lv.setAdapter(new NewsListAdapter(context, newsObjs));

        news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no header rows, position is also the index into newsObjs, because the
                // adapter was built on that same list.
                mainActivity.NewsDetailUI(newsObjs, position);
            }
        });

        return news_lv;
    }
}
