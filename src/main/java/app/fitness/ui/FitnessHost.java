package app.fitness.ui;

/** The main screen as host of the sync settings sheet. */
public interface FitnessHost {
}
