/*
 * Fills one league table row per RankingObj with order, team name, matches played, wins, draws,
 * losses and points, from ranking_table_row_layout. No Holder is used: each call looks up all
 * seven TextViews again with findViewById and stores them in adapter fields, which hold only the
 * last row bound.
 */
package com.bit.yufc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.object.RankingObj;

import java.util.ArrayList;

public class RankingRowAdapter extends BaseAdapter<RankingObj> {

	private Context context;
	private TextView position_tv, team_name_tv, total_match_tv, win_tv,
			draw_tv, lost_tv, point_tv;
	private ArrayList<RankingObj> objects;

	public RankingRowAdapter(Context context, ArrayList<RankingObj> objects) {
		super(context, objects);
		this.context = context;
		this.objects = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Recycled rows skip inflation, but their views are still found again below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ranking_table_row_layout,
					null);
		}

		position_tv = (TextView) convertView.findViewById(R.id.pos_tv);
		// Concatenating with "" gives setText a String whatever the getter returns, so an order of
		// 3 shows "3", and a null value would show as "null".
		position_tv.setText("" + objects.get(position).getOrder());

		team_name_tv = (TextView) convertView
				.findViewById(R.id.ranking_team_name_tv);

		team_name_tv.setText("" + objects.get(position).getTeam_name());

		total_match_tv = (TextView) convertView
				.findViewById(R.id.total_match_tv);
		total_match_tv.setText("" + objects.get(position).getTotoal_match());

		win_tv = (TextView) convertView.findViewById(R.id.win_tv);
		win_tv.setText("" + objects.get(position).getWin());

		draw_tv = (TextView) convertView.findViewById(R.id.draw_tv);
		draw_tv.setText("" + objects.get(position).getDraw());

		lost_tv = (TextView) convertView.findViewById(R.id.lose_tv);
		lost_tv.setText("" + objects.get(position).getLost());

		point_tv = (TextView) convertView.findViewById(R.id.pts_tv);
		point_tv.setText("" + objects.get(position).getPoint());

		return convertView;
	}

}
