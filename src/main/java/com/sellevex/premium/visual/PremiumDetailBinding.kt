/*
 * Holds a description text and an icon resource id as observable fields for data binding, seeded
 * from the constructor arguments.
 */
package com.sellevex.premium.visual

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class PremiumDetailBinding(
    text: String = "",
    icon: Int = 0
) {

    val description = ObservableField<String>()
    val icon = ObservableInt()

    init {
        description.set(text)
        this.icon.set(icon)
    }

}
