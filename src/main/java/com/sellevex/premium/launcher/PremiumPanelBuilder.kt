/*
 * Subclasses build the panel Intent in prepareIntent. build supplies the Context from whichever
 * screen the builder was created with.
 */
package com.sellevex.premium.launcher

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Builds the Intent of a premium panel from the screen that opens it.
 */
abstract class PremiumPanelBuilder private constructor(private val context: Context?, private val fragment: Fragment?) {

    constructor(from: AppCompatActivity) : this(from, null)

    constructor(from: Fragment) : this(null, from)

    constructor(from: Context) : this(from, null)

    protected abstract fun prepareIntent(from: Context): Intent

    /**
     * The activity or context passed in is used first. Otherwise the fragment's context is used,
     * and requireContext throws if the fragment is not attached.
     */
    fun build(): Intent = prepareIntent(context ?: fragment!!.requireContext())
}
