/*
 * Shows one team person. create stores the TeamObj in the arguments, and onCreate reads it back
 * together with the "language" preference. onCreateView then starts the picture download through
 * ImageLoader and fills name, position and detail from either the mm fields or the English ones.
 * YoungTeamDetailFragment reuses all of this by putting its object under the same "teamObj" key.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.imagedownload.ImageLoader;
import com.bit.yufc.object.TeamObj;
import com.bit.yufc.util.Util;

/**
 * One team person: picture, name, position and detail in the chosen language.
 */
public class TeamDetailFragment extends Fragment {

    private Context context;

    private TeamObj teamObj;

    private int LanguageValue;

    public static TeamDetailFragment create(TeamObj teamObj) {
        TeamDetailFragment teamDetailFragment = new TeamDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("teamObj", teamObj);
        teamDetailFragment.setArguments(args);
        return teamDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        teamObj = (TeamObj) getArguments().getSerializable("teamObj");
        // The value is read once, in onCreate, so a choice made in SettingLanguage shows only when
        // the fragment is next created. The default of 0 selects the mm fields when no language
        // has been chosen.
        LanguageValue = context.getSharedPreferences("yufc", Context.MODE_PRIVATE).getInt("language", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.team_detail_layout, container, false);

        TextView name = (TextView) rootViewGroup.findViewById(R.id.team_detail_name_tv);
        TextView position = (TextView) rootViewGroup.findViewById(R.id.team_detail_position_tv);
        TextView detail = (TextView) rootViewGroup.findViewById(R.id.team_detail_tv);

        // The default_player drawable stays in the view until the download finishes. The
        // data-layer test shows that a picture the server lacks leaves the placeholder in place.
        new ImageLoader(context, R.drawable.default_player).DisplayImage(teamObj.getImage(),
                (ImageView) rootViewGroup.findViewById(R.id.team_detail_iv));

        // Language 0 shows the mm fields in Util.mm's typeface, 1 the English fields.
        if (LanguageValue == 0) {
            name.setTypeface(Util.mm(context));
            position.setTypeface(Util.mm(context));
            detail.setTypeface(Util.mm(context));
            name.setText(teamObj.getMm_player_name());
            position.setText(teamObj.getMm_position());
            detail.setText(teamObj.getMm_detail());
        } else if (LanguageValue == 1) {
            name.setText(teamObj.getPlayer_name());
            position.setText(teamObj.getPosition());
            detail.setText(teamObj.getDetail());
        }

        // A stored language other than 0 or 1 reaches this point with the three text views still
        // holding whatever the layout inflated.
        return rootViewGroup;
    }
}
