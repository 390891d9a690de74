package com.zaldavik.android;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zaldavik.android.database.Repository;
import com.zaldavik.android.fragment.CountryListFragment;
import com.zaldavik.android.models.Country;
import com.zaldavik.android.xml.XMLParser;

import javax.xml.parsers.SAXParserFactory;

public class MainActivity extends AppCompatActivity {

	// Set before any fragment view is made; the fragments turn the up arrow on and off through it.
	public static ActionBar bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		bar = getSupportActionBar();
		try {
			// The shipped files are loaded on first start only, while the database is empty.
			if (new Repository<Country>(this, Country.class).getDao().countOf() == 0) {
				load("country.xml", true);
				load("leaders.xml", false);
			}
		} catch (Exception e) {
			// A load that fails part way is only logged; rows already stored make the count
			// non-zero, so later starts never retry.
			e.printStackTrace();
		}
		// On recreation the fragment manager restores the shown fragment itself, so adding one
		// here would stack a second list.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame_container, new CountryListFragment()).commit();
		}
	}

	// XMLParser reads localName, which only a namespace-aware parser fills in.
	private void load(String file, boolean isCountry) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(getAssets().open(file), new XMLParser(this, isCountry));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow acts like back and returns to the previous fragment.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
