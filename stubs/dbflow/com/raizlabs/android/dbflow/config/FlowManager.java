// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds the one open handle on the app database file "<name>.db". The file is first copied from
 * the asset of the same name when it does not exist yet.
 */
public class FlowManager {

    private static SQLiteDatabase database;

    public static void init(Context context, String name, int version) {
        File file = context.getDatabasePath(name + ".db");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                InputStream input = context.getAssets().open(name + ".db");
                OutputStream output = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
                output.close();
                input.close();
            } catch (IOException e) {
                throw new RuntimeException("Error copying database", e);
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // DatabaseService copies the asset over the file whenever its version is another one.
        if (database.getVersion() != version) {
            // A differing version is only overwritten here and no upgrade or migration runs,
            // whereas DBFlow's open helper calls onUpgrade and its migrations.
            database.setVersion(version);
        }
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <M extends Model> ModelAdapter<M> getModelAdapter(Class<M> table) {
        try {
            return (ModelAdapter<M>) Class.forName(table.getName() + "$Adapter").newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
