/*
 * Partitions an app's storage behind a Context. Files, cache, external and database folders get
 * subDirectory appended and are created on demand, and SharedPreferences names are prefixed with
 * namespace and a colon. Both database opens go through getDatabasePath, so databases land in the
 * subfolder as well.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The ContextWrapper implementation for any partition-needed application.
 */
public class NamespacedContextWrapper extends ContextWrapper {

	public final String namespace;
	public final String subDirectory;

	public NamespacedContextWrapper(Context base, String namespace, String subDirectory) {
		super(base);

		this.namespace = namespace;
		this.subDirectory = subDirectory;
	}

	@Override
	public File getCacheDir() {
		return subDirectoryOf(super.getCacheDir());
	}

	@Override
	public File getDatabasePath(String name) {
		File baseDataPath = super.getDatabasePath(name);

		// Takes the parent of the platform's path for name, inserts the subfolder, and appends
		// name again. For example, …/databases/x.db with subDirectory "u1" becomes
		// …/databases/u1/x.db.
		return new File(subDirectoryOf(baseDataPath.getParentFile()), name);
	}

	/** This wrapper's folder in parent, made if it is missing, as the platform's own folders are. */
	private File subDirectoryOf(File parent) {
		File myDir = new File(parent, subDirectory);
		myDir.mkdirs();

		return myDir;
	}

	@TargetApi(8) @Override
	public File getExternalCacheDir() {
		return subDirectoryOf(super.getExternalCacheDir());
	}

	@TargetApi(8) @Override
	public File getExternalFilesDir(String type) {
		return subDirectoryOf(super.getExternalFilesDir(type));
	}

	@Override
	public File getFilesDir() {
		return subDirectoryOf(super.getFilesDir());
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		// A preference file "settings" under namespace "acct" becomes "acct:settings", so each
		// namespace keeps its own file.
		return super.getSharedPreferences(namespace + ":" + name, mode);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		// mode is not passed on; the database opens at the partitioned path.
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}

	@TargetApi(11) @Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory,  errorHandler);
	}

}
