/*
 * Lists the youth-team people of one category and hands taps to MainActivity. onCreate finds
 * active youth categories named "Players" when menu is 1 and "Staff" otherwise, takes the first
 * result's uni_id, and loads its people from YoungTeamDAO. onCreateView binds them to
 * YoungTeamListAdapter. A tap passes the same list and the tapped position to YoungTeamDetailUI,
 * so the index always matches the rows on screen.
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
import com.bit.yufc.adapter.YoungTeamListAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.YoungTeamCategoryDAO;
import com.bit.yufc.dao.YoungTeamDAO;
import com.bit.yufc.object.YoungTeamCategoryObj;
import com.bit.yufc.object.YoungTeamObj;

import java.util.ArrayList;

/**
 * Youth-team people of one category, found by its name: menu 1 the players, 2 the staff.
 */
public class YoungTeamListFragment extends Fragment {

    private Context context;

    private MainActivity mainActivity;

    private int menu;

    private ArrayList<YoungTeamObj> teamObjs;

    /**
     * Only menu is written into the arguments, and the host activity comes from getActivity in
     * onCreate, so the system can rebuild the fragment after recreation.
     */
    public static YoungTeamListFragment create(int Position, MainActivity mainActivity, int menu) {
        YoungTeamListFragment youngTeamListFragment = new YoungTeamListFragment();
        Bundle args = new Bundle();
        args.putInt("menu", menu);
        youngTeamListFragment.setArguments(args);
        return youngTeamListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        // The cast throws ClassCastException unless MainActivity hosts this fragment.
        mainActivity = (MainActivity) getActivity();
        menu = getArguments().getInt("menu");

        ArrayList<YoungTeamCategoryObj> categoryObjs = new YoungTeamCategoryDAO(new DatabaseManager(context))
                .getAllByCategoryName(menu == 1 ? "Players" : "Staff");
        teamObjs = new ArrayList<YoungTeamObj>();
        // An empty category lookup leaves teamObjs as an empty list rather than calling get(0).
        // When several categories share the name, the first one wins.
        if (!categoryObjs.isEmpty()) {
            teamObjs = new YoungTeamDAO(new DatabaseManager(context)).getAllByCategory(categoryObjs.get(0).getUni_id());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of list_layout must itself be the ListView for this cast to work.
        ListView team_lv = (ListView) inflater.inflate(R.layout.list_layout, container, false);

        team_lv.setAdapter(new YoungTeamListAdapter(context, teamObjs));

        team_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is an index into teamObjs, the same list the adapter shows.
                mainActivity.YoungTeamDetailUI(teamObjs, position);
            }
        });

        return team_lv;
    }
}
