/*
 * Checks how a CustomDialog's boolean button listener controls closing. The test records each
 * button name in calls. A false return keeps the dialog added, and a true return dismisses it.
 */
package com.zenvafen.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDialogTest {

    private FragmentActivity activity;
    /**
     * Button names in the order they were clicked, compared as a whole at the end.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private CustomDialog show(CustomDialog dialog) {
        dialog.show(activity.getSupportFragmentManager());
        // Idling runs the posted fragment transaction, so the dialog is added and its views exist
        // before the test clicks them.
        idle();
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void booleanListenerKeepsTheDialogOpenOnFalse() {
        CustomDialog dialog = show(new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .message("Thanks")
                .positive(R.string.zcore_rate_now)
                .negative(R.string.zcore_rate_later)
                .cancelable(false)
                .build(activity));
        dialog.setButtonListener(button -> {
            calls.add(button.name());
            // Only POSITIVE returns true, so only it may close the dialog.
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                return true;
            }
            return false;
        });

        dialog.linearLayoutNegative.performClick();
        idle();
        // NEGATIVE returned false, so the dialog is still added. cancelable(false) from the
        // builder has reached the fragment.
        assertTrue(dialog.isAdded());
        assertFalse(dialog.isCancelable());

        dialog.linearLayoutPositive.performClick();
        idle();
        assertEquals(List.of("NEGATIVE", "POSITIVE"), calls);
        // POSITIVE returned true, so after idling the dialog has been removed from the fragment
        // manager.
        assertFalse(dialog.isAdded());
    }
}
