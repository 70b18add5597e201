/*
 * Shows four team menu buttons and hands each tap to the host MainActivity. The first team buttons
 * go to TeamUI and the youth team buttons go to YoungTeamUI. The fragment holds no data of its
 * own; onCreate only records the application context and the activity, which onClick then relies
 * on.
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

public class MainTeamMenuFragment extends Fragment implements View.OnClickListener {

    private Context context;

    private MainActivity mainActivity;

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Position is ignored; onCreate takes the activity from the host, so it comes back when the
     * system recreates this fragment.
     */
    public static MainTeamMenuFragment create(int Position, MainActivity mainActivity) {
        MainTeamMenuFragment mainTeamMenuFragment = new MainTeamMenuFragment();
        mainTeamMenuFragment.setMainActivity(mainActivity);
        return mainTeamMenuFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        // Recovers the activity after recreation; the cast fails if the host is not a
        // MainActivity.
        mainActivity = (MainActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.main_team_menu_layout, container, false);

        RelativeLayout first_team = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_first_team_layout);
        first_team.setOnClickListener(this);

        RelativeLayout first_team_staff = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_first_team_staff_layout);
        first_team_staff.setOnClickListener(this);

        RelativeLayout youth_team = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_youth_team_layout);
        youth_team.setOnClickListener(this);

        RelativeLayout youth_team_staff = (RelativeLayout) rootViewGroup.findViewById(R.id.btn_youth_team_staff_layout);
        youth_team_staff.setOnClickListener(this);

        return rootViewGroup;
    }

    @Override
    public void onClick(View v) {
        // All four calls pass false; the second argument is 1 for a team's players button and 2
        // for its staff button, so the youth staff button ends up as YoungTeamUI(false, 2).
        switch (v.getId()) {

            case R.id.btn_first_team_layout:
                getMainActivity().TeamUI(false, 1);
                break;

            case R.id.btn_first_team_staff_layout:
                getMainActivity().TeamUI(false, 2);
                break;

            case R.id.btn_youth_team_layout:
                getMainActivity().YoungTeamUI(false, 1);
                break;

            case R.id.btn_youth_team_staff_layout:
                getMainActivity().YoungTeamUI(false, 2);
                break;

            default:
                break;
        }
    }
}
