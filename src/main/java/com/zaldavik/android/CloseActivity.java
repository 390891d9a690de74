/*
 * Finishes itself as soon as it is created, showing nothing.
 */
package com.zaldavik.android;

import android.app.Activity;
import android.os.Bundle;

public class CloseActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
