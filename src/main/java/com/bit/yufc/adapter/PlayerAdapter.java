/*
 * Shows each PlayerObj as a two-text row with name and position, from player_item. A row view is
 * inflated only when convertView is null. Its two TextViews are cached in a Holder set as the
 * view's tag, so recycled rows are rebound without lookups.
 */
package com.bit.yufc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.object.PlayerObj;

import java.util.ArrayList;

public class PlayerAdapter extends BaseAdapter<PlayerObj> {

	private Context context;
	private ArrayList<PlayerObj> playerObjs;
	private int index;


	

	public PlayerAdapter(Context context, ArrayList<PlayerObj> objects) {
		super(context, objects);
		this.context = context;
		this.playerObjs = objects;
		

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.player_item, null);

			holder = new Holder();

			holder.player_name_tv = (TextView) convertView
					.findViewById(R.id.player_name_tv);
			holder.player_position_tv = (TextView) convertView
					.findViewById(R.id.player_position_tv);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// listView Item setting

		holder.player_name_tv.setText(playerObjs.get(position).getPlayer_name());
		// Both texts are set on every call, which overwrites what a recycled row showed for
		// another player.
		holder.player_position_tv.setText(playerObjs.get(position).getPosition());

		return convertView;
	}

	class Holder {
		TextView player_position_tv,player_name_tv;
		
	}

	

	
}
