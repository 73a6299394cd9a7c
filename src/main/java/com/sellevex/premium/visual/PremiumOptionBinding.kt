/*
 * The observable fields, exposed as plain Java fields through @JvmField, let bound views follow
 * price, period and enabled as they change. A click is forwarded to the one listener together with
 * this option's productId.
 */
package com.sellevex.premium.visual

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * One subscription option of a panel: its price and period once loaded, and whether it can be
 * bought.
 */
class PremiumOptionBinding(val productId: String) {

    fun interface Listener {
        fun onClick(productId: String)
    }

    @JvmField
    val detailedPrice = ObservableField<Price>()

    @JvmField
    val detailedPeriod = ObservableField<Period>()

    @JvmField
    val enabled = ObservableBoolean()

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Does nothing while no listener is set, and setListener(null) detaches the current one.
     */
    fun onClick() {
        listener?.onClick(productId)
    }
}
