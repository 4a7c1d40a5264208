/*
 * Runs the password step of the campus eSIM order flow: the user types one password, each edit is
 * sent to the activity-scoped OrderSimViewModel for validation, and the fragment redraws the login
 * button, success icon and requirement text from the LiveData flags that the view model publishes.
 * Because the view model belongs to the activity, values such as fullName, email,
 * passwordValidated and isEsimCampusFlow are shared with the other fragments of that activity.
 * Login posts the password only in the campus flow. A later SUCCESS processing status starts
 * MainActivity and closes the order activity. The binding must exist, so onCreateView must have
 * run, before any listener or observer touches it.
 */
package com.norvator.mint.fragments.esim_campussims.process

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.norvator.mint.MainActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.FragmentActivationPasswordBinding
import com.norvator.mint.fragments.activation.ActivationBaseFragment
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.tracking.ActivationFunnelTrackingManager
import com.norvator.mint.viewmodels.OrderSimViewModel
import com.norvator.mint.viewmodels.activation.LoadingStatus

/**
 * reloadData is overridden with an empty body, so this screen has no reload behaviour of its own.
 */
class EsimCampusSimsPasswordFragment : ActivationBaseFragment() {

    /**
     * Holds the inflated views. The binding getter below throws IllegalStateException, with a
     * message from string resources, whenever it is read while this field is null.
     */
    private var _binding: FragmentActivationPasswordBinding? = null
    private val binding: FragmentActivationPasswordBinding
        get() = _binding ?: error(getString(R.string.errorBinding))
    /**
     * Assigned in onViewCreated and fetched again in the validation and text-building helpers.
     * ViewModelProvider with the same activity owner returns the same cached instance each time.
     */
    lateinit var orderSimViewModel: OrderSimViewModel
    override fun reloadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        _binding = FragmentActivationPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCollapsingToolbarLayoutTitle()

        // On API 30 and above the window is told to fit system insets. Older versions use
        // adjust-resize instead, so the keyboard shrinks the layout, and the keyboard starts
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        (activity as OrderSimActivity).setDarkStatusBarColor()

        // Scoped to the activity, not the fragment, so password and personal-detail state outlive
        // this view.
        orderSimViewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        // Both flags are reset on every view creation. When isSaving is observed further down,
        // LiveData delivers this false at once, so the login button starts visible and the loader
        // starts hidden.
        orderSimViewModel.isSaved.value = false
        orderSimViewModel.isSaving.value = false

        binding.nameLabel.visibility = View.GONE
        binding.emailLabel.visibility = View.GONE
        binding.activationPasswordEmailLabel.visibility = View.GONE

        // Only fullName changes trigger a refresh. updateNameLabel also reads email, but a change
        // to email alone does not redraw the label.
        orderSimViewModel.fullName.observe(viewLifecycleOwner) {
            updateNameLabel()
        }

        // The field is cleared before the text watcher is attached at the addTextChangedListener
        // call, so this reset does not start a validation.
        binding.passwordEditText.setText(null)
        // The repeat-password field and its title stay hidden, so a single entry is all that is
        // validated.
        binding.repeatPasswordAnimatedBorderEditText.visibility = View.GONE
        binding.repeatPasswordTitleText.visibility = View.GONE

        // processingPasswordStatus and isSaving both switch between buttonLogin and loaderButton.
        // Whichever emits last decides what is visible.
        orderSimViewModel.processingPasswordStatus.observe(
            viewLifecycleOwner, ::handleProcessingStatus
        )
        orderSimViewModel.isSaving.observe(viewLifecycleOwner, ::updateSavingState)

        // After every edit the full current text is validated. The view model then updates
        // passwordValidated, which reaches updatePasswordState through the observer below.
        val validateCurrentPasswordWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateCurrentPassword()
            }
        }
        // The focus listener sits on the animated border wrapper, not on passwordEditText.
        binding.passwordAnimatedBorderEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, b: Boolean ->
                onPasswordFocusChanged(
                    view,
                    b
                )
            }
        binding.activationPasswordEditButton.setOnClickListener { view: View ->
            togglePasswordVisibility(
                view
            )
        }
        binding.passwordEditText.addTextChangedListener(validateCurrentPasswordWatcher)
        // The keyboard is requested only if the field actually took focus. SHOW_IMPLICIT lets the
        // system decline to show it.
        if (binding.passwordEditText.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.passwordEditText, InputMethodManager.SHOW_IMPLICIT)

        }

        binding.activationPasswordEditImage.setUltraSafeOnClickListener {
            navigateToPersonalDetails(it)
        }
        binding.activationPasswordBackButton.setUltraSafeOnClickListener {
            onBackClicked(it)
        }
        // Tapping empty content clears focus and hides the keyboard.
        binding.contentView.setUltraSafeOnClickListener {
            onContentClicked(it)
        }
        // The observer receives a nullable value. A null is ignored inside updatePasswordState.
        orderSimViewModel.passwordValidated.observe(viewLifecycleOwner) { it: Boolean? ->
            updatePasswordState(it)
        }
        binding.passwordEditText.setUltraSafeOnClickListener {
            focusPasswordField(it)
        }
        // A plain click listener, unlike the others, which use setUltraSafeOnClickListener.
        binding.buttonLogin.setOnClickListener(View.OnClickListener { view: View ->
            onLoginClicked(view)
        })

    }

    fun initCollapsingToolbarLayoutTitle() {
        binding.collapsingToolbarLayout.title = getString(R.string.activation_password_title)
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)

        binding.collapsingToolbarLayout.expandedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
        binding.collapsingToolbarLayout.collapsedTitleTypeface =
            ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_extrabold)
    }


    /**
     * Clearing focus through hideKeyboard fires the focus listener with false. Outside the campus
     * flow the click only hides the keyboard. Navigation is not done in the postPassword callback
     * but when processingPasswordStatus reaches SUCCESS.
     */
    private fun onLoginClicked(view: View) {
        binding.passwordEditText.hint = null
        hideKeyboard()
        if (orderSimViewModel.isEsimCampusFlow.value == true) {
            orderSimViewModel.postPassword { handlePasswordResult(it) }
        }
    }

    private fun onBackClicked(it: View) {
        // If there is no earlier navigation entry, the whole order sim activity is closed instead
        // of popping navigation.
        if (findNavController().previousBackStackEntry == null) {
            (activity as OrderSimActivity).finish()
        } else {
            findNavController().popBackStack()
        }
    }


    private fun onContentClicked(it: View) {
        hideKeyboard()
    }


    /**
     * Both selectors follow focus. Gaining focus erases the text, so re-entering the field always
     * starts a new password. The text watcher then validates the empty string, and isSaved is
     * posted asynchronously via postValue.
     */
    private fun onPasswordFocusChanged(view: View?, hasFocus: Boolean) {
        try {
            binding.activationPasswordEditButton.isSelected = hasFocus
            binding.activationPasswordSuccessImage.isSelected = hasFocus
            if (hasFocus) {
                binding.passwordEditText.setText("")
                orderSimViewModel.isSaved.postValue(false)
            }
        } catch (e: NullPointerException) {
        }
    }

    /**
     * A false result does nothing here. On true, exceptions from the activity cast, notification
     * clearing or tracking are discarded, so the callback itself never throws.
     */
    private fun handlePasswordResult(success: Boolean) {
        if (success) {
            try {
                val orderSimActivity = requireActivity() as OrderSimActivity
                orderSimActivity.clearAllEnabledNotifications()
                trackAccountCreation()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A null status and any status not listed fall into the empty else branch and leave the views
     * unchanged.
     */
    private fun handleProcessingStatus(status: LoadingStatus?) {
        when (status) {
            LoadingStatus.LOADING -> {
                binding.buttonLogin.visibility = View.GONE
                binding.loaderButton.visibility = View.VISIBLE
            }

            // NOT_STARTED is handled like ERROR, so after a failure the login button returns and
            // can be pressed again.
            LoadingStatus.ERROR, LoadingStatus.NOT_STARTED -> {
                binding.buttonLogin.visibility = View.VISIBLE
                binding.loaderButton.visibility = View.GONE
            }

            LoadingStatus.SUCCESS -> {
                // SUCCESS outside the campus flow changes nothing. The order data is cleared
                // before MainActivity starts. isEsimCampusFlow is reset last, so a repeated
                // SUCCESS emission does not launch MainActivity again.
                if (orderSimViewModel.isEsimCampusFlow.value == true)  {
                    val mainActivity = Intent(context, MainActivity::class.java)
                    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    mainActivity.putExtra("account_created", true)
                    orderSimViewModel.clearOrderSimAfterSuccess()
                    startActivity(mainActivity)
                    (activity as OrderSimActivity).finish()
                    orderSimViewModel.isEsimCampusFlow.value = false
                }
            }

            else -> {}

        }
    }


    /**
     * The label is shown only when both values are non-null. For example, fullName "X" and email
     * "y@z" give "X | y@z". Otherwise the label becomes a single space.
     */
    private fun updateNameLabel() {
        if (orderSimViewModel.fullName.value != null && orderSimViewModel.email.value != null) {
            val nameText = orderSimViewModel.fullName.value
            val email = orderSimViewModel.email.value
            binding.activationPasswordNameLabel.text = "$nameText | $email"
        } else {
            binding.activationPasswordNameLabel.text = " "
        }
    }

    private fun updateSavingState(isSaving: Boolean?) {
        if (isSaving == true) {
            binding.buttonLogin.visibility = View.GONE
            binding.loaderButton.visibility = View.VISIBLE
        } else {
            binding.buttonLogin.visibility = View.VISIBLE
            binding.loaderButton.visibility = View.GONE
        }
    }

    /**
     * The login button is enabled only while passwordValidated is true. In both cases the
     * requirement text is rebuilt with the field's current focus, so the colouring depends on
     * whether the user is still typing.
     */
    private fun updatePasswordState(it: Boolean?) {
        it?.let {
            if (it) {
                binding.buttonLogin.isEnabled = true
                binding.passwordAnimatedBorderEditText.showCorrectState()
                binding.activationPasswordSuccessImage.visibility = View.VISIBLE
            } else {
                binding.buttonLogin.isEnabled = false
                binding.passwordAnimatedBorderEditText.showDefaultState()
                binding.activationPasswordSuccessImage.visibility = View.GONE
            }
            binding.activationPasswordResultText.text =
                buildPasswordRequirements(binding.passwordEditText.hasFocus())
        }
    }

    /**
     * Places the cursor after the last character once the field has taken focus.
     */
    private fun focusPasswordField(it: View) {
        if (binding.passwordEditText.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.passwordEditText, InputMethodManager.SHOW_IMPLICIT)
            binding.passwordEditText.setSelection(binding.passwordEditText.text!!.length)
        }
    }

    /**
     * Sends the account type from the view model along with three fixed flags whose meaning is
     * defined by the tracking manager.
     */
    private fun trackAccountCreation() {
        ActivationFunnelTrackingManager.trackCreateAccount(
            orderSimViewModel.type.value,
            false,
            true,
            true
        )
    }

    /**
     * Spans run from start to the builder's current end, so this must be called right after
     * appending a segment and before appending the next one. With SPAN_EXCLUSIVE_EXCLUSIVE, text
     * appended later does not join the span. Example: after "Use at least " (13 chars) and "8
     * characters, " (14 chars), the span covers 13 to 27.
     */
    fun setErrorSpans(builder: SpannableStringBuilder, start: Int) {
        builder.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.animated_border_incorrect_color, null
                )
            ),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Same range rule as setErrorSpans, but with the correct-state colour.
     */
    fun setSpans(builder: SpannableStringBuilder, start: Int) {
        builder.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.animated_border_correct_color, null
                )
            ),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Assumes the host extends MintBaseActivity. Clearing focus first makes the focus listener
     * deselect the edit button and success image.
     */
    private fun hideKeyboard() {
        binding.passwordEditText.clearFocus()
        (activity as MintBaseActivity).hideSoftKeyboard(binding.passwordEditText)
    }

    private fun validateCurrentPassword() {
        orderSimViewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        orderSimViewModel.validatePassword(binding.passwordEditText.text.toString())
    }

    // Met requirements are highlighted while focused; unmet ones are marked as errors when not focused.
    private fun buildPasswordRequirements(onFocus: Boolean): SpannableStringBuilder {
        // Checks run in order: a fully valid password returns "Looks good!" even if
        // passwordContainsOutsideSpecial is set. An outside-special hit returns one message, fully
        // red and bold from index 0, and skips the list.
        val spannableStringBuilder = SpannableStringBuilder()
        orderSimViewModel = ViewModelProvider(requireActivity()).get(OrderSimViewModel::class.java)
        if (orderSimViewModel.passwordValidated.value == true) {
            spannableStringBuilder.append("Looks good!")
            return spannableStringBuilder
        }
        if (orderSimViewModel.passwordContainsOutsideSpecial.value == true) {
            spannableStringBuilder.append("Ooh, looks like you chose a special character our system doesn’t think is very special. You can definitely use one of these though: ! @ # $ % ^ & * ( ) _ + = [ ] { } ; : ~")
            setErrorSpans(spannableStringBuilder, 0)
            return spannableStringBuilder
        }

        // Each requirement is appended and then styled, green and bold only when it is met and the
        // field has focus, red and bold only when it is unmet and the field lacks focus. Otherwise
        // it stays plain. "Use at least " itself is never styled.
        spannableStringBuilder.append("Use at least ")
        val eightDigitsStart = spannableStringBuilder.length
        spannableStringBuilder.append("8 characters, ")
        if (orderSimViewModel.passwordLongEnough.value == true) {
            if (onFocus) {
                setSpans(spannableStringBuilder, eightDigitsStart)
            }
        } else {
            if (!onFocus) {
                setErrorSpans(spannableStringBuilder, eightDigitsStart)
            }
        }

        val oneNumberStart = spannableStringBuilder.length
        spannableStringBuilder.append("1 number, ")
        if (orderSimViewModel.passwordContainsNumeric.value == true) {
            if (onFocus) {
                setSpans(spannableStringBuilder, oneNumberStart)
            }
        } else {
            if (!onFocus) {
                setErrorSpans(spannableStringBuilder, oneNumberStart)
            }
        }

        val oneUppercaseStart = spannableStringBuilder.length
        spannableStringBuilder.append("1 uppercase, ")
        if (orderSimViewModel.passwordContainsUppercase.value == true) {
            if (onFocus) {
                setSpans(spannableStringBuilder, oneUppercaseStart)
            }
        } else {
            if (!onFocus) {
                setErrorSpans(spannableStringBuilder, oneUppercaseStart)
            }
        }

        val oneLowercaseStart = spannableStringBuilder.length
        spannableStringBuilder.append("1 lowercase ")
        if (orderSimViewModel.passwordContainsLowercase.value == true) {
            if (onFocus) {
                setSpans(spannableStringBuilder, oneLowercaseStart)
            }
        } else {
            if (!onFocus) {
                setErrorSpans(spannableStringBuilder, oneLowercaseStart)
            }
        }
        // "and " is appended between two spans, so it is never coloured.
        spannableStringBuilder.append("and ")
        val oneSpecialStart = spannableStringBuilder.length
        spannableStringBuilder.append("1 special character")
        if (orderSimViewModel.passwordContainsSpecial.value == true) {
            if (onFocus) {
                setSpans(spannableStringBuilder, oneSpecialStart)
            }
        } else {
            if (!onFocus) {
                setErrorSpans(spannableStringBuilder, oneSpecialStart)
            }
        }

        // The period is appended after the last span was set, so it stays unstyled.
        spannableStringBuilder.append(".")

        return spannableStringBuilder
    }


    /**
     * updatingPersonalDetails is set before navigating, so it is already true when the destination
     * fragment reads the shared view model.
     */
    private fun navigateToPersonalDetails(it: View?) {
        orderSimViewModel.updatingPersonalDetails.value = true
        findNavController().navigateSafe(
            EsimCampusSimsPasswordFragmentDirections.actionEsimCampusSimsPasswordFragmentToEsimCampusSimsPersonalActivation2Fragment()
        )
    }
    /**
     * A null transformation method means the text is shown in plain form. The button label then
     * names the action now available, "Hide" while visible and "Show" while masked. The cursor is
     * moved to the end after each switch.
     */
    private fun togglePasswordVisibility(view: View) {
        val editText = binding.passwordEditText
        if (editText.transformationMethod != null) {
            binding.passwordEditText.transformationMethod = null
            binding.activationPasswordEditButton.text = "Hide"
        } else {
            binding.passwordEditText.transformationMethod = PasswordTransformationMethod()
            binding.activationPasswordEditButton.text = "Show"
        }
        editText.setSelection(
            editText.length()
        )
    }
}
