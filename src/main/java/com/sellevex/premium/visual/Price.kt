/*
 * Pairs raw Google Play price strings with display versions, in which an empty price is shown as
 * the free-trial label.
 */
package com.sellevex.premium.visual

import kotlin.jvm.JvmStatic

class Price private constructor(
    val googlePlayRegularPrice: String?,
    val googlePlayPromotionalPrice: String?,
    val regular: String? = "",
    val promotional: String? = ""
) {

    companion object {

        @JvmStatic
        fun formatPrice(
            regularPrice: String,
            promotionalPrice: String,
            detailedConstants: DetailedConstants
        ): Price {

            // An empty price becomes getFreeTrial(), which may be null; "$4.99" passes through
            // unchanged.
            val regular = if (regularPrice.isEmpty()) detailedConstants.getFreeTrial() else regularPrice
            val promotional = if (promotionalPrice.isEmpty()) detailedConstants.getFreeTrial() else promotionalPrice

            // The raw fields keep the original inputs, so an empty price can still be told apart
            // from the label.
            return Price(regularPrice,
                promotionalPrice,
                regular,
                promotional
            )
        }
    }
}
