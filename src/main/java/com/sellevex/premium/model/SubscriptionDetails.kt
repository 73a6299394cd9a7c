package com.sellevex.premium.model

/**
 * A purchased subscription as the billing server knows it.
 */
class SubscriptionDetails(
    val productId: String,
    val expiryTimeMillis: Long,
    val autoRenewing: Boolean
)
