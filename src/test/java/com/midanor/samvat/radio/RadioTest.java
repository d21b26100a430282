/*
 * Tests the FM radio screen together with the MusicService it binds to. setUp creates the service
 * directly and registers its binder with Robolectric, so the activity's bindService connects to
 * the same instance the tests inspect. Every stream is set to prepare after 10 ms, and idle()
 * advances the main looper by one second so that preparation and start complete. Tests drive the
 * station list, the bottom sheet controls, notification actions delivered through onStartCommand,
 * service destruction and audio focus. They then check the service's player, its current position,
 * CalendarApplication.isRadioPlaying and the sheet.
 */
package com.midanor.samvat.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.samvat.binding.BottomSheetContentBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.samvat.marathicalander.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The FM radio, with Robolectric's media player standing in for the device's. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    private Application app;
    /**
     * Kept so the language test can destroy the same service instance that the activity is bound
     * to.
     */
    private ServiceController<MusicService> controller;
    private MusicService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // English is set first so station names match the English strings; the language test
        // switches to Marathi itself.
        LocaleHelper.persist(app, "en");
        // every station stream prepares after 10 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 10));
        controller = Robolectric.buildService(MusicService.class).create();
        service = controller.get();
        // Without this, Robolectric's bindService would not connect the activity to this service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.onBind(null));
    }

    private RadioActivity open() {
        RadioActivity activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        // One idle delivers the service connection, so the activity has the service before any
        // station is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idle() {
        // Advancing the clock by one second moves past the 10 ms preparation delay, so prepared
        // and started callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the name shown in the row's view holder; the row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fmName)).getText().toString();
    }

    @Test
    public void stationListFollowsTheLanguage() {
        RecyclerView list = open().binding.rvFm;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("AIR Vividh Bharati", row(list, 0));
        LocaleHelper.persist(app, "mr");
        // A new activity opened after persisting "mr" builds its list with Marathi names.
        list = open().binding.rvFm;
        assertEquals("आकाशवाणी विविध भारती", row(list, 0));
    }

    @Test
    public void playingAStationPreparesAndStartsIt() {
        RadioActivity activity = open();
        // Position 1 is "AIR FM Gold", as the sheet title below shows.
        activity.onItemClick(1);
        idle();
        assertTrue(service.getMediaPlayer().isPlaying());
        BottomSheetContentBinding sheet = activity.binding.bottomSheetContent;
        assertEquals(View.VISIBLE, sheet.lyPlayer.getVisibility());
        assertEquals("AIR FM Gold", sheet.tvChnaName.getText().toString());

        // Pausing first means the offline tap can be checked for not restarting playback, shown by
        // isPlaying staying false after the toast.
        service.tooglePlayback();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.onItemClick(2);
        assertEquals(activity.getString(R.string.no_net_des), ShadowToast.getTextOfLatestToast());
        assertFalse(service.getMediaPlayer().isPlaying());
    }

    @Test
    public void aStationTappedBeforeTheServiceConnectsIsIgnored() {
        // Unbindable means the activity never receives the service, so the tap is ignored and the
        // sheet stays hidden.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, MusicService.class));
        RadioActivity activity = open();
        activity.onItemClick(0);
        assertEquals(View.GONE, activity.binding.bottomSheetContent.lyPlayer.getVisibility());
    }

    @Test
    public void playerControls() {
        RadioActivity activity = open();
        BottomSheetContentBinding sheet = activity.binding.bottomSheetContent;
        activity.onItemClick(0);
        idle();
        // next moves from station 0 to 1; previous below returns to 0.
        sheet.ivNext.performClick();
        idle();
        assertEquals(1, service.getCurrentPosition());
        assertEquals("AIR FM Gold", sheet.include.tvChanelName.getText().toString());
        assertTrue(service.getMediaPlayer().isPlaying());
        sheet.include.ivPrevious.performClick();
        idle();
        assertEquals(0, service.getCurrentPosition());
        assertEquals("AIR Vividh Bharati", sheet.tvChnaName.getText().toString());
        // pbRadio pauses the playing station, and ivPausePlay below resumes it.
        sheet.include.pbRadio.performClick();
        idle();
        assertFalse(service.getMediaPlayer().isPlaying());
        sheet.ivPausePlay.performClick();
        idle();
        assertTrue(service.getMediaPlayer().isPlaying());

        // The mini player container expands the sheet; ivDown collapses it.
        sheet.include.flContainer.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehaviour.getState());
        sheet.ivDown.performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehaviour.getState());
    }

    @Test
    public void notificationActionsAndCancel() {
        RadioActivity activity = open();
        activity.onItemClick(0);
        idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The service posts its foreground notification with id 121.
        assertEquals(121, shadowOf(service).getLastForegroundNotificationId());
        String[] actions = {"PREV", "PLAY", "NEXT"};
        for (int i = 0; i < 3; i++) {
            // Each action's PendingIntent targets MusicService, with the actions in order PREV,
            // PLAY, NEXT.
            Intent sent = shadowOf(notification.actions[i].actionIntent).getSavedIntent();
            assertEquals(actions[i], sent.getAction());
            assertEquals(MusicService.class.getName(), sent.getComponent().getClassName());
        }
        // Calls onStartCommand directly with the action a notification button would deliver.
        service.onStartCommand(new Intent(app, MusicService.class).setAction("NEXT"), 0, 2);
        idle();
        assertEquals(1, service.getCurrentPosition());
        // The station is playing after NEXT, so PLAY toggles it to paused.
        service.onStartCommand(new Intent(app, MusicService.class).setAction("PLAY"), 0, 3);
        assertFalse(service.getMediaPlayer().isPlaying());
        // CANCEL stops the service, clears the global playing flag and hides the activity's player
        // sheet.
        service.onStartCommand(new Intent(app, MusicService.class).setAction("CANCEL"), 0, 4);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(CalendarApplication.isRadioPlaying);
        assertEquals(View.GONE, activity.binding.bottomSheetContent.lyPlayer.getVisibility());
    }

    @Test
    public void languageChangeStopsThePlayingRadio() {
        RadioActivity activity = open();
        activity.onItemClick(0);
        idle();
        // A start intent with no action is what marks the radio as playing.
        service.onStartCommand(new Intent(app, MusicService.class), 0, 1);
        assertTrue(CalendarApplication.isRadioPlaying);
        // LanguageSelectionActivity stops the service when the radio plays
        controller.destroy();
        // Destroying the service clears the flag, releases the player and hides the sheet.
        assertFalse(CalendarApplication.isRadioPlaying);
        assertNull(service.getMediaPlayer());
        assertEquals(View.GONE, activity.binding.bottomSheetContent.lyPlayer.getVisibility());
    }

    @Test
    public void closingWhileAStationLoadsKeepsTheRadioSilent() {
        open().onItemClick(0);
        // Keeps the player that is still preparing, since no idle has run yet and the service may
        // replace it.
        MediaPlayer loading = service.getMediaPlayer();
        service.onStartCommand(new Intent(app, MusicService.class).setAction("CANCEL"), 0, 1);
        idle();
        // The preparation finishes during idle, but the player must not start after CANCEL.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(loading).getState());
    }

    @Test
    public void nextWhileAStationLoadsPlaysTheNextOne() {
        open().onItemClick(0);
        // NEXT arrives before station 0 has prepared; station 1 ends up playing.
        service.onStartCommand(new Intent(app, MusicService.class).setAction("NEXT"), 0, 1);
        idle();
        assertEquals(1, service.getCurrentPosition());
        assertTrue(service.getMediaPlayer().isPlaying());
    }

    @Test
    public void anotherAppTakingTheAudioStopsTheRadio() {
        open().onItemClick(0);
        idle();
        // Losing audio focus pauses the radio.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.getMediaPlayer().isPlaying());
    }
}
