/*
 * Runs the launch screen. onCreate inflates the layout, attaches the pager and its indicator, and
 * wires each entry button to start its activity. It then either plays the opening animation or
 * hides its overlay. The animation is loaded synchronously from assets, and a delayed post hides
 * the overlay when the animation's duration has passed.
 */
package com.norvator.mint.initial

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import com.norvator.mint.ActivationActivity
import com.norvator.mint.EcommActivity
import com.norvator.mint.MainActivity
import com.norvator.mint.OrderSimActivity
import com.norvator.mint.baseFiles.MintBaseActivity
import com.norvator.mint.baseFiles.listeners.setUltraSafeOnClickListener
import com.norvator.mint.databinding.ActivityInitialBinding

/**
 * The launcher: a short opening animation, then the hype pager and the ways in (activate a SIM, order a
 * starter kit, buy online, try the eSIM trial, sign in). The flows return here when their back stack empties.
 */
class InitialSelectionActivity : MintBaseActivity() {

    private lateinit var binding: ActivityInitialBinding

    override fun getNavigation(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.initialScreenHypePager.adapter = InitialPagerAdapter(this)
        binding.initialScreenHypePagerIndicator.setViewPager(binding.initialScreenHypePager)
        binding.initialScreenSignInText.setUltraSafeOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        binding.initialScreenActivateSimButton.setUltraSafeOnClickListener { startActivity(Intent(this, ActivationActivity::class.java)) }
        binding.initialScreenOrderStarterKitButton.setUltraSafeOnClickListener { startActivity(Intent(this, OrderSimActivity::class.java)) }
        binding.initialScreenTrialCard.setUltraSafeOnClickListener { startActivity(Intent(this, OrderSimActivity::class.java)) }
        // This and the next two buttons open the same order screen with the boolean extra "promo"
        // set to true. The trial card above opens it without the extra.
        binding.initialScreenPromoTrialButton.setUltraSafeOnClickListener { startActivity(Intent(this, OrderSimActivity::class.java).putExtra("promo", true)) }
        binding.initialSelectionPromoButton.setUltraSafeOnClickListener { startActivity(Intent(this, OrderSimActivity::class.java).putExtra("promo", true)) }
        binding.promoSelectButton.setUltraSafeOnClickListener { startActivity(Intent(this, OrderSimActivity::class.java).putExtra("promo", true)) }
        binding.initialScreenEcommButton.setUltraSafeOnClickListener { startActivity(Intent(this, EcommActivity::class.java)) }

        // The animation plays only on a fresh start. When the activity is recreated, a saved state
        // exists, so the overlay is hidden at once and does not replay.
        if (savedInstanceState == null) playOpeningAnimation() else hideOpeningAnimation()
    }

    private fun playOpeningAnimation() {
        // Loads synchronously on the main thread. A null value means the asset failed to load or
        // parse.
        val composition = LottieCompositionFactory.fromAssetSync(this, OPENING_ANIMATION).value
        // If the composition is missing, the overlay is hidden right away rather than leaving it
        // blank over the screen.
        if (composition == null) {
            hideOpeningAnimation()
            return
        }
        binding.openingAnimation.setComposition(composition)
        binding.openingAnimation.playAnimation()
        // The composition's duration is a float in milliseconds. Truncating it to a Long hides the
        // overlay just as the animation ends.
        binding.root.postDelayed({ hideOpeningAnimation() }, composition.duration.toLong())
    }

    private fun hideOpeningAnimation() {
        binding.openingAnimationLayout.visibility = View.GONE
    }

    private companion object {
        const val OPENING_ANIMATION = "opening_animation.json"
    }
}
