package com.zaldavik.android.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * Hands out the one shared DatabaseHelper that OpenHelperManager keeps.
 */
public class DatabaseManager {

	public DatabaseHelper getHelper(Context ctx) {
		// Each call raises OpenHelperManager's use count; pair it with releaseHelper.
		return OpenHelperManager.getHelper(ctx, DatabaseHelper.class);
	}
}
