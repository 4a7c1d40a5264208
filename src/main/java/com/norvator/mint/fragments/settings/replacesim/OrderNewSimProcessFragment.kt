package com.norvator.mint.fragments.settings.replacesim

import android.animation.LayoutTransition
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.modal.BaseModalFragment
import com.norvator.mint.databinding.FragmentCampusActivationProcessingBinding
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.viewmodels.activation.LoadingStatus
import java.util.Timer
import java.util.TimerTask

/**
 * A full-screen modal that cannot be cancelled or dragged, showing progress for a replacement SIM
 * order. It reacts to the status published by the activity-scoped ReplacementSimViewModel.
 */
class OrderNewSimProcessFragment : BaseModalFragment() {

    private var _binding: FragmentCampusActivationProcessingBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding. The view
     * accessors below read through it too, so they fail the same way.
     */
    override val binding: FragmentCampusActivationProcessingBinding
        get() {
            return _binding ?: throw IllegalStateException(getString(R.string.errorBinding))
        }

    override val fullscreen: Boolean
        get() = true
    override val cancelable: Boolean
        get() = false
    override val draggable: Boolean
        get() = false

    val checkmark: TextView
        get() = binding.checkmark
    private val progressBar: ProgressBar
        get() = binding.progressBar
    private val titleText: TextView
        get() = binding.titleText
    val loaderButton: LinearLayout
        get() = binding.loaderButton
    val imageView4: ImageView
        get() = binding.imageView4
    val lottieAnimationView: LottieAnimationView
        get() = binding.lottieAnimationView

    /**
     * Created in onCreateView and cancelled in onDestroy. Cancelling it drops any success tasks
     * that have not yet fired.
     */
    private lateinit var uiTimer: Timer
    /**
     * These fields are filled by config and read in onViewCreated, so config must run before the
     * view is created for the title, success text and animation choice to apply. The error fields
     * are read later, when the error sheet opens.
     */
    private var title: String? = null
    var successText: String? = null
    private var isAnimated = true
    private var errorTitle: String? = null
    private var errorSubtitle: String? = null


    /**
     * Bound to viewLifecycleOwner, so status updates stop arriving once this view is destroyed.
     */
    fun observeProcessingStates() {

        processingObservable.processingStatus.apply {
            observe(viewLifecycleOwner) {
                applyLoadingStatus(this@OrderNewSimProcessFragment, it)
            }
        }
    }

    fun config(
        title: String? = null,
        succcessText: String? = null,
        isAnimated: Boolean = true,
        errorTitle: String? = null,
        errorSubtitle: String? = null
    ) {
        this.title = title
        this.successText = succcessText
        this.isAnimated = isAnimated
        this.errorTitle = errorTitle
        this.errorSubtitle = errorSubtitle

    }

    /**
     * Scoped to the activity, so this fragment sees the same status as the screen that started the
     * order. Each read goes back through ViewModelProvider.
     */
    val processingObservable: ReplacementSimViewModel
        get() = ViewModelProvider(requireActivity()).get(ReplacementSimViewModel::class.java)


    /**
     * Makes the dialog window draw its own status bar background in the dark colour, pinned to the
     * top centre. Any exception while styling the window is ignored, so the dialog is still
     * returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            try {
                window?.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = resources.getColor(R.color.dark_status_bar_color, null)
                    decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity?.let {
            // Applies to the host activity's window, not the dialog's. Pan mode keeps the keyboard
            // from resizing the layout, and the hidden state keeps it closed.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            (it as? MainActivity)?.setDarkStatusBarColor()
        }

        // The timer is set up here, before any status can arrive and schedule tasks on it.
        uiTimer = Timer()
        _binding = FragmentCampusActivationProcessingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment that is destroyed without its view ever being created.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()

        // The root view takes focus so it receives key events. The listener returns true only when
        // the back key is released, which consumes that event; every other event is passed on.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v, keyCode, event ->
                isBackKeyUp(v, keyCode, event)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretches the container that holds this view to full height. This assumes the parent is
        // a View.
        view.apply {
            (parent as View).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Animates size changes of loaderButton when the progress bar hides and the checkmark
        // appears.
        LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
            .let {
                loaderButton.layoutTransition = it
            }

        observeProcessingStates()

        // This starting state stays on screen until the observer applies a status.
        progressBar.isVisible = true
        checkmark.isVisible = false

        // Exactly one of the Lottie animation and the static image is shown.
        lottieAnimationView.isVisible = isAnimated
        imageView4.isVisible = !isAnimated

        title?.let {
            titleText.text = it
        }

        successText?.let {
            checkmark.text = it
        }

    }

    /**
     * Opens the error sheet in this fragment's child manager. It passes errorTitle and
     * errorSubtitle as they are at the moment it opens.
     */
    fun slideUpDownBottomSheet() {
        ProcessErrorBottomSheetDialogFragment().apply {
            this.config(errorTitle, errorSubtitle)
            show(this@OrderNewSimProcessFragment.childFragmentManager, "TAG")
        }
    }

    companion object {
        fun isBackKeyUp(view: View, keyCode: Int, event: KeyEvent): Boolean {
            return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }

        /**
         * A null status, or any value not listed, leaves the screen unchanged. NOT_STARTED closes
         * the modal and restores the main status bar colour.
         */
        fun applyLoadingStatus(
            fragment: OrderNewSimProcessFragment,
            status: LoadingStatus?
        ) {
            when (status) {
                LoadingStatus.NOT_STARTED -> {
                    fragment.run {
                        dismissAllowingStateLoss()
                        (activity as MainActivity).setMainStatusBarColor()
                    }
                }
                LoadingStatus.LOADING -> {
                    fragment.run {
                        progressBar.visibility = View.VISIBLE
                        checkmark.visibility = View.GONE
                    }
                }
                // Worked timeline from SUCCESS arriving at t=0. At t=0 the spinner hides and the
                // checkmark shows. At t=1000 ms the success text and background are set and
                // navigation returns to the start destination. At t=3000 ms the modal is
                // dismissed. The tasks run on the timer's thread, so each one hops to the UI
                // thread.
                LoadingStatus.SUCCESS -> {
                    fragment.run {
                        progressBar.visibility = View.GONE
                        checkmark.visibility = View.VISIBLE
                        fragment.uiTimer.schedule(object : TimerTask() {
                            override fun run() {
                                activity!!.runOnUiThread { showSuccessAndNavigateBack(fragment) }
                            }
                        }, 1000)
                        fragment.uiTimer.schedule(object : TimerTask() {
                            override fun run() {
                                activity!!.runOnUiThread { dismissFragment(fragment) }
                            }
                        }, 3000)
                    }
                }
                // On error only the spinner hides; the modal stays open beneath the error sheet.
                LoadingStatus.ERROR -> {
                    fragment.run {
                        progressBar.visibility = View.GONE
                        slideUpDownBottomSheet()
                    }
                }
                else -> {}
            }
        }

        /**
         * Falls back to the fixed text "PURCHASE SUCCESSFUL" when config gave no successText. The
         * padding value is in pixels.
         */
        fun showSuccessAndNavigateBack(fragment: OrderNewSimProcessFragment) {
            fragment.run {
                checkmark?.apply {
                    text = successText ?: "PURCHASE SUCCESSFUL"
                    compoundDrawablePadding = 5
                }

                loaderButton?.apply {
                    background = fragment.resources.getDrawable(
                        R.drawable.white_expandable_circle,
                        null
                    )
                }

                // Return to the start destination of the navigation graph
                findNavController().run {
                    // With inclusive set to false, the start destination itself stays on the back
                    // stack.
                    popBackStackSafe(graph.startDestinationId, false)
                }
            }
        }

        /**
         * Allowing state loss lets the timer-driven dismissal succeed even if it runs after the
         * activity has saved its state.
         */
        fun dismissFragment(fragment: OrderNewSimProcessFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
