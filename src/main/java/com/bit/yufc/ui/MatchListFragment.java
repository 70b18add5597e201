/*
 * Lists the matches that MatchDAO.getAll returns, with a ranking button above the list. onCreate
 * loads the matches once from the local database. onCreateView binds them to a MatchListAdapter
 * and adds the ranking button as a list header that opens the Ranking activity. It sends a tapped
 * match to the host's MainMatchUI.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bit.yufc.R;
import com.bit.yufc.adapter.MatchListAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.MatchDAO;
import com.bit.yufc.object.MatchObj;

import java.util.ArrayList;

public class MatchListFragment extends Fragment{

    private Context context;

    private MainActivity mainActivity;

    private ArrayList<MatchObj> matchObjs;
    private MatchDAO matchDAO;

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public static MatchListFragment create(int Position, MainActivity mainActivity) {
        MatchListFragment matchListFragment = new MatchListFragment();
        matchListFragment.setMainActivity(mainActivity);
        return matchListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        mainActivity = (MainActivity) getActivity();

        matchObjs = new ArrayList<MatchObj>();
        matchDAO = new MatchDAO(new DatabaseManager(context));
        // Replaces the empty list made just above with the DAO's result; matches added to the
        // database later show only after onCreate runs again.
        matchObjs = matchDAO.getAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.match_list_layout, container, false);

        ListView match_lv = (ListView) rootViewGroup.findViewById(R.id.match_lv);

        MatchListAdapter adapter = new MatchListAdapter(context, matchObjs);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, since addHeaderView below attaches it to the list.
        View ranking_btn_layout = li.inflate(R.layout.ranking_btn_layout, null);

        RelativeLayout btn_ranking = (RelativeLayout) ranking_btn_layout.findViewById(R.id.call_rankingui_btn_layout);
        btn_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ranking_ui= new Intent(context,Ranking.class);
                // Uses the fragment's startActivity, which goes through the host activity, so this
                // intent built on the application context needs no new-task flag.
                startActivity(ranking_ui);
            }
        });
        // Added before setAdapter, which older Android releases require for header views.
        match_lv.addHeaderView(ranking_btn_layout);

        match_lv.setAdapter(adapter);

        match_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // The header takes list position 0, so position 1 is the first match at index
                    // 0. A tap on position 0 would ask for index -1, and that exception is caught
                    // and printed here.
                    mainActivity.MainMatchUI(matchObjs.get(position - 1));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        return rootViewGroup;
    }

}
