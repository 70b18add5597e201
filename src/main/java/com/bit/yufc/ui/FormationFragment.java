/*
 * Shows the two teams of one match side by side: their names, logos, formation names and images,
 * and the date with the time. Tapping a team's panel opens a dialog with that team's HTML player
 * list. onCreate takes the match from the fragment arguments and builds the image loader.
 * onCreateView and ShowInfo both read that match and use that loader, so the fragment must be
 * built through create and onCreate must run first.
 */
package com.bit.yufc.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.imagedownload.ImageLoader;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.object.PlayerObj;

import java.util.ArrayList;

public class FormationFragment extends Fragment implements View.OnClickListener {

    /**
     * Application context, taken in onCreate; it feeds the image loader but not the dialog, which
     * needs an activity context.
     */
    private Context context;
    private ArrayList<PlayerObj> playerObjs;
    /**
     * Shared by onCreateView and ShowInfo; built with the default team logo drawable.
     */
    private ImageLoader imageLoader;
    private MatchObj matchObj;

    public MatchObj getMatchObj() {
        return matchObj;
    }

    public void setMatchObj(MatchObj matchObj) {
        this.matchObj = matchObj;
    }

    /**
     * Position is ignored; the match goes in the arguments, so it comes back when the system
     * recreates this fragment.
     */
    public static FormationFragment create(int Position, MatchObj matchObj) {
        FormationFragment formationFragment = new FormationFragment();
        formationFragment.setMatchObj(matchObj);
        Bundle args = new Bundle();
        args.putSerializable("matchObj", matchObj);
        formationFragment.setArguments(args);
        return formationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        // getArguments is null unless the fragment was built through create, so a fragment made
        // with the bare constructor fails here.
        matchObj = (MatchObj) getArguments().getSerializable("matchObj");

        imageLoader = new ImageLoader(context,R.drawable.default_team_logo);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.formation_layout, container, false);

        RelativeLayout team1_btn = (RelativeLayout) rootViewGroup.findViewById(R.id.team_1_layout);
        team1_btn.setOnClickListener(this);

        RelativeLayout team2_btn = (RelativeLayout) rootViewGroup.findViewById(R.id.team_2_layout);
        team2_btn.setOnClickListener(this);

        ImageView team1 = (ImageView) rootViewGroup.findViewById(R.id.team_1_iv);
        ImageView team2 = (ImageView) rootViewGroup.findViewById(R.id.team_2_iv);

        ImageView team1_formation_image = (ImageView) rootViewGroup.findViewById(R.id.team_1_formation_iv);
        ImageView team2_formation_image = (ImageView) rootViewGroup.findViewById(R.id.team_2_formation_iv);

        TextView team1_name = (TextView) rootViewGroup.findViewById(R.id.formation_team1_name_tv);
        TextView team2_name = (TextView) rootViewGroup.findViewById(R.id.formation_team2_name_tv);

        TextView match_date = (TextView) rootViewGroup.findViewById(R.id.formation_date_tv);

        TextView team1_formation_name = (TextView) rootViewGroup.findViewById(R.id.team1_formation_title_tv);
        TextView team2_formation_name = (TextView) rootViewGroup.findViewById(R.id.team2_formation_title_tv);

        team1_name.setText(getMatchObj().getTeam_1());
        team2_name.setText(getMatchObj().getTeam_2());

        team1_formation_name.setText(getMatchObj().getFormation_1());
        team2_formation_name.setText(getMatchObj().getFormation_2());

        // Joins date and time, so date D and time T give "D ( T )".
        String date = getMatchObj().getDate() + " ( " + getMatchObj().getTime() + " )";
        match_date.setText(date);

        imageLoader.DisplayImage(getMatchObj().getTeam_1_image(), team1);
        imageLoader.DisplayImage(getMatchObj().getTeam_2_image(), team2);

        imageLoader.DisplayImage(getMatchObj().getFormation_1_image(), team1_formation_image);
        imageLoader.DisplayImage(getMatchObj().getFormation_2_image(), team2_formation_image);

        return rootViewGroup;
    }

    /**
     * Both team panels share this listener; the view id picks which team's name, logo and player
     * list go to the dialog, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.team_1_layout:

                // Passes the activity rather than the stored application context, since a Dialog
                // needs the window token that only an activity context carries.
                ShowInfo(getActivity(), getMatchObj().getTeam_1(), getMatchObj().getTeam_1_image(), getMatchObj().getTeam_1_playerlist());

                break;

            case R.id.team_2_layout:

                ShowInfo(getActivity(), getMatchObj().getTeam_2(), getMatchObj().getTeam_2_image(), getMatchObj().getTeam_2_playerlist());

                break;

            default:
                break;
        }
    }

    /**
     * Builds and shows a new dialog on each call; player_list is HTML rendered in a WebView and
     * image_url goes through the shared loader, so onCreate must have run.
     */
    public void ShowInfo(Context context, String team_name, String image_url, String player_list) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.team_info_layout3);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        title.setText(team_name);

        WebView player_list_web =(WebView) dialog.findViewById(R.id.webView1);
        player_list_web.getSettings().setJavaScriptEnabled(false);
        // Eight hex digits are read as ARGB with zero alpha, so the WebView is see-through and the
        // dialog layout behind it shows.
        player_list_web.setBackgroundColor(Color.parseColor("#00000000"));
        // Loads the player list string itself as a UTF-8 HTML page with no base URL and no history
        // URL.
        player_list_web.loadDataWithBaseURL(null, player_list, "text/html", "UTF-8", null);

        ImageView team_logo = (ImageView) dialog.findViewById(R.id.team_logo);
        imageLoader.DisplayImage(image_url, team_logo);

        // Clears the default dialog background so only the layout's own drawing is visible, then
        // centres the window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams WMLP=dialog.getWindow().getAttributes();
        WMLP.gravity=Gravity.CENTER;
        dialog.getWindow().setAttributes(WMLP);
        dialog.show();
    }
}
