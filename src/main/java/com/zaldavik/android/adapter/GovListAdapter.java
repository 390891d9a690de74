/*
 * Shows leaders in two-line rows, with the title on the first line and the name on the second.
 */
package com.zaldavik.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldavik.android.models.Leaders;

import java.util.List;

/**
 * A row per leader: the title above the name.
 */
public class GovListAdapter extends ArrayAdapter<Leaders> {

	public GovListAdapter(Context context, List<Leaders> leaders) {
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, leaders);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter reuses convertView and binds toString to text1; both lines are then set
		// here, so the title replaces that text.
		View view = super.getView(position, convertView, parent);
		((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
		((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getName());
		return view;
	}
}
