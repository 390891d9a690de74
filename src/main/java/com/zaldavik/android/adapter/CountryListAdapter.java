/*
 * Backs the sticky-header country list. Each row shows a country's name, and each row's header id
 * is the upper-cased first letter of that name, so neighbouring names that share a letter share
 * one header. The header view is drawn from that same id, so the letter shown always matches the
 * grouping.
 */
package com.zaldavik.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldavik.android.models.Country;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * A row per country, under a sticky header per initial letter; headers group only when the list
 * comes in name order, as the shipped country file does.
 */
public class CountryListAdapter extends ArrayAdapter<Country> implements StickyListHeadersAdapter {

	public CountryListAdapter(Context context, List<Country> countries) {
		super(context, android.R.layout.simple_list_item_1, countries);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter reuses convertView or inflates simple_list_item_1 and fills it with the
		// item's toString; the name then replaces that text.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).getName());
		return view;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView header = (TextView) convertView;
		if (header == null) {
			header = (TextView) LayoutInflater.from(getContext()).inflate(
					android.R.layout.simple_list_item_1, parent, false);
			// The colour is set only when a header is first inflated, so recycled headers keep it.
			header.setBackgroundColor(0xFFCFD8DC);
		}
		// The id is a char code, so casting it back gives the letter: 66 becomes "B".
		header.setText(String.valueOf((char) getHeaderId(position)));
		return header;
	}

	@Override
	public long getHeaderId(int position) {
		// For example, "belgium" and "Brazil" both give 'B' (66) and sit under one header; an
		// empty name makes charAt(0) throw.
		return Character.toUpperCase(getItem(position).getName().charAt(0));
	}
}
