/*
 * Shows each MatchObj as a row with both team logos, both team names and a date line. Rows are
 * inflated only when no recycled view is offered, and their five views are cached in a Holder kept
 * as the view's tag. Logos go through one ImageLoader owned by the adapter, which is given
 * default_team_logo at construction.
 */
package com.bit.yufc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.imagedownload.ImageLoader;
import com.bit.yufc.object.MatchObj;

import java.util.ArrayList;

public class MatchListAdapter extends BaseAdapter<MatchObj> {

	private Context context;
	private ArrayList<MatchObj> matchObjs;
	private ImageLoader imageLoader;
	

	public MatchListAdapter(Context context, ArrayList<MatchObj> objects) {
		super(context, objects);
		this.context = context;
		this.matchObjs = objects;
		// A single loader, built with the fallback team logo drawable, serves all rows and both
		// logo slots.
		this.imageLoader = new ImageLoader(this.context,
				R.drawable.default_team_logo);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.match_list_item_layout,
					null);
			holder = new Holder();
			holder.team1_image = (ImageView) convertView
					.findViewById(R.id.match_team_1_iv);
			holder.team2_image = (ImageView) convertView
					.findViewById(R.id.match_team_2_iv);
			holder.team1_name = (TextView) convertView
					.findViewById(R.id.match_team_1_name_tv);
			holder.team2_name = (TextView) convertView
					.findViewById(R.id.match_team_2_name_tv);
			holder.match_date = (TextView) convertView
					.findViewById(R.id.match_date_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// This runs on every bind, recycled or not, so a reused row's image views are pointed at
		// the current match's logos rather than keeping the previous ones.
		imageLoader.DisplayImage(matchObjs.get(position).getTeam_1_image(),
				holder.team1_image);
		imageLoader.DisplayImage(matchObjs.get(position).getTeam_2_image(),
				holder.team2_image);
		holder.team1_name.setText(matchObjs.get(position).getTeam_1());
		holder.team2_name.setText(matchObjs.get(position).getTeam_2());
		// Date and time are joined into one line, so date D and time T show as "D ( T )".
		String date = matchObjs.get(position).getDate() + " ( "
				+ matchObjs.get(position).getTime() + " )";
		holder.match_date.setText(date);

		return convertView;
	}

	class Holder {
		ImageView team1_image, team2_image;
		TextView team1_name, team2_name, match_date;
	}

}
