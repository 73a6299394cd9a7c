/*
 * Callers test consume() before acting on element. The flag is per instance and never resets.
 */
package com.sellevex.premium.util

/**
 * A value that is handled once: consume() is true only the first time.
 */
class Event<T>(val element: T) {

    private var consumed = false

    fun consume(): Boolean {
        if (consumed) {
            return false
        }
        consumed = true
        return true
    }
}
