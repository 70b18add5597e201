/*
 * Shows each NewsObj as a row with a thumbnail and a title whose language depends on the
 * "language" int from the "yufc" preferences. The preference is read once in the constructor, so a
 * change only shows in a newly built adapter. Rows reuse recycled views through a Holder tag, and
 * thumbnails load through one ImageLoader with default_logo as fallback.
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
import com.bit.yufc.object.NewsObj;
import com.bit.yufc.util.Util;

import java.util.ArrayList;

public class NewsListAdapter extends BaseAdapter<NewsObj> {

	private Context context;
	private ArrayList<NewsObj> newsObjs;
	private ImageLoader imageLoader;
	private SharedPreferences pref;
	private int LanguageValue;


	public NewsListAdapter(Context context, ArrayList<NewsObj> objects) {
		super(context, objects);
		this.context = context;
		this.newsObjs = objects;
		this.imageLoader = new ImageLoader(this.context,
				R.drawable.default_logo);
		pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
		// A missing key gives 0, which selects the Util.mm typeface and the Mm title in getView.
		this.LanguageValue = pref.getInt("language", 0);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_items, null);

			holder = new Holder();
			

			holder.thumb = (ImageView) convertView
					.findViewById(R.id.news_thumb_iv);
			holder.title = (TextView) convertView
					.findViewById(R.id.news_title_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// listView Item setting
		
		imageLoader.DisplayImage(newsObjs.get(position).getThumb(),
				holder.thumb);
		
		// Value 0 sets the Util.mm typeface with getMm_title, and 1 sets the plain getTitle. Any
		// other value sets no title, so a recycled row would keep its earlier text.
		if (this.LanguageValue == 0) {
			holder.title.setTypeface(Util.mm(context));
			holder.title.setText(newsObjs.get(position).getMm_title());
		} else if (this.LanguageValue == 1) {
			holder.title.setText(newsObjs.get(position).getTitle());
		}
		
		return convertView;
	}

	class Holder {
		ImageView thumb;
		TextView title;
	}
}
