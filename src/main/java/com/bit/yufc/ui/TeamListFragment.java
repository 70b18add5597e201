/*
 * Lists the first-team people of one category and hands taps to MainActivity. onCreate looks up
 * active categories named "Players" when menu is 1 and "Staff" for any other value, takes the
 * first result's uni_id, and loads that category's people from TeamDAO. The same teamObjs list
 * feeds both TeamListAdapter and MainActivity.TeamDetailUI, so a tapped position indexes exactly
 * the list that was shown.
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
import com.bit.yufc.adapter.TeamListAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.TeamCategoryDAO;
import com.bit.yufc.dao.TeamDAO;
import com.bit.yufc.object.TeamCategoryObj;
import com.bit.yufc.object.TeamObj;

import java.util.ArrayList;

/**
 * First-team people of one category, found by its name: menu 1 the players, 2 the staff.
 */
public class TeamListFragment extends Fragment {

    private Context context;

    private MainActivity mainActivity;

    private int menu;

    private ArrayList<TeamObj> teamObjs;

    /**
     * Only menu goes into the arguments. The host activity is taken from getActivity in onCreate,
     * so the system can recreate the fragment from its arguments.
     */
    public static TeamListFragment create(int Position, MainActivity mainActivity, int menu) {
        TeamListFragment teamListFragment = new TeamListFragment();
        Bundle args = new Bundle();
        args.putInt("menu", menu);
        teamListFragment.setArguments(args);
        return teamListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        // This cast throws ClassCastException if any activity other than MainActivity hosts the
        // fragment.
        mainActivity = (MainActivity) getActivity();
        menu = getArguments().getInt("menu");

        ArrayList<TeamCategoryObj> categoryObjs = new TeamCategoryDAO(new DatabaseManager(context))
                .getAllByCategoryName(menu == 1 ? "Players" : "Staff");
        teamObjs = new ArrayList<TeamObj>();
        // With no matching category the list stays empty instead of indexing an empty result. If
        // several categories match, only the first is used.
        if (!categoryObjs.isEmpty()) {
            teamObjs = new TeamDAO(new DatabaseManager(context)).getAllByCategory(categoryObjs.get(0).getUni_id());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast succeeds only because the root of list_layout is itself the ListView.
        ListView team_lv = (ListView) inflater.inflate(R.layout.list_layout, container, false);

        team_lv.setAdapter(new TeamListAdapter(context, teamObjs));

        team_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mainActivity.TeamDetailUI(teamObjs, position);
            }
        });

        return team_lv;
    }
}
