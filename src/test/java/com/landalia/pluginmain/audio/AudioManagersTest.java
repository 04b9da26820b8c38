/*
 * Tests AudioRecordManager and AudioPlayerManager through their listeners. Recording is expected
 * to report its start and its stop with one shared file path. Playback reports the duration each
 * time it starts. The player test gives the shadow media player a known duration and makes calls
 * made in the wrong state throw, as they would on a device, so that replaying the same file is
 * checked against real state rules.
 */
package com.landalia.pluginmain.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.landalia.pluginmain.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class AudioManagersTest extends AppTest {

    @Test
    public void recordingReportsStartAndStopWithThePath() {
        List<String> events = new ArrayList<>();
        AudioRecordManager recorder = AudioRecordManager.getInstance();
        // The listener is set before startRecord so that the start event is not missed.
        recorder.setmIAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void onStart(String filePath) {
                events.add("start " + filePath);
            }

            @Override
            public void onStop(String filePath) {
                events.add("stop " + filePath);
            }

            @Override
            public void onError(String errorMsg) {
                events.add("error " + errorMsg);
            }
        });
        // Stopping straight after starting gives exactly two events. The path lies in a folder
        // named 插件主程序, and the file name is eight digits, an underscore and six digits, ending in
        // .aac.
        recorder.startRecord(60);
        recorder.stopRecord();
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).matches("start .*/插件主程序/\\d{8}_\\d{6}\\.aac"));
        // substring(6) strips the six characters of "start ", leaving the path, which the stop
        // event must repeat.
        assertEquals("stop " + events.get(0).substring(6), events.get(1));
    }

    @Test
    public void playerReportsTheDuration() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        Files.write(file.toPath(), new byte[16]);
        // The shadow is told that this file lasts 3200 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(3200, 0));
        // As on a device, a call in the wrong player state throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        List<Integer> durations = new ArrayList<>();
        // The listener receives one duration per playback.
        AudioPlayerManager.getInstance().setmIAudioPlayerListener(durations::add);
        AudioPlayerManager.getInstance().startPlay(file.getAbsolutePath());
        waitFor(() -> !durations.isEmpty());
        // Starting again on the same file must bring the player back to a valid state, or the
        // EMULATE behaviour would throw. It reports 3200 a second time.
        AudioPlayerManager.getInstance().startPlay(file.getAbsolutePath());
        waitFor(() -> durations.size() == 2);
        assertEquals(List.of(3200, 3200), durations);
        // Stops playback so that the shared singleton player is not left running.
        AudioPlayerManager.getInstance().stopPlay();
    }
}
