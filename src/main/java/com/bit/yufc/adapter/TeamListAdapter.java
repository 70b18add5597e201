/*
 * Shows each TeamObj as a row with a player photo, name and position, choosing the Mm or plain
 * fields by the "language" int read once from the "yufc" preferences at construction. Rows are
 * inflated only when no recycled view is offered and keep their three views in a Holder tag.
 * Photos load through one ImageLoader with default_player as fallback.
 */
package com.bit.yufc.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.imagedownload.ImageLoader;
import com.bit.yufc.object.TeamObj;
import com.bit.yufc.util.Util;

import java.util.ArrayList;

public class TeamListAdapter extends BaseAdapter<TeamObj> {
	private Context context;
	private ArrayList<TeamObj> teamObjs;
	private ImageLoader imageLoader;
	private SharedPreferences pref;
	private int LanguageValue;

	public TeamListAdapter(Context context, ArrayList<TeamObj> objects) {
		super(context, objects);
		this.context = context;
		this.teamObjs = objects;
		this.imageLoader = new ImageLoader(this.context, R.drawable.default_player);
		pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
		// The value is fixed for the adapter's life, and 0 is used when the key is absent.
		this.LanguageValue = pref.getInt("language", 0);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.team_item_layout, null);

			holder = new Holder();

			holder.thumb = (ImageView) convertView
					.findViewById(R.id.team_player_iv);
			holder.player_name = (TextView) convertView
					.findViewById(R.id.team_player_name_tv);
			holder.player_position = (TextView) convertView
					.findViewById(R.id.team_player_position);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// listView Item setting

		imageLoader.DisplayImage(teamObjs.get(position).getThumb(),
				holder.thumb);

		// Value 0 applies the Util.mm typeface to both texts and uses the Mm fields. Value 1 uses
		// the plain fields with whatever typeface the views already have. Any other value sets no
		// text, leaving a recycled row's earlier name and position.
		if (this.LanguageValue == 0) {
			holder.player_name.setTypeface(Util.mm(context));
			holder.player_position.setTypeface(Util.mm(context));
			holder.player_name.setText(teamObjs.get(position).getMm_player_name());
			holder.player_position.setText(teamObjs.get(position).getMm_position());
		} else if (this.LanguageValue == 1) {
			holder.player_name.setText(teamObjs.get(position).getPlayer_name());
			holder.player_position.setText(teamObjs.get(position).getPosition());
		}

		return convertView;
	}

	class Holder {
		ImageView thumb;
		TextView player_name, player_position;
	}

}
