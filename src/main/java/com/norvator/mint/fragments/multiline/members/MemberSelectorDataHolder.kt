/*
 * Draws one family line in the selector. The selected line gets a highlight and a scale animation,
 * and other lines get a dimmed avatar. The nickname's first letter shows until Picasso loads the
 * avatar. The adapter calls bindLineDetails on every bind. It stores the line, swaps the root
 * click listener for one that hands this line to the callback, and resets which view is visible
 * before each load, so a recycled row starts from the initial again.
 */
package com.norvator.mint.fragments.multiline.members

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.norvator.mint.R
import com.norvator.mint.databinding.ItemLineSelectorBinding
import com.norvator.mint.model.multiline.FamilyLine

class MemberSelectorDataHolder(val binding: ItemLineSelectorBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var boundLine: FamilyLine? = null

    private val avatarImage: AppCompatImageView get() = binding.avatarImage
    private val familyMemberLayout: LinearLayout get() = binding.familyMemberLayout
    private val memberInitial: TextView get() = binding.memberInitial
    private val rootLayout: FrameLayout get() = binding.root

    init {
        rootLayout.setOnClickListener(this)
    }

    fun bindLineDetails(line: FamilyLine?, isSelected: Boolean, selectListener: ((FamilyLine?) -> Unit?)?, position: Int) {
        boundLine = line
        // If selectListener is null, the root keeps whatever listener it had, either the one from
        // init or one set by an earlier bind.
        selectListener?.let {
            rootLayout.setOnClickListener { _ ->
                it(line)
            }
        }

        if (isSelected) {
            familyMemberLayout.setBackgroundResource(R.drawable.rounded_image_empty_background)
            avatarImage.alpha = 1f
            playAnimation(familyMemberLayout, R.anim.scale)
        } else {
            // Resource 0 removes the highlight background left by a previous selected bind of this
            // recycled row.
            familyMemberLayout.setBackgroundResource(0)
            // Unselected avatars are drawn at 70% opacity, and selected ones are restored to full
            // opacity above.
            avatarImage.alpha = 0.7f
        }

        // take(1) gives an empty string for an empty nickname, and a null line or nickname leaves
        // the text null.
        memberInitial.text = line?.nickName?.take(1)
        // The initial is shown first, and only a successful load below swaps it for the avatar.
        avatarImage.visibility = View.GONE
        memberInitial.visibility = View.VISIBLE

        Picasso.get()
            .load(line?.avatar)
            .into(avatarImage, object : Callback {
                override fun onSuccess() {
                    avatarImage?.let { image ->
                        memberInitial?.let { initial ->
                            image.visibility = View.VISIBLE
                            initial.visibility = View.GONE
                        }
                    }
                }

                // A failed load restores the initial-only state, matching what was set before the
                // load.
                override fun onError(e: Exception?) {
                    avatarImage?.let { image ->
                        memberInitial?.let { initial ->
                            image.visibility = View.GONE
                            initial.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Loads the animation resource using the view's context and starts it on that view. Selected
     * rows use it with R.anim.scale.
     */
    fun playAnimation(view: View, currentAnim: Int) {
        val anim = AnimationUtils.loadAnimation(view.context, currentAnim)
        view.startAnimation(anim)
    }

    override fun onClick(v: View) {

    }
}
