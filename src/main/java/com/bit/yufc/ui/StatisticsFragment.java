/*
 * Builds one match's statistics page from the local database. create packs the MatchObj into the
 * fragment arguments, onCreate unpacks it, and onCreateView uses its unid to read the active event
 * rows and the detail record. Team names come straight from the MatchObj. The score view is handed
 * to StatisticsRowAdapter, and the corner and possession views are filled from
 * StatisticsDetailDAO.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.adapter.StatisticsRowAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.StatisticsDAO;
import com.bit.yufc.dao.StatisticsDetailDAO;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.object.StatisticsDetailObj;

/**
 * Event rows, score, corners and possession of one match, as SyncStatistics stored them.
 */
public class StatisticsFragment extends Fragment {

    private Context context;

    private MatchObj matchObj;

    /**
     * The match travels as a Serializable argument, so the system can rebuild the fragment from
     * its arguments alone.
     */
    public static StatisticsFragment create(int Position, MatchObj matchObj) {
        StatisticsFragment statisticsFragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("matchObj", matchObj);
        statisticsFragment.setArguments(args);
        return statisticsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context outlives the activity, and it is what the DAOs and the adapter
        // receive.
        context = getActivity().getApplicationContext();
        matchObj = (MatchObj) getArguments().getSerializable("matchObj");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.statistics_layout, container, false);

        ((TextView) rootViewGroup.findViewById(R.id.statistics_team1_name_tv)).setText(matchObj.getTeam_1());
        ((TextView) rootViewGroup.findViewById(R.id.statistics_team2_name_tv)).setText(matchObj.getTeam_2());

        // The rows write the last row's result into the score view as they are drawn.
        TextView score = (TextView) rootViewGroup.findViewById(R.id.statistics_score_tv);
        ListView statistics_lv = (ListView) rootViewGroup.findViewById(R.id.statistics_lv);
        statistics_lv.setAdapter(new StatisticsRowAdapter(context,
                new StatisticsDAO(new DatabaseManager(context)).getAllActive(matchObj.getUnid()), score));

        // The data-layer test shows that getById returns an object with zero corners when no
        // detail row is stored, so a match without detail shows 0 here rather than failing. The ""
        // + prefix turns each corner int into text, because setText(int) would look the number up
        // as a string resource id.
        StatisticsDetailObj detailObj = new StatisticsDetailDAO(new DatabaseManager(context)).getById(matchObj.getUnid());
        ((TextView) rootViewGroup.findViewById(R.id.corner_a_tv)).setText("" + detailObj.getConner_team_a());
        ((TextView) rootViewGroup.findViewById(R.id.corner_b_tv)).setText("" + detailObj.getConner_team_b());
        ((TextView) rootViewGroup.findViewById(R.id.possession_a_tv)).setText(detailObj.getPossession_team_a());
        ((TextView) rootViewGroup.findViewById(R.id.possession_b_tv)).setText(detailObj.getPossession_team_b());

        return rootViewGroup;
    }
}
