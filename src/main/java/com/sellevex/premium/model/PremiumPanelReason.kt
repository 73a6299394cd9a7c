/*
 * Links integer codes to reasons for showing the Premium panel, each with a number and a lowercase
 * text label; getReason turns a stored number back into its constant.
 */
package com.sellevex.premium.model

import kotlin.jvm.JvmStatic

/**
 * Enum to wrap tag for showing Premium panel.
 */

enum class PremiumPanelReason(val value: Int, val description: String) {

    /**
     * UNDEFINED alone uses 0; the others run from 1000 to 1019, and UNDEFINED is also the fallback
     * of getReason.
     */
    UNDEFINED(0, "launch"),
    TALK(1000, "talk"),
    CONNECT(1001, "connect"),
    CROWN(1002, "crown"),
    SETTINGS(1003, "settings"),
    PREMIUM_LANGUAGE(1004, "premium_language"),
    TRANSLATION_SIZE_LIMIT(1005, "translation_size_limit"),
    TRANSLATION_PER_DAY_LIMIT(1006, "translation_per_day_limit"),
    EXIT_PANEL(1007, "exit_panel"),
    TALK_LIMIT(1008, "talk_limit"),
    CONNECT_LIMIT(1009, "connect_limit"),
    AUTOMIC(1010, "automic"),
    FIRST(1011, "first"),
    OTHER(1012, "other"),
    PUSH_NOTIFICATION(1013, "push_notification"),
    OCR_LIMIT(1014, "ocr_limit"),
    PDF_SCROLL(1015, "pdf_scroll"),
    PDF_SUBSCRIBE(1016, "pdf_subscribe"),
    DOCUMENT_TRANSLATION(1017, "document_translation"),
    UNKNOWN(1018, "unknown"),
    CONVERSION_LIMIT(1019, "conversion_limit");

    companion object {
        @JvmStatic
        fun getReason(value: Int): PremiumPanelReason {
            // Linear scan over every constant; the values are distinct, so the first match is the
            // only one.
            for (reason in values()) {
                if (reason.value == value) {
                    return reason
                }
            }
            // Any unmatched number, such as 5 or 1020, yields UNDEFINED, not UNKNOWN and not null.
            return UNDEFINED
        }
    }

}
