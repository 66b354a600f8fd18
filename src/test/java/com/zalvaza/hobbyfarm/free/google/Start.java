/*
 * Launches the app's launch intent and then loops: it sets up each started activity, creates and
 * runs each started service, and drains the main looper, then takes the next ones until neither is
 * left. At the end it prints every engine call logged under "game" and the text of each TextView
 * in the activities still open.
 */
package com.zalvaza.hobbyfarm.free.google;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// The start (README): launches the app as a phone's launcher does, with Robolectric as the host,
// and plays the system's part for the services and activities that it starts. Not a test.
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final List<Activity> opened = new ArrayList<Activity>();
		Intent activity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Intent service = null;
		do {
			if (activity != null) {
				System.out.println("start activity "+activity.getComponent().getShortClassName());
				// setup runs the whole create, start and resume sequence; each activity is kept so
				// its screen can be printed at the end.
				opened.add(Robolectric.buildActivity(Class.forName(activity.getComponent().getClassName()).asSubclass(Activity.class), activity).setup().get());
			}
			if (service != null) {
				System.out.println("run service "+service.getComponent().getShortClassName());
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			}
			// Draining the looper lets posted work start its activities or services before the
			// queues are read.
			shadowOf(Looper.getMainLooper()).idle();
			activity = shadowOf(app).getNextStartedActivity();
			service = shadowOf(app).getNextStartedService();
		} while (activity != null || service != null);

		final List<ShadowLog.LogItem> engine = ShadowLog.getLogsForTag("game");
		if (engine.isEmpty())
			System.out.println("engine: nothing reached it");
		for (final ShadowLog.LogItem item: engine)
			System.out.println("engine: "+item.msg);
		// Finishing activities are skipped, such as a launcher that handed off to the game.
		for (final Activity shown: opened)
			if (!shown.isFinishing())
				print(shown.getClass().getSimpleName(), shown.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth first; an EditText is a TextView, so its text is printed too.
	 */
	private static void print(final String screen, final View view) {
		if (view instanceof TextView)
			System.out.println("screen "+screen+": \""+((TextView)view).getText()+"\"");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
				print(screen, ((ViewGroup)view).getChildAt(i));
	}
}
