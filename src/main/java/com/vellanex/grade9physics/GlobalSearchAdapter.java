/*
 * Fills the rows of the search list from SearchBean entries. It reuses a recycled row when the
 * list passes one and inflates the given layout otherwise.
 */
package com.vellanex.grade9physics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each search entry's image and title. The image is the drawable named by the entry's
 * image name or type tag.
 */
public class GlobalSearchAdapter extends ArrayAdapter<SearchBean> {
	int layoutResourceId;

	public GlobalSearchAdapter(Context context, int layoutResourceId, List<SearchBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		// The image is looked up by name among the app's drawables. getIdentifier returns 0 when
		// no drawable has that name, for example when the name is an unknown type tag.
		SearchBean item = getItem(position);
		((TextView) row.findViewById(R.id.globalsearch_textView)).setText(item.getTitle());
		((ImageView) row.findViewById(R.id.globalsearch_imageView)).setImageResource(getContext()
				.getResources().getIdentifier(item.getImage(), "drawable", getContext().getPackageName()));
		return row;
	}
}
