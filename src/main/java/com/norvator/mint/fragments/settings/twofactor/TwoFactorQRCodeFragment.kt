/*
 * Shows the screen for setting up an authenticator app: a QR code and a grouped, copyable key,
 * both filled by observers on the activity-scoped SettingsViewModel, plus a collapsible options
 * panel whose open flag also lives in that view model. Tapping the key row copies the key without
 * spaces, showKeyCopied switches the row to a copied look, and showCopyKey restores it after two
 * seconds and on every resume. Continue logs a tracking event and navigates to the confirmation
 * screen. Every view is read through getters over a binding that exists only between onCreateView
 * and onDestroyView.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.customcomponents.TitleCasedCollapsingToolbarLayout
import com.norvator.mint.databinding.FragmentTwoFactorQrBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.fragments.popups.LoadingProgressFragment
import com.norvator.mint.tracking.AccountManagementTrackingManager
import com.norvator.mint.tracking.EventPropertyValue
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.viewmodels.settings.SettingsViewModel

import java.util.Timer

class TwoFactorQRCodeFragment : MintBaseFragment() {
    /**
     * Holds the inflated layout from onCreateView until onDestroyView; code reads it through
     * binding, which throws while this is null.
     */
    private var _binding: FragmentTwoFactorQrBinding? = null
    lateinit var uiTimer: Timer
    val loading = LoadingProgressFragment()

    /**
     * Applies the expanded title style and the same extra-bold font to both the expanded and the
     * collapsed title; it reads the toolbar through binding, so it can only run once the view
     * exists.
     */
    private fun setupToolbar() {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(), R.font.proxima_nova_extrabold
            )
        )
        collapsingToolbarLayout.setCollapsedTitleTypeface(
            ResourcesCompat.getFont(
                requireContext(), R.font.proxima_nova_extrabold
            )
        )

        // Offset changes need no handling
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Set on the activity window, so it lasts until another screen changes it: the window pans
        // instead of resizing when the keyboard opens, and the keyboard starts hidden.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // Created with each view, replacing (and cancelling) the previous view's timer, and
        // cancelled in onDestroy. The isInitialized checks cover a fragment without a view yet.
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
        uiTimer = Timer()
        // Initialize the binding
        _binding = FragmentTwoFactorQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::uiTimer.isInitialized) {
            uiTimer.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means a fragment kept on the back stack holds no views; any later
        // access through binding then throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Puts the copy row back to its default look whenever the screen returns to the
        // foreground, for example after leaving during the two seconds the copied look is shown.
        showCopyKey()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        collapsingToolbarLayout.title = "Authentication method"
        val sharedViewModel =
            ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
        (activity as MainActivity).setMainStatusBarColor()
        (activity as MainActivity).getNavigation().visibility = View.GONE
        scrollView.isSmoothScrollingEnabled = true
        // Reset before the observer below is registered, so that observer's first delivery is
        // false and the panel starts collapsed every time the view is created.
        sharedViewModel.open2FAoptions.value = false

        copyButton.text = "Copy Key"
        subtitleText.text = buildCopyInstructions()
        disclaimerText.text = buildAccountNameHint()
        TrackingManager.getInstance().mfaViewAuthenticationMethods()
        // The observers are tied to viewLifecycleOwner, so they stop with the view and never run
        // against a cleared binding.
        sharedViewModel.authIntegrationCode.observe(viewLifecycleOwner) { code ->
            if (code != null) {
                // Usuwamy spacje, jeśli istnieją, i formatujemy co 4 znaki
                val cleanedCode = code.replace(" ", "")
                // Example: "AB CDEFGHIJ" is cleaned to "ABCDEFGHIJ" and shown as "ABCD EFGH IJ". A
                // space goes in before indices 4 and 8, but never before the first character.
                val formattedCode = buildString {
                    cleanedCode.forEachIndexed { index, char ->
                        if (index % 4 == 0 && index > 0) {
                            append(' ') // Dodaj spację co 4 znaki
                        }
                        append(char)
                    }
                }

                setUpCodeText.text = formattedCode
            }
        }
        sharedViewModel.authIntegrationUri.observe(viewLifecycleOwner) { uri ->
            if (uri != null) {
                // The QR bitmap is built synchronously on the main thread, inside the observer
                // callback.
                val qrCodeBitmap = generateQrBitmap(uri)
                qrCodeImage.setImageBitmap(qrCodeBitmap)
            }
        }

        sharedViewModel.open2FAoptions.observe(viewLifecycleOwner) { isOn ->
            try {
                if (isOn == true) {
                    moreOptionsHeaderImage.isSelected = true
                    moreOptionsLayout.visibility = View.VISIBLE
                    // The 200 ms delay lets the panel that just became visible be laid out first,
                    // so the child's height includes it. smoothScrollTo clamps a target past the
                    // end to the farthest scroll position. If the view is destroyed before the
                    // delay ends, _binding is null and nothing happens.
                    scrollView.postDelayed({
                        activity?.runOnUiThread {
                            val content = _binding?.scrollView ?: return@runOnUiThread
                            content.smoothScrollTo(0, content.getChildAt(0).height)
                        }
                    }, 200)

                } else {
                    moreOptionsHeaderImage.isSelected = false
                    moreOptionsLayout.visibility = View.GONE
                }
            } catch (_: Exception) {
            }
        }


        setUpLayout.setOnClickListener {
            try {
                // Kopiowanie do schowka
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The display spaces are stripped, so "ABCD EFGH IJ" goes to the clipboard as
                // "ABCDEFGHIJ".
                val clip = ClipData.newPlainText(
                    "Copied Text",
                    setUpCodeText.text.toString().replace(" ", "")
                )
                clipboard.setPrimaryClip(clip)
                AccountManagementTrackingManager.ctaInteraction(
                    EventPropertyValue.mfaMethodCopyCTA,
                    EventPropertyValue.mfaMethodCopyDestination,
                    EventPropertyValue.mfaMethodCopyOrigin,
                )
                // Zmiana wyglądu layoutu i tekstu
                showKeyCopied()

                // Wracamy do domyślnego stanu po 2 sekundach
                val handler = Handler(Looper.getMainLooper())
                // This runs on the main looper after 2000 ms even if the screen has already gone.
                // If the view is gone by then, the binding getter throws inside showCopyKey and
                // its catch block absorbs the exception.
                handler.postDelayed({
                    activity?.runOnUiThread {
                        showCopyKey()
                    }
                }, 2000) // 2000ms = 2 sekundy
            } catch (_: Exception) {
            }
        }


        moreOptionsHeader.setOnClickListener {
            // Toggles the shared flag, and null counts as closed, so a tap opens the panel. The
            // views change through the open2FAoptions observer, not in this listener.
            if (sharedViewModel.open2FAoptions.value == true) {
                sharedViewModel.open2FAoptions.value = false
            } else if (sharedViewModel.open2FAoptions.value == false) {
                sharedViewModel.open2FAoptions.value = true
            } else if (sharedViewModel.open2FAoptions.value == null) {
                sharedViewModel.open2FAoptions.value = true
            }
        }

        twoFactorBackButton.setOnClickListener {
            findNavController().popBackStackSafe()
        }
        continueButton.setOnClickListener {
            // Track continue CTA interaction
            AccountManagementTrackingManager.ctaInteraction(
                EventPropertyValue.mfaMethodContinueCTA,
                EventPropertyValue.mfaMethodContinueDestination,
                EventPropertyValue.mfaMethodContinueOrigin,
            )

            // This directions class is generated by Safe Args from the navigation graph's action
            // for this destination.
            val action =
                TwoFactorQRCodeFragmentDirections.actionTwoFactorCodeConfirmation()
            findNavController().navigateSafe(action)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showKeyCopied() {
        // Any exception in here is swallowed, including the one the binding getter throws after
        // the view is destroyed.
        try {
            setUpLayout.isSelected = true
            copyButton.text = "Key Copied"
            setUpCodeText.setTextColor(this.requireContext().getColor(R.color.White))
            copyButton.setTextColor(this.requireContext().getColor(R.color.White))
            copyButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_checkmark_24px, 0
            )
            // Tints the checkmark white to match the copied look; showCopyKey removes this tint
            // again.
            copyButton.compoundDrawableTintList = this.requireContext().getColorStateList(R.color.White)
        } catch (_: Exception) {
        }

    }

    @SuppressLint("SetTextI18n")
    fun showCopyKey() {
        try {
            setUpLayout.isSelected = false
            copyButton.text = "Copy Key"
            setUpCodeText.setTextColor(this.requireContext().getColor(R.color.text_dialog_dark))
            copyButton.setTextColor(this.requireContext().getColor(R.color.mintGreen))
            copyButton.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_copy_25, 0
            )
            // Removing the tint lets the copy icon draw in its own colors again.
            copyButton.compoundDrawableTintList = null
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the subtitle as a fixed sentence with two app names in bold dark gray. Each name gets
     * its spans on its own SpannableString, from 0 to its length, before it is appended.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the plain text appended after a name from picking up its
     * style.
     */
    private fun buildCopyInstructions(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Add first part of the text
        builder.append("Copy and paste the key below into your third-party authentication app like ")

        // Add "Google Authenticator" with bold font style and custom color
        val googleAuth = SpannableString("Google Authenticator").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_dark_gray, null)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(googleAuth)

        // Add connecting text
        builder.append(" or ")

        // Add "Twilio Authy" with bold font style and custom color
        val twilioAuthy = SpannableString("Twilio Authy").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_dark_gray, null)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(twilioAuthy)

        // Add final period
        builder.append(".")

        return builder
    }


    /**
     * Builds the disclaimer the same way: a hint with the account name in bold dark gray, a blank
     * line from two newlines, then a closing instruction in plain style.
     */
    private fun buildAccountNameHint(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        // Add first part of the text
        builder.append("If your authentication app asks for an account name, type: ")

        // Add the account name with bold font style and custom color
        val accountName = SpannableString("Example Carrier").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.text_dark_gray, null)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(accountName)

        // Add line breaks
        builder.append("\n\n")

        // Add final message
        builder.append("Once your authentication app generates the 6-digit login code, come back to the Example Carrier app and enter it in the next screen.")

        return builder
    }

    private val collapsingToolbarLayout: TitleCasedCollapsingToolbarLayout get() = binding.collapsingToolbarLayout
    private val appBarLayout: AppBarLayout get() = binding.appBarLayout
    private val twoFactorBackButton: AppCompatImageButton get() = binding.twoFactorBackButton


    private val qrCodeImage: AppCompatImageView get() = binding.twoFactorQRCode
    private val continueButton: AppCompatButton get() = binding.twoFactorQRContinueButton
    private val setUpLayout: LinearLayout get() = binding.authenticationAppLayoutSetUp
    private val scrollView: NestedScrollView get() = binding.scrollView
    private val subtitleText: AppCompatTextView get() = binding.authenticationAppLayoutSubtitle
    private val setUpCodeText: AppCompatTextView get() = binding.authenticationAppLayoutSetUpCode
    private val copyButton: AppCompatTextView get() = binding.authenticationAppLayoutCopy
    private val disclaimerText: AppCompatTextView get() = binding.authenticationAppLayoutDisclaimer
    private val moreOptionsLayout: LinearLayout get() = binding.moreOptionsLayout
    private val moreOptionsHeader: LinearLayout get() = binding.moreOptionsHeader
    private val moreOptionsHeaderImage: AppCompatImageView get() = binding.moreOptionsHeaderImage
    /**
     * Throws IllegalStateException with a localized message when read before onCreateView or after
     * onDestroyView. Every view getter above depends on it.
     */
    private val binding: FragmentTwoFactorQrBinding
        get() {
            if (_binding != null) {
                return this._binding!!
            } else {
                throw IllegalStateException(getString(R.string.errorBinding))
            }
        }

    /**
     * Encodes the content as a QR matrix scaled to 256 by 256, asking for a one-module quiet zone
     * through MARGIN. It then copies the matrix into an RGB_565 bitmap, which has no alpha
     * channel.
     */
    fun generateQrBitmap(content: String): Bitmap {
        val hintMap = mapOf<EncodeHintType, Any>(EncodeHintType.MARGIN to 1)
        val width = 256
        val height = 256
        val writer = QRCodeWriter()
        val bitMatrix =
            writer.encode(content, BarcodeFormat.QR_CODE, width, height, hintMap)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                // bitMatrix[x, y] is the Kotlin get operator on BitMatrix, reading column x and
                // row y; set modules become black, all others white, over 65,536 setPixel calls.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }


    override fun reloadData() {
        TODO("Not yet implemented")
    }

}
