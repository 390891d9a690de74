/*
 * Feeds small XML strings to XMLParser through a namespace-aware SAX parser, the same way
 * MainActivity.load does, and reads back what reached the database. The tests show which child
 * elements of a row feed which fields, and that a row missing a required element is dropped
 * instead of stored half-filled.
 */
package com.zaldavik.android.xml;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zaldavik.android.database.Repository;
import com.zaldavik.android.models.Country;
import com.zaldavik.android.models.Leaders;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@After
	public void closeDatabase() {
		OpenHelperManager.getHelper(null).close();
		OpenHelperManager.setHelper(null);
	}

	/**
	 * isCountry picks the mapping: true for country rows, false for leader rows.
	 */
	void parse(boolean isCountry, String xml) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), new XMLParser(ctx, isCountry));
	}

	@Test
	public void storesCompleteCountryRowsAndSkipsRowsWithoutIdOrName() throws Exception {
		parse(true, "<country><row><name>Nowhere</name></row>"
				+ "<row><id>8</id><name>Chile</name><code>CL</code><last_update>2026</last_update></row></country>");
		// A second parse adds to the same database; this row has an id but no name, so it is
		// dropped.
		parse(true, "<country><row><id>9</id><code>XX</code></row></country>");
		List<Country> countries = new Repository<Country>(ctx, Country.class).getAll();
		// Only Chile remains, since the first row lacks an id and the last lacks a name, and it
		// keeps its file id 8 instead of a generated one.
		assertEquals(1, countries.size());
		assertEquals(8, countries.get(0).getId());
		assertEquals("Chile", countries.get(0).getName());
	}

	@Test
	public void storesLeadersWithTheirCountryAndSkipsRowsWithoutCountry() throws Exception {
		// person_id feeds id, country_id feeds countryId, content feeds name and title feeds
		// title. The outer element's name does not matter, as custom shows.
		parse(false, "<custom><row><person_id>4</person_id><content>Nobody</content></row>"
				+ "<row><person_id>5</person_id><country_id>3</country_id><content>Lula</content>"
				+ "<title>President</title></row></custom>");
		List<Leaders> leaders = new Repository<Leaders>(ctx, Leaders.class).getAll();
		assertEquals(1, leaders.size());
		assertEquals(5, leaders.get(0).getId());
		assertEquals(3, leaders.get(0).getCountryId());
		assertEquals("Lula", leaders.get(0).getName());
		assertEquals("President", leaders.get(0).getTitle());
	}
}
