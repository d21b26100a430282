/*
 * Shows a list of radio channels and a bottom-sheet player that controls a bound MusicService.
 * setUpViews loads the channel list, starts or binds the service, and wires the click listeners
 * and the sheet callback. Once onServiceConnected has stored the service and its controls, list
 * taps call setPlaylist and player buttons call the PlaybackListener. The service answers through
 * the MediaPlayerClick callbacks, which dismiss the loading dialog and redraw the player.
 * currentIndex is the shared position in radioList that taps and callbacks move, and it decides
 * which channel the sheet shows.
 */
package com.midanor.samvat.radio

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.analytics.AnalyticsLogger
import com.midanor.samvat.radio.data.JsonRadioData
import com.midanor.samvat.radio.data.RadioJsonData
import com.midanor.samvat.radio.fm.FmAdapter
import com.midanor.samvat.samvat.binding.ActivityRadioBinding
import com.midanor.samvat.samvat.binding.DialogLoadingBinding
import com.midanor.samvat.utills.Utility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.samvat.marathicalander.R

/**
 * One object serves as the list's item listener, the button click listener, the service connection
 * and the service's playback callback, so every event that changes the player arrives here.
 */
class RadioActivity : AppCompatActivity(), FmAdapter.ItemClickListener, View.OnClickListener,
    ServiceConnection, MusicService.MediaPlayerClick {

    lateinit var binding: ActivityRadioBinding
    lateinit var analytics: AnalyticsLogger
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<FrameLayout>
    /**
     * Index into radioList of the channel shown in the player. It starts at 0 and is moved by
     * onItemClick, onServiceConnected, onNextStart and onPreviousStart.
     */
    private var currentIndex: Int = 0
    lateinit var radioAdapter: FmAdapter
    /**
     * Empty until setUpViews replaces it with the list built from the radio data.
     */
    private var radioList: List<JsonRadioData> = ArrayList()
    lateinit var data: RadioJsonData
    lateinit var intent1: Intent
    /**
     * Holds only the most recent dialog from showLoadingDialog, and that is the one
     * dismissLoadingDialog closes.
     */
    private var loadingDialog: AlertDialog? = null
    lateinit var mediaSession: MediaSessionCompat
    lateinit var actionPlaying: PlaybackListener
    lateinit var musicService: MusicService
    /**
     * Selects the branch onItemClick takes. It is set on the first successful tap and cleared
     * again by onNetworkLost and onServiceDestroyed.
     */
    private var isPlaying = false


    private fun setUpViews() {
        analytics=AnalyticsLogger(this)
        intent1 = Intent(this, MusicService::class.java)
        data = Utility.getRadioData(this)
        radioList = Utility.getRadioList(data)
        // When radio is already flagged as playing, the activity only binds. Otherwise it starts
        // the service first, so the service keeps running after this activity unbinds. On API 26
        // and up the foreground variant is used.
        if (CalendarApplication.isRadioPlaying)
            bindService(intent1, this, Context.BIND_AUTO_CREATE)
        else {
            if (Build.VERSION.SDK_INT >= 26) {
                this.startForegroundService(intent1)
            } else {
                this.startService(intent1)
            }
        }
        mediaSession = MediaSessionCompat(this, "playerAudio")
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.bottomSheetContent.lyPlayer)
        binding.ivBack.setOnClickListener(this)
        binding.bottomSheetContent.ivNext.setOnClickListener(this)
        binding.bottomSheetContent.include.ivNext.setOnClickListener(this)
        binding.bottomSheetContent.ivDown.setOnClickListener(this)
        binding.bottomSheetContent.ivPausePlay.setOnClickListener(this)
        binding.bottomSheetContent.include.pbRadio.setOnClickListener(this)
        binding.bottomSheetContent.ivPrevious.setOnClickListener(this)
        binding.bottomSheetContent.include.ivPrevious.setOnClickListener(this)
        binding.bottomSheetContent.include.flContainer.setOnClickListener(this)

        // The player stays hidden until a service callback reports playback and showPlayer2 makes
        // it visible.
        binding.bottomSheetContent.lyPlayer.visibility = View.GONE
        bottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Collapsed shows the mini player bar, expanded hides that bar and logs the
            // full-player view, and hidden removes the whole player.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.bottomSheetContent.include.flContainer.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.bottomSheetContent.include.flContainer.visibility = View.GONE
                        analytics.logClickEvent(R.id.linButton,"radio_fullplayer")
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.bottomSheetContent.lyPlayer.visibility = View.GONE
                    }

                }
            }


            // Any drag hides the mini bar, and it comes back only when the sheet settles in the
            // collapsed state.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding.bottomSheetContent.include.flContainer.visibility = View.GONE

            }
        })
        // musicService and actionPlaying stay unset until onServiceConnected runs. onItemClick
        // ignores a tap until then; the player buttons show only after it.
        bindService(intent1, this, Context.BIND_AUTO_CREATE)
        // The adapter gets this activity as its listener, so row taps reach onItemClick with the
        // row position.
        radioAdapter = FmAdapter(radioList, this)
        binding.rvFm.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvFm.adapter = radioAdapter
    }

    /**
     * Redraws the sheet for currentIndex and shows pause icons, because it runs when the service
     * reports playback. With 5 channels, index 0 shows next and hides previous, index 4 hides next
     * and shows previous, and index 2 shows both.
     */
    private fun showPlayer2() {
        updateChannelInfo(currentIndex)
        binding.bottomSheetContent.lyPlayer.visibility = View.VISIBLE
        dismissLoadingDialog()
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.bottomSheetContent.ivPausePlay.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_baseline_pause_24
            )
        )
        binding.bottomSheetContent.include.pbRadio.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_baseline_pause_24
            )
        )
        if (currentIndex == 0) {
            binding.bottomSheetContent.ivNext.visibility = View.VISIBLE
            binding.bottomSheetContent.include.ivNext.visibility = View.VISIBLE
            binding.bottomSheetContent.ivPrevious.visibility = View.INVISIBLE
            binding.bottomSheetContent.include.ivPrevious.visibility = View.INVISIBLE
        } else {
            if (currentIndex == radioList.size - 1) {
                binding.bottomSheetContent.ivNext.visibility = View.INVISIBLE
                binding.bottomSheetContent.include.ivNext.visibility = View.INVISIBLE
            } else {
                binding.bottomSheetContent.ivNext.visibility = View.VISIBLE
                binding.bottomSheetContent.include.ivNext.visibility = View.VISIBLE
            }
            binding.bottomSheetContent.ivPrevious.visibility = View.VISIBLE
            binding.bottomSheetContent.include.ivPrevious.visibility = View.VISIBLE

        }
        val layoutParams: ViewGroup.LayoutParams = binding.rvFm.layoutParams
        // The cast requires that rvFm sits inside a LinearLayout. Any other parent throws
        // ClassCastException.
        val params = layoutParams as LinearLayout.LayoutParams
        binding.bottomSheetContent.include.flContainer.visibility = View.VISIBLE
        // keep the list clear of the mini player once it has been laid out
        Handler(Looper.getMainLooper()).postDelayed({
            // The bottom margin becomes the mini bar's measured height. For example, a 64 px bar
            // gives the list a 64 px bottom margin, so the last row is not covered.
            params.setMargins(
                params.marginStart,
                params.topMargin,
                params.marginEnd,
                binding.bottomSheetContent.include.flContainer.height
            )
            binding.rvFm.layoutParams = params
            binding.rvFm.requestLayout()
        }, 1000)

    }


    /**
     * Writes the channel name, frequency and image into both the full player and the mini bar. The
     * index must be within radioList.
     */
    private fun updateChannelInfo(index: Int) {
        binding.bottomSheetContent.tvChnaName.text = radioList[index].channel
        binding.bottomSheetContent.include.tvChanelName.text = radioList[index].channel
        binding.bottomSheetContent.tvFreq.text = radioList[index].frequency
        binding.bottomSheetContent.ivRadioImg.setImageDrawable(
            Utility.getDrawable(
                radioList[index].image_name
            )
        )
        binding.bottomSheetContent.include.ivRadioImg.setImageDrawable(
            Utility.getDrawable(
                radioList[index].image_name
            )
        )

    }

    /**
     * Service callback that redraws the player from the current currentIndex.
     */
    override fun restoreUi() {
        showPlayer2()
    }

    /**
     * Clearing isPlaying sends the next list tap through the first-play branch again.
     */
    override fun onNetworkLost() {
        dismissLoadingDialog()
        isPlaying = false
        Toast.makeText(this, getString(R.string.radio_off), Toast.LENGTH_LONG).show()
        binding.bottomSheetContent.lyPlayer.visibility = View.GONE
    }


    /**
     * The guard drops taps until onServiceConnected has stored the service. Two analytics events
     * are logged per tap, one keyed by position and one by language.
     */
    override fun onItemClick(position: Int) {
        if (!::musicService.isInitialized) return
        analytics.logClickEvent(position,"radio"+position+"_play")
        analytics.logClickEvent(position,"radio_"+Utility.getLanguage()+"_play")
        currentIndex = position
        if (Utility.isOnline(this)) {
            // On the first play the icons and channel info are set at once. On later taps only the
            // dialog is shown and the playlist changed, and the channel info waits for onPrepared
            // to call showPlayer2.
            if (!isPlaying) {
                showLoadingDialog()
                isPlaying = true
                musicService.setPlaylist(position, radioList)
                binding.bottomSheetContent.ivPausePlay.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_baseline_pause_24
                    )
                )
                binding.bottomSheetContent.include.pbRadio.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_baseline_pause_24
                    )
                )
                binding.ivNext.visibility = View.VISIBLE
                updateChannelInfo(position)
            } else {
                binding.ivNext.visibility = View.VISIBLE
                showLoadingDialog()
                musicService.setPlaylist(position, radioList)
            }
        } else
            Toast.makeText(
                this,
                getString(R.string.no_net_des), Toast.LENGTH_LONG
            ).show()
    }

    /**
     * Swaps both play/pause buttons to the play icon and keeps the player visible, so playback can
     * be resumed from the sheet.
     */
    override fun onPaused() {
        dismissLoadingDialog()
        binding.bottomSheetContent.lyPlayer.visibility = View.VISIBLE
        binding.bottomSheetContent.ivPausePlay.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_baseline_play_arrow_24
            )
        )
        binding.bottomSheetContent.include.pbRadio.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_baseline_play_arrow_24
            )
        )
    }

    /**
     * Does nothing when no dialog exists or the last one is already closed.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Advances only while online and not at the last entry, and the dialog is dismissed in every
     * case. With 5 channels, index 3 becomes 4, while index 4 stays 4.
     */
    override fun onNextStart() {
        if (Utility.isOnline(this)) {
            if (currentIndex >= (radioList.size - 1))
                return
            currentIndex++
            updateChannelInfo(currentIndex)
        }
        dismissLoadingDialog()
    }

    /**
     * Steps back and redraws inline, toggling only the full player's previous arrow. For example,
     * index 1 becomes 0 and that arrow is hidden.
     */
    override fun onPreviousStart() {
        if (Utility.isOnline(this)) {
            currentIndex--
            if (currentIndex == 0)
                binding.bottomSheetContent.ivPrevious.visibility = View.INVISIBLE
            else
                binding.bottomSheetContent.ivPrevious.visibility = View.VISIBLE
            binding.bottomSheetContent.tvChnaName.text = radioList[currentIndex].channel
            binding.bottomSheetContent.include.tvChanelName.text = radioList[currentIndex].channel
            binding.bottomSheetContent.tvFreq.text = radioList[currentIndex].frequency
            binding.bottomSheetContent.ivRadioImg.setImageDrawable(
                Utility.getDrawable(
                    radioList[currentIndex].image_name
                )
            )
            binding.bottomSheetContent.include.ivRadioImg.setImageDrawable(
                Utility.getDrawable(
                    radioList[currentIndex].image_name
                )
            )
        }
        dismissLoadingDialog()
    }

    override fun onPlay() {

    }

    /**
     * Resets the playing state and hides the player, so a later tap starts a fresh playlist.
     */
    override fun onServiceDestroyed() {
        dismissLoadingDialog()
        isPlaying = false
        binding.bottomSheetContent.lyPlayer.visibility = View.GONE
    }

    /**
     * An expanded sheet is collapsed first. Only a non-expanded sheet lets back leave the
     * activity.
     */
    override fun onBackPressed() {
        if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehaviour.state =
                BottomSheetBehavior.STATE_COLLAPSED  //collapsed state
        else
            super.onBackPressed()
    }


    /**
     * The full player and the mini bar use the same ids, so one branch handles both previous
     * buttons and one handles both next buttons. A null view throws here.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            // Previous is ignored at index 0. The loading dialog stays up until onPreviousStart
            // dismisses it.
            R.id.ivPrevious -> {
                if (currentIndex > 0) {
                    if (Utility.isOnline(this)) {
                        actionPlaying.onPrevious()
                        showLoadingDialog()
                    } else
                        Toast.makeText(
                            this,
                            getString(R.string.no_net_des), Toast.LENGTH_LONG
                        ).show()
                }
            }
            R.id.ivBack -> {
                onBackPressed()

            }
            R.id.ivDown -> {
                bottomSheetBehaviour.state =
                    BottomSheetBehavior.STATE_COLLAPSED //collapsed state

            }
            // The end-of-list limit is applied later in onNextStart, not here.
            R.id.ivNext -> {
                if (Utility.isOnline(this)) {
                    actionPlaying.onNext()
                    showLoadingDialog()
                } else
                    Toast.makeText(
                        this,
                        getString(R.string.no_net_des), Toast.LENGTH_LONG
                    ).show()

            }

            // The dialog opens before the toggle and is closed by whichever callback the service
            // answers with, such as onPaused or onPrepared.
            R.id.ivPausePlay -> {
                if (Utility.isOnline(this)) {
                    showLoadingDialog()
                    actionPlaying.onPlay()
                } else
                    Toast.makeText(
                        this,
                        getString(R.string.no_net_des), Toast.LENGTH_LONG
                    ).show()

            }
            R.id.player -> {
                bottomSheetBehaviour.state =
                    BottomSheetBehavior.STATE_EXPANDED//expanded state

            }
        }
    }

    /**
     * binding must be assigned before setUpViews, because every step there reads from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_radio)
        setUpViews()
    }

    /**
     * Clears the foreground flag and pauses pending Glide image requests for the application
     * context.
     */
    override fun onDestroy() {
        CalendarApplication.isAppInForeground = false
        if (loadingDialog != null)
            dismissLoadingDialog()
        Glide.with(applicationContext).pauseRequests()
        super.onDestroy()
    }

    /**
     * Service callback sent when the stream is ready, and the first point at which the player
     * becomes visible after a tap.
     */
    override fun onPrepared() {
        showPlayer2()
    }

    /**
     * Registers this activity for callbacks before reading the player state, so events sent from
     * now on reach the UI.
     */
    override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
        // The cast assumes MusicService's onBind returns a LocalBinder.
        val binder = iBinder as MusicService.LocalBinder
        musicService = binder.service
        actionPlaying = musicService.controls
        //if the service is already need to refresh the ui
        musicService.setMediaPlayerClick(this)
        // If radio was already flagged as playing, the service's position replaces currentIndex.
        // For example, position 3 makes the sheet show the fourth channel.
        if (CalendarApplication.isRadioPlaying) {
            musicService.mediaPlayer?.let {
                if (it.isPlaying()) {
                    currentIndex =
                        musicService.currentPosition
                    showPlayer2()
                }
            }
        }
        // Covers playback that is running while the flag is unset: at index 0 the player is shown
        // for the first channel.
        if (currentIndex == 0) {
            if (musicService.mediaPlayer?.isPlaying() == true) {
                showPlayer2()
            }

        }
        Log.e("service", "connected")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.e("nothing", "nothing")
    }

    /**
     * Sets the foreground flag that onDestroy clears.
     */
    override fun onStart() {
        CalendarApplication.isAppInForeground = true
        super.onStart()

    }

    /**
     * Each call builds and shows a new dialog and replaces the stored reference. Because it cannot
     * be cancelled, back does not close it, only dismissLoadingDialog does.
     */
    fun showLoadingDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.dialog)
        val loadingView = DialogLoadingBinding.inflate(layoutInflater)
        builder.setCancelable(false)
        builder.setView(loadingView.getRoot())
        loadingDialog = builder.create()
        loadingDialog?.show()
    }


}
