/*
 * Checks that the video player drives its control buttons: after initialization the play button
 * shows, a click on it brings up the pause button, and when playback of the stub server's video
 * ends the replay button shows and pause is hidden. The player is built from an activity with the
 * player layout set and the frame view from that layout. It is initialized with a URL on the stub
 * server, and it is released at the end.
 */
package com.raldeto.webshop.feature.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.raldeto.webshop.R;
import com.raldeto.webshop.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import webshop.stub.StubServer;

/** Bonus video: the player loads the stub's video, play shows pause, and the end of the track shows replay. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void playerStatesReachTheControls() throws Exception {
        StubServer server = Backend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.video_player);
        View root = activity.findViewById(R.id.frame_video_player);
        VideoPlayer player = VideoPlayer.getPlayerInstance(activity, root);
        player.initializeVideoPlayer(server.url() + "/videos/chef-rewards.mp4");
        assertEquals(View.VISIBLE, root.findViewById(R.id.player_track_play).getVisibility());

        root.findViewById(R.id.player_track_play).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.player_track_pause).getVisibility());

        // Playback end is polled for at most ten seconds of wall-clock time, because the end of
        // the track depends on real time as well as on the looper.
        long end = System.currentTimeMillis() + 10000;
        while (root.findViewById(R.id.player_track_replay).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            // Each pass advances the main looper by 50 ms so that posted player callbacks run, and
            // then sleeps 10 ms so that work off the main thread gets real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.player_track_replay).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.player_track_pause).getVisibility());
        player.releaseVideoPlayer();
    }
}
