/*
 * Wraps an ORMLite DAO for one model type, which the constructor gets from a DatabaseHelper, and
 * offers create, update, delete and lookup calls on it. Apart from the constructor, every method
 * catches SQLException, prints it and returns a fallback: 0 rows, null or an empty list.
 */
package com.zaldavik.android.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Repository<T extends IModel> {
	private Dao<T, Integer> dao;
	private DatabaseHelper db;

	/**
	 * A SQLException from the helper or DAO lookup is printed and passed on to the caller.
	 */
	public Repository(Context ctx, Class<T> cls) throws SQLException {
		try {
			DatabaseManager dbManager = new DatabaseManager();
			db = dbManager.getHelper(ctx);
			dao = db.getDao(cls);
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}
	}

	public int create(T t) {
		int res = 0;
		try {
			res = dao.create(t);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	public int update(T t) {
		int res = 0;
		try {
			res = dao.update(t);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}

	public int createOrUpdate(T t) {
		// An id of 0 means the model is not yet stored, so it is inserted; any other id goes to
		// update.
		if (t.getId() == 0) {
			return create(t);
		} else {
			return update(t);
		}
	}

	public int delete(T t) {
		int res = 0;
		try {
			res = dao.delete(t);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return res;
	}
	public T getById(int id) {
		T t=null ;
		try {
			t = dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * Returns a raw List, which is empty rather than null on failure, so callers can iterate it
	 * without a null check.
	 */
	public List getAll() {
		List list;
		try {
			list = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			list = new ArrayList<T>();
		}
		return list;
	}


	public Dao<T, Integer> getDao() {
		return dao;
	}

}
