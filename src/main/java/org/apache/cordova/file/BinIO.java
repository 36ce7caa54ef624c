/*
 * Copies bundled assets into app-private storage and stores, in a private file, the integer
 * version of the last unpack so that callers can compare it on a later start. oldVersion and
 * versionWrite share VERSION_FILE; unpackSingleFile and openAssets both go through copy, which
 * streams bytes with pipe. Failures are logged and reported as false, 0 or null, never thrown.
 */
package org.apache.cordova.file;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Unpacks the app's assets into its files dir and keeps the version that was unpacked. */
public class BinIO {
	static final String TAG = "webcc_java";
	static final String VERSION_FILE = "webcc_version";
	private final Context context;

	public BinIO(Context context) {
		this.context = context;
	}

	/** The version that versionWrite stored, 0 when none is stored. */
	public int oldVersion() {
		// Any IOException gives 0: a missing file on the first run, or a file shorter than the 4
		// bytes readInt needs. So 0 also means that nothing valid is stored.
		try (DataInputStream in = new DataInputStream(context.openFileInput(VERSION_FILE))) {
			return in.readInt();
		} catch (IOException e) {
			return 0;
		}
	}

	public void versionWrite(int version) {
		// MODE_PRIVATE replaces the whole file on each call; a failed write is only logged, and
		// the caller gets no signal.
		try (DataOutputStream out = new DataOutputStream(context.openFileOutput(VERSION_FILE, Context.MODE_PRIVATE))) {
			out.writeInt(version);
		} catch (IOException e) {
			Log.w(TAG, "version " + version + " not stored", e);
		}
	}

	/** Copies the asset assetDir/name to destDir/name and makes it executable. */
	public boolean unpackSingleFile(String assetDir, String name, String destDir) {
		File dest = new File(destDir, name);
		// && skips setExecutable when the copy fails; the result is also false when the permission
		// can't be set. For example, ("bin", "webcc", files) copies the asset bin/webcc to
		// files/webcc.
		return copy(assetDir + "/" + name, dest) && dest.setExecutable(true);
	}

	/** Copies the asset folder assetDir/subPath, down through its subfolders, to destDir/assetDir/subPath. */
	public boolean openAssets(String assetDir, String subPath, String destDir) {
		// Examples: ("www", "") lists "www"; ("www", "css") lists "www/css". The destination keeps
		// the assetDir prefix, so www/css/a.css lands at destDir/www/css/a.css.
		String path = subPath.length() == 0 ? assetDir : assetDir + "/" + subPath;
		try {
			String[] names = context.getAssets().list(path);
			// An asset file lists no entries.
			if (names.length == 0) {
				// A path that doesn't exist also lists nothing, so it lands here and fails in
				// copy; that is how openAssets("missing", "", dir) returns false.
				return copy(path, new File(destDir, path));
			}
			for (String name : names) {
				// The walk stops at the first failure; files already copied are left in place.
				if (!openAssets(assetDir, subPath.length() == 0 ? name : subPath + "/" + name, destDir)) {
					return false;
				}
			}
			return true;
		} catch (IOException e) {
			Log.w(TAG, "can't list " + path, e);
			return false;
		}
	}

	/** The asset's text, null when it can't be read. */
	public String getSingleFile(String assetPath) {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try (InputStream in = context.getAssets().open(assetPath)) {
			pipe(in, text);
			return text.toString("UTF-8");
		} catch (IOException e) {
			Log.w(TAG, "can't read " + assetPath, e);
			return null;
		}
	}

	private boolean copy(String assetPath, File dest) {
		// The mkdirs result is ignored; a folder that can't be made shows up as the
		// FileOutputStream failing below.
		dest.getParentFile().mkdirs();
		// Both streams are closed on every path; a failure partway through can leave a partly
		// written file at dest.
		try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(dest)) {
			pipe(in, out);
			return true;
		} catch (IOException e) {
			Log.w(TAG, "can't unpack " + assetPath + " to " + dest, e);
			return false;
		}
	}

	private static void pipe(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// read returns -1 at the end of the stream, which ends the loop.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}
}
