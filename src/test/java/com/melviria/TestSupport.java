/*
 * Gives the tests the engine's calls, as logged under the tag "game", and writes zip files either
 * at any path or as Downloader.xAPKS[0]'s main expansion file, named and placed as the downloader
 * library gives it.
 */
package com.melviria;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;
import com.zalvaza.hobbyfarm.free.google.Downloader;

import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TestSupport {

	// What reached the engine stand-in, in order.
	public static List<String> engine() {
		final List<String> calls = new ArrayList<String>();
		for (final ShadowLog.LogItem item: ShadowLog.getLogsForTag("game"))
			calls.add(item.msg);
		return calls;
	}

	// Writes a zip whose entries hold "<zip name>:<entry>"; entries ending in '/' are directories.
	// A size larger than the zip is reached by sparse leading bytes, which zip readers skip.
	public static File zip(final File file, final long size, final String... entries) throws IOException {
		// Built in memory first so its length is known before padding.
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream out = new ZipOutputStream(bytes)) {
			for (final String entry: entries) {
				out.putNextEntry(new ZipEntry(entry));
				if (!entry.endsWith("/"))
					out.write((file.getName()+":"+entry).getBytes());
			}
		}
		file.getParentFile().mkdirs();
		// Worked case: a 300-byte zip asked to be 1000 bytes gets 700 leading bytes. A size of 0,
		// or one at or below the zip's length, gives none.
		final long lead = Math.max(0, size-bytes.size());
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			// setLength also cuts an older, longer file, so none of its bytes remain after the new
			// zip.
			out.setLength(lead);
			out.seek(lead);
			out.write(bytes.toByteArray());
		}
		return file;
	}
	
	// Puts the main expansion file of Downloader.xAPKS in place, of the given size.
	public static File expansionFile(final Context context, final long size, final String... entries) throws IOException {
		final Downloader.XAPKFile xf = Downloader.xAPKS[0];
		final String name = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
		return zip(new File(Helpers.generateSaveFileName(context, name)), size, entries);
	}
}
