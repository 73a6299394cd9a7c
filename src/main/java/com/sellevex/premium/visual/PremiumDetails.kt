package com.sellevex.premium.visual

/**
 * The benefit rows a panel shows.
 */
class PremiumDetails(val details: List<PremiumDetailBinding>)
