/*
 * Builds one text row per CategoryObj that shows its name, from the popupwindow_item layout. A row
 * view is inflated only when the list passes no recycled view. Its TextView is then cached in a
 * Holder kept as the view's tag, so later calls reuse the view and skip the lookup.
 */
package com.bit.yufc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.object.CategoryObj;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter<CategoryObj> {

	private Context context;
	private ArrayList<CategoryObj> categoryObjs;
	private String category_id;


	public CategoryAdapter(Context context, ArrayList<CategoryObj> objects,String category_id) {
		super(context, objects);
		this.context = context;
		this.categoryObjs = objects;
		this.category_id = category_id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		// A non-null convertView was built by this method, so its tag is a Holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.popupwindow_item, null);

			holder = new Holder();

			holder.type_name_tv = (TextView) convertView
					.findViewById(R.id.tv_list_item);


			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// listView Item setting

		holder.type_name_tv.setText(categoryObjs.get(position).getName());

		return convertView;
	}

	class Holder {
		TextView type_name_tv;
		
	}


}
