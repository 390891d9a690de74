/*
 * Gives each stored model an integer id, and Repository treats an id of 0 as not yet saved.
 */
package com.zaldavik.android.database;

public interface IModel {

	int getId();
}
