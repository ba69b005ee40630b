package app.youtube.player

import player.YouTubePlayer

/**
 * Player callbacks with empty default bodies; subclasses override only the ones they need.
 */
abstract class PlayerEventListener {

    /**
     * Each callback does nothing unless overridden, so a subclass may implement any subset.
     */
    open fun onReady(youTubePlayer: YouTubePlayer) {}

    /**
     * @param error the error code.
     */
    open fun onError(youTubePlayer: YouTubePlayer, error: Int) {}

    /**
     * @param state the new player state.
     */
    open fun onState(youTubePlayer: YouTubePlayer, state: Int) {}

    /**
     * The second is a Float, so it can carry fractional playback positions.
     */
    open fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    /**
     * @param videoId the ID of the video.
     */
    open fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
