package listeners;

/** The main screen as host of the sync and account sheets; they check for it on attach. */
public interface FitnessCallback {
}
