package callback;

/** The host of the signed-in user's sheet (UserUpdateFragment): the main screen. */
public interface UserUpdateCallback {
}
