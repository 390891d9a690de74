/*
 * Shows the leaders stored for one country, with the country name as the title and a banner ad.
 * onCreate reads the country id and name from the arguments that CountryListFragment sets.
 * onCreateView then queries the leaders whose country_id column equals that id and binds them to
 * the list.
 */
package com.zaldavik.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.j256.ormlite.stmt.PreparedQuery;
import com.zaldavik.android.MainActivity;
import com.zaldavik.android.R;
import com.zaldavik.android.adapter.GovListAdapter;
import com.zaldavik.android.database.Repository;
import com.zaldavik.android.models.Leaders;

import java.sql.SQLException;
import java.util.List;

public class GovListFragment extends Fragment {


	private ListView list;
	public int countryId ;
	String country;
	private Context context;
	public void onCreate(Bundle savedInstanceState) {
		// Arguments are required: without them getArguments returns null and this line throws.
		countryId = getArguments().getInt("countryId");
		country = getArguments().getString("country");
		super.onCreate(savedInstanceState);
		ActionBar actionBar = MainActivity.bar;
		Log.e("actionBar ", String.valueOf(actionBar == null));

		// Shows the up arrow, which CountryListFragment hides again.
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.list_fragment, container,
				false);
		context = getActivity().getApplicationContext(); 
		AdView mAdView = (AdView) rootView.findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		list = (ListView) rootView.findViewById(R.id.list);
		TextView title = (TextView) rootView.findViewById(R.id.title);
		try {
			Repository<Leaders> repository = new Repository<Leaders>(getActivity(), Leaders.class);
 			// Filters on the country_id column; for example, countryId 5 yields only leaders whose
 			// stored country id is 5.
 			PreparedQuery<Leaders> qb = repository.getDao().queryBuilder().where().eq("country_id", countryId).prepare();
			List<Leaders> models = repository.getDao().query(qb);
			Log.e("countryId ", countryId + " models " + models.size());
			GovListAdapter adapter = new GovListAdapter(getActivity(), models);
			list.setAdapter(adapter);
			title.setText(country);
		} catch (SQLException e) {
			// On a SQLException the list stays without an adapter and the title keeps its layout
			// text.
			e.printStackTrace();
		}
		
		return rootView;

	}
}
