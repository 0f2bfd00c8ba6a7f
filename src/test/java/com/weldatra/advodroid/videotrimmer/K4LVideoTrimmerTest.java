package com.weldatra.advodroid.videotrimmer;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class K4LVideoTrimmerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The bars keep at least a second between start and end, within the video. */
    @Test
    public void keepsStartBeforeEnd() throws Exception {
        Uri video = Uri.fromFile(folder.newFile("clip.mp4"));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        K4LVideoTrimmer trimmer = new K4LVideoTrimmer(RuntimeEnvironment.getApplication());
        trimmer.setVideoURI(video);
        assertEquals(10000, trimmer.mEndPosition);

        trimmer.mEndBar.setProgress(5000);
        trimmer.mStartBar.setProgress(4800);
        assertEquals(4000, trimmer.mStartPosition);
        assertEquals(4000, trimmer.mStartBar.getProgress());

        trimmer.mEndBar.setProgress(100);
        assertEquals(5000, trimmer.mEndPosition);
        assertEquals("Keep 00:04 to 00:05", trimmer.mRangeText.getText().toString());
    }

    /** Trimming keeps the samples between start and end: 1 s of a 3 s track of 1024-sample frames. */
    @Test
    public void trimsToRange() throws Exception {
        File source = soundClip(folder.newFile("tone.mp4"), 3, 10);

        File result = K4LVideoTrimmer.trimVideo(source, new File(folder.getRoot(), "cut.mp4"), 1.0, 2.0);

        Track track = MovieCreator.build(result.getPath()).getTracks().get(0);
        // frame 43 (playing at 1 s) through frame 86 (the last to start before 2 s)
        assertEquals(44, track.getSamples().size());
    }

    /** Seconds of AAC in an mp4 file, each frame's payload (up to 8184 bytes) every byte value in turn. */
    public static File soundClip(File mp4, int seconds, int payload) throws Exception {
        File aac = new File(mp4.getPath() + ".aac");
        int frameLength = 7 + payload;
        byte[] content = new byte[payload];
        for (int i = 0; i < payload; i++) {
            content[i] = (byte) i;
        }
        try (FileOutputStream out = new FileOutputStream(aac)) {
            for (int i = 0; i < seconds * 44100 / 1024; i++) {
                // ADTS header: AAC LC, 44.1 kHz, mono, no CRC; then the payload
                out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | (frameLength >> 11)),
                        (byte) (frameLength >> 3), (byte) (((frameLength & 7) << 5) | 0x1F), (byte) 0xFC});
                out.write(content);
            }
        }
        Movie movie = new Movie();
        movie.addTrack(new AACTrackImpl(new FileDataSourceImpl(aac)));
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        return mp4;
    }
}
