/*
 * Opens a workout SQLite database that ships as an app asset, through one shared instance, and
 * reads and writes its category and reminder rows. openDatabase must run first. It puts the file
 * in place, opens it writable and keeps the handle in store, which every query and update method
 * then casts to SQLiteDatabase. Reminder rows travel in ExerciseSet objects: sets carries id, name
 * carries time, reps carries repeat and restSeconds carries active. Read methods catch exceptions
 * and return whatever list they have built so far, while write methods do not catch them.
 */
package app.workout.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.utils.EmptySQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class WorkoutDatabase {
    /**
     * Shared kind 5 instance, cached by openDatabase and returned on every later call.
     */
    public static WorkoutDatabase database;
    // Selects which role this instance plays; each constructor sets its own value.
    public final int kind;
    /**
     * For kind 5 this holds the Context, which databaseExists casts back.
     */
    public Object delegate;
    /**
     * For kind 5 this holds the package name.
     */
    public Object extra;
    /**
     * Database version handed to the open helper, set to 20 for kind 5.
     */
    public int state;
    /**
     * For kind 5 this holds the SQLiteDatabase that every query and update method uses.
     */
    public Object store;

    /**
     * Kind 5 leaves store null until openDatabase fills it. Every other kind gets a fresh Object.
     */
    public WorkoutDatabase(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                break;
            default:
                this.store = new Object();
                break;
        }
    }

    /**
     * Creates the shared kind 5 instance once and caches it in database. If workout.db is missing,
     * the bundled asset is copied into the app's databases folder and, once the copy is whole,
     * db_version is recorded as 20. Later calls return the cached instance and ignore their context.
     */
    public static WorkoutDatabase openDatabase(Context context) {
        if (database == null) {
            WorkoutDatabase db = new WorkoutDatabase(5);
            db.delegate = context;
            String packageName = context.getPackageName();
            db.extra = packageName;
            // Full path Android uses for workout.db, whose parent folder is created before the
            // copy if it is missing.
            String sDCardConnection = context.getDatabasePath("workout.db").getPath();
            String sDCardName = new File(sDCardConnection).getParent();
            db.state = 20;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // A copy from another database version is deleted so the bundled one is copied again.
            if (db.databaseExists()) {
                // A missing key reads as 1, so an existing file with no recorded version counts as
                // a different version and is deleted.
                int version = prefs.getInt("db_version", 1);
                if (version != 20) {
                    boolean deleteDB = new File(sDCardConnection).delete();
                    // If the delete fails, the old file stays, the check below finds it, and that
                    // file is opened without a fresh copy.
                    if (!deleteDB) {
                        Toast.makeText(context, "Can't delete", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            boolean check = db.databaseExists();
            if (!check) {
                try {
                    InputStream myInput = context.getAssets().open("workout.db");
                    File f = new File(sDCardName);
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    OutputStream myOutput = new FileOutputStream(sDCardConnection);
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, so the file is copied in chunks of at most
                    // 1024 bytes until nothing is left.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    // Recorded only after a whole copy, so a failed one is deleted and copied
                    // again on the next start.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("db_version", 20);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SQLiteOpenHelper dbHelper = new EmptySQLiteOpenHelper((Context) db.delegate, "workout.db", null, db.state);
            new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
            PreferenceManager.getDefaultSharedPreferences(context).edit();
            // database is assigned only after this open succeeds, so if it throws, database stays
            // null and the next call tries again.
            db.store = dbHelper.getWritableDatabase();
            database = db;
        }
        return database;
    }

    /**
     * delegate must hold the context, which openDatabase sets before calling this.
     */
    public boolean databaseExists() {
        return ((Context) this.delegate).getDatabasePath("workout.db").exists();
    }

    public ArrayList getCategories() {
        ArrayList<CategoryObject> list = new ArrayList<>();
        try {
            // Only rows of type 3 are read, which is why type is fixed to 3 below and level and
            // lock to 0.
            Cursor rawQuery = ((SQLiteDatabase) this.store).rawQuery("select * from my_workout where type = 3", null);
            // An empty result makes moveToFirst return false, so an empty list is returned.
            if (rawQuery.moveToFirst()) {
                do {
                    CategoryObject categoryObject = new CategoryObject();
                    categoryObject.name = rawQuery.getString(rawQuery.getColumnIndex("name"));
                    categoryObject.time = rawQuery.getString(rawQuery.getColumnIndex("time"));
                    categoryObject.plan = rawQuery.getString(rawQuery.getColumnIndex("plan"));
                    categoryObject.id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                    categoryObject.total = rawQuery.getInt(rawQuery.getColumnIndex("total"));
                    categoryObject.image = rawQuery.getString(rawQuery.getColumnIndex("image"));
                    categoryObject.type = 3;
                    categoryObject.level = 0;
                    categoryObject.lock = 0;
                    list.add(categoryObject);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public ArrayList getReminders() {
        ArrayList<ExerciseSet> arrayList = new ArrayList<>();
        try {
            Cursor rawQuery = ((SQLiteDatabase) this.store).rawQuery("select * from reminder ", null);
            if (rawQuery.moveToFirst()) {
                do {
                    ExerciseSet exerciseSet = new ExerciseSet();
                    // Each reminder column goes into an ExerciseSet field, and insertReminder and
                    // updateReminder read the same fields back.
                    exerciseSet.sets = rawQuery.getInt(rawQuery.getColumnIndex("id"));
                    exerciseSet.name = rawQuery.getString(rawQuery.getColumnIndex("time"));
                    exerciseSet.reps = rawQuery.getInt(rawQuery.getColumnIndex("repeat"));
                    exerciseSet.restSeconds = rawQuery.getInt(rawQuery.getColumnIndex("active"));
                    arrayList.add(exerciseSet);
                } while (rawQuery.moveToNext());
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public int insertReminder(ExerciseSet exerciseSet) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", exerciseSet.name);
        contentValues.put("active", Integer.valueOf(exerciseSet.restSeconds));
        contentValues.put("repeat", Integer.valueOf(exerciseSet.reps));
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure, and it is
        // narrowed to int here.
        return (int) ((SQLiteDatabase) this.store).insert("reminder", null, contentValues);
    }

    /**
     * Only the active column changes, on the row whose id matches; if no row matches, nothing
     * changes.
     */
    public void updateActive(int id, int active) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("active", Integer.valueOf(active));
        ((SQLiteDatabase) this.store).update("reminder", contentValues, "id = " + id, null);
    }

    /**
     * sets is the id that selects the row, and time, active and repeat are all overwritten from
     * the object.
     */
    public void updateReminder(ExerciseSet exerciseSet) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", exerciseSet.name);
        contentValues.put("active", Integer.valueOf(exerciseSet.restSeconds));
        contentValues.put("repeat", Integer.valueOf(exerciseSet.reps));
        ((SQLiteDatabase) this.store).update("reminder", contentValues, "id = " + exerciseSet.sets, null);
    }

}
