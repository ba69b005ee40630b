/*
 * Arms, cancels and handles reminder alarms through AlarmManager, all aimed back at this receiver.
 * There are two kinds. setAlarm arms one daily alarm under request code 100000, marked with the
 * DAILY_TIME extra. setAlarms arms alarms per ExerciseSet under request codes sets * 10, or sets *
 * 10 + i for each weekday bit i of reps. cancelAlarm and cancelAlarms rebuild matching
 * PendingIntents to remove them. When an alarm fires, onReceive posts a notification, on the
 * "default" channel for the daily kind or the reminder channel otherwise, and hands the ids of
 * one-time reminders to ReminderWorker. After boot it only enqueues ReminderSetWorker.
 */
package com.talnotec.loseweight.kickboxing.receiver;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.service.ReminderSetWorker;
import com.talnotec.loseweight.kickboxing.service.ReminderWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Undoes setAlarms for one set by rebuilding PendingIntents with the same request codes and
     * target class. The Intent without extras still matches, since PendingIntent matching ignores
     * extras. Example: sets = 3, reps = 5 (binary 101) cancels code 30, then codes 30 and 32 in
     * the loop.
     */
    public static void cancelAlarms(Context context, ExerciseSet exerciseSet) {
        PendingIntent intent;
        PendingIntent pendingIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        if (alarmManager != null) {
            // The flag values per API level mirror the one-time branch of setAlarms, so the
            // rebuilt PendingIntent agrees with the armed one.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent = PendingIntent.getBroadcast(
                        context,
                        exerciseSet.sets * 10,
                        new Intent(context, AlarmReceiver.class),
                        201326592);
            } else {
                pendingIntent = PendingIntent.getBroadcast(
                        context,
                        exerciseSet.sets * 10,
                        new Intent(context, AlarmReceiver.class),
                        1140850688);
            }
            alarmManager.cancel(pendingIntent);
            // A reps of zero means only the single alarm, already cancelled above. Otherwise only
            // bits 0 to 6 are checked, the same bits setAlarms reads.
            if (exerciseSet.reps > 0) {
                for (int i = 0; i < 7; i++) {
                    int bits = exerciseSet.reps >> i;
                    if ((bits & 1) == 1) {
                        intent =
                                PendingIntent.getBroadcast(
                                        context,
                                        exerciseSet.sets * 10 + i,
                                        new Intent(context, AlarmReceiver.class),
                                        201326592);
                        alarmManager.cancel(intent);
                    }
                }
            }
        }
    }

    /** Cancels the daily alarm that setAlarm arms (request code 100000). */
    public static void cancelAlarm(Context context) {
        // The DAILY_TIME extra plays no part in matching. What must equal setAlarm is request code
        // 100000 and the AlarmReceiver target.
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("DAILY_TIME", true);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 100000, intent, 201326592);
        ((AlarmManager) context.getSystemService("alarm")).cancel(broadcast);
    }

    public static void createNotificationChannels(Context fitnessActivity) {
        Log.d(
                AlarmReceiver.class.getSimpleName(),
                "createNotificationChannels from ".concat(fitnessActivity.getClass().getName()));
        // Channels exist only from API 26. Creating a channel that already exists does not fail,
        // so this may run before every setAlarm.
        if (Build.VERSION.SDK_INT >= 26) {
            // the "default" channel that the daily notification is posted on
            NotificationChannel createChannel =
                    new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =
                    (NotificationManager) fitnessActivity.getSystemService("notification");
            notificationManager.createNotificationChannel(createChannel);
        }
    }

    /**
     * Arms the daily alarm for str written as 24-hour HH:mm, with type 0 (RTC_WAKEUP, wall-clock
     * time). Example: at 14:30, "09:15" gives today 09:15:00, which has passed, so the first
     * trigger is tomorrow 09:15 and it then repeats every 86,400,000 ms (24 h). Arming again under
     * code 100000 replaces the earlier daily alarm.
     */
    public static void setAlarm(Context fitnessActivity, String str) {
        Log.d(AlarmReceiver.class.getSimpleName(), "setAlarm " + str);
        // onReceive posts the daily notification on the "default" channel, which must exist on API
        // 26 and later.
        createNotificationChannels(fitnessActivity);
        Intent intent = new Intent(fitnessActivity, AlarmReceiver.class);
        intent.putExtra("DAILY_TIME", true);
        PendingIntent broadcast = PendingIntent.getBroadcast(fitnessActivity, 100000, intent, 201326592);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date parse = simpleDateFormat.parse(str);
            long timeInMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and 5 below is
            // DAY_OF_MONTH, so the date stays today unless moved.
            calendar.set(11, parse.getHours());
            calendar.set(12, parse.getMinutes());
            calendar.set(13, 0);
            // An alarm set in the past fires at once, so a time already passed today starts
            // tomorrow instead.
            if (calendar.getTimeInMillis() < timeInMillis) {
                calendar.add(5, 1);
            }
            ((AlarmManager) fitnessActivity.getSystemService("alarm"))
                    .setRepeating(
                            0,
                            calendar.getTimeInMillis(),
                            86400000L,
                            broadcast);
        } catch (Exception e) {
            // Any failure, such as a string not in HH:mm form, is only printed: no new alarm is
            // armed and an earlier daily alarm stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Reads name as the HH:mm time, sets as the base of the request codes, and reps as a weekday
     * bitmask in which zero means a single alarm. The codes used here are the ones cancelAlarms
     * rebuilds.
     */
    public static void setAlarms(Context context, ExerciseSet exerciseSet) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 =
                new SimpleDateFormat("HH:mm dd/mm/yyyy", Locale.getDefault());
        try {
            Date parse = simpleDateFormat.parse(exerciseSet.name);
            // Single alarm: it fires once, at the next occurrence of the time today or tomorrow,
            // via set rather than setRepeating.
            if (exerciseSet.reps == 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, parse.getHours());
                calendar.set(12, parse.getMinutes());
                calendar.set(13, 0);
                if (calendar.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) {
                    calendar.add(5, 1);
                }
                Intent intent3 = new Intent(context, AlarmReceiver.class);
                intent3.putExtra("ONE_TIME", true);
                // With ONE_TIME true, onReceive passes this id to ReminderWorker as REMINDER_ID.
                intent3.putExtra("ID_ONE_TIME", exerciseSet.sets);
                PendingIntent broadcast =
                        Build.VERSION.SDK_INT >= 31
                                ? PendingIntent.getBroadcast(
                                        context,
                                        exerciseSet.sets * 10,
                                        intent3,
                                        201326592)
                                : PendingIntent.getBroadcast(
                                        context,
                                        exerciseSet.sets * 10,
                                        intent3,
                                        1140850688);
                if (alarmManager != null) {
                    alarmManager.set(0, calendar.getTimeInMillis(), broadcast);
                }
            } else {
                // Bit i of reps selects day i + 1 of the week; each gets its own weekly alarm.
                for (int i = 0; i < 7; i++) {
                    int bits = exerciseSet.reps >> i;
                    if ((bits & 1) == 1) {
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.set(11, parse.getHours());
                        calendar2.set(12, parse.getMinutes());
                        calendar2.set(13, 0);
                        // DAY_OF_WEEK (field 7) counts Sunday as 1, so bit 0 is Sunday and bit 6
                        // is Saturday, placed within the calendar's current week. Example: reps =
                        // 34 (binary 0100010) arms Monday under code sets*10+1 and Friday under
                        // code sets*10+5.
                        calendar2.set(7, i + 1);
                        // A day already past this week moves on 7 days so the first trigger lies
                        // ahead. Each alarm then repeats every 604,800,000 ms (7 days).
                        if (calendar2.getTimeInMillis()
                                < Calendar.getInstance().getTimeInMillis()) {
                            calendar2.add(5, 7);
                        }
                        Log.d(
                                AlarmReceiver.class.getSimpleName(),
                                "set alarm on :"
                                        + parse.getHours()
                                        + " : "
                                        + parse.getMinutes()
                                        + simpleDateFormat2.format(calendar2.getTime()));
                        Intent intent4 = new Intent(context, AlarmReceiver.class);
                        intent4.putExtra("ONE_TIME", false);
                        // ONE_TIME is false here, so onReceive posts the reminder but starts no
                        // worker.
                        intent4.putExtra("ID_ONE_TIME", exerciseSet.sets * 10 + i);
                        PendingIntent broadcast2 =
                                PendingIntent.getBroadcast(
                                        context,
                                        exerciseSet.sets * 10 + i,
                                        intent4,
                                        201326592);
                        if (alarmManager != null) {
                            alarmManager.setRepeating(
                                    0,
                                    calendar2.getTimeInMillis(),
                                    604800000L,
                                    broadcast2);
                        }
                    }
                }
            }
        } catch (ParseException e) {
            // Only a ParseException of name is caught: no alarm is armed for this set and the
            // caller is not told.
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Alarms do not survive a restart: after boot every active reminder is armed again.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(ReminderSetWorker.class));
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        PowerManager.WakeLock wakeLock = null;
        if (powerManager != null) {
            // Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the notification is
            // built. The 1000 ms timeout lets the lock lapse on its own if the release at the end
            // is not reached.
            wakeLock = powerManager.newWakeLock(1, "home_workout");
        }
        if (wakeLock != null) {
            wakeLock.acquire(1000L);
        }
        Log.d(
                AlarmReceiver.class.getSimpleName(),
                "onReceive Start notification!!! isDaily ="
                        + intent.getBooleanExtra("DAILY_TIME", false));
        BaseBundle extras = intent.getExtras();
        // Only alarms from setAlarm carry DAILY_TIME true. Alarms from setAlarms, and any intent
        // without the extra, take the reminder branch.
        if (intent.getBooleanExtra("DAILY_TIME", false)) {
            Log.d(AlarmReceiver.class.getSimpleName(), "sendLockscreenWidgetNotification!!!!");
            // From API 33, posting needs POST_NOTIFICATIONS. A check result other than 0
            // (PERMISSION_GRANTED) gives only a toast and no notification.
            if (Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
                            != 0) {
                Toast.makeText(context, "No notification permission", 0).show();
            } else {
                Intent intent2 = new Intent(context, SplashActivity.class);
                intent2.setFlags(268468224);
                PendingIntent activity = PendingIntent.getActivity(context, 0, intent2, 201326592);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                builder.setSmallIcon(2131231126);
                builder.setContentTitle(context.getString(2131951652));
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                builder.setPriority(1);
                builder.setCategory("call");
                builder.setContentIntent(activity);
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService("notification");
                if (notificationManager != null) {
                    // Removes any earlier daily notification before the new one is posted under
                    // the same id.
                    notificationManager.cancel(6789);
                    notificationManager.notify(6789, builder.build());
                }
            }
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // The reminder channel is created on each reminder, so it exists before the builder
            // below posts on it.
            if (sdkInt >= 26) {
                ((NotificationManager) context.getSystemService("notification"))
                        .createNotificationChannel(new NotificationChannel(
                                "com.talnotec.loseweight.kickboxing.reminder", "Reminder",
                                NotificationManager.IMPORTANCE_HIGH));
            }
            Intent intent3 = new Intent(context, SplashActivity.class);
            intent3.setFlags(268468224);
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent3, 201326592);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, "com.talnotec.loseweight.kickboxing.reminder");
            if (sdkInt == 24) {
                builder.setPriority(4);
            }
            builder.setSmallIcon(2131231126, 1);
            builder.setContentTitle(context.getString(2131952288));
            builder.setContentIntent(activity);
            builder.setPriority(1);
            builder.setContentText("Get fit now");
            builder.setVibrate(new long[] {1000L, 1000L, 1000L, 1000L, 1000L});
            builder.setDefaults(1);
            builder.setAutoCancel(true);
            builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                            context.getApplicationContext().getResources(), 2131231126));
            NotificationManager notificationManager2 =
                    (NotificationManager) context.getSystemService("notification");
            if (notificationManager2 != null) {
                // With the fixed id 1, a new reminder replaces any reminder notification still
                // shown, whichever set raised it.
                notificationManager2.notify(1, builder.build());
            }
            // Only one-time alarms hand their id on. A null bundle or ONE_TIME false, as on weekly
            // alarms, skips the worker, and those alarms stay armed in AlarmManager.
            if (extras != null && extras.getBoolean("ONE_TIME")) {
                Log.d(AlarmReceiver.class.getSimpleName(), "onReceive one time notification!!!");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // ID_ONE_TIME equals sets for one-time alarms; a missing extra reads as 0.
                linkedHashMap.put("REMINDER_ID", Integer.valueOf(extras.getInt("ID_ONE_TIME")));
                Data inputData = new Data.Builder().putAll(linkedHashMap).build();
                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ReminderWorker.class);
                requestBuilder.setInputData(inputData);
                OneTimeWorkRequest request = requestBuilder.build();
                WorkManager.getInstance(context).enqueue(request);
            } else {
                Log.d(AlarmReceiver.class.getSimpleName(), "onReceive repeat notification!!!");
            }
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}
