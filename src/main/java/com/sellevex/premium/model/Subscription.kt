package com.sellevex.premium.model

/**
 * A "subs" product of the store.
 */
class Subscription(val productId: String)
