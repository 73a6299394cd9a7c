/*
 * send formats one debug line as prefix_reasonDescription_event through Timber. A null appPrefix
 * prints as "null".
 */
package com.sellevex.premium.analytics

import com.sellevex.premium.model.PremiumPanelReason
import timber.log.Timber

/**
 * Panel events, named by the app prefix and the reason the panel opened. They are logged; nothing
 * is sent.
 */
class AnalyticsEventSender(private val appPrefix: String?, private val reason: PremiumPanelReason) {

    fun sendShow() = send("show")

    fun sendPurchaseClick() = send("purchase_click")

    fun sendPurchased() = send("purchased")

    private fun send(event: String) {
        Timber.d("%s_%s_%s", appPrefix, reason.description, event)
    }
}
