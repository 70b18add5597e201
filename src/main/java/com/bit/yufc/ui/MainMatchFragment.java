/*
 * Acts as a menu for one match, with statistics, formation and match detail buttons; each one asks
 * the host MainActivity to switch to that view for the same match. onCreate restores the match
 * from the arguments and the activity from the host. It then starts a SyncStatistics run keyed by
 * the match's unid, with a new DatabaseManager. Because of that, the fragment must be built
 * through create so the arguments exist, and the host must be a MainActivity.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bit.yufc.R;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.sync.SyncStatistics;

public class MainMatchFragment extends Fragment implements View.OnClickListener{


    private Context context;

    /**
     * Used by onClick to switch screens; set by create and again in onCreate from getActivity.
     */
    private MainActivity mainActivity;

    private MatchObj matchObj;

    public MatchObj getMatchObj() {
        return matchObj;
    }

    public void setMatchObj(MatchObj matchObj) {
        this.matchObj = matchObj;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Position is ignored; the match also goes in the arguments and onCreate takes the activity
     * from the host, so both come back when the system recreates this fragment.
     */
    public static MainMatchFragment create(int Position, MainActivity mainActivity, MatchObj matchObj) {
        MainMatchFragment mainMatchFragment = new MainMatchFragment();
        mainMatchFragment.setMainActivity(mainActivity);
        mainMatchFragment.setMatchObj(matchObj);
        Bundle args = new Bundle();
        args.putSerializable("matchObj", matchObj);
        mainMatchFragment.setArguments(args);
        return mainMatchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        // The cast throws ClassCastException if the host activity is anything other than a
        // MainActivity.
        mainActivity = (MainActivity) getActivity();
        matchObj = (MatchObj) getArguments().getSerializable("matchObj");

        // Runs a sync for this match each time the fragment is created.
        new SyncStatistics(context,new DatabaseManager(context),matchObj.getUnid()).execute();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.main_match_layout, container, false);

        RelativeLayout btn_statistics = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_statistics_layout);
        btn_statistics.setOnClickListener(this);

        RelativeLayout btn_formation = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_formation_layout);
        btn_formation.setOnClickListener(this);

        RelativeLayout btn_match_detail = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_match_detail_layout);
        btn_match_detail.setOnClickListener(this);


        return rootViewGroup;
    }

    @Override
    public void onClick(View v) {
        // Each button sends a fixed number to MatchsUI together with the same match: formation 0,
        // statistics 1, match detail 2; other ids do nothing.
        switch (v.getId()){
            case R.id.btn_statistics_layout:
                getMainActivity().MatchsUI(1, getMatchObj());
                break;

            case R.id.btn_formation_layout:
                getMainActivity().MatchsUI(0, getMatchObj());
                break;

            case R.id.btn_match_detail_layout:
                getMainActivity().MatchsUI(2, getMatchObj());
                break;

            default:
                break;
        }
    }
}
