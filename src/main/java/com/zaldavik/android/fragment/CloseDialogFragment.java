/*
 * Builds a two-button alert. The negative button only dismisses it, and the positive one starts
 * CloseActivity with flags that end the current task first.
 */
package com.zaldavik.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zaldavik.android.CloseActivity;
import com.zaldavik.android.R;

/**
 * Asks whether to close the app; confirming clears the task by starting CloseActivity in its place.
 */
public class CloseDialogFragment extends DialogFragment {

	public static CloseDialogFragment newInstance() {
		return new CloseDialogFragment();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.close_title)
				.setPositiveButton(R.string.close_yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(getActivity(), CloseActivity.class);
						// CLEAR_TASK acts only together with NEW_TASK. Together they finish every
						// activity in the task before CloseActivity starts, so back cannot return
						// to the list.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					}
				})
				.setNegativeButton(R.string.close_no, null)
				.create();
	}
}
