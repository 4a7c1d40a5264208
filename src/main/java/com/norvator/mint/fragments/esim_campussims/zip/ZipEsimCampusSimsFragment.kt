/*
 * Runs a ZIP code entry screen for checking campus SIM coverage, prefilled from a campus deep link
 * that the activity-scoped OrderSimViewModel processes. Once the field holds five characters, the
 * text is sent to the view model. The fragment observes the view model's zip, city and
 * loading-status LiveData to refill the field, set the city label, change the border state and
 * enable Continue. Continue stores the field text as detectedZip, calls checkCompatibility and
 * navigates to the result screen; a tappable span asks the activity for the device location
 * instead. The detected ZIP is saved to instance state and written back to the view model on
 * restore.
 */
package com.norvator.mint.fragments.esim_campussims.zip

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentActivationLocationRecognitionLayoutBinding
import com.norvator.mint.fragments.esim_target.zip.ERROR_TEXT_RES
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

import java.util.Timer

class ZipEsimCampusSimsFragment : MintBaseFragment() {
    /**
     * Created along with the fragment and exposed read-only through the fragment property.
     */
    private val bottomSheetFragment: ZipEsimCampusSimsBottomSheetFragment = ZipEsimCampusSimsBottomSheetFragment()

    /**
     * Set in onCreateView and read through getBinding, so access before inflation fails with a
     * described IllegalStateException rather than a bare null dereference.
     */
    private var binding: FragmentActivationLocationRecognitionLayoutBinding? = null
    private var uiTimer: Timer? = null
    /**
     * Assigned in onViewCreated, onSaveInstanceState and onViewStateRestored; the click span and
     * submitZip read it, and any read before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderSimViewModel: OrderSimViewModel


    fun getBinding(): FragmentActivationLocationRecognitionLayoutBinding =
        binding ?: throw IllegalStateException(getString(R.string.errorBinding))


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The previous Timer is cancelled before a new one is created, so recreating the view does
        // not leave an extra timer thread running.
        uiTimer?.cancel()
        uiTimer = Timer()
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentActivationLocationRecognitionLayoutBinding.inflate(inflater, container, false)
        return getBinding().root
    }


    override fun reloadData() { }

    override fun onDestroy() {
        super.onDestroy()
        uiTimer?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model is fetched here as well, so saving works even if the lateinit was never
        // assigned; the activity-scoped provider returns the same instance each time.
        orderSimViewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // The "detectedZip" key must match the one read in onViewStateRestored.
        outState.putString("detectedZip", orderSimViewModel.detectedZip.value)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as OrderSimActivity).setMainStatusBarColor()
        // On API 30 and above, content is fitted inside the system insets. Older versions instead
        // start with the keyboard hidden and resize the window when it opens.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        initCollapsingToolbarLayoutTitle()
        AccountManagementTrackingManager.screenView(EventPropertyValue.checkYourCoverageCampusSIMS)
        orderSimViewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // Process the campus deep link from the activity intent
        orderSimViewModel.processCampusDeepLink((activity as OrderSimActivity).intent.data)
        // Runs before the observers are registered: it fills the field from activationZip and
        // attaches the watcher, and the detectedZip observer may then replace that text.
        initLocationEditText(orderSimViewModel)
        getBinding().collapsingToolbarLayout.title = "Let’s check the coverage where \nyour school is located"
        getBinding().locationRecognitionSubtitleText.text = "The ZIP code for your school has been automatically filled in below."
        getBinding().locationRecognitionSubtitleText.visibility = View.VISIBLE
        getBinding().locationRecognitionLabel.text = "Or, enter a different U.S. ZIP Code"
        getBinding().locationRecognitionAllowLocationContainer.visibility = View.GONE
        getBinding().detectZipManuallyText.visibility = View.VISIBLE
        getBinding().detectZipManuallyText.text = buildDetectZipText()
        // Each observer is tied to the view lifecycle, so callbacks stop when the view is
        // destroyed and the current value is delivered once the view starts.
        orderSimViewModel.loadingZipStatus.observe(viewLifecycleOwner) { status -> updateLoadingStatus(this, status) }
        getBinding().locationRecognitionContinueButton.setOnClickListener { onContinueClicked(this, it) }
        orderSimViewModel.detectedZip.observe(viewLifecycleOwner) { setZipText(it) }
        orderSimViewModel.detectedCity.observe(viewLifecycleOwner) { setCityText(this, it) }
        getBinding().locationRecognitionBackButton.setOnClickListener { onBackClicked(this, it) }
        // The keyboard is only requested when the field actually took focus.
        if (getBinding().locationRecognitionEditText.requestFocus()) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(getBinding().locationRecognitionEditText, InputMethodManager.SHOW_IMPLICIT)
        }
        applyErrorText()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        orderSimViewModel = viewModel
        // savedInstanceState is null on first creation. On restore, which happens after
        // onViewCreated, the saved string replaces whatever detectedZip held, and the observer
        // copies it into the field.
        savedInstanceState?.let {
            orderSimViewModel.detectedZip.value = it.getString("detectedZip")
        }
    }

    val fragment: ZipEsimCampusSimsBottomSheetFragment
        get() = bottomSheetFragment

    /**
     * The keyboard is hidden before popping, so it does not stay open over the previous screen.
     */
    private fun onBackClicked(fragment: ZipEsimCampusSimsFragment, it: View) {
        fragment.hideSoftKeyboard(fragment.getBinding().locationRecognitionEditText)
        fragment.findNavController().popBackStack()
    }

    private fun setCityText(fragment: ZipEsimCampusSimsFragment, it: String?) {
        // A null city clears the label.
        fragment.getBinding().locationRecognitionZipCityText.text = it ?: ""
    }

    private fun setZipText(it: String?) {
        // A null zip leaves the field as it is. Setting text fires the TextWatcher, so a
        // five-character zip calls processZipCode again and disables Continue until a new SUCCESS
        // arrives.
        if (it != null) {
            getBinding().locationRecognitionEditText.setText(it)
            getBinding().locationRecognitionEditText.setSelection(it.length)
        }
    }

    private fun updateLoadingStatus(
        fragment: ZipEsimCampusSimsFragment,
        status: LoadingStatus?,
    ) {
            // Each branch below sets the same flag again, so only SUCCESS enables Continue. A null
            // status falls into the else branch.
            fragment.getBinding().locationRecognitionContinueButton.isEnabled = status == LoadingStatus.SUCCESS
            when (status) {
                LoadingStatus.LOADING -> {
                    fragment.getBinding().locationRecognitionContinueButton.isEnabled = false
                    fragment.getBinding().locationRecognitionAnimatedBorderEditText.showDefaultState()
                }

                LoadingStatus.ERROR -> {
                    fragment.getBinding().locationRecognitionContinueButton.isEnabled = false
                    fragment.getBinding().locationRecognitionAnimatedBorderEditText.showErrorState()
                }

                LoadingStatus.SUCCESS -> {
                    fragment.getBinding().locationRecognitionContinueButton.isEnabled = true
                    fragment.getBinding().locationRecognitionAnimatedBorderEditText.showCorrectState()
                    // Only SUCCESS hides the detect link and only the else branch shows it;
                    // LOADING and ERROR leave its visibility unchanged.
                    fragment.getBinding().detectZipManuallyText.visibility = View.GONE
                }

                else -> {
                    fragment.getBinding().locationRecognitionContinueButton.isEnabled = false
                    fragment.getBinding().locationRecognitionAnimatedBorderEditText.showDefaultState()
                    fragment.getBinding().detectZipManuallyText.visibility = View.VISIBLE
                }
        }
    }

    private fun onContinueClicked(fragment: ZipEsimCampusSimsFragment, it: View) {
        fragment.hideSoftKeyboard(fragment.getBinding().locationRecognitionEditText)
        val zip = fragment.getBinding().locationRecognitionEditText.text
        // Navigation follows even when submitZip fails, because it swallows every exception.
        submitZip(fragment, zip)
        val action = ZipEsimCampusSimsFragmentDirections.actionZipEsimCampusSimsFragmentToEsimCampusSimsCompatibilityResultFragment()
        fragment.findNavController().navigateSafe(action)
        fragment.hideSoftKeyboard(fragment.getBinding().locationRecognitionEditText)
    }

    private fun submitZip(fragment: ZipEsimCampusSimsFragment, zip: Editable?) {
        // Any exception from setting the LiveData value or from checkCompatibility is caught and
        // dropped.
        try {
            fragment.orderSimViewModel.detectedZip.value = zip.toString()
            fragment.orderSimViewModel.checkCompatibility()
        } catch (e: Exception) {}
    }

    private fun buildDetectZipText(): CharSequence {
        val part1 = "Already in the United States?\n"
        val part2 = "Detect Zip code automatically"

        val spannable = SpannableStringBuilder()
        spannable.append(part1)

        // A tap first sets the auto-detection flag, then asks the activity for the device
        // location.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                orderSimViewModel.isZipAutoDetection.value = true
                (activity as OrderSimActivity).getLocation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the underline that ClickableSpan draws by default.
                ds.isUnderlineText = false
            }
        }

        val spannablePart2 = SpannableString(part2)
        // Every span covers all of part2. EXCLUSIVE_EXCLUSIVE keeps text added at either edge out
        // of the span, and appending to the builder shifts the spans past part1.
        spannablePart2.setSpan(StyleSpan(Typeface.BOLD), 0, spannablePart2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePart2.setSpan(ForegroundColorSpan(requireContext().resources.getColor(R.color.mintGreen, null)), 0, spannablePart2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannablePart2.setSpan(clickableSpan, 0, spannablePart2.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpan.
        getBinding().detectZipManuallyText.movementMethod = LinkMovementMethod.getInstance()

        spannable.append(spannablePart2)

        return spannable
    }

    private fun initLocationEditText(orderSimsViewModel: OrderSimViewModel) {
        getBinding().locationRecognitionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only an exact length of five triggers a lookup. Typing "9021" and then "0" gives
                // "90210" and calls processZipCode once; a sixth character does not.
                if ((s.length) == 5) {
                    orderSimsViewModel.processZipCode(getBinding().locationRecognitionEditText.text.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit disables Continue; only a SUCCESS status from the observer enables it
                // again.
                getBinding().locationRecognitionContinueButton.isEnabled = false
            }
        })
        // The watcher is already attached, so a five-character activationZip starts a lookup right
        // away.
        getBinding().locationRecognitionEditText.setText(orderSimsViewModel.activationZip.value)
        // Returning false lets the delete key still remove text. A View key listener is called for
        // both key down and key up, so location values are cleared on each of those events.
        getBinding().locationRecognitionEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                orderSimsViewModel.clearLocationValues()
                getBinding().locationRecognitionAnimatedBorderEditText.showDefaultState()
                false
            } else {
                false
            }
        }
    }

    /**
     * The same extra-bold font is applied to both the expanded and collapsed toolbar titles.
     */
    private fun initCollapsingToolbarLayoutTitle() {
        getBinding().collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        getBinding().collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
        getBinding().collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.proxima_nova_extrabold
            )
        )
    }

    /**
     * The message comes from ERROR_TEXT_RES, a resource id shared with the esim_target ZIP screen,
     * and is shown when the field enters its error state.
     */
    private fun applyErrorText() = getBinding().locationRecognitionAnimatedBorderEditText.setErrorMessage(resources.getString(ERROR_TEXT_RES))
}
