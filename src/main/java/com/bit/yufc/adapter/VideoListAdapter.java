/*
 * Shows each VideoObj as a row with a thumbnail and a name, from video_items. A row view is
 * inflated only when no recycled one is given, and its two views are cached in a Holder tag.
 * Thumbnails go through one ImageLoader owned by the adapter, with default_logo as fallback.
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
import com.bit.yufc.object.VideoObj;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter<VideoObj> {

	private Context context;
	private ArrayList<VideoObj> videoObjs;
	private ImageLoader imageLoader;

	public VideoListAdapter(Context context, ArrayList<VideoObj> objects) {
		super(context, objects);
		this.context = context;
		this.videoObjs = objects;
		// Built once, so every row shares this loader and its fallback image.
		this.imageLoader = new ImageLoader(this.context,
				R.drawable.default_logo);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.video_items, null);

			holder = new Holder();

			holder.thumb = (ImageView) convertView
					.findViewById(R.id.video_thumb_iv);
			holder.name = (TextView) convertView
					.findViewById(R.id.video_title_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// listView Item setting
        imageLoader.DisplayImage(videoObjs.get(position).getThumb(), holder.thumb);
		// The name is set on every bind, recycled or not, replacing text left from an earlier
		// video.
		holder.name.setText(videoObjs.get(position).getName());

		return convertView;
	}

	class Holder {
		ImageView thumb;
		TextView name;

	}

}
