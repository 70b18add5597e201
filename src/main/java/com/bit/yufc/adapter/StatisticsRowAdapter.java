/*
 * Fills one event row per StatisticsObj, with player names and times for each team plus a result,
 * from table_row_layout. On every bind it also writes the last object's result into a score
 * TextView handed in by the caller. Views are looked up again on each call and kept in adapter
 * fields, with no holder.
 */
package com.bit.yufc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.object.StatisticsObj;

import java.util.ArrayList;

public class StatisticsRowAdapter extends BaseAdapter<StatisticsObj> {

	private Context context;
	private TextView team_1_player, team_2_player, team_1_time, team_2_time,
			result, score_tv;
	private ArrayList<StatisticsObj> objects;
	private String score;

	public StatisticsRowAdapter(Context context,
			ArrayList<StatisticsObj> objects, TextView score) {
		super(context, objects);
		this.context = context;
		this.objects = objects;
		// The caller's own TextView is kept, so text written to it in getView shows directly in
		// the caller's layout.
		this.score_tv = score;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.table_row_layout, null);
		}

		// This lookup runs on every call because no holder caches it, and the field is overwritten
		// on the next bind.
		team_1_player = (TextView) convertView
				.findViewById(R.id.team_1_player_tv);
		if (!objects.get(position).getPlayer1_name().isEmpty()
				|| !objects.get(position).getPlayer1_name()
						.equalsIgnoreCase("null")) {
			String t1_player = objects.get(position).getPlayer1_name();
			// replace is case-sensitive and removes every "null" substring, so a value of "null"
			// shows as empty text while "NULL" stays. The other four columns below are stripped
			// the same way.
			t1_player = t1_player.replace("null", "");
			team_1_player.setText(t1_player);
		}

		team_2_player = (TextView) convertView
				.findViewById(R.id.team_2_player_tv);
		if (!objects.get(position).getPlayer2_name().isEmpty()
				|| !objects.get(position).getPlayer2_name()
						.equalsIgnoreCase("null")) {
			String t2_player = objects.get(position).getPlayer2_name();
			t2_player = t2_player.replace("null", "");
			team_2_player.setText(t2_player);
		}

		team_1_time = (TextView) convertView.findViewById(R.id.team_1_time_tv);
		if (!objects.get(position).getTime_team1().isEmpty()
				|| !objects.get(position).getTime_team1()
						.equalsIgnoreCase("null")) {
			String t1_time = objects.get(position).getTime_team1();
			t1_time = t1_time.replace("null", "");
			team_1_time.setText(t1_time);
		}

		team_2_time = (TextView) convertView.findViewById(R.id.team_2_time_tv);
		if (!objects.get(position).getTime_team2().isEmpty()
				|| !objects.get(position).getTime_team2()
						.equalsIgnoreCase("null")) {
			String t2_time = objects.get(position).getTime_team2();
			t2_time = t2_time.replace("null", "");
			team_2_time.setText(t2_time);
		}

		result = (TextView) convertView.findViewById(R.id.result_tv);
		if (!objects.get(position).getReslult().isEmpty()
				|| !objects.get(position).getReslult()
						.equalsIgnoreCase("null")) {
			String result_text = objects.get(position).getReslult();
			result_text = result_text.replace("null", "");
			result.setText(result_text);
		}

		
		// The shared score view holds the result of the last row, the latest score, whichever row
		// is drawn; "null" is stripped as in the rows.
		score_tv.setText(objects.get(objects.size() - 1).getReslult().replace("null", ""));
		return convertView;
	}

	/**
	 * Only setScore writes this field, and it is separate from the score TextView.
	 */
	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

}
