/*
 * Opens the app's SQLite file through ORMLite at schema version 1. When the file is first created,
 * it makes the country and leaders tables from the annotated model classes.
 */
package com.zaldavik.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zaldavik.android.models.Country;
import com.zaldavik.android.models.Leaders;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "zaldavik.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Country.class);
			TableUtils.createTable(connectionSource, Leaders.class);
		} catch (SQLException e) {
			// onCreate cannot throw SQLException, so a failed table creation is rethrown unchecked
			// and reaches whoever opened the database.
			throw new RuntimeException(e);
		}
	}

	// Only version 1 exists, so there is nothing to upgrade from.
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}
}
