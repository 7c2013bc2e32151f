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
		File myDir = new File(super.getCacheDir(), subDirectory);
		myDir.mkdirs();

		return myDir;
	}

	@Override
	public File getDatabasePath(String name) {
		File baseDataPath = super.getDatabasePath(name);

		File myDataPath = new File(baseDataPath.getParentFile(), subDirectory);
		myDataPath.mkdirs();

		return new File(myDataPath, name);
	}

	@TargetApi(8) @Override
	public File getExternalCacheDir() {
		File myDir = new File(super.getExternalCacheDir(), subDirectory);
		myDir.mkdirs();

		return myDir;
	}

	@TargetApi(8) @Override
	public File getExternalFilesDir(String type) {
		File myDir = new File(super.getExternalFilesDir(type), subDirectory);
		myDir.mkdirs();

		return myDir;
	}

	@Override
	public File getFilesDir() {
		File myDir = new File(super.getFilesDir(), subDirectory);
		myDir.mkdirs();

		return myDir;
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		return super.getSharedPreferences(namespace + ":" + name, mode);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
	}

	@TargetApi(11) @Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory,  errorHandler);
	}

}
