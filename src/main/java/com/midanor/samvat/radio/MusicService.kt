/*
 * Plays a list of radio streams inside a bound Android service, driven by a bound client, by the
 * notification's buttons and by audio focus changes. A client binds through LocalBinder, hands
 * over stations with setPlaylist and registers a MediaPlayerClick listener for progress callbacks.
 * Every control path ends in tooglePlayback or stopPlayback. These share mediaPlayer,
 * currentPosition, isLoading, isLoaded and loadToken with the focus handler and a one-minute
 * loading watchdog. updateNotification rebuilds the custom notification after each state change,
 * and its buttons send action intents back to onStartCommand.
 */
package com.midanor.samvat.radio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.analytics.AnalyticsLogger
import com.midanor.samvat.radio.data.JsonRadioData
import com.midanor.samvat.utills.Utility
import com.samvat.marathicalander.R

class MusicService : Service(), MusicPlayerControls, AudioManager.OnAudioFocusChangeListener {
    /**
     * These strings are matched against intent.action in onStartCommand, and updateNotification
     * puts PREV, PLAY, NEXT and CANCEL on its buttons, so changing a value changes both the sender
     * and the receiver.
     */
    private val actionPrev = "PREV"
    private val actionNext = "NEXT"
    private val actionPlay = "PLAY"
    private val actionStartActivity = "START_ACT"
    private val actionNewSong = "NEW_SONG"
    private val actionCancel = "CANCEL"
    /**
     * One LocalBinder is returned by every onBind call, so all bound clients reach this same
     * service instance.
     */
    private val binder: IBinder = LocalBinder()

    /**
     * Lazy, so the logger is created only when the cancel action is first handled.
     */
    private val analyticsTracker by lazy { AnalyticsLogger(this) }

    /*
    ////////////////////////////////////////////////
    /////NotificationVariables///////////////
     */
     var notificationManager: NotificationManager? = null
    /**
     * Exposes this service through MusicPlayerControls, whose three callbacks route to
     * skipPrevious, skipNext and tooglePlayback.
     */
    val controls: MusicPlayerControls get() = this
    /*
    ////////////////////////////////////////////////
    /////Variables///////////////
     */
    var currentPosition = 0
    /**
     * Set only when a transient loss interrupts actual playback, so AUDIOFOCUS_GAIN resumes just
     * that case; a permanent loss and onDestroy clear it.
     */
    private var wasPlayingBeforeFocusLoss = false
    /**
     * Cleared in onUnbind; most call sites use a safe call, so callbacks are silently dropped
     * while no client is registered.
     */
    var mediaPlayerClick: MediaPlayerClick? = null
        private set
    /**
     * True from the start of a skip or prepareAsync until onPrepared or a pause; stopPlayback
     * reads it to keep the notification showing the spinner.
     */
    private var isLoading = false
    /**
     * Replaced by setPlaylist or onRebind; currentPosition must index into it, because
     * tooglePlayback and updateNotification read playlist[currentPosition].
     */
    var playlist: List<JsonRadioData> = ArrayList<JsonRadioData>()
    /**
     * Set to null only in onDestroy; stopPlayback, the watchdog and tooglePlayback each put a
     * fresh MediaPlayer back.
     */
    var mediaPlayer: MediaPlayer? = null
    var audioManager: AudioManager? = null
    /**
     * Built only on API 26+, and onDestroy uses it to choose which abandon call to make.
     */
    var audioFocusRequest: AudioFocusRequest? = null


    /**
     * MusicPlayer Playback Listener
     */
    override fun onPrevious() {
        skipPrevious()
    }

    override fun onNext() {
        skipNext()
    }

    override fun onPlay() {
        tooglePlayback()
    }

    interface MediaPlayerClick {
        fun onNetworkLost()
        fun onPaused()
        fun onNextStart()
        fun onPrepared()
        fun onPreviousStart()
        fun onServiceDestroyed()
        fun restoreUi()
        fun onPlay()
    }



    fun setMediaPlayerClick(mediaPlayerClick: MediaPlayerClick) {
        this.mediaPlayerClick = mediaPlayerClick
    }

    /**
     * while next or previous click radio play on its own
     */
    fun skipNext() {
        //its means not last item
        if (Utility.isOnline(this) && currentPosition < playlist!!.size - 1) {
            // Advances only when online and not on the last station: with 5 stations and
            // currentPosition 4, the test 4 < 4 fails and nothing happens. isLoading is set before
            // stopPlayback so the notification switches to the spinner, then the index moves and
            // tooglePlayback prepares the new station, because the player was just stopped.
            mediaPlayerClick?.onNextStart()
            isLoading = true
            stopPlayback()
            currentPosition++
            tooglePlayback()
        }
    }

    fun skipPrevious() {
        //its means not first item
        if (currentPosition >= 1) {
            // At position 0 nothing happens, and there is no online check here. isLoading is set
            // only after stopPlayback, and onPreviousStart fires after the new load has begun.
            stopPlayback()
            currentPosition--
            isLoading = true
            tooglePlayback()
            mediaPlayerClick?.onPreviousStart()
        }
    }

    /*
         audio focus if user open any other media
        */
    override fun onAudioFocusChange(focusChange: Int) {
        // A transient loss stops playback and remembers it, a gain replays only what was
        // remembered, and a permanent loss pauses the UI without remembering. Other focus codes,
        // such as ducking, are ignored. Because stopPlayback releases the player, resuming
        // re-prepares the current stream from scratch.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (wasPlayingBeforeFocusLoss)
                {
                    tooglePlayback();
                    wasPlayingBeforeFocusLoss = false
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    wasPlayingBeforeFocusLoss = true
                    stopPlayback()
                }
            }

            //you need to stop playing your music;
            AudioManager.AUDIOFOCUS_LOSS -> {
                wasPlayingBeforeFocusLoss = false
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayerClick?.onPaused()
                    stopPlayback()
                }
            }
        }
    }

    override fun onBind(p0: Intent?): IBinder {
        return binder
    }

    /**
     * An in-process binder: clients read service to call setPlaylist and setMediaPlayerClick
     * directly.
     */
    inner class LocalBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }

    override fun onCreate() {
        mediaPlayer = MediaPlayer()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Delayed gain is accepted, so focus may be granted later through onAudioFocusChange
        // rather than at once.
        if (Build.VERSION.SDK_INT >= 26) {
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this).build()
            audioManager?.requestAudioFocus(audioFocusRequest!!)
        } else {
            audioManager?.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
            audioManager?.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_LOSS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundNotification()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundNotification()
        // startForegroundNotification sets notificationManager, so on API 26+ this block runs
        // right away. It leaves the foreground state while keeping the notification, then
        // cancelAll removes every notification this app has posted.
        if (notificationManager != null) {
            stopForeground(false)
            notificationManager!!.cancelAll()
        }
        super.onCreate()
    }

    override fun onDestroy() {
        wasPlayingBeforeFocusLoss = false
        // This flag is set back to true in onStartCommand.
        CalendarApplication.isRadioPlaying = false
        // On API 26+ the request object is abandoned; below that focus was requested with the
        // listener, so the listener is abandoned.
        if (audioFocusRequest != null && Build.VERSION.SDK_INT > 25) audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
        if (Build.VERSION.SDK_INT <= 25) audioManager?.abandonAudioFocus(this)
        Log.e("destroy", "service")
        // Stop and reset run only while playing, but release and nulling always run. Clearing
        // isLoaded makes any pending watchdog callback do nothing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        isLoaded = false
        mediaPlayerClick?.onServiceDestroyed()
        if (notificationManager != null) {
            stopForeground(false)
            notificationManager!!.cancelAll()
        }
        super.onDestroy()
    }

    override fun onRebind(intent: Intent) {
        // Expects the intent to carry a "bundle" extra holding a serialized "ARRAYLIST", and a
        // listener registered beforehand, since both are unwrapped with !!. Unlike setPlaylist,
        // this restores the UI without restarting playback, and "position" defaults to 0.
        val bundle = intent.getBundleExtra("bundle")!!
        playlist =
            bundle.getSerializable("ARRAYLIST") as List<JsonRadioData>
        currentPosition = intent.getIntExtra("position", 0)
        mediaPlayerClick!!.restoreUi()
        Log.e("rebind", "service")
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command repeats the foreground-then-cancel sequence from onCreate before it
        // dispatches on the action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundNotification()
        if (notificationManager != null) {
            stopForeground(false)
            notificationManager!!.cancelAll()
        }
        CalendarApplication.isRadioPlaying = true
        if (intent != null) {
            val action = intent.action
            if (action == actionPrev) {
                skipPrevious()
            } else if (action == actionNext) {
                skipNext()
            } else if (action == actionPlay) {
                tooglePlayback()
            } else if (action == actionNewSong) {
            } else if (action == actionStartActivity) {
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed
                // to start RadioActivity from here.
                val intent_broadcastReceiver =
                    Intent(CalendarApplication.appContext, RadioActivity::class.java)
                intent_broadcastReceiver.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                CalendarApplication.appContext?.startActivity(intent_broadcastReceiver)
            } else if (action == actionCancel) {
                analyticsTracker.logClickEvent(
                    R.id.ivCancel,
                    "radio_notification_click"
                )
                // Logs the close button, runs the same teardown as a normal destroy and stops the
                // service.
                onDestroy()
                stopSelf()
            }
        }
        // START_STICKY lets the system recreate the service with a null intent, which the null
        // check above handles.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        mediaPlayerClick = null
        // Cancels the playback notification only when the player exists and is not playing. It
        // uses id 121 on API 26+, the id startForeground gets in updateNotification, and id 1
        // below that, the id passed to notify.
        var notify = 1
        if (notificationManager != null) {
            if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
                    notify = 121
                }
                notificationManager!!.cancel(notify)
            }
        }
        return super.onUnbind(intent)
    }

    fun startForegroundNotification() {
        // Posts a bare placeholder under id 1221, separate from the ids 121 and 1 used for the
        // player notification. NotificationChannel needs API 26, and each caller checks for it
        // first.
        val notificationBuilder =
            NotificationCompat.Builder(this, "CHANNEL")
                .setSmallIcon(R.drawable.ic_baseline_radio_24)
                .setOnlyAlertOnce(true)
        val notification = notificationBuilder.build()
        notificationManager =
            getSystemService<NotificationManager>(NotificationManager::class.java)
        val name: CharSequence = applicationContext.resources.getString(R.string.app_name)
        val channel =
            NotificationChannel("CHANNEL",
                name,
                NotificationManager.IMPORTANCE_MIN)
        val channelhigh =
            NotificationChannel("CHANNEL2",
                name,
                NotificationManager.IMPORTANCE_MIN)
        // Both channels must exist before startForeground posts on "CHANNEL"; creating a channel
        // that already exists does not duplicate it.
        notificationManager!!.createNotificationChannel(channel)
        notificationManager!!.createNotificationChannel(channelhigh)
        startForeground(1221, notification)
    }

    fun setPlaylist(start_index: Int, arrayList: List<JsonRadioData>) {
        // start_index must lie within arrayList. After stopPlayback the player is not playing, so
        // tooglePlayback takes its load branch and prepares playlist[start_index].
        currentPosition = start_index
        playlist = arrayList
        stopPlayback()
        tooglePlayback()
    }

    /**
     * toggle play pause
     */
    fun tooglePlayback() {
        if (Utility.isOnline(this)) {
            if (mediaPlayer == null) mediaPlayer = MediaPlayer()
            // isPlaying is false while a stream is still preparing, so pressing play during a load
            // goes through this branch again. reset abandons that prepare, and a new one starts
            // with a new loadToken.
            if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                mediaPlayerClick?.onPlay()
                // MediaPlayer accepts setDataSource only in its idle state, which reset restores.
                // Clearing isLoaded lets the load block below run.
                mediaPlayer?.reset()
                isLoaded = false
                mediaPlayer?.setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build())
                mediaPlayer?.setOnPreparedListener { mp ->
                    isLoaded = false
                    isLoading = false
                    if (mediaPlayerClick != null) {
                        mediaPlayerClick!!.onPrepared()
                    }
                    mp.start()
                    updateNotification(R.drawable.ic_baseline_pause_24)
                }
                // With an empty playlist nothing is prepared, and the watchdog posted below stays
                // inert because isLoaded remains false.
                if (!isLoaded && !playlist!!.isEmpty()) {
                    mediaPlayer?.setDataSource(playlist!![currentPosition].url)
                    mediaPlayer?.prepareAsync()
                    // loadToken counts loads so an older watchdog cannot cancel a newer one. If
                    // load A takes token 1 and the user skips at 20 s (token 2), A's callback at
                    // 60 s sees 1 ≠ 2 and does nothing.
                    loadToken++
                    isLoading = true
                    // 0 tells updateNotification to show the progress spinner instead of a play or
                    // pause icon.
                    updateNotification(0)
                    isLoaded = true
                }
                // give up if the stream is still loading after a minute
                val token = loadToken
                Handler().postDelayed({
                    // The delay is 30 * 2000 = 60000 ms. If it fires, the stuck player is released
                    // and replaced, the UI is told the network was lost, and the notification is
                    // dropped.
                    if (isLoaded && token == loadToken) {
                        mediaPlayer?.reset()
                        mediaPlayer?.release()
                        mediaPlayer = MediaPlayer()
                        isLoaded = false
                        if (mediaPlayerClick != null) {
                            mediaPlayerClick!!.onNetworkLost()
                        }
                        if (notificationManager != null) {
                            stopForeground(false)
                            notificationManager!!.cancelAll()
                        }
                    }
                }, (30 * 2000).toLong())
                mediaPlayer?.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // its completion callback. Clearing isLoaded keeps the watchdog from firing
                    // afterwards.
                    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                        if (mediaPlayerClick != null) mediaPlayerClick!!.onNetworkLost()
                        updateNotification(R.drawable.ic_baseline_play_arrow_24)
                        isLoaded = false
                        return true
                    }
                })
            } else {
                // Pausing a live stream is done by fully stopping and releasing, so playing again
                // re-prepares it.
                mediaPlayerClick?.onPaused()
                isLoading = false
                stopPlayback()
            }
        } else {
            mediaPlayerClick?.onNetworkLost()
            updateNotification(R.drawable.ic_baseline_play_arrow_24)
        }
        Log.e("player", "called")
    }

    fun stopPlayback() {
        // Only a playing player is stopped, released and swapped for a fresh idle one. A player
        // still preparing is left for tooglePlayback's reset.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            updateNotification(R.drawable.ic_baseline_play_arrow_24)
        }
        // During a skip this overrides the play icon just set, so the notification keeps showing
        // the spinner.
        if (isLoading) {
            updateNotification(0)
        }
    }

    /**
     * True only while a prepareAsync is pending; both the watchdog and the load block in
     * tooglePlayback read it.
     */
    var isLoaded = false
    private var loadToken = 0

    /**
     * update the notification on click
     *
     * @param playBtn this for play pause button also i use this method to show loading
     */
    private fun updateNotification(playBtn: Int) {
        // playBtn 0 means loading: the play button and play action are dropped and the progress
        // view shown. Any other value is the drawable used for both. playlist must be non-empty
        // here.
        val isloading: Boolean = playBtn == 0
        val contentView =
            RemoteViews(application.packageName, R.layout.music_player_notification)
        contentView.setTextViewText(R.id.name,
            playlist!![currentPosition].channel)
        contentView.setTextViewText(R.id.channel,
            playlist!![currentPosition].frequency)

        contentView.setImageViewResource(R.id.ivPlayPause, playBtn)
        // Next and previous buttons follow the same bounds as skipNext and skipPrevious. With 3
        // stations at position 0, previous is hidden and next is shown.
        if (currentPosition < playlist!!.size - 1) {
            contentView.setViewVisibility(R.id.ivNext, View.VISIBLE)
        } else {
            contentView.setViewVisibility(R.id.ivNext, View.INVISIBLE)
        }
        contentView.setImageViewResource(R.id.image,
            Utility.getDrawableResource(playlist!![currentPosition].image_name))
        contentView.setTextViewText(R.id.channel,
            playlist!![currentPosition].frequency)
        if (currentPosition > 0) {
            contentView.setViewVisibility(R.id.ivPrev, View.VISIBLE)
        } else {
            contentView.setViewVisibility(R.id.ivPrev, View.INVISIBLE)
        }
        val buildversionCode = Build.VERSION.SDK_INT
        val intent = Intent(this, RadioActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        var intentprev =
            Intent(this, MusicService::class.java).setAction(actionPrev)
        val prevPendingIntent: PendingIntent
        // All four service PendingIntents share request code 0 but differ in action, so Android
        // keeps them distinct. FLAG_IMMUTABLE exists only from API 23, hence the version check.
        prevPendingIntent = if (buildversionCode >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        contentView.setOnClickPendingIntent(R.id.ivPrev, prevPendingIntent)

        intentprev = Intent(this, MusicService::class.java).setAction(actionPlay)
        val playPendingIntent: PendingIntent
        playPendingIntent = if (buildversionCode >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        contentView.setOnClickPendingIntent(R.id.ivPlayPause, playPendingIntent)

        intentprev = Intent(this, MusicService::class.java).setAction(actionNext)
        val nextPendingIntent: PendingIntent
        nextPendingIntent = if (buildversionCode >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        contentView.setOnClickPendingIntent(R.id.ivNext, nextPendingIntent)

        intentprev = Intent(this, MusicService::class.java).setAction(actionCancel)
        val cancelPendingIntent: PendingIntent
        cancelPendingIntent = if (buildversionCode >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(this, 0,
                intentprev, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        contentView.setOnClickPendingIntent(R.id.ivCancel, cancelPendingIntent)
        val builder: NotificationCompat.Builder
        // The two builders differ only in the play action and in which of the play button and
        // progress view is visible.
        if (isloading) {
            contentView.setViewVisibility(R.id.ivPlayPause, View.GONE)
            contentView.setViewVisibility(R.id.progress, View.VISIBLE)
            builder = NotificationCompat.Builder(this, "CHANNEL")
                .setSmallIcon(R.drawable.ic_baseline_radio_24)
                .setContentTitle(playlist!![currentPosition].channel)
                .setContentText(playlist!![currentPosition].frequency)
                .addAction(R.drawable.ic_baseline_fast_rewind_24, "previous", prevPendingIntent)
                .setContent(contentView)
                .addAction(R.drawable.ic_baseline_fast_forward_24, "next", nextPendingIntent)
                .setCustomBigContentView(contentView)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
        } else {
            contentView.setViewVisibility(R.id.ivPlayPause, View.VISIBLE)
            contentView.setViewVisibility(R.id.progress, View.GONE)
            builder = NotificationCompat.Builder(this, "CHANNEL")
                .setSmallIcon(R.drawable.ic_baseline_radio_24)
                .setContentTitle(playlist!![currentPosition].channel)
                .setContentText(playlist!![currentPosition].frequency)
                .addAction(R.drawable.ic_baseline_fast_rewind_24, "previous", prevPendingIntent)
                .addAction(playBtn, "play", playPendingIntent)
                .setContent(contentView)
                .addAction(R.drawable.ic_baseline_fast_forward_24, "next", nextPendingIntent)
                .setCustomBigContentView(contentView)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
        }
        val notification = builder.build()
        // getSystemService(Class) is available from API 23; older versions look the manager up by
        // name.
        notificationManager =
            if (buildversionCode > Build.VERSION_CODES.LOLLIPOP_MR1) getSystemService<NotificationManager>(
                NotificationManager::class.java
            ) else getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

        if (buildversionCode >= Build.VERSION_CODES.O) {
            val name: CharSequence = applicationContext.resources.getString(R.string.app_name)
            val channel =
                NotificationChannel("CHANNEL",
                    name,
                    NotificationManager.IMPORTANCE_MIN)
            val channelhigh =
                NotificationChannel("CHANNEL2",
                    name,
                    NotificationManager.IMPORTANCE_MIN)
            notificationManager!!.createNotificationChannel(channel)
            notificationManager!!.createNotificationChannel(channelhigh)
            // On API 26+ the service returns to the foreground with this notification as id 121.
            // Below that it is only posted as id 1; onUnbind cancels by these same ids.
            startForeground(121, notification)
        } else {
            notificationManager!!.notify(1, notification)
        }
    }
}
