/*
 * Shows the stored countries in a sticky-header list with a banner ad, and opens the leaders list
 * for a tapped country. onCreateView sets up the views and handlers, and onResume reloads the
 * countries from the database on every resume. The click handler reads that list to pick the model
 * that goToDetails passes on. The back key is caught and shows a close dialog.
 */
package com.zaldavik.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaldavik.android.MainActivity;
import com.zaldavik.android.R;
import com.zaldavik.android.adapter.CountryListAdapter;
import com.zaldavik.android.database.Repository;
import com.zaldavik.android.models.Country;

import java.sql.SQLException;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CountryListFragment extends Fragment {


	CountryListAdapter adapter;
	StickyListHeadersListView list;
	Country model;
	List<Country> countries;
	String country;
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.country_list_fragment,
				container, false);
		// The activity is kept: goToDetails casts it to MainActivity.
		context = getActivity();
		// Needs MainActivity's static bar to be set before this runs; the up arrow is hidden here,
		// and GovListFragment shows it again.
		ActionBar actionBar = MainActivity.bar;
		Log.e("actionBar ", String.valueOf(actionBar == null));
		actionBar.setDisplayHomeAsUpEnabled(false);

		AdView mAdView = (AdView) rootView.findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		list = (StickyListHeadersListView) rootView.findViewById(R.id.list);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes countries, which onResume fills, and the adapter is built from
				// that same list, so rows and models line up.
				model = countries.get(position);
				goToDetails();
			}
		});
		// The key listener gets events only while the root view has focus, so the view is made
		// focusable and focused first.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		rootView.setOnKeyListener(new View.OnKeyListener()
		{
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{

				if(event.getAction() == KeyEvent.ACTION_DOWN)
				{
					if(keyCode == KeyEvent.KEYCODE_BACK)
					{
						CloseDialogFragment closeFragment = CloseDialogFragment.newInstance();

						closeFragment.show(getActivity().getSupportFragmentManager(), "dialog");


						// Returning true consumes the back press, so no back-stack pop happens;
						// other keys and key-up events return false and pass on.
						return true;
					}
				}
				return false;
			}
		});

		Log.e("CountryListFragment", "onCreateView");

		return rootView;
	}
	@Override
	public void onResume() {
		Log.e("CountryListFragment", "onResume");
		super.onResume();
		Repository<Country> repository;
		try {

			// Runs on every resume, so coming back from the details screen reloads the list; on a
			// SQLException the previous adapter, if any, stays.
			repository = new Repository<Country>(getActivity(), Country.class);
			countries = repository.getAll();
			adapter = new CountryListAdapter(getActivity(), countries);
			list.setAdapter(adapter);

		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	private void goToDetails() {
		Fragment detailsFragment = new GovListFragment();

		Bundle args = new Bundle();
		// These keys must match what GovListFragment.onCreate reads.
		args.putInt("countryId", model.getId());
		args.putString("country", model.getName());
		detailsFragment.setArguments(args);

		FragmentTransaction transaction = ((MainActivity) context)
				.getSupportFragmentManager().beginTransaction();

		transaction.setCustomAnimations(R.anim.enter, R.anim.exit,
				R.anim.pop_enter, R.anim.pop_exit);
		transaction.replace(R.id.frame_container, detailsFragment);
		// The back-stack entry lets Back on the details screen return here, with the pop
		// animations.
		transaction.addToBackStack(null);
		transaction.commit();

	}
}
