/*
 * Runs GameActivity under Robolectric and checks what reaches the native engine, which is read in
 * order through TestSupport.engine. The checks cover launch setup, lifecycle events, input, the
 * soft keyboard, device queries and the asset tree built from the APK and the packs. launch waits
 * for the worker thread and drains the main looper, so every test starts after the engine's Run
 * has returned and the GL view is attached. The zip files are real files under a temporary folder
 * or the expansion path, read by RB5Assets through ZipFile.
 */
package com.melviria;

import static com.melviria.TestSupport.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalvaza.hobbyfarm.free.google.Downloader;
import com.zalvaza.hobbyfarm.free.google.GameActivity;
import com.zalvaza.hobbyfarm.free.google.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ActivityController<GameActivity> controller;

	private GameActivity launch(final Intent intent) throws InterruptedException {
		// The controller is kept so tests can drive later lifecycle steps on this same activity.
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		final GameActivity activity = controller.get();
		// The engine's Run calls showGL from the worker thread; the UI thread then adds the view.
		activity.worker.join();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private GameActivity launch() throws InterruptedException {
		return launch(new Intent());
	}

	private static int count(final String call) {
		return Collections.frequency(engine(), call);
	}

	/**
	 * Counts only direct children of the content frame, so a second GL view added there would
	 * count as 2.
	 */
	private static int glViews(final GameActivity activity) {
		final ViewGroup content = activity.findViewById(android.R.id.content);
		int views = 0;
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof RB5View)
				views++;
		return views;
	}

	private static String read(final Asset asset) throws IOException {
		final Asset.Reader reader = asset.open();
		final byte[] bytes = new byte[reader.length()];
		reader.read(bytes, 0, bytes.length);
		reader.close();
		return new String(bytes);
	}

	/**
	 * A single-pointer ACTION_DOWN at (10, 20), whose flags let a test mark it as obscured.
	 */
	private static MotionEvent touch(final int flags) {
		final MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties() };
		final MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
		coords[0].x = 10;
		coords[0].y = 20;
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, properties, coords, 0, 0, 1, 1, 0, 0, 0, flags);
	}

	@Test
	public void launchGoesFullscreenWithTheEditTextAndRegistersEachLevel() throws Exception {
		final GameActivity activity = launch();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		final EditText edittext = activity.findViewById(R.id.edittext);
		assertTrue((edittext.getImeOptions() & EditorInfo.IME_FLAG_NO_EXTRACT_UI) != 0);
		final String name = GameActivity.class.getName();
		// The first five engine calls must come in exactly this order, each given the activity's
		// class name.
		assertEquals(Arrays.asList("RB5Activity.NativeInit("+name+")", "RB5ChartboostActivity.PlatformInitChartboost("+name+")",
				"RB5UpsightActivity.PlatformInitUpsight("+name+")", "RB5AdColonyActivity.PlatformInitStatistics("+name+")",
				"RB5VungleActivity.PlatformInitStatistics("+name+")"), engine().subList(0, 5));
	}

	@Test
	public void lifecycleReachesTheEngineAndRunStartsOnce() throws Exception {
		final GameActivity activity = launch();
		// A focus change and a full pause-to-resume cycle. The worker is joined again so that a
		// Run started by the resume would finish and be counted.
		controller.windowFocusChanged(true);
		controller.pause().stop().restart().start().resume();
		activity.worker.join();
		activity.onLowMemory();
		controller.pause().stop().destroy();
		// Run happens once despite the restart, events keep lifecycle order, and destroy clears
		// RB5Activity.inst.
		assertEquals(1, count("RB5Activity.Run()"));
		assertEquals(Arrays.asList("RB5Activity.ResumeEvent()", "RB5Activity.FocusEvent(true)", "RB5Activity.PauseEvent()",
				"RB5Activity.ResumeEvent()", "RB5Activity.LowMemoryEvent()", "RB5Activity.PauseEvent()", "RB5Activity.DestroyEvent()"),
				engine().stream().filter(call -> call.matches("RB5Activity\\.\\w+Event\\(.*")).toList());
		assertNull(RB5Activity.inst);
	}

	@Test
	public void keysTouchesAndTypingReachTheEngine() throws Exception {
		final GameActivity activity = launch();
		final EditText edittext = activity.findViewById(R.id.edittext);
		// Keys report action and Android key code (BACK 4, ENTER 66, DEL 67). Appending "ab"
		// reports only PutChar(a), appending "c" reports PutChar(c), and the field ends empty.
		// ENTER and DEL sent to the field reach the engine as Key.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		activity.onTouchEvent(touch(0));
		edittext.append("ab");
		edittext.append("c");
		assertTrue(edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertTrue(edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
		assertEquals("", edittext.getText().toString());
		assertEquals(Arrays.asList("RB5Activity.Key(action 0, code 4)", "RB5Activity.Key(action 1, code 4)",
				"RB5Activity.Touch(action 0, 10, 20)", "RB5Activity.PutChar(a)", "RB5Activity.PutChar(c)",
				"RB5Activity.Key(action 0, code 66)", "RB5Activity.Key(action 0, code 67)"),
				engine().stream().filter(call -> call.matches("RB5Activity\\.(Key|Touch|PutChar)\\(.*")).toList());
	}

	@Test
	public void keysThatWokeTheDeviceAndObscuredTouchesAreDropped() throws Exception {
		final GameActivity activity = launch();
		final EditText edittext = activity.findViewById(R.id.edittext);
		// Clears the launch's engine calls, so engine() holds only what this test sends, which
		// must be nothing.
		ShadowLog.clear();
		// A key flagged as having woken the device is refused on down, on up and in the field's
		// key listener, as is a plain letter key there; a touch flagged as obscured is dropped
		// too.
		final KeyEvent woke = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, 0, 0, 0, KeyEvent.FLAG_WOKE_HERE);
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, woke));
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_ENTER, KeyEvent.changeAction(woke, KeyEvent.ACTION_UP)));
		assertFalse(activity.onKey(edittext, KeyEvent.KEYCODE_ENTER, woke));
		assertFalse(activity.onKey(edittext, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		activity.onTouchEvent(touch(MotionEvent.FLAG_WINDOW_IS_OBSCURED));
		assertEquals(Collections.emptyList(), engine());
	}

	@Test
	public void softKeyboardShowsAndHidesAndReportsIt() throws Exception {
		final GameActivity activity = launch();
		activity.showKeyboard();
		activity.hideKeyboard();
		assertEquals(Arrays.asList("RB5Activity.KeyboardChanged(true)", "RB5Activity.KeyboardChanged(false)"),
				engine().stream().filter(call -> call.startsWith("RB5Activity.KeyboardChanged")).toList());
	}

	@Test
	public void onlyTheFirstEditTextAndGLViewAreKept() throws Exception {
		final GameActivity activity = launch();
		assertEquals(1, glViews(activity));
		// Two more showGL calls add no view and don't run SetupViewParams again; it ran once, with
		// the RB5View class.
		activity.showGL();
		activity.showGL();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, glViews(activity));
		assertEquals(1, count("RB5View.SetupViewParams("+RB5View.class.getName()+")"));

		// A second field passed to setEditText is ignored: text typed in it stays there and never
		// reaches the engine.
		final EditText other = new EditText(activity);
		activity.setEditText(other);
		other.append("x");
		assertEquals(0, count("RB5Activity.PutChar(x)"));
		assertEquals("x", other.getText().toString());
	}

	@Test
	public void deviceQueriesAnswerTheEngine() throws Exception {
		final GameActivity activity = launch(new Intent().putExtra("a", "1").putExtra("b", 2));
		// Extras become space-separated key=value pairs, but the int extra b gives just "b".
		assertEquals("a=1 b", activity.getCmd());
		// getUUID is a version-3, name-based UUID and is the same on every call.
		assertEquals(160f, activity.getDpi(), 0.01f);
		assertEquals(Build.VERSION.RELEASE, activity.getOSVer());
		assertEquals(35, activity.getSDKVer());
		assertEquals(3, UUID.fromString(activity.getUUID()).version());
		assertEquals(activity.getUUID(), activity.getUUID());
		assertTrue(activity.getNativeMemory() >= 0);

		activity.openUrl("https://example.org/");
		final Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://example.org/", browser.getDataString());
		// With activity checks on, a URL no activity handles starts nothing, and openUrl must not
		// throw.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.openUrl("nothing-opens-this:x");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void tabletIsADiagonalOverThePhoneMaximum() throws Exception {
		// Diagonals are about 839 dp (5.2 in at 160 dp per inch) and 1509 dp (9.4 in), so the
		// phone maximum lies between them.
		RuntimeEnvironment.setQualifiers("w411dp-h731dp-xxhdpi");
		assertFalse(launch().isTablet());
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp-mdpi");
		assertTrue(launch().isTablet());
	}

	@Test
	public void engineReadsTheExpansionPackOverTheApkAssets() throws Exception {
		// The pack is written at the size and name Downloader checks, so the launched activity's
		// tree includes it, even the empty directory.
		final File pack = TestSupport.expansionFile(RuntimeEnvironment.getApplication(), Downloader.xAPKS[0].mFileSize,
				"empty/", "levels/", "levels/one.txt", "title.txt");
		final Asset assets = ReflectionHelpers.getField(launch(), "assets");
		assertEquals(Arrays.asList("empty", "levels", "title.txt"), Arrays.asList(assets.list()));
		assertEquals(0, assets.get("empty").list().length);
		final Asset one = assets.get("levels").get("one.txt");
		assertEquals("levels/one.txt", one.getPath());
		final Asset.Reader reader = one.open();
		// Entries hold "<pack name>:<path>". After skip(5), the read returns bytes 5 to 8, and
		// reset rewinds so the next read returns bytes 0 to 3.
		final String text = pack.getName()+":levels/one.txt";
		assertEquals(text.length(), reader.length());
		assertEquals(5, reader.skip(5));
		final byte[] bytes = new byte[4];
		assertEquals(4, reader.read(bytes, 0, 4));
		assertEquals(text.substring(5, 9), new String(bytes));
		reader.reset();
		assertEquals(4, reader.read(bytes, 0, 4));
		assertEquals(text.substring(0, 4), new String(bytes));
		reader.close();
	}

	@Test
	public void packsLayOverTheApkFilesReplacingAndDirectoriesMerging() throws Exception {
		// Traced: the APK gives fonts/a.ttf and readme, and the manifest, outside assets/, is
		// dropped. one.obb merges into fonts, adds b.ttf and replaces readme. two.obb's b.ttf
		// replaces one.obb's, but its directory readme/ leaves the file readme as it was.
		final File apk = TestSupport.zip(tmp.newFile("app.apk"), 0, "AndroidManifest.xml", "assets/fonts/a.ttf", "assets/readme");
		final RB5Assets assets = new RB5Assets(apk.getPath());
		assertEquals(Arrays.asList("fonts", "readme"), Arrays.asList(assets.list()));
		assets.add(TestSupport.zip(tmp.newFile("one.obb"), 0, "fonts/", "fonts/b.ttf", "readme").getPath());
		assets.add(TestSupport.zip(tmp.newFile("two.obb"), 0, "fonts/b.ttf", "readme/").getPath());
		assertEquals(Arrays.asList("a.ttf", "b.ttf"), Arrays.asList(assets.get("fonts").list()));
		assertEquals("app.apk:assets/fonts/a.ttf", read(assets.get("fonts").get("a.ttf")));
		assertEquals("two.obb:fonts/b.ttf", read(assets.get("fonts").get("b.ttf")));
		assertEquals("one.obb:readme", read(assets.get("readme")));

		ShadowLog.clear();
		// An empty file is no zip: the error is logged under rb5-java naming the file, and the
		// tree is unchanged.
		assets.add(tmp.newFile("broken.obb").getPath());
		assertEquals(Arrays.asList("fonts", "readme"), Arrays.asList(assets.list()));
		assertTrue(ShadowLog.getLogsForTag("rb5-java").get(0).msg.contains("broken.obb"));
	}

	@Test
	public void assetMisuseIsLoggedAndRefused() throws Exception {
		// Each misuse throws and logs one line naming the path, with a trailing slash for
		// directories. list on a file and open on a directory throw UnsupportedOperationException;
		// read and skip after close throw IOException.
		final File apk = TestSupport.zip(tmp.newFile("app.apk"), 0, "assets/dir/file");
		final RB5Assets assets = new RB5Assets(apk.getPath());
		final Asset file = assets.get("dir").get("file");
		try {
			file.list();
			fail();
		} catch (UnsupportedOperationException e) {}
		try {
			assets.get("dir").open();
			fail();
		} catch (UnsupportedOperationException e) {}
		final Asset.Reader reader = file.open();
		reader.close();
		try {
			reader.read(new byte[1], 0, 1);
			fail();
		} catch (IOException e) {}
		try {
			reader.skip(1);
			fail();
		} catch (IOException e) {}
		assertEquals(Arrays.asList("Can't list nondirectory asset: [dir/file]", "Can't open directory asset: [dir/]",
				"Can't read closed asset: [dir/file]", "Can't skip in closed asset: [dir/file]"),
				ShadowLog.getLogsForTag("rb5-java").stream().map(item -> item.msg).toList());
	}
}
