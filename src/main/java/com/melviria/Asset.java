package com.melviria;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

// This class represents an asset/file.
public class Asset {
	
	final static String TAG = "rb5-java";
	/**
	 * Prefix stripped from APK entry names; its length (7) is the number of characters removed.
	 */
	final static String asset_root = "assets/";
	
	private final String path, name; // asset path and its last component
	
	// whether this asset is a directory
	private final boolean isDirectory;
	
	// for files
	private final ZipFile zip;
	private final ZipEntry zentry;
	
	// for directories
	private TreeMap<String,Asset> childs;
	
	// Constructor
	public Asset(final String file_root, final boolean isApk) {
		isDirectory = true;
		zip = null;
		zentry = null;
		childs = new TreeMap<String,Asset>();
		// For an APK, "assets/fonts" becomes path "fonts"; otherwise the root is kept as given.
		path = isApk ? file_root.substring(asset_root.length()) : file_root;
		final int pos = path.lastIndexOf('/');
		// The name is the text after the last '/', e.g. "fonts/a.ttf" gives "a.ttf"; a path with
		// no '/' is its own name.
		name = pos == -1 ? path : path.substring(pos+1);
	}
	
	// Constructor
	public Asset(final ZipEntry zentry, final ZipFile zip, final boolean isApk) {
		// file is directory or not
		if (zentry.isDirectory()) {
			isDirectory = true;
			this.zip = null;
			this.zentry = null;
			childs = new TreeMap<String,Asset>();
		} else {
			isDirectory = false;
			this.zip = zip;
			this.zentry = zentry;
		}
		// A directory entry's trailing '/' is dropped, so its name is its last component.
		path = (isApk ? zentry.getName().substring(asset_root.length()) : zentry.getName()).replaceFirst("/$", "");
		final int pos = path.lastIndexOf('/');
		name = pos == -1 ? path : path.substring(pos+1);
	}
	
	@Override
	public boolean equals(Object o) {
		// Equality and hash use only the path, so a file and a directory with the same path
		// compare equal.
		return this == o || ((o instanceof Asset) && this.path.equals(((Asset)o).path));
	}
	
	@Override
	public int hashCode() {
		return path.hashCode();
	}
	
	@Override
	public String toString() {
		return "["+path+(isDirectory?"/]":"]");
	}
	
	// Gets the asset path
	public String getPath() {
		return path;
	}
	
	// Gets the asset name
	public String getName() {
		return name;
	}
	
	// Gets whether this asset is directory or file
	public boolean isDirectory() {
		return isDirectory;
	}
	
	// Gets full list of childs. Raises unsupported exception if asset is not directory.
	public String[] list() throws UnsupportedOperationException {
		if (!isDirectory)
		{
			final String msg = "Can't list nondirectory asset: "+toString();
			Log.e(TAG, msg);
	        throw new UnsupportedOperationException(msg);
		}
		// Names come out in TreeMap key order, so the list is sorted.
		final String[] ls = new String[childs.size()]; int i = 0;
		for (final String e: childs.keySet())
			ls[i++] = e;
		return ls;
	}
	
	// Attach asset to existing one as child. Raises unsupported exception if asset is not directory. 
	public void attach(final Asset a) throws UnsupportedOperationException {
		if (!isDirectory)
		{
			final String msg = "Can't attach asset to nondirectory asset: "+toString();
			Log.e(TAG, msg);
	        throw new UnsupportedOperationException(msg);
		}
		// A file replaces any child of the same name; a directory is added only if the name is
		// free, so an existing directory keeps its children.
		if (!a.isDirectory() || !childs.containsKey(a.name))
			childs.put(a.name, a);
	}
	
	// Gets child by name. Raises unsupported exception if asset is not directory.
	public Asset get(final String childName) throws UnsupportedOperationException {
		if (!isDirectory)
		{
			final String msg = "Can't get from nondirectory asset: "+toString();
			Log.e(TAG, msg);
	        throw new UnsupportedOperationException(msg);
		}
		// Returns null when no child has that name.
		return childs.get(childName);
	}
	
	// Opens asset. Raises unsupported exception if is a directory.
	public Reader open() throws UnsupportedOperationException, IOException {
		if (isDirectory)
		{
			final String msg = "Can't open directory asset: "+toString();
			Log.e(TAG, msg);
	        throw new UnsupportedOperationException(msg);
		}
		return new Reader(path, zip, zentry);
	}
	
	// This class represents the nonrandom access asset/file reader.
	public class Reader {
		
		private final String path; // path
		private final ZipEntry zentry;
		private final ZipFile zip;
		private InputStream stream = null;
		
		// Constructor
		public Reader(final String path, final ZipFile zip, final ZipEntry zentry) throws IOException {
			this.path = path;
			this.zentry = zentry;
			this.zip = zip;
			// Each Reader owns one open stream from the moment it is built and should be closed by
			// the caller.
			stream = zip.getInputStream(zentry);
		}
		
		@Override
		protected void finalize() throws Throwable {
			// Only logs a reader that was never closed; the stream is not closed here.
			if (stream != null) {
				final String msg = "Finalize opened asset reader: "+toString();
				Log.e(TAG, msg);
			}
			super.finalize();
		}
		
		@Override
		public int hashCode() {
			return path.hashCode();
		}

		@Override
		public String toString() {
			return "["+path+"]";
		}
		
		// Closes asset.
		public void close() throws IOException {
			stream.close();
			// A null stream marks the reader closed, so read and skip throw IOException
			// afterwards.
			stream = null;
		}
		
		// Reads bytes from asset. Raises IO exception if is closed.
		public int read(final byte[] target, final int offset, final int count) throws IOException {
			if (stream == null)
			{
				final String msg = "Can't read closed asset: "+toString();
				Log.e(TAG, msg);
		        throw new IOException(msg);
			}
			return stream.read(target, offset, count);
		}
		
		// Skips bytes in asset. Raises IO exception if is closed.
		public int skip(final int count) throws IOException {
			if (stream == null)
			{
				final String msg = "Can't skip in closed asset: "+toString();
				Log.e(TAG, msg);
		        throw new IOException(msg);
			}
			// The skipped count is narrowed from long to int.
			return (int) stream.skip(count);
		}
		
		// Seeks to begin of asset.
		public void reset() throws IOException {
			// Rewinding reopens the entry, because a zip entry stream cannot seek back.
			stream.close();
			stream = zip.getInputStream(zentry);
		}
		
		// Gets length of asset.
		public int length() {
			// ZipEntry reports -1 when the size is unknown; the long is narrowed to int.
			return(int) zentry.getSize();
		}
		
	}
	
}
