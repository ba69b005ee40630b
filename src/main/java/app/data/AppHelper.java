package app.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import model.Exercise;
import settings.SettingsStore;

/**
 * The workout catalogue and plan store: the categories and exercises of the bundled catalogue
 * (asset catalogue.json), and the day plans, read from the app's files when edited or saved,
 * otherwise from the asset plan/&lt;file&gt;.
 */
public class AppHelper {
    public final Context context;
    public final SettingsStore settings;
    private Map<Integer, CategoryObject> categoryMap;
    private ArrayList<Exercise> exercises;

    public AppHelper(Context context) {
        // The application context is preferred so that this long-lived helper does not hold a
        // screen. The given context is used when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.settings = SettingsStore.getInstance(this.context);
    }

    /** The text of an asset, or "" when it cannot be read. */
    public String readAssetText(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            // A missing or unreadable asset becomes "", so callers must accept empty text.
            return "";
        }
    }

    public String readAsset(String path) {
        return readAssetText(path);
    }

    /** The days of a plan: the saved copy when there is one, else the bundled plan. */
    public ArrayList<Workout> loadPlan(String file) {
        ArrayList<Workout> days = new ArrayList<>();
        String json = readPlanText(file);
        try {
            // Empty text gives an empty plan. A JSON error ends parsing, but the days already
            // added are kept and returned.
            JSONArray array = new JSONArray(json.isEmpty() ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject day = array.getJSONObject(i);
                Workout workout = new Workout();
                // optString gives "" for missing keys. The plan's "focus" becomes the description.
                workout.name = day.optString("name");
                workout.description = day.optString("focus");
                JSONArray steps = day.optJSONArray("exercises");
                // A day without an exercises array gets no steps. A step without actionId or time
                // throws, which drops that day and every later one.
                for (int k = 0; steps != null && k < steps.length(); k++) {
                    JSONObject step = steps.getJSONObject(k);
                    workout.addStep(new ExerciseStep(step.getInt("actionId"), step.getInt("time")));
                }
                days.add(workout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return days;
    }

    public ArrayList<Workout> getPlanDays(String file) {
        return loadPlan(file);
    }

    public ArrayList<Workout> loadCustomPlan(String file) {
        return loadPlan(file);
    }

    /** Saves the plan JSON (days with their exercises) under the plan's file name. */
    public void savePlan(String file, String json) {
        // Rewrites the whole file. From then on, readPlanText prefers this copy over the bundled
        // asset. A write error is only logged.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), file))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeVersionedFile(String file, String json) {
        savePlan(file, json);
    }

    private String readPlanText(String file) {
        File saved = new File(context.getFilesDir(), file);
        // If the saved copy exists but cannot be read, the bundled plan is used instead.
        if (saved.exists()) {
            try (InputStream in = new FileInputStream(saved)) {
                return readAll(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return readAssetText("plan/" + file);
    }

    /** The categories of the catalogue by id, in catalogue order. */
    public synchronized Map<Integer, CategoryObject> getCategoryMap() {
        // Parsed once and cached. synchronized keeps concurrent first calls from building it
        // twice. For a repeated id, the later category wins but keeps the first position.
        if (categoryMap == null) {
            categoryMap = new LinkedHashMap<>();
            // The catalogue asset must be readable. Empty text parses to null, and the next line
            // then throws.
            JsonObject catalogue = new Gson().fromJson(readAssetText("catalogue.json"), JsonObject.class);
            for (CategoryObject category : new Gson().fromJson(catalogue.get("categories"), CategoryObject[].class)) {
                categoryMap.put(category.id, category);
            }
        }
        return categoryMap;
    }

    /** The exercises of the catalogue; a plan step's action id is the index into this list. */
    public synchronized ArrayList<Exercise> getExercises() {
        // Parsed once. The cached list itself is returned, so a change made by one caller is seen
        // by every later caller.
        if (exercises == null) {
            JsonObject catalogue = new Gson().fromJson(readAssetText("catalogue.json"), JsonObject.class);
            exercises = new ArrayList<>(Arrays.asList(new Gson().fromJson(catalogue.get("exercises"), Exercise[].class)));
        }
        return exercises;
    }

    public ArrayList<Exercise> getAllExercises() {
        return getExercises();
    }

    public ArrayList<Exercise> loadWorkoutExercises() {
        return getExercises();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read() returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // The text is decoded only after all bytes are collected, so a UTF-8 character split
        // across two reads still decodes correctly.
        return out.toString("UTF-8");
    }
}
