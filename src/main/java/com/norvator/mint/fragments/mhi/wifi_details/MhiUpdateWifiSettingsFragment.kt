/*
 * Edits a device's Wi-Fi network name and password on one screen, pre-filled from the device's
 * current configuration and saved back through the activity-scoped MhiDeviceViewModel. On view
 * creation the view model's status and verification LiveData are reset and a configuration fetch
 * is started. Observers then carry the results back into the fields, the field borders, the
 * loading dialog and navigation. A field losing focus runs a validator that writes true or false
 * into the view model, and gaining focus resets that flag to null; the observers redraw the field,
 * and updateSaveButton enables Save only when all three flags are true. A global layout listener
 * watches the keyboard height and clears focus once the keyboard closes, which feeds the same
 * validation path.
 */
package com.norvator.mint.fragments.mhi.wifi_details

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.customcomponents.AnimatedBorderView
import com.norvator.mint.databinding.FragmentMhiWifiSettingsPasswordBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.model.mhi_device_mgmt.MhiNetworkConfigurationResult
import com.norvator.mint.viewmodels.activation.LoadingStatus
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MhiUpdateWifiSettingsFragment : MintBaseFragment() {

    /**
     * Set in onCreateView; every binding access before that point throws IllegalStateException
     * carrying the errorBinding string, which is why several helpers below wrap their work in try
     * blocks.
     */
    private var _binding: FragmentMhiWifiSettingsPasswordBinding? = null
    private val binding get() = _binding ?: error(getString(R.string.errorBinding))

    /**
     * True only while this fragment itself has shown the progress dialog, so dismissLoading calls
     * dismiss only on a dialog it put up; the same loading instance is reused for every LOADING
     * cycle.
     */
    private var loadingShown = false
    val loading = LoadingProgressFragment()
    /**
     * Held so onDestroyView can detach the keyboard listener registered at the end of
     * onViewCreated.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applied before inflation so the keyboard starts hidden and panning is in effect;
        // onViewCreated replaces this mode with ADJUST_RESIZE below API 30.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        _binding = FragmentMhiWifiSettingsPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Repeats the bar and status-bar setup from onViewCreated, so that returning to this
        // screen from one that showed the bottom navigation hides it again.
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured by the layout listener below and kept between layout passes, so hideKeyboard
        // runs only on the change from visible to hidden and not on every layout while the
        // keyboard stays closed.
        var keyboardVisible = false

        //Status bar setup
        if(activity is MainActivity)
        {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }

        //Collapsable Toolbar
        setupToolbar()

        //Window setup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else
        {
            requireActivity().window.setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN))
        }

        //Static GUI
        binding.collapsingToolbarLayout.title = "Update Network name and password"

        //View Model and Viewmodel reset
        val mhiAuthenticationViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]
        // The view model is scoped to the activity, so values from an earlier visit survive.
        // Because the observers below are attached after this reset, they first receive these
        // values. Without it, for example, a leftover SUCCESS here would pop this screen as soon
        // as it is observed, and a leftover ERROR in gettingWifiSettingsStatus would navigate away
        // at once.
        mhiAuthenticationViewModel.updatingWifiSettingsStatus.value = LoadingStatus.NOT_STARTED
        mhiAuthenticationViewModel.verifiedNewWifiName.value = null
        mhiAuthenticationViewModel.verifiedNewWifiPass.value = null
        mhiAuthenticationViewModel.verifiedRepeatWifiPass.value = null
        mhiAuthenticationViewModel.gettingWifiSettingsStatus.value = LoadingStatus.NOT_STARTED

        // The result arrives asynchronously through networkConfiguration and
        // gettingWifiSettingsStatus, both observed further down.
        mhiAuthenticationViewModel.authenticateAndGetConfiguration()

        // The password fields use the password variation, so keyboards do not learn or suggest
        // them. Masking is done with transformationMethod, so the show/hide buttons can switch it
        // without changing inputType.
        binding.networkNameEditText.inputType = InputType.TYPE_CLASS_TEXT
        binding.newPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.repeatPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Hidden on this screen; its click handler has an empty body.
        binding.toolbarRightButton.visibility = View.GONE
        binding.toolbarRightButton.setOnClickListener{
            onToolbarRightButtonClick(it)
        }

        //Observe network configuration to fill the fields
        mhiAuthenticationViewModel.networkConfiguration.observe(viewLifecycleOwner) {
            onNetworkConfigurationResult(it)
        }

        //Validate fields when they lose focus
        binding.networkNameEditText.setOnFocusChangeListener { v, hasFocus -> onNetworkNameFocusChanged(mhiAuthenticationViewModel, this, v, hasFocus) }

        binding.newPasswordEditText.setOnFocusChangeListener { v, hasFocus -> onNewPasswordFocusChanged(mhiAuthenticationViewModel, this, v, hasFocus) }

        binding.repeatPasswordEditText.setOnFocusChangeListener { v, hasFocus -> onRepeatPasswordFocusChanged(mhiAuthenticationViewModel, this, v, hasFocus) }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }

        binding.networkNameEditText.addTextChangedListener(textWatcher)
        binding.newPasswordEditText.addTextChangedListener(textWatcher)
        binding.repeatPasswordEditText.addTextChangedListener(textWatcher)

        // Sends only the name and the new password; the repeat field just gates the Save button
        // through its flag.
        binding.buttonSave.setUltraSafeOnClickListener {
            onSaveClicked(mhiAuthenticationViewModel, this, it)
        }

        //Observe wifi get settings
        mhiAuthenticationViewModel.gettingWifiSettingsStatus.observe(viewLifecycleOwner) {
            onGettingSettingsStatusChanged(it)
        }

        //Observe wifi update settings
        mhiAuthenticationViewModel.updatingWifiSettingsStatus.observe(viewLifecycleOwner) {
            onUpdatingSettingsStatusChanged(this, mhiAuthenticationViewModel, it)
        }

        //Observe validators
        mhiAuthenticationViewModel.verifiedNewWifiName.observe(viewLifecycleOwner) {
            updateNetworkNameState(it)
        }

        mhiAuthenticationViewModel.verifiedNewWifiPass.observe(viewLifecycleOwner) {
            updateNewPasswordState(it)
        }

        mhiAuthenticationViewModel.verifiedRepeatWifiPass.observe(viewLifecycleOwner) {
            updateRepeatPasswordState(it)
        }

        // Taps outside the fields route to hideKeyboard, which clears focus and so validates
        // whichever field was being edited.
        binding.collapsingToolbarLayout.setUltraSafeOnClickListener {
            onCollapsingToolbarClicked(it)
        }

        binding.contentView.setOnClickListener {
            onContentViewClicked(it)
        }

        //Back button
        binding.personalDetailsBackButton.setOnClickListener {
            onBackButtonClicked(it)
        }

        //Edit/Show button for network password fields
        binding.newPasswordEditButton.setOnClickListener {
            toggleNewPasswordVisibility(it)
        }
        // Fields start masked; the toggle methods use a null versus non-null transformationMethod
        // as their only record of the current mode.
        binding.newPasswordEditText.transformationMethod = PasswordTransformationMethod()

        binding.repeatPasswordEditButton.setOnClickListener {
            toggleRepeatPasswordVisibility(it)
        }
        binding.repeatPasswordEditText.transformationMethod = PasswordTransformationMethod()

        //Track keyboard visibility and clear focus once it closes
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            binding.scrollView.getWindowVisibleDisplayFrame(r)
            // The height below the visible frame approximates the keyboard height. Example: root
            // height 2000 and r.bottom 1100 give 900, above the threshold of 300 (15%), so the
            // keyboard counts as visible; after it closes, r.bottom near 1880 gives 120, below
            // 300, and if it was visible before, hideKeyboard runs.
            val heightDiff: Int = binding.scrollView.rootView.height - r.bottom

            // keyboard is considered visible when it covers more than 15% of the screen
            if (heightDiff > binding.scrollView.rootView.height * 0.15) {
                keyboardVisible = true
            } else {
                if(keyboardVisible)
                {
                    hideKeyboard()
                }

                keyboardVisible = false
            }
        }
        globalLayoutListener = layoutListener
        // Registered on the scroll view's tree observer and kept in globalLayoutListener for
        // removal in onDestroyView.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        globalLayoutListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Drops the reference so the listener, which captures binding, is no longer held by the
        // fragment.
        globalLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Calls updateSaveButton with the current flags, then clears focus on each field; the field
     * that loses focus fires its focus listener, which validates and calls updateSaveButton again.
     * Any exception raised while reaching the activity is caught and ignored.
     */
    private fun hideKeyboard() {
        updateSaveButton()

        binding.networkNameEditText.clearFocus()
        binding.newPasswordEditText.clearFocus()
        binding.repeatPasswordEditText.clearFocus()

        try {
            if(requireActivity() is MainActivity)
            {
                (requireActivity() as MainActivity).hideSoftKeyboard(binding.networkNameEditText)
                (requireActivity() as MainActivity).hideSoftKeyboard(binding.newPasswordEditText)
                (requireActivity() as MainActivity).hideSoftKeyboard(binding.repeatPasswordEditText)
            }
        }
        catch (e: Exception) { }
    }

    /**
     * Gives the collapsing toolbar the same font in both states; the offset listener it attaches
     * has an empty body.
     */
    private fun setupToolbar() {
        //Expanded title style
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

        binding.collapsingToolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))
        binding.collapsingToolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold))

        //Transition collapsing
        binding.appBarLayout.addOnOffsetChangedListener(::onAppBarOffsetChanged)
    }

    private fun onCollapsingToolbarClicked(it: View) {
        hideKeyboard()
    }

    private fun onContentViewClicked(it: View) {
        hideKeyboard()
    }

    private fun onBackButtonClicked(it: View) {
        // Pops this screen with popBackStackSafe, with no save and no validation.
        findNavController().popBackStackSafe()
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    }

    private fun onToolbarRightButtonClick(it: View) {
    }

    /**
     * A non-null transformation means the text is masked, so it is set to null to show plain text;
     * null means plain, so a fresh PasswordTransformationMethod masks it again. The same logic
     * applies to toggleRepeatPasswordVisibility.
     */
    private fun toggleNewPasswordVisibility(it: View) {
        //Obtain text field
        val textField = binding.newPasswordEditText
        val transformationMethod = textField.transformationMethod

        //Toggle
        if(transformationMethod != null)
        {
            binding.newPasswordEditText.transformationMethod = null
        }
        else
        {
            binding.newPasswordEditText.transformationMethod = PasswordTransformationMethod()
        }

        //Move the cursor to the end
        textField.setSelection(textField.length())
    }

    private fun toggleRepeatPasswordVisibility(it: View) {
        //Obtain text field
        val textField = binding.repeatPasswordEditText
        val transformationMethod = textField.transformationMethod

        //Toggle
        if(transformationMethod != null)
        {
            binding.repeatPasswordEditText.transformationMethod = null
        }
        else
        {
            binding.repeatPasswordEditText.transformationMethod = PasswordTransformationMethod()
        }

        //Move the cursor to the end
        textField.setSelection(textField.length())
    }

    /**
     * Fills the name and new password from the first SSID only, then validates both so their flags
     * become true or false. The repeat field stays empty and its flag stays null, so Save remains
     * disabled until the user repeats the password. A null result or an empty ssids list leaves
     * the fields untouched, and any exception while filling them is caught and ignored.
     */
    private fun onNetworkConfigurationResult(networkConfiguration: MhiNetworkConfigurationResult?) {
        dismissLoading()

        try {
            val ssids = networkConfiguration?.ssids

            if(ssids!= null && ssids.isNotEmpty())
            {
                binding.networkNameEditText.setText(ssids[0].ssidName)
                binding.newPasswordEditText.setText(ssids[0].wpaKey)

                validateNetworkName()
                validateNewPassword()
            }
        }
        catch (e: Exception)
        {
        }
    }

    private fun onNetworkNameFocusChanged(mhiAuthenticationViewModel: MhiDeviceViewModel, fragment: MhiUpdateWifiSettingsFragment, v: View?, hasFocus: Boolean) {
        if(hasFocus)
        {
            mhiAuthenticationViewModel.verifiedNewWifiName.value = null
            // Collapses the app bar so the focused field has room above the keyboard.
            binding.appBarLayout.setExpanded(false)
        }
        else
        {
            validateNetworkName()
        }

        updateSaveButton()
    }

    private fun onNewPasswordFocusChanged(mhiAuthenticationViewModel: MhiDeviceViewModel, fragment: MhiUpdateWifiSettingsFragment, v: View?, hasFocus: Boolean) {
        if(hasFocus)
        {
            mhiAuthenticationViewModel.verifiedNewWifiPass.value = null
            binding.appBarLayout.setExpanded(false)
        }
        else
        {
            validateNewPassword()
            // Re-checks the repeat field only if it was already judged. Example: both fields read
            // "abcdefgh" and matched, then the new password is edited to "abcdefgi"; on focus loss
            // the repeat flag turns false. A repeat field never judged stays null and shows no
            // error.
            if (mhiAuthenticationViewModel.verifiedRepeatWifiPass.value != null) validateRepeatPassword()
        }

        updateSaveButton()
    }

    private fun onRepeatPasswordFocusChanged(mhiAuthenticationViewModel: MhiDeviceViewModel, fragment: MhiUpdateWifiSettingsFragment, v: View?, hasFocus: Boolean) {
        if(hasFocus)
        {
            mhiAuthenticationViewModel.verifiedRepeatWifiPass.value = null
            binding.appBarLayout.setExpanded(false)
        }
        else
        {
            validateRepeatPassword()
        }

        updateSaveButton()
    }

    /**
     * Progress of the save arrives through updatingWifiSettingsStatus, which drives the loading
     * dialog and the navigation back.
     */
    private fun onSaveClicked(mhiAuthenticationViewModel: MhiDeviceViewModel, fragment: MhiUpdateWifiSettingsFragment, it: View) {
        mhiAuthenticationViewModel.postNetworkConfiguration(binding.networkNameEditText.text.toString(), binding.newPasswordEditText.text.toString())

        (activity as MainActivity).hideSoftKeyboard(binding.newPasswordEditText)
        (activity as MainActivity).hideSoftKeyboard(binding.networkNameEditText)
        (activity as MainActivity).hideSoftKeyboard(binding.repeatPasswordEditText)
    }

    private fun onGettingSettingsStatusChanged(it: LoadingStatus?) {
        when(it)
        {
            LoadingStatus.ERROR ->
            {
                findNavController().navigateSafe(MhiUpdateWifiSettingsFragmentDirections.actionMhiEnterAdminPassword())
            }
            else ->
            {
            }
        }
    }

    /**
     * LOADING shows the blocking dialog; ERROR marks the name and password flags false so both
     * fields show their error text; SUCCESS closes the dialog and pops back; NOT_STARTED or null
     * only closes the dialog.
     */
    private fun onUpdatingSettingsStatusChanged(fragment: MhiUpdateWifiSettingsFragment, mhiViewModel: MhiDeviceViewModel, it: LoadingStatus?) {
        when(it)
        {
            LoadingStatus.LOADING ->
            {
                showLoading()
            }
            //Loading error
            LoadingStatus.ERROR ->
            {
                mhiViewModel.verifiedNewWifiName.value = false
                mhiViewModel.verifiedNewWifiPass.value = false

                //dismiss loading
                dismissLoading()

            }
            //Successfully saved
            LoadingStatus.SUCCESS ->
            {
                //dismiss loading
                dismissLoading()

                findNavController().popBackStackSafe()
            }
            //Still not started
            else ->
            {
                dismissLoading()
            }
        }
    }

    /**
     * Resets the flag even when no dialog was shown, so the next showLoading call starts from a
     * known state.
     */
    private fun dismissLoading() {
        if(loadingShown)
        {
            loading.dismiss()
        }

        loadingShown = false
    }

    private fun showLoading() {
        // Three guards keep one dialog at a time: the fragment's own flag, whether the instance is
        // already added, and a lookup by tag that also finds a dialog with this tag already in the
        // child fragment manager.
        if (!loadingShown && !loading.isAdded && childFragmentManager.findFragmentByTag("progress_dialog") == null)
        {
            loadingShown = true
            // Not cancelable, so the user cannot dismiss it while the save is running; only a
            // status change closes it.
            loading.isCancelable = false
            loading.show(childFragmentManager, "progress_dialog")
        }
    }

    /**
     * Three states: true shows the success border and the edit icon, false shows the error text
     * with an error border, and null restores the neutral look used while the field has focus.
     */
    private fun updateNetworkNameState(it: Boolean?) {
        when(it)
        {
            //Verified
            true ->
            {
                //Set recolor of field
                binding.networkNameAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)

                //Show edit icon
                binding.networkNameEditButton.visibility = View.VISIBLE

                //Change hint decorator
                binding.networkNameErrorText.visibility = View.GONE
            }
            //Unverified
            false -> {
                //Change hint decorator
                binding.networkNameErrorText.text = "Incorrect Wi-Fi name. Please try again."
                binding.networkNameErrorText.visibility = View.VISIBLE

                //Hide edit icon
                binding.networkNameEditButton.visibility = View.GONE

                //Recolor
                binding.networkNameAnimatedBorder.showState(AnimatedBorderView.State.ERROR)

            }
            //Empty (default)
            null ->
            {
                //Not showing - recolor
                binding.networkNameAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)

                //Hide edit icon
                binding.networkNameEditButton.visibility = View.GONE

                //Vanish error message
                binding.networkNameErrorText.visibility = View.GONE
            }
        }
    }

    /**
     * Same three-state mapping as the network name, without an edit icon; the false text refers to
     * a failed password change because the update error path also sets this flag false.
     */
    private fun updateNewPasswordState(it: Boolean?) {
        when(it)
        {
            //Verified
            true ->
            {
                //Set recolor of field
                binding.newPasswordAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)

                //Change hint decorator
                binding.newPasswordErrorText.visibility = View.GONE
            }
            //Unverified
            false -> {
                //Change hint decorator
                binding.newPasswordErrorText.text = "There was a problem changing your password. Try again."
                binding.newPasswordErrorText.visibility = View.VISIBLE

                //Recolor
                binding.newPasswordAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
            }
            //Empty (default)
            null ->
            {
                //Not showing - recolor
                binding.newPasswordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)

                //Vanish error message
                binding.newPasswordErrorText.visibility = View.GONE
            }
        }
    }

    /**
     * The false state here comes only from validateRepeatPassword, when the two fields differ or
     * either is empty.
     */
    private fun updateRepeatPasswordState(it: Boolean?) {
        when(it)
        {
            //Verified
            true ->
            {
                //Set recolor of field
                binding.repeatPasswordAnimatedBorder.showState(AnimatedBorderView.State.SUCCESS)

                //Change hint decorator
                binding.repeatPasswordErrorText.visibility = View.GONE
            }
            //Unverified
            false -> {
                //Change hint decorator
                binding.repeatPasswordErrorText.text = "Passwords do not match. Try again."
                binding.repeatPasswordErrorText.visibility = View.VISIBLE

                //Recolor
                binding.repeatPasswordAnimatedBorder.showState(AnimatedBorderView.State.ERROR)
            }
            //Empty (default)
            null ->
            {
                //Not showing - recolor
                binding.repeatPasswordAnimatedBorder.showState(AnimatedBorderView.State.DEFAULT)

                //Vanish error message
                binding.repeatPasswordErrorText.visibility = View.GONE
            }
        }
    }

    /**
     * A null flag counts as not valid, so any untouched field keeps Save disabled. Example: name
     * true, password true, repeat null gives false. Exceptions, such as when the fragment is
     * detached or the view is gone, are caught and ignored, and the button keeps its state.
     */
    fun updateSaveButton()
    {
        try {
            //Get view model
            val mhiAuthenticationViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]

            binding.buttonSave.isEnabled = mhiAuthenticationViewModel.verifiedNewWifiName.value == true &&
                    mhiAuthenticationViewModel.verifiedNewWifiPass.value == true &&
                    mhiAuthenticationViewModel.verifiedRepeatWifiPass.value == true
        }
        catch (e: Exception)
        {

        }
    }

    /**
     * Any non-empty text passes; there is no upper length or character check. Example: "a" gives
     * true and "" gives false. The result is written to verifiedNewWifiName, which redraws the
     * field through its observer, and it is also returned.
     */
    fun validateNetworkName(): Boolean {
        //Get view model
        val mhiAuthenticationViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]

        if(binding.networkNameEditText == null)
        {
            mhiAuthenticationViewModel.verifiedNewWifiName.value = false

            return false
        }
        else
        {
            //Check if it's empty
            if(binding.networkNameEditText.text.isNullOrEmpty())
            {
                mhiAuthenticationViewModel.verifiedNewWifiName.value = false

                return false
            }
            else
            {
                //Check number of characters
                if(binding.networkNameEditText.text!!.length < 1)
                {
                    mhiAuthenticationViewModel.verifiedNewWifiName.value = false

                    return false
                }

                mhiAuthenticationViewModel.verifiedNewWifiName.value = true

                return true
            }
        }
    }

    /**
     * Requires 8 to 63 characters, each in the range 0x20 to 0x7E (space through tilde). Example:
     * "password1" (9 characters) passes; "short" fails the length check; "pässword" has 8
     * characters but fails the pattern because of the ä. The explicit length checks return false
     * earlier for inputs the pattern would also reject.
     */
    private fun validateNewPassword(): Boolean {
        val mhiAuthenticationViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]

        if(binding.newPasswordEditText == null)
        {
            mhiAuthenticationViewModel.verifiedNewWifiPass.value = false
            return false
        }
        else
        {
            if(binding.newPasswordEditText.text.isNullOrEmpty())
            {
                mhiAuthenticationViewModel.verifiedNewWifiPass.value = false
                return false
            }
            else
            {
                if(binding.newPasswordEditText.text!!.length < 8)
                {
                    mhiAuthenticationViewModel.verifiedNewWifiPass.value = false
                    return false
                }
                else
                {
                    if(binding.newPasswordEditText.text!!.length > 63)
                    {
                        mhiAuthenticationViewModel.verifiedNewWifiPass.value = false
                        return false
                    }
                    else
                    {
                        //Check with regex
                        val passwordPattern = Regex("^[\\x20-\\x7E]{8,63}\$")

                        if(passwordPattern.matches(binding.newPasswordEditText.text.toString()))
                        {
                            mhiAuthenticationViewModel.verifiedNewWifiPass.value = true
                            return true
                        }
                        else
                        {
                            mhiAuthenticationViewModel.verifiedNewWifiPass.value = false
                            return false
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks only that both fields are non-empty and equal, case-sensitively; it does not test the
     * new password's own rules, which validateNewPassword covers through its own flag.
     */
    private fun validateRepeatPassword(): Boolean {
        val mhiAuthenticationViewModel = ViewModelProvider(requireActivity())[MhiDeviceViewModel::class.java]

        if(binding.newPasswordEditText == null || binding.repeatPasswordEditText == null)
        {
            mhiAuthenticationViewModel.verifiedRepeatWifiPass.value = false
            return false
        }
        else
        {
            if(binding.newPasswordEditText.text.isNullOrEmpty() || binding.repeatPasswordEditText.text.isNullOrEmpty())
            {
                mhiAuthenticationViewModel.verifiedRepeatWifiPass.value = false
                return false
            }
            else
            {
                //Check if both passwords are the same
                if(binding.repeatPasswordEditText.text.toString() != binding.newPasswordEditText.text.toString())
                {
                    mhiAuthenticationViewModel.verifiedRepeatWifiPass.value = false
                    return false
                }
                else
                {
                    mhiAuthenticationViewModel.verifiedRepeatWifiPass.value = true
                    return true

                }
            }
        }
    }

    override fun reloadData() {
        TODO("Not yet implemented")
    }
}
