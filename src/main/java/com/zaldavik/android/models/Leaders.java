/*
 * The leaders table's row type, mapped by ORMLite. country_id holds the id of the country a leader
 * is listed under, and name and title are what the leader rows display.
 */
package com.zaldavik.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldavik.android.database.IModel;

@DatabaseTable(tableName = "leaders")
public class Leaders implements IModel {

	// Ids from the leaders file are kept; id 0 gets a generated one.
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private int id;
	/**
	 * A plain int, not an ORMLite foreign field, so leaders are matched to a country by this value
	 * alone.
	 */
	@DatabaseField(columnName = "country_id")
	private int countryId;
	@DatabaseField
	private String name;
	@DatabaseField
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
