package com.bit.yufc.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Base of the list adapters; each subclass inflates its own rows in getView.
 */
public class BaseAdapter<E> extends ArrayAdapter<E> {

	public BaseAdapter(Context context, ArrayList<E> objects) {
		// Layout id 0: rows come only from the subclasses' getView, never from ArrayAdapter
		// itself.
		super(context, 0, objects);
	}
}
