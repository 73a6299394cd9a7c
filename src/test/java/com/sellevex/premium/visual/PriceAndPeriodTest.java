/*
 * Checks how Price and Period turn store prices and period codes such as P1Y into display text,
 * with the words taken from DetailedConstantsImpl built on the test application.
 */
package com.sellevex.premium.visual;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.priridex.premium.zallario.DetailedConstantsImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Config line runs the test with a plain Application, so the app's own Application class is
 * not created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAndPeriodTest {

    private DetailedConstants constants;

    @Before
    public void setUp() {
        constants = new DetailedConstantsImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emptyPriceShowsTheFreeTrialAndKeepsTheStoreValue() {
        Price price = Price.formatPrice("", "$1.99", constants);
        assertEquals("FREE TRIAL", price.getRegular());
        assertEquals("$1.99", price.getPromotional());
        assertEquals("", price.getGooglePlayRegularPrice());
    }

    @Test
    public void periodUnitsFollowTheLastLetterAndTheCount() {
        // The unit comes from the last letter in either case: y gives a year, and 3 with D gives
        // the plural days; an unknown letter or an empty code gives an empty unit.
        Period period = Period.formatPeriod("P1y", "P3D", constants);
        assertEquals("a year", period.getRegularTimeUnit());
        assertEquals("3", period.getPromotionalDuration());
        assertEquals("days", period.getPromotionalTimeUnit());
        assertEquals("week", Period.formatPeriod("P1X", "P1W", constants).getPromotionalTimeUnit());
        assertEquals("", Period.formatPeriod("P1X", "", constants).getRegularTimeUnit());
    }
}
