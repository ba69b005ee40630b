package app.workout.data;

import F3.M_2;

import a9.q_2;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzfuv;
import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.tasks.Task;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.utils.EmptySQLiteOpenHelper;

import dispatch.Dispatcher;

import futures.ResultFuture;
import futures.TaskListener;

import handlers.HandlerHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import prefs.PreferenceHelper;

import requests.FailureMessage;
import requests.RequestQueue;
import requests.ResultMismatch;
import requests.TaskRunner;

public final class WorkoutDatabase implements TaskListener {
    public static WorkoutDatabase instance;
    public static WorkoutDatabase database;
    // Selects which role this instance plays; each constructor sets its own value.
    public final int kind;
    public Object delegate;
    public Object extra;
    public int state;
    public Object store;

    /**
     * Kind 5 leaves store null until openDatabase fills it. Every other kind gets a fresh Object,
     * which getLooper2 locks on.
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
     * the bundled asset is copied into the app's databases folder and db_version is recorded as
     * 20. Later calls return the cached instance and ignore their context.
     */
    public static WorkoutDatabase openDatabase(Context context) {
        if (database == null) {
            WorkoutDatabase db = new WorkoutDatabase(5);
            db.delegate = context;
            String packageName = context.getPackageName();
            db.extra = packageName;
            String sDCardName = "data/data/" + packageName + "/databases";
            String sDCardConnection = sDCardName + "/workout.db";
            db.state = 20;
            SharedPreferences prefs = context.getSharedPreferences(PreferenceHelper.getPreferencesName(context), 0);
            // A copy from another database version is deleted so the bundled one is copied again.
            if (db.databaseExists()) {
                int version = prefs.getInt("db_version", 1);
                // A missing db_version reads as 1, so an existing file with no recorded version is
                // treated as stale and deleted.
                if (version != 20) {
                    boolean deleteDB = new File(sDCardConnection).delete();
                    if (!deleteDB) {
                        Toast.makeText(context, "Can't delete", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // This checks again after the possible delete, so a file removed above goes through
            // the copy branch.
            boolean check = db.databaseExists();
            if (!check) {
                try {
                    InputStream myInput = context.getAssets().open("workout.db");
                    File f = new File(sDCardName);
                    if (!f.exists()) {
                        f.mkdir();
                    }
                    OutputStream myOutput = new FileOutputStream(sDCardConnection);
                    // The asset is copied in 1024-byte chunks, and the loop stops when read
                    // returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("db_version", 20);
                editor.apply();
            }
            // The helper version comes from state, which is set to 20 above to match the stored
            // db_version.
            SQLiteOpenHelper dbHelper = new EmptySQLiteOpenHelper((Context) db.delegate, "workout.db", null, db.state);
            new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
            context.getSharedPreferences(PreferenceHelper.getPreferencesName(context), 0).edit();
            // The query and update methods below cast store to SQLiteDatabase, so they only work
            // on the instance returned here.
            db.store = dbHelper.getWritableDatabase();
            database = db;
        }
        return database;
    }

    /**
     * Only one instance exists, backed by a scheduled executor with a single thread.
     */
    public static synchronized WorkoutDatabase getInstance(Context context) {
        synchronized (WorkoutDatabase.class) {
            if (instance == null) {
                zze.zza();
                instance = new WorkoutDatabase(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new G3.b_2("MessengerIpcClient", 2))));
            }
            return instance;
        }
    }

    /**
     * extra must hold the package name, which openDatabase sets before calling this.
     */
    public boolean databaseExists() {
        return new File("data/data/" + this.extra + "/databases/workout.db").exists();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        ((ResultFuture) this.delegate).setException(throwable);
    }

    /**
     * Only rows with type 3 are read, and level and lock are always 0. If an exception is thrown,
     * the rows read before it are still returned.
     */
    public ArrayList getCategories() {
        ArrayList<CategoryObject> list = new ArrayList<>();
        try {
            Cursor rawQuery = ((SQLiteDatabase) this.store).rawQuery("select * from my_workout where type = 3", null);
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

    /**
     * Reminder columns map onto ExerciseSet fields: id to sets, time to name, repeat to reps,
     * active to restSeconds. The insert and update methods use the same mapping.
     */
    public ArrayList getReminders() {
        ArrayList<ExerciseSet> arrayList = new ArrayList<>();
        try {
            Cursor rawQuery = ((SQLiteDatabase) this.store).rawQuery("select * from reminder ", null);
            if (rawQuery.moveToFirst()) {
                do {
                    ExerciseSet exerciseSet = new ExerciseSet();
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

    /**
     * When state is above 0, a field the accessor cannot supply yields null instead of the
     * exception.
     */
    public final Long readLong(c9.m_2 temporalField) {
        try {
            return ((c9.k_2) this.delegate).e(temporalField);
        } catch (Y8.c_2 e) {
            if (this.state > 0) {
                return null;
            }
            throw e;
        }
    }

    /**
     * A null result is only an error when state is 0. Otherwise null is returned to the caller.
     */
    public final Object readValue(c9.o_2 temporalQuery) {
        c9.k_2 temporalAccessor = (c9.k_2) this.delegate;
        Object value = temporalAccessor.h(temporalQuery);
        if (value == null && this.state == 0) {
            StringBuilder message = new StringBuilder("Unable to extract value: ");
            message.append(temporalAccessor.getClass());
            throw new Y8.c_2(message.toString());
        }
        return value;
    }

    /**
     * Returns the new row id narrowed to int. SQLiteDatabase.insert reports failure as -1.
     */
    public int insertReminder(ExerciseSet exerciseSet) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", exerciseSet.name);
        contentValues.put("active", Integer.valueOf(exerciseSet.restSeconds));
        contentValues.put("repeat", Integer.valueOf(exerciseSet.reps));
        return (int) ((SQLiteDatabase) this.store).insert("reminder", null, contentValues);
    }

    /**
     * The id is an int, so only a number ends up in the where clause.
     */
    public void updateActive(int id, int active) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("active", Integer.valueOf(active));
        ((SQLiteDatabase) this.store).update("reminder", contentValues, "id = " + id, null);
    }

    public void updateReminder(ExerciseSet exerciseSet) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", exerciseSet.name);
        contentValues.put("active", Integer.valueOf(exerciseSet.restSeconds));
        contentValues.put("repeat", Integer.valueOf(exerciseSet.reps));
        ((SQLiteDatabase) this.store).update("reminder", contentValues, "id = " + exerciseSet.sets, null);
    }

    /**
     * state counts the callers that have asked for the looper. On the first call (state 0) the
     * HandlerThread is started. If it already exists, threads waiting on store are woken instead.
     * Later calls require the thread to exist. Every successful call increments state.
     */
    public Looper getLooper2() {
        Looper looper;
        Object obj = this.store;
        synchronized (obj) {
            try {
                if (this.state == 0) {
                    if (((HandlerThread) this.delegate) == null) {
                        M_2.k("Starting the looper thread.");
                        HandlerThread handlerThread = new HandlerThread("LooperProvider");
                        this.delegate = handlerThread;
                        handlerThread.start();
                        this.extra = new zzfuv(((HandlerThread) this.delegate).getLooper());
                        M_2.k("Looper thread started.");
                    } else {
                        M_2.k("Resuming the looper thread");
                        obj.notifyAll();
                    }
                } else {
                    Preconditions.checkNotNull((HandlerThread) this.delegate, "Invalid state: handlerThread should already been initialized.");
                }
                this.state++;
                looper = ((HandlerThread) this.delegate).getLooper();
            } catch (Throwable th) {
                throw th;
            }
        }
        return looper;
    }

    /**
     * If the current queue rejects the request, a fresh ConnectionQueue replaces it and takes the
     * request. The result of that second tryEnqueue is not checked.
     */
    public synchronized Task enqueue(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        ConnectionQueue messengerIpcClient = (ConnectionQueue) this.store;
        if (!messengerIpcClient.tryEnqueue(request)) {
            messengerIpcClient = new ConnectionQueue(this);
            this.store = messengerIpcClient;
            messengerIpcClient.tryEnqueue(request);
        }
        return request.completionSource.getTask();
    }

    @Override
    public final void onSuccess(Object obj) {
        // A status code below tries posts a FailureMessage and fails the future with
        // ResultMismatch. Otherwise a TaskRunner is posted. Both use message code 3 on the same
        // handler. For example, with tries 3, status 2 fails and status 3 proceeds.
        int statusCode = ((Integer) obj).intValue();
        ResultFuture task = (ResultFuture) this.delegate;
        Dispatcher dispatcher = (Dispatcher) this.store;
        int tries = this.state;
        if (statusCode < tries) {
            HandlerHolder outputChannel = dispatcher.handlerHolder;
            FailureMessage request = new FailureMessage(dispatcher.key);
            outputChannel.handler.sendMessage(outputChannel.handler.obtainMessage(3, request));
            task.setException(new ResultMismatch(statusCode, tries));
            return;
        }
        HandlerHolder outputChannel = dispatcher.handlerHolder;
        RequestQueue priorityQueue = (RequestQueue) this.extra;
        TaskRunner request = new TaskRunner(dispatcher, dispatcher.key, priorityQueue, task);
        outputChannel.handler.sendMessage(outputChannel.handler.obtainMessage(3, request));
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only kind 4 shows its wrapped accessor. All other kinds use Object's form.
        switch (this.kind) {
            case 4:
                return ((c9.k_2) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 0 holds the application context rather than the caller's context, so the shared
     * instance does not keep an activity alive.
     */
    public WorkoutDatabase(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 0;
        this.store = new ConnectionQueue(this);
        this.state = 1;
        this.extra = scheduledExecutorService;
        this.delegate = context.getApplicationContext();
    }

    /**
     * Kind 1: the layout params, parent and child index are kept so the view can be put back at
     * the same position. A parent that is not a ViewGroup throws before anything is removed.
     */
    public WorkoutDatabase(zzchd adWebView) throws E3.e_2 {
        this.kind = 1;
        this.extra = adWebView.getLayoutParams();
        ViewParent parent = adWebView.getParent();
        this.delegate = adWebView.zzE();
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new E3.e_2("Could not get the parent of the WebView for an overlay.");
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        this.store = viewGroup;
        this.state = viewGroup.indexOfChild(adWebView.zzF());
        viewGroup.removeView(adWebView.zzF());
        adWebView.zzaq(true);
    }

    /**
     * Kind 4: an override chronology equal to the accessor's own is dropped, and the accessor is
     * then used unchanged. A differing one wraps the accessor in q_2. The date is taken from
     * EPOCH_DAY when present. Otherwise any date-based field on the accessor makes the override
     * invalid.
     */
    public WorkoutDatabase(c9.k_2 temporalAccessor, a9.a temporalAccessor2) {
        this.kind = 4;
        Z8.f_2 chronology = temporalAccessor2.e;
        if (chronology != null) {
            Z8.e_2 chronology2 = (Z8.e_2) temporalAccessor.h(c9.n_2.b);
            Y8.r_2 zoneId = (Y8.r_2) temporalAccessor.h(c9.n_2.a);
            Y8.g date = null;
            if (E8.f_2.k(chronology, chronology2)) {
                chronology = null;
            }
            E8.f_2.k(null, zoneId);
            if (chronology != null) {
                Z8.e_2 effectiveChronology = chronology != null ? chronology : chronology2;
                if (chronology != null) {
                    if (temporalAccessor.p(c9.a.EPOCH_DAY)) {
                        date = Y8.g.C(temporalAccessor);
                    } else if (chronology != Z8.f_2.a || chronology2 != null) {
                        for (c9.a chronoField : c9.a.values()) {
                            if (chronoField.c() && temporalAccessor.p(chronoField)) {
                                throw new Y8.c_2("Invalid override chronology for temporal: " + chronology + " " + temporalAccessor);
                            }
                        }
                    }
                }
                temporalAccessor = new q_2(date, temporalAccessor, effectiveChronology, zoneId);
            }
        }
        this.delegate = temporalAccessor;
        this.extra = temporalAccessor2.b;
        this.store = temporalAccessor2.c;
    }

    /**
     * Kind 3: tries is kept in state and compared against the status code in onSuccess.
     */
    public WorkoutDatabase(Dispatcher dispatcher, int tries, ResultFuture future, RequestQueue requestQueue) {
        this.kind = 3;
        this.store = dispatcher;
        this.state = tries;
        this.delegate = future;
        this.extra = requestQueue;
    }
}
