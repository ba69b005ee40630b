package app.dialog;

/** The host of UnlockTrainingDialog (the workout preview). */
public interface UnlockTrainingListener {
}
