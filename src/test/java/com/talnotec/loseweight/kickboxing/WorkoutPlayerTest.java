/*
 * Tests the workout player end to end: openPreview builds day 1 of the first plan,
 * startFromPreview presses start, and play builds WorkoutActivity from that intent and reports its
 * speech engine ready. Each test then drives RestFragment and ExerciseFragment through their
 * buttons, moving the main looper clock so countdowns and speech run, and checks the saved
 * history, preferences and follow-up screens. Before each test, preferences mark a later open with
 * English speech and a weight of 260, a local HttpServer serves voice packs from the served map,
 * and WorkManager is set up on a single-thread executor; after each, the server stops and the
 * WorkManager delegate is cleared. Voice-pack downloads run as WorkManager work tagged Sync, which
 * voicePackWork polls.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.DoneActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity;
import org.robolectric.shadows.util.DataSource;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpServer;
import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import org.junit.After;
import org.robolectric.shadows.ShadowMediaPlayer;
import android.content.Context;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import org.robolectric.shadows.ShadowToast;
import android.widget.NumberPicker;
import androidx.fragment.app.FragmentManager;
import androidx.preference.SwitchPreference;
import app.dialog.ConfirmDialog;
import app.dialog.SpeedDialogFragment;
import com.talnotec.loseweight.kickboxing.customui.DialogSoundSettings;
import static org.junit.Assert.assertSame;

import app.ui.listeners.ExerciseFragment;
import app.ui.listeners.RestFragment;
import model.Exercise;

/** The workout player: from a plan day's preview through rest and exercise screens to the result. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {
    /**
     * The app reads the same default store, so values written here reach the activities under
     * test.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());

    private HttpServer server;
    /**
     * Null until a test records a voice file; the media info provider compares each source with it
     * to pick the 300 ms length.
     */
    private DataSource voiceFile;
    /**
     * Request path to response body, for example "/audio/en/male.zip"; tests fill it before the
     * download starts.
     */
    private final Map<String, byte[]> served = new HashMap<>();

    @Before
    public void later() throws IOException {
        // These flags and languages fix the state the player reads, and CURRENT_WEIGHT 260 feeds
        // the calorie check in the first test.
        prefs.edit().putBoolean("IS_FIRST_OPEN", false).putBoolean("FIRST_REMIND", false)
                .putString("ST_LANGUAGE", "en_US").putString("ST_TTS_LANGUAGE", "en")
                .putFloat("CURRENT_WEIGHT", 260f).commit();
        // The voice-pack host: a local server that answers 404 for anything not put in `served`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = served.get(ex.getRequestURI().getPath());
            // A length of -1 means no body is sent, which the 404 case needs; for 200 the exact
            // length is declared before the bytes are written.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The port is known only after start, so the base URL is written afterwards; the served
        // "/audio/en/male.zip" is this base plus the speech language and voice folder.
        prefs.edit().putString("AUDIO_BASE_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/").commit();
        // On this phone a recorded voice file plays for 300 ms, music, effects and videos for an hour.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(voiceFile) ? 300 : 3_600_000, 0));
        // WorkManager as its startup provider sets it up on a device (Robolectric runs no providers).
        Context ctx = ApplicationProvider.getApplicationContext();
        // (Robolectric's application info names no process, so the app's own process is named here)
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, new Configuration.Builder()
                .setDefaultProcessName(android.app.Application.getProcessName()).build(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())));
    }

    @After
    public void stop() {
        // Stops with no grace delay so the next test's server starts on its own port.
        server.stop(0);
        // Clearing the delegate lets the next test's setup install its own WorkManager.
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Polls up to 3000 rounds of 10 ms, about 30 s, idling the main looper each round so
     * WorkManager's main-thread callbacks run; returns the first Sync work once finished, whether
     * SUCCEEDED, FAILED or CANCELLED.
     */
    private static WorkInfo voicePackWork() throws Exception {
        WorkManager wm = WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        for (int k = 0; k < 3000; k++) {
            ShadowLooper.idleMainLooper();
            List<WorkInfo> infos = wm.getWorkInfosByTag("Sync").get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) return infos.get(0);
            Thread.sleep(10);
        }
        throw new AssertionError("the voice pack work did not finish");
    }

    /** Opens day 1 of the first plan as its week screen does. */
    private static PreviewActivity openPreview() {
        FitnessApplication app = ApplicationProvider.getApplicationContext();
        // Key 1 of the category map is the first plan; DAY_NUMBER counts from 0, so 0 is day 1.
        CategoryObject category = app.appHelper.getCategoryMap().get(1);
        Intent open = new Intent(app, PreviewActivity.class);
        open.putExtra("PLAN", category);
        open.putExtra("DAY_NUMBER", 0);
        return Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
    }

    private Intent startFromPreview() {
        return startFromPreview(openPreview());
    }

    /** Presses start on the preview. */
    private static Intent startFromPreview(PreviewActivity preview) {
        preview.binding.startLayout.performClick();
        Intent i = PlansTest.next(preview);
        assertEquals(WorkoutActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps the info icon of the preview's step and returns the raw resource its detail screen's video names. */
    private static int detailVideo(PreviewActivity preview, int step, String name) {
        // The step's row on the preview list has its info icon clicked, and the detail screen is
        // built from the intent that click started.
        PlansTest.row(PlansTest.steps(preview), step).itemView.findViewById(R.id.img_detail).performClick();
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, PlansTest.next(preview)).setup().get();
        assertEquals(name, detail.binding.nameText.getText().toString());
        // The video URI's last segment must be a number, the raw resource id; anything else makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(detail.binding.videoView.uri.getLastPathSegment());
    }

    private static Fragment shown(WorkoutActivity w) {
        // Idling lets pending fragment transactions commit before the container is looked up.
        ShadowLooper.idleMainLooper();
        return w.getSupportFragmentManager().findFragmentById(R.id.video_fragment_container);
    }

    /** Opens the player; the phone's speech engine reports it is ready, as a device's does. */
    private static WorkoutActivity play(Intent i) {
        WorkoutActivity w = Robolectric.buildActivity(WorkoutActivity.class, i).setup().get();
        // Calls the init listener the player gave its speech engine with SUCCESS, so queued speech
        // can start.
        shadowOf(w.speaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return w;
    }

    private static List<String> spoken(WorkoutActivity w) {
        // Moving the clock 5 s runs delayed speech; the returned list holds everything spoken
        // since the player opened, not only new lines.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return shadowOf(w.speaker.tts).getSpokenTextList();
    }

    @Test
    public void playerRunsRestAndExerciseInTurnAndFinishesWithHistoryAndResult() throws Exception {
        PreviewActivity preview = openPreview();
        // a step's info icon opens its detail screen, which plays that exercise's own video
        assertEquals(R.raw.ex_shuffle_step, detailVideo(preview, 4, "Shuffle Step"));
        assertEquals(R.raw.ex_hamstring_stretch, detailVideo(preview, 5, "Hamstring Stretch"));
        Intent i = startFromPreview(preview);
        WorkoutActivity w = play(i);
        // At least two exercises are needed, since the test later expects index 1.
        assertTrue(w.exerciseCount >= 2);
        Exercise first = w.getCurrentExercise();
        RestFragment rest = (RestFragment) shown(w);
        assertEquals(first.name, rest.mExerciseName.getText().toString());
        assertTrue(PlansTest.shows(w, rest.mExerciseName));
        // For a duration of 20 and a unit of "s", the count reads "x20s".
        assertEquals("x" + w.getCurrentAction().duration + first.unit, rest.mExerciseCount.getText().toString());
        assertTrue(spoken(w).contains(first.voiceText));
        // the exercise's video is found among the raw resources (an unknown name gives id 0)
        assertFalse(rest.videoUrl.endsWith("/0"));

        // Skipping the rest shows the exercise screen for the same step.
        rest.mSkip.performClick();
        ExerciseFragment exercise = (ExerciseFragment) shown(w);
        assertFalse(exercise.videoUri.endsWith("/0"));
        assertTrue(exercise.binding.tvInstruction.getText().toString().startsWith(first.name));
        assertTrue(spoken(w).contains(w.getString(R.string.action_beginning)));
        Thread.sleep(2100);
        // the exercise's own countdown ends it and the next rest screen names the second exercise
        ShadowLooper.idleMainLooper(w.getCurrentAction().duration + 5, TimeUnit.SECONDS);
        assertEquals(1, w.currentIndex);
        rest = (RestFragment) shown(w);
        assertEquals(w.getCurrentExercise().name, rest.mExerciseName.getText().toString());

        // Each round skips a rest or presses next on an exercise, until the last step finishes the
        // activity; any other fragment in the container would fail the cast.
        while (!w.isFinishing()) {
            Fragment f = shown(w);
            if (f instanceof RestFragment) {
                ((RestFragment) f).mSkip.performClick();
            } else {
                ((ExerciseFragment) f).binding.ibNext.performClick();
            }
        }
        HistoryItem item = historyOf(w);
        assertTrue(item.isPassed());
        assertTrue(item.getDuration() >= 2);
        // Weight 260 over 65 is 4, times the duration in hours times 800; for 90 s that is 4 ×
        // 0.025 × 800 = 80.
        int kcal = (int) (260f / 65f * (item.getDuration() / 3600f * 800f));
        assertTrue(kcal > 0);
        assertEquals(kcal, item.getCalories());
        // Finishing day 1 of plan 1 sets that plan's progress to 1.
        assertEquals(1, prefs.getInt("PLAN_PROGRESS_1", 0));

        // getNextStartedActivity takes started intents in start order, so the result, report and
        // main screens were started in that order.
        Intent done = shadowOf(w).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(ReportActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertEquals(FitnessActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // Health Connect sync on, and the rating prompt due on this open.
        prefs.edit().putBoolean("SYNC_GOOGLE_FIT", true).putBoolean("IS_SHOW_RATE", true).putInt("OPEN_COUNT", 4).commit();
        // Built after the preferences change, so the result screen reads sync on and the rating
        // prompt due.
        DoneActivity result = Robolectric.buildActivity(DoneActivity.class, done).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(result.getSupportFragmentManager().findFragmentByTag("rate"));
        // With sync on, the result screen toasts that the SDK is unavailable in this environment.
        assertEquals("sdk UNAVAILABLE", ShadowToast.getTextOfLatestToast());
        result.binding.btnShare.performClick();
        Intent share = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent, whose text ends with the package name.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(result.getPackageName()));
        // String.format uses the default locale; 80 calories reads "80.0".
        assertEquals(String.format("%.1f", (float) kcal), ((TextView) result.binding.txtCalories).getText().toString());
        assertEquals("" + w.exerciseCount, ((TextView) result.binding.txtExerciseCount).getText().toString());
    }

    @Test
    public void pauseHoldsTheTimerAndQuitKeepsProgressForResume() throws Exception {
        WorkoutActivity w = play(startFromPreview());
        ((RestFragment) shown(w)).mSkip.performClick();
        ExerciseFragment exercise = (ExerciseFragment) shown(w);
        exercise.binding.ibPause.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment pause = (DialogFragment) w.getSupportFragmentManager().findFragmentByTag("Pause");
        assertNotNull(pause);
        // Opening the pause dialog sets the paused flag in the view model.
        assertEquals(Boolean.TRUE, w.viewModel.getPaused().getValue());
        // A minute of clock time while paused leaves the step, and the very same fragment, in
        // place.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(0, w.currentIndex);
        assertSame(exercise, shown(w));
        pause.dismiss();
        // After the dismiss, 40 s is enough for the first exercise's countdown to run out, so the
        // player moves to step 1.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(Boolean.FALSE, w.viewModel.getPaused().getValue());
        assertEquals(1, w.currentIndex);

        // Back opens a quit dialog instead of leaving; its ok button finishes the player.
        w.onBackPressed();
        assertTrue(w.getQuitDialog().isShowing());
        w.getQuitDialog().findViewById(R.id.ok_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(w.isFinishing());
        // Quitting at step 1 saves 1 as the resume point of plan 1, day 0, and the history row is
        // not marked passed.
        assertEquals(1, prefs.getInt("CURRENT_PROGRESS_1DAY_0", 0));
        HistoryItem item = historyOf(w);
        assertFalse(item.isPassed());

        // The preview offers the saved step, and starting goes on from it.
        Intent again = startFromPreview();
        // The preview passes the saved step as START, and the resumed player opens on it.
        assertEquals(1, again.getIntExtra("START", 0));
        WorkoutActivity resumed = play(again);
        assertEquals(1, resumed.currentIndex);
        assertEquals(resumed.getCurrentExercise().name, ((RestFragment) shown(resumed)).mExerciseName.getText().toString());
    }

    @Test
    public void inWorkoutControlsAddTimeShowHowToSetSpeedAndSoundAndGoBack() {
        WorkoutActivity w = play(startFromPreview());
        ((RestFragment) shown(w)).mSkip.performClick();
        ExerciseFragment ex = (ExerciseFragment) shown(w);
        FragmentManager fm = w.getSupportFragmentManager();
        // Reading remaining just before the tap makes the check independent of how far the
        // countdown has run.
        int left = ex.remaining;
        ex.binding.tvAddTime.performClick();
        assertEquals(left + 15, ex.remaining);

        ex.binding.tvInstruction.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment howTo = (DialogFragment) fm.findFragmentByTag("demo");
        assertNotNull(howTo);
        howTo.dismiss();

        ex.binding.tvSpeed.performClick();
        ShadowLooper.idleMainLooper();
        SpeedDialogFragment speed = (SpeedDialogFragment) fm.findFragmentByTag("speed");
        ((NumberPicker) speed.binding.thirdView).setValue(9);
        speed.requireView().findViewById(R.id.btnOk).performClick();
        assertEquals(speed.speedValues[9], prefs.getFloat("EXERCISE_SPEED", 0f), 0f);

        ex.binding.ivSound.performClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog sound = (ConfirmDialog) fm.findFragmentByTag("sound_settings");
        // The sound dialog pauses the player while it is open.
        assertEquals(Boolean.TRUE, w.viewModel.getPaused().getValue());
        DialogSoundSettings soundSettings = (DialogSoundSettings) sound.getChildFragmentManager().findFragmentById(R.id.soundSettings);
        ((SwitchPreference) soundSettings.findPreference("MUSIC_ON")).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("MUSIC_ON", true));
        assertEquals(Boolean.FALSE, w.viewModel.getMusicOn().getValue());
        // Closing the dialog resumes the player.
        sound.binding.button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, w.viewModel.getPaused().getValue());

        // Next from exercise 0 leads to the rest of step 1; skipping it shows exercise 1, and
        // previous goes back to the rest of step 0.
        ex.binding.ibNext.performClick();
        ((RestFragment) shown(w)).mSkip.performClick();
        assertEquals(1, w.currentIndex);
        ((ExerciseFragment) shown(w)).binding.ibPrevious.performClick();
        assertEquals(0, w.currentIndex);
        assertEquals(w.getCurrentExercise().name, ((RestFragment) shown(w)).mExerciseName.getText().toString());
    }

    @Test
    public void voiceAndMusicSwitchedOffKeepThePlayerSilent() {
        prefs.edit().putBoolean("VOICE_ON", false).putBoolean("MUSIC_ON", false).commit();
        WorkoutActivity w = play(startFromPreview());
        ((RestFragment) shown(w)).mSkip.performClick();
        assertTrue(shown(w) instanceof ExerciseFragment);
        assertTrue(spoken(w).isEmpty());
        // the music observers build a player from the stored track, and MUSIC_ON off releases it
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(w.musicPlayer).getState());
    }

    private static String entry(String phrase) {
        // The pack entry name is the phrase passed through text.ViewFinder.toFileName with .mp3
        // appended; the player must derive the same name to find the file.
        return text.ViewFinder.toFileName(phrase) + ".mp3";
    }

    @Test
    public void previewDownloadsTheVoicePackAndThePlayerPlaysItsRecordings() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        String comingUp = ctx.getString(R.string.coming_up);
        // A zip with a male/ folder entry and one recording, for the coming_up phrase, whose
        // content is the eight bytes written below.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("male/"));
            out.putNextEntry(new ZipEntry("male/" + entry(comingUp)));
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x44, 0, 0, 0, 0});
        }
        served.put("/audio/en/male.zip", zip.toByteArray());
        Intent i = startFromPreview();
        // Starting from the preview begins the download, so the work is awaited before the file is
        // checked.
        assertEquals(WorkInfo.State.SUCCEEDED, voicePackWork().getState());
        // Entries are extracted under files/audio/en/, keeping the male/ folder.
        File recorded = new File(ctx.getFilesDir(), "audio/en/male/" + entry(comingUp));
        assertTrue(recorded.exists());

        // Set before play so the media info provider gives this file 300 ms.
        voiceFile = DataSource.toDataSource(recorded.getAbsolutePath());
        WorkoutActivity w = play(i);
        List<String> said = spoken(w);
        // The recorded phrase is played from the file instead of spoken, while phrases without a
        // recording, such as the exercise's voiceText, still go to the speech engine.
        assertFalse(said.contains(comingUp));
        assertTrue(said.contains(w.getCurrentExercise().voiceText));
        assertEquals(voiceFile, shadowOf(w.speaker.mediaPlayer).getDataSource());
    }

    @Test
    public void voicePackEntriesOutsideTheirFolderAreNotWritten() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("male/"));
            out.putNextEntry(new ZipEntry("male/go.mp3"));
            out.write(1);
            // An entry whose path climbs out of male/ through ../.. is packed next to a normal
            // one.
            out.putNextEntry(new ZipEntry("../../evil.mp3"));
            out.write(2);
        }
        served.put("/audio/en/male.zip", zip.toByteArray());
        startFromPreview();
        // Only the end of the work matters here, not its final state.
        voicePackWork();
        assertTrue(new File(ctx.getFilesDir(), "audio/en/male/go.mp3").exists());
        // The normal entry is written, and nothing lands at files/evil.mp3.
        assertFalse(new File(ctx.getFilesDir(), "evil.mp3").exists());
    }

    @Test
    public void failedVoicePackDownloadLeavesTextToSpeech() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        // Nothing is in served, so the download gets a 404.
        Intent i = startFromPreview();
        assertEquals(WorkInfo.State.FAILED, voicePackWork().getState());
        // A failed download leaves no audio/en folder behind.
        assertFalse(new File(ctx.getFilesDir(), "audio/en").exists());
        WorkoutActivity w = play(i);
        // Without a pack, coming_up is spoken by the speech engine.
        assertTrue(spoken(w).contains(ctx.getString(R.string.coming_up)));
    }

    private static HistoryItem historyOf(WorkoutActivity w) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about 10 s, since the history row is written off the main
        // thread.
        for (int k = 0; k < 1000; k++) {
            Thread.sleep(10);
            // the row of this workout (rows of earlier tests may share the process's database)
            for (HistoryItem row : await(w.viewModel.repository.historyDao.getAllHistoryItem())) {
                // Matching the start time picks this workout's row.
                if (row.getStartTime() == w.getHistoryItem().getStartTime()) return row;
            }
        }
        throw new AssertionError("no history row");
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        // A one-element array lets the lambda store the value.
        Object[] box = new Object[1];
        data.observeForever(value -> box[0] = value);
        // Idles up to 200 times, 10 ms apart, until a value arrives; returns null if none comes,
        // and the observer stays registered.
        for (int i = 0; i < 200 && box[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) box[0];
    }
}
