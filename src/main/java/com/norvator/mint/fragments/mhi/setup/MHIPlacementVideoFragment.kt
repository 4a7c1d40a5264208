/*
 * Runs a setup step that shows placement guidance with two embedded YouTube players. Depending on
 * the navigation argument type, it either continues to QR scanning or requests network telemetry
 * from the activity-scoped MhiDeviceViewModel and routes on the reported signal bars.
 * onViewCreated wires every click listener, the telemetry observer and both players. The binding
 * exists only between onCreateView and onDestroyView, and requireBinding throws outside that
 * window. A non-cancelable loading dialog is shown before the telemetry request and is dismissed
 * when the telemetry LiveData next emits.
 */
package com.norvator.mint.fragments.mhi.setup

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentPlacementVideoBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MHISetupVideoType
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MHIPlacementVideoFragment : MintBaseFragment() {

    /**
     * Tracks whether this fragment put the dialog on screen, so that dismissLoading only calls
     * dismiss on a dialog that showLoading actually showed.
     */
    private var progressShown = false
    private var binding: FragmentPlacementVideoBinding? = null
    /**
     * A single dialog instance is reused for every request. This is why showLoading also checks
     * isAdded and the fragment tag before showing it again.
     */
    private val loadingProgress = LoadingProgressFragment()

    val loading: LoadingProgressFragment
        get() = loadingProgress

    /**
     * Stays 0 until it is read from the arguments near the end of onViewCreated. The click
     * handlers compare it against MHISetupVideoType values only when they run, so by then it holds
     * the real type.
     */
    private var videoType = 0

    private fun dismissLoading() {
        if (progressShown) {
            loadingProgress.dismiss()
        }
        // Cleared unconditionally, so a later showLoading works even if the dialog was never
        // shown.
        progressShown = false
    }

    private fun showLoading() {
        // All three checks must pass, so a double tap on the primary button shows the dialog once
        // instead of adding the same fragment twice.
        if (!progressShown && !loadingProgress.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null) {
            progressShown = true
            // The user cannot dismiss the dialog. Only the telemetry observer closes it, through
            // dismissLoading.
            loadingProgress.isCancelable = false
            loadingProgress.show(childFragmentManager, "progress_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Keeps the keyboard hidden and pans rather than resizes the window while this screen is
        // shown.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding = FragmentPlacementVideoBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held. After this,
        // requireBinding throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // If the user left while the video overlay was open, playback resumes on return.
        // getYouTubePlayerWhenReady defers the play call until the player exists.
        if (requireBinding().videoContainerView.isVisible) {
            requireBinding().youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.play()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }

        // The model is scoped to the activity, so its LiveData outlives this fragment. The values
        // are reset before observing. The observer then first receives null with status
        // NOT_STARTED and ignores it instead of acting on an older result.
        val model = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)
        model.networkTelemetry.value = null
        model.gettingNetworkTelemetryStatus.value = LoadingStatus.NOT_STARTED

        requireBinding().primaryButton.setOnClickListener {
            // The primary button either navigates to QR scanning for idealLocation or starts a
            // telemetry request for goodSpot. Any other type does nothing.
            if (videoType == MHISetupVideoType.idealLocation.value) {
                findNavController().navigateSafe(
                    MHIPlacementVideoFragmentDirections.actionScanQRCodeIllustrationFragment()
                )
            } else if (videoType == MHISetupVideoType.goodSpot.value) {
                showLoading()
                // Reset before the request so that only the status this request produces (SUCCESS
                // or ERROR) lets the observer navigate.
                model.gettingNetworkTelemetryStatus.value = LoadingStatus.NOT_STARTED
                model.getNetworkTelemetry()
            }
        }

        requireBinding().backButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }

        requireBinding().toolbarRightButton.setOnClickListener {
            // The toolbar's right button either jumps to the ideal-location screen or opens a
            // sheet for skipping ideal placement, depending on videoType.
            if (videoType == MHISetupVideoType.idealLocation.value) {
                findNavController().navigateSafe(
                    MHIPlacementVideoFragmentDirections.actionIdealLocationFragment()
                )
            } else if (videoType == MHISetupVideoType.goodSpot.value) {
                val fragment = MHISkipIdealPlacementBottomSheetFragment()
                fragment.show(childFragmentManager, "TAG")
            }
        }

        requireBinding().tertiaryButton.setOnClickListener {
            val fragment = MHINeedMoreSupportBottomSheetFragment()
            fragment.show(childFragmentManager, "TAG")
        }

        model.networkTelemetry.observe(viewLifecycleOwner) {
            // Dismisses on every emission, including the initial null, which is harmless because
            // of the progressShown check.
            dismissLoading()
            if (model.gettingNetworkTelemetryStatus.value == LoadingStatus.SUCCESS ||
                model.gettingNetworkTelemetryStatus.value == LoadingStatus.ERROR) {
                // 5G bars take precedence over 4G bars. For example, 5G at 2 bars goes back even
                // when 4G reports 4. With 5G absent, 4G at 4 goes to setup complete, and 4G at 2
                // goes back. If both are absent, it goes back.
                if (it?.cell?.fiveG?.sector?.bars != null) {
                    if (it.cell?.fiveG?.sector?.bars!! < 3) {
                        findNavController().popBackStackSafe()
                    } else {
                        findNavController().navigateSafe(
                            MHIChangeAdminPasswordFragmentDirections.actionSetupCompleteFragment()
                        )
                    }
                } else if (it?.cell?.fourG?.sector?.bars == null) {
                    findNavController().popBackStackSafe()
                } else {
                    if (it.cell?.fourG?.sector?.bars!! < 3) {
                        findNavController().popBackStackSafe()
                    } else {
                        findNavController().navigateSafe(
                            MHIChangeAdminPasswordFragmentDirections.actionSetupCompleteFragment()
                        )
                    }
                }
            }
        }

        //YOUTUBE Preview
        requireBinding().youtubePreview.enableAutomaticInitialization = false
        // Binding the player to the view lifecycle lets the library follow this view's lifecycle
        // events.
        viewLifecycleOwner.lifecycle.addObserver(requireBinding().youtubePreview)
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {

                super.onReady(youTubePlayer)
                val videoId = getString(R.string.youtube_video_id)
                // Cued at 0 seconds, so the thumbnail appears without playback.
                youTubePlayer.cueVideo(videoId, 0f) // Use cueVideo to not start playing.

                // Create a new player UI instance
                val playerUi = DefaultPlayerUiController(
                    requireBinding().youtubePreview,
                    youTubePlayer
                );
                // Replace the current custom UI with the new one
                requireBinding().youtubePreview.setCustomPlayerUi(playerUi.rootView);
                // Hides the controller UI, so the preview stays a static image.
                playerUi.showUi(false)
            }
        }
        // Both players share these options. controls(0) turns off the iframe's own controls, and
        // the DefaultPlayerUiController is attached instead.
        val options = IFramePlayerOptions.Builder()
            .origin("https://mobile-app.example")
            .controls(0) // Disables all controls.
            .build()
        // An explicit initialize is required because automatic initialization was turned off
        // above.
        requireBinding().youtubePreview.initialize(listener, options)


        //YOUTUBE
        viewLifecycleOwner.lifecycle.addObserver(requireBinding().youtubePlayerView)
        requireBinding().youtubePlayerView.enableAutomaticInitialization = false
        val playerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {

                super.onReady(youTubePlayer)
                // If the overlay is already visible when the player becomes ready, for example
                // because the video button was tapped early, it loads and plays. Otherwise it only
                // cues the video.
                if (requireBinding().videoContainerView.isVisible) {
                    val videoId = getString(R.string.youtube_video_id)
                    youTubePlayer.loadVideo(videoId, 0f) // Use loadVideo to start playing.
                } else {
                    val videoId = getString(R.string.youtube_video_id)
                    youTubePlayer.cueVideo(videoId, 0f) // Use cueVideo to not start playing.

                }

                // Create a new player UI instance
                val playerUi = DefaultPlayerUiController(
                    requireBinding().youtubePlayerView,
                    youTubePlayer
                );
                // Replace the current custom UI with the new one
                requireBinding().youtubePlayerView.setCustomPlayerUi(playerUi.rootView);
                // The YouTube and fullscreen buttons are hidden, so playback stays inside the
                // overlay.
                playerUi.showYouTubeButton(false)
                playerUi.showFullscreenButton(false)
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)
                // When the video finishes, the overlay closes. onResume checks this visibility, so
                // an ended video is not restarted on return.
                if (state == PlayerConstants.PlayerState.ENDED) {
                    requireBinding().videoContainerView.isVisible = false
                }
            }
        }
        requireBinding().youtubePlayerView.initialize(playerListener, options)
        requireBinding().videoButtonView.setOnClickListener {
            // Shown before play is requested. The ready callback also checks this flag, so either
            // ordering starts playback.
            requireBinding().videoContainerView.isVisible = true
            requireBinding().youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.play()
                }
            })
        }

        requireBinding().playerCloseButton.setOnClickListener {
            // Pausing rather than stopping keeps the position for the next time the overlay opens.
            requireBinding().videoContainerView.isVisible = false
            requireBinding().youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.pause()
                }
            })
        }

        // Read after the listeners are registered. That is safe, since none of them reads
        // videoType until a click.
        videoType = MHIPlacementVideoFragmentArgs.fromBundle(requireArguments()).type

        // Any type other than idealLocation or goodSpot keeps the layout's default texts.
        if (videoType == MHISetupVideoType.idealLocation.value) {
            requireBinding().titleLabel.text = resources.getText(R.string.setup_location_title)
            requireBinding().descriptionLabel.text = resources.getText(R.string.setup_location_description)
            requireBinding().toolbarRightButton.text = resources.getText(R.string.setup_location_tertiary_button)
            requireBinding().primaryButton.text = resources.getText(R.string.continue_button)
        } else if (videoType == MHISetupVideoType.goodSpot.value) {
            requireBinding().titleLabel.text = resources.getText(R.string.ideal_placement_title)
            requireBinding().descriptionLabel.text = resources.getText(R.string.ideal_placement_description)
            requireBinding().toolbarRightButton.text = resources.getText(R.string.ideal_placement_tertiary_button)
            requireBinding().primaryButton.text = resources.getText(R.string.ideal_location_primary_button)

            // The tertiary "more support" button is made visible only for goodSpot.
            requireBinding().tertiaryButton.isVisible = true
            requireBinding().tertiaryButton.text = resources.getText(R.string.ideal_placement_secondary_button)
        }
    }

    /**
     * Nothing to refresh; the telemetry request starts only from the primary button.
     */
    override fun reloadData() {}

    private fun requireBinding(): FragmentPlacementVideoBinding {
        // Copies the property into a local value so it can be smart-cast to non-null after the
        // check.
        val placementBinding = binding
        if (placementBinding == null) {
            // error throws IllegalStateException when the view is not created or already
            // destroyed, for example from a callback that runs after onDestroyView.
            error(getString(R.string.errorBinding))
        }
        return placementBinding
    }
}
