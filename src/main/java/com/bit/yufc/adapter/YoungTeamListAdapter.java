/*
 * Turns a list of youth-team players into list rows showing a photo, a name and a position. Each
 * row view is inflated once, and its child views are cached in a Holder tag so recycled rows skip
 * the lookups. The display language is read from shared preferences once, in the constructor. That
 * value picks which name and position fields fill the text, and whether a custom typeface is
 * applied.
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
import com.bit.yufc.object.YoungTeamObj;
import com.bit.yufc.util.Util;

import java.util.ArrayList;

public class YoungTeamListAdapter extends BaseAdapter<YoungTeamObj> {

	private Context context;
	private ImageLoader imageLoader;

	private ArrayList<YoungTeamObj> youthTeamObjs;

	private SharedPreferences pref;
	/**
	 * Fixed for the adapter's lifetime, so a language change in preferences shows only in a newly
	 * built adapter; a missing key gives 0.
	 */
	private int LanguageValue;

	public YoungTeamListAdapter(Context context,
			ArrayList<YoungTeamObj> youthTeamObjs) {
		super(context, youthTeamObjs);
		this.context = context;
		this.youthTeamObjs = youthTeamObjs;
		
		 // One loader per adapter; R.drawable.default_player is passed in as the image it is given
		 // for rows.
		 imageLoader = new ImageLoader(this. context,R.drawable.default_player);
		 
			pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
			LanguageValue = pref.getInt("language", 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Holder holder = null;

		// A null convertView means no recycled row is available, so a row is inflated and its
		// views are looked up and tagged. Otherwise the cached Holder is reused and findViewById
		// is skipped.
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
		
		// setting data to ui
				imageLoader.DisplayImage(youthTeamObjs.get(position).getThumb(), holder.thumb);
				
		
		// Value 0 shows the mm_ name and position with the typeface from Util.mm, and value 1
		// shows the plain fields. Any other value sets no text, so a recycled row keeps the text
		// it had.
		if(LanguageValue==0){
			
			holder.player_name.setTypeface(Util.mm(context));
			holder.player_position.setTypeface(Util.mm(context));
			
			holder.player_name.setText(youthTeamObjs.get(position).getMm_player_name());
			holder.player_position.setText(youthTeamObjs.get(position).getMm_position());
			                               
		}else if(LanguageValue==1){

			holder.player_name.setText(youthTeamObjs.get(position).getPlayer_name());
			holder.player_position.setText(youthTeamObjs.get(position).getPosition());
		
		}

		return convertView;
	}

	/**
	 * Caches a row's three child views; it is stored as the row's tag and read back on reuse.
	 */
	class Holder {

		TextView player_name, player_position;
		ImageView thumb;
	}

}
