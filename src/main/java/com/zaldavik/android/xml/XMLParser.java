/*
 * A SAX handler that reads either country records or leader records, as chosen by the constructor
 * flag, and stores each complete record in the database. startElement clears the text buffer and
 * creates a fresh model at the record's opening tag, and characters collects text. endElement
 * copies the buffered text into the field named by the closing tag. On a closing row tag it saves
 * the model through a new Repository if the required fields are set.
 */
package com.zaldavik.android.xml;

import android.content.Context;
import android.util.Log;

import com.zaldavik.android.database.Repository;
import com.zaldavik.android.models.Country;
import com.zaldavik.android.models.Leaders;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParser extends DefaultHandler {

	//parse xml file and save to database
	public XMLParser(Context ctx, boolean isCountry) {
		this.ctx = ctx;
		this.isCountry = isCountry;
	}

	boolean isCountry;
	List<Country> listCountry = null;
	List<Leaders> listLeaders = null;
	Country country = null;
	Leaders leaders = null;
	Context ctx;
	StringBuilder builder;

	@Override
	public void startDocument() throws SAXException {
		listCountry = new ArrayList<Country>();
		listLeaders = new ArrayList<Leaders>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// The buffer is reset at every start tag, so at an end tag it holds only the text read
		// since the most recent opening tag.
		builder = new StringBuilder();
		if (isCountry) {
			if (localName.equals("country")) {
				country = new Country();
			}
		} else {
			if (localName.equals("custom")) {
				leaders = new Leaders();
			}
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (isCountry) {
			if (localName.equalsIgnoreCase("id")) {

				// Strips everything but digits and dots, so text such as " 12\n" becomes 12 before
				// parsing.
				country.setId(Integer.parseInt(builder.toString().replaceAll(
						"[^0-9.]", "")));
			} else if (localName.equalsIgnoreCase("last_update")) {
				country.setUpdate(builder.toString());
			} else if (localName.equalsIgnoreCase("name")) {

				country.setName(builder.toString());
			} else if (localName.equalsIgnoreCase("code")) {
				country.setCode(builder.toString());
			} else if (localName.equalsIgnoreCase("row")
					&& country.getId() != 0 && country.getName() != null) {
				// Reached only when the id is nonzero and a name is set; create returns the number
				// of inserted rows, which is logged.
				Repository<Country> repository;
				try {
					repository = new Repository<Country>(ctx, Country.class);
					Log.e("Country",
							String.valueOf(repository.create(country)));
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}
		} else {
			Log.e("leaders else", String.valueOf(localName));

			if (localName.equalsIgnoreCase("person_id")) {
				// A leader id can arrive before any custom tag, so a model is created on demand.
				if (leaders == null)
					leaders = new Leaders();
				leaders.setId(Integer.parseInt(builder.toString().replaceAll(
						"[^0-9.]", "")));
			} else if (localName.equalsIgnoreCase("country_id")) {
				leaders.setCountryId(Integer.parseInt(builder.toString()
						.replaceAll("[^0-9.]", "")));
			} else if (localName.equalsIgnoreCase("content")) {
				leaders.setName(builder.toString());

			} else if (localName.equalsIgnoreCase("title")) {
				leaders.setTitle(builder.toString());
			} else if (localName.equalsIgnoreCase("row")
					&& leaders.getId() != 0 && leaders.getCountryId() != 0
					&& leaders.getName() != null) {
				// Reached only when the id and country id are nonzero and a name is set.
				Log.e("leaders","getId" + leaders.getId() + " getCountryId" + leaders.getCountryId() + " getName" + leaders.getName());

				Repository<Leaders> repository;
				try {
					repository = new Repository<Leaders>(ctx, Leaders.class);
					Log.e("leaders",
							String.valueOf(repository.create(leaders)));
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		builder.append(ch, start, length);
	}

}
