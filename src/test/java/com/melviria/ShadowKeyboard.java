/*
 * Records the show through the Robolectric shadow, then answers any result receiver with
 * RESULT_SHOWN at once and returns true, so code waiting on that result sees the keyboard appear.
 */
package com.melviria;

import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

// Plays the system's part that Robolectric leaves out: the keyboard reports that it is shown.
@Implements(InputMethodManager.class)
public class ShadowKeyboard extends ShadowInputMethodManager {

	@Implementation
	@Override
	protected boolean showSoftInput(final View view, final int flags, final ResultReceiver resultReceiver) {
		super.showSoftInput(view, flags, resultReceiver);
		if (resultReceiver != null)
			resultReceiver.send(InputMethodManager.RESULT_SHOWN, null);
		return true;
	}
}
