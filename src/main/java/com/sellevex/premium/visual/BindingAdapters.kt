/*
 * Binds a layout "srcCompat" attribute to setImageResource; null or 0 leaves the current image as
 * it is.
 */
package com.sellevex.premium.visual

import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter("srcCompat")
fun ImageView.setSrcCompat(srcCompat: Int?) {
    if (srcCompat != null && srcCompat != 0)
        setImageResource(srcCompat)
}
