/*
 * Checks the launcher's two paths with the expansion file that TestSupport writes where the
 * downloader library looks. With a file of exactly the expected size, GameActivity starts and no
 * download begins. With no file or one of any other size, DownloaderService starts. A last test
 * checks that the receiver's broadcast restarts the service.
 */
package com.zalvaza.hobbyfarm.free.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.melviria.Asset;
import com.melviria.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExpansionFilesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static Downloader launch() {
		return Robolectric.buildActivity(Downloader.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	}

	private static Intent startedService() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	@Test
	public void withTheFileInPlaceTheLauncherStartsTheGameOnItsAssets() throws Exception {
		TestSupport.expansionFile(app, Downloader.xAPKS[0].mFileSize, "levels/one.txt");
		final Downloader launcher = launch();
		final Intent game = shadowOf(launcher).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		assertNull(startedService());

		// The started intent goes straight into GameActivity, which must find the same pack and
		// put its entries in the tree.
		final GameActivity activity = Robolectric.buildActivity(GameActivity.class, game).setup().get();
		final Asset assets = ReflectionHelpers.getField(activity, "assets");
		assertNotNull(assets.get("levels").get("one.txt"));
	}

	@Test
	public void withoutItTheRefusedLicenceIsShown() {
		final Downloader launcher = launch();
		assertNull(shadowOf(launcher).getNextStartedActivity());
		final Intent service = startedService();
		assertEquals(DownloaderService.class.getName(), service.getComponent().getClassName());

		// Running the service ends in the unlicensed failure state. That state reaches the
		// launcher's still-connected status line, and the service then stops itself.
		final DownloaderService running = Robolectric.buildService(DownloaderService.class, service).create().startCommand(0, 1).get();
		final TextView status = launcher.findViewById(R.id.statusText);
		assertEquals(launcher.getString(R.string.state_failed_unlicensed), status.getText().toString());
		assertTrue(shadowOf(running).isStoppedBySelf());
	}

	@Test
	public void aFileOfTheWrongSizeIsMissingAndStays() throws Exception {
		// One byte short of the expected size counts as missing, so the download starts, and the
		// file is left in place rather than deleted.
		final File file = TestSupport.expansionFile(app, Downloader.xAPKS[0].mFileSize - 1, "levels/one.txt");
		final Downloader launcher = launch();
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertNotNull(startedService());
		assertTrue(file.exists());
	}

	@Test
	public void theAlarmStartsTheServiceAgain() {
		new DownloaderReceiver().onReceive(app, new Intent());
		assertEquals(DownloaderService.class.getName(), startedService().getComponent().getClassName());
	}
}
