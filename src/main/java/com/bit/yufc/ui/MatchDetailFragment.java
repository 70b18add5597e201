/*
 * Shows one match: the two team names and logos, the final score, and a text report taken from
 * HTML. onCreate restores the match from the arguments, builds the image loader and reads the
 * stored language choice. onCreateView uses that choice to pick which report text and typeface to
 * show, after ChangeHtmlToText strips the report to plain text.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.imagedownload.ImageLoader;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.util.Util;

public class MatchDetailFragment extends Fragment {

    private Context context;

    private MatchObj matchObj;
    private ImageLoader imageLoader;
    private SharedPreferences pref;
    /**
     * Read once in onCreate from the "language" key of the "yufc" preferences, 0 when unset; a
     * later change shows only when the fragment is created again.
     */
    private int LanguageValue;

    public MatchObj getMatchObj() {
        return matchObj;
    }

    public void setMatchObj(MatchObj matchObj) {
        this.matchObj = matchObj;
    }

    public static MatchDetailFragment create(int Position, MatchObj matchObj) {
        MatchDetailFragment matchDetailFragment = new MatchDetailFragment();
        matchDetailFragment.setMatchObj(matchObj);
        Bundle args = new Bundle();
        args.putSerializable("matchObj", matchObj);
        matchDetailFragment.setArguments(args);
        return matchDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        matchObj = (MatchObj) getArguments().getSerializable("matchObj");

        imageLoader = new ImageLoader(context, R.drawable.default_team_logo);

        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        LanguageValue = pref.getInt("language", 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.match_detail_layout, container, false);

        ImageView team1 = (ImageView) rootViewGroup.findViewById(R.id.detail_team_1_iv);
        ImageView team2 = (ImageView) rootViewGroup.findViewById(R.id.detail_team_2_iv);

        TextView detail_team_name1 = (TextView) rootViewGroup.findViewById(R.id.detail_team1_name_tv);
        TextView detail_team_name2 = (TextView) rootViewGroup.findViewById(R.id.detail_team2_name_tv);

        TextView score = (TextView) rootViewGroup.findViewById(R.id.detail_score_tv);

        TextView detail = (TextView) rootViewGroup.findViewById(R.id.match_detail_tv);

        detail_team_name1.setText(getMatchObj().getTeam_1());
        detail_team_name2.setText(getMatchObj().getTeam_2());

        score.setText(getMatchObj().getFinal_score());

        // 0 shows the mm detail in the Util.mm typeface and 1 shows the plain detail in the
        // layout's typeface; any other value leaves the report view as the layout set it.
        if (LanguageValue == 0) {
            detail.setTypeface(Util.mm(context));
            detail.setText(ChangeHtmlToText(getMatchObj().getMm_detail()));
        } else if (LanguageValue == 1) {
            detail.setText(ChangeHtmlToText(getMatchObj().getDetail()));
        }

        imageLoader.DisplayImage(getMatchObj().getTeam_1_image(), team1);
        imageLoader.DisplayImage(getMatchObj().getTeam_2_image(), team2);

        return rootViewGroup;
    }

    /**
     * Removes each opening and closing font and span tag together with its attributes, and each
     * literal "<br>", then lets Html.fromHtml turn the rest into plain text. For example, "<span
     * style=x>Goal</span><br>!" gives "Goal!". Other spellings such as "<br/>" are left to
     * fromHtml, which turns them into line breaks. match_detail must not be null, because
     * replaceAll is called on it directly.
     */
    public String ChangeHtmlToText(String match_detail) {
        String html = match_detail.replaceAll("[<](/)?font[^>]*[>]", "").replaceAll("[<](/)?span[^>]*[>]", "").replace("<br>", "");
        String result_text = Html.fromHtml(html).toString();
        return result_text;
    }
}
