/*
 * The country table's row type, mapped column by column through ORMLite field annotations. Id and
 * name have getters, while code and update are only written.
 */
package com.zaldavik.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldavik.android.database.IModel;

@DatabaseTable(tableName = "country")
public class Country implements IModel {

	// Ids from the country file are kept; id 0 gets a generated one.
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private int id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String code;
	/**
	 * Stored under last_update, not under the field's own name.
	 */
	@DatabaseField(columnName = "last_update")
	private String update;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setUpdate(String update) {
		this.update = update;
	}
}
