/*
 * Two static helpers for files. One creates a named folder under the app's external root, and the
 * other copies one file's bytes over another's with both streams closed on every path.
 */
package com.selrerel.notes.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the app's folder on external storage (Preferences.GetRootDirectory).
 */
public class FileUtil {

	public static final String LOG_TAG = "b-noted FileUtil";

	/**
	 * Creates the folder name below the app's root directory, with any missing parents. Returns
	 * the folder, whether it was just made or already there.
	 */
	public static File makeDirectory(Context context, String name) {
		// GetRootDirectory ends in a separator, so the name is appended as it is; "Backup" gives
		// root + "Backup".
		File directory = new File(Preferences.GetRootDirectory(context) + name);
		// mkdirs returns false when the folder already exists; that result is not checked, so the
		// call is harmless on repeat.
		directory.mkdirs();
		return directory;
	}

	/**
	 * Copies source over destination byte for byte.
	 */
	public static void copyFile(File source, File destination) throws IOException {
		InputStream in = new FileInputStream(source);
		try {
			// Opened inside the outer try, so the input stream is closed even when the destination
			// cannot be opened.
			OutputStream out = new FileOutputStream(destination);
			try {
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end of the file, which ends the loop. FileOutputStream
				// truncates the destination first, so an existing longer file ends up exactly as
				// long as the source.
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.flush();
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
