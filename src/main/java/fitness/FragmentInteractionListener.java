package fitness;

/** The main screen as host of its fragments (home, settings); they check for it on attach. */
public interface FragmentInteractionListener {
}
