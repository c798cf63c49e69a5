package com.echo.infosoobrakaj.shared.helpers.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation

private const val SHOW_HIDE_ANIMATION_DURATION = 300L

/**
 * Shows the view and fades it from transparent to opaque over duration milliseconds.
 */
fun View.fadeIn(duration: Long) {
    alpha = 0f
    show()
    // Clearing the listener stops an unfinished fadeOut from hiding the view afterwards.
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/**
 * Fades the view to transparent over duration milliseconds, then hides it.
 */
fun View.fadeOut(duration: Long) {
    animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            hide()
        }
    })
}

/**
 * The caller starts it, after the view is shown.
 */
fun View.showViewWithAnimation(): Animation =
    AlphaAnimation(0f, 1f).apply { duration = SHOW_HIDE_ANIMATION_DURATION }

fun View.hideViewWithAnimation(): Animation =
    AlphaAnimation(1f, 0f).apply { duration = SHOW_HIDE_ANIMATION_DURATION }

/**
 * Grows the view from nothing to its measured height, at one dp per millisecond, and then leaves
 * it at wrap_content.
 */
fun expand(view: View) {
    val parentWidth = (view.parent as? View)?.width ?: 0
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = view.measuredHeight

    view.show()
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            view.layoutParams?.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // At least 1 px: a height of 0 would stop the view from being drawn and animated.
                maxOf(1, (targetHeight * interpolatedTime).toInt())
            }
            view.requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
}

/**
 * Shrinks the view from its current height to nothing, at one dp per millisecond, then hides it.
 */
fun collapse(view: View) {
    val initialHeight = view.measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            if (interpolatedTime == 1f) {
                view.hide()
            } else {
                view.layoutParams?.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
}
