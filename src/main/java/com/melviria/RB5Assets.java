/*
 * Builds one tree of zip entries: from the APK only the entries under asset_root, then each pack
 * passed to add, laid over them in call order, with attach deciding what a repeated path does. A
 * zip that can't be read is logged under TAG, and entries placed before the error stay in the
 * tree.
 */
package com.melviria;

import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// The asset tree: the APK's assets/, with the expansion packs laid over it.
public class RB5Assets extends Asset {
	
	// Constructor
	public RB5Assets(final String apk) {
		super(asset_root, true);
		load(apk, true);
	}
	
	// Lays the entries of an expansion pack over the tree.
	public void add(final String file) {
		load(file, false);
	}
	
	private void load(final String file, final boolean isApk) {
		try {
			final ZipFile zip = new ZipFile(file);
			final Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				final ZipEntry zentry = entries.nextElement();
				final String name = zentry.getName();
				// From the APK only entries strictly below asset_root pass, so the root entry
				// itself is skipped; a pack's entries all pass.
				if (!isApk || (name.startsWith(asset_root) && name.length() > asset_root.length()))
					place(zentry, zip, isApk);
			}
		} catch (IOException|UnsupportedOperationException e) {
			Log.e(TAG, "Can't read assets pack: "+file+": "+e);
		}
	}
	
	// Attaches an entry under its parent directories, made as needed; attach settles a clash.
	private void place(final ZipEntry zentry, final ZipFile zip, final boolean isApk) {
		final Asset asset = new Asset(zentry, zip, isApk);
		final String[] parts = asset.getPath().split("/");
		Asset dir = this;
		String dir_path = "";
		// For a path a/b/c the loop attaches directories a and a/b, walking into each, and c then
		// goes under a/b.
		for (int i = 0; i < parts.length-1; i++) {
			dir_path += (i == 0 ? "" : "/")+parts[i];
			dir.attach(new Asset(dir_path, false));
			dir = dir.get(parts[i]);
		}
		dir.attach(asset);
	}
	
}
