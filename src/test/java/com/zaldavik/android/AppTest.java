/*
 * Drives the whole app in Robolectric over the shipped data and reads the screen back as one
 * string of TextView texts. The tests check the letter-grouped country list, opening a country's
 * leaders and returning by back or up, and the close dialog that back raises on the list. After
 * each test, ORMLite's shared helper is closed and cleared.
 */
package com.zaldavik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppTest {
	/**
	 * In drawing order each letter header follows the first country of its group, so Brazil, which
	 * shares B with Belgium, has no header after it.
	 */
	static final String COUNTRIES = "Austria;A;Belgium;B;Brazil;Canada;C;France;F;";

	MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@After
	public void closeDatabase() {
		// Closes the helper the activity opened and clears it, so the next test's activity builds
		// a new one.
		OpenHelperManager.getHelper(null).close();
		OpenHelperManager.setHelper(null);
	}

	@Test
	public void startShowsShippedCountriesUnderLetterHeaders() {
		assertEquals(COUNTRIES, texts(activity.findViewById(R.id.list)));
		// The top-level list shows no up arrow.
		assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void tappedCountryListsItsLeadersAndBackOrUpReturns() {
		// Makes the round trip twice, returning first by the back key and then by the up arrow, to
		// show that both land on the same list.
		for (boolean up : new boolean[] {false, true}) {
			ListView countries = ((StickyListHeadersListView) activity.findViewById(R.id.list)).getWrappedList();
			// Position 1 is Belgium, right after Austria at 0, because headers take no position of
			// their own.
			countries.performItemClick(countries.getChildAt(1), 1, 1);
			// Fragment transactions are posted, so the main looper is drained before the new
			// screen is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Belgium", ((TextView) activity.findViewById(R.id.title)).getText());
			assertEquals("King;Philippe;Prime Minister;Bart De Wever;", texts(activity.findViewById(R.id.list)));
			assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
			if (up) {
				// Home reaches MainActivity.onOptionsItemSelected, which handles up as a back
				// press.
				shadowOf(activity).clickMenuItem(android.R.id.home);
			} else {
				// Both events are sent because back acts on key up.
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(COUNTRIES, texts(activity.findViewById(R.id.list)));
			assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		}
	}

	@Test
	public void backOnListAsksToCloseAndConfirmClearsTheTask() {
		// Cancels first and then confirms, so only the confirm can have started an activity.
		for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
			// A key down alone raises the dialog tagged "dialog" here.
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			shadowOf(Looper.getMainLooper()).idle();
			DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
			((AlertDialog) dialog.getDialog()).getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(!dialog.isAdded());
		}
		// Exactly one start is recorded, from the confirm; the null that follows shows the cancel
		// round started nothing.
		Intent close = shadowOf(activity).getNextStartedActivity();
		assertEquals(CloseActivity.class.getName(), close.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, close.getFlags());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// CloseActivity is already finishing after create, so the confirmed close leaves no
		// activity running.
		assertTrue(Robolectric.buildActivity(CloseActivity.class, close).create().get().isFinishing());
	}

	// The text of every shown TextView under a view, in drawing order.
	static String texts(View view) {
		// A TextView adds its own text and ends the recursion.
		if (view instanceof TextView) {
			return ((TextView) view).getText() + ";";
		}
		String texts = "";
		// The loop condition also tests for ViewGroup, so any other view adds nothing; hidden
		// children are skipped with their whole subtree.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View child = ((ViewGroup) view).getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				texts += texts(child);
			}
		}
		return texts;
	}
}
