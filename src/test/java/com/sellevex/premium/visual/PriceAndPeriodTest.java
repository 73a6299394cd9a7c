package com.sellevex.premium.visual;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PriceAndPeriodTest {

    private final DetailedConstants constants = new DetailedConstants() {
        @Override public String getFreeTrial() { return "free"; }
        @Override public String getADay() { return "a day"; }
        @Override public String getAWeek() { return "a week"; }
        @Override public String getAMonth() { return "a month"; }
        @Override public String getAYear() { return "a year"; }
        @Override public String getDay() { return "day"; }
        @Override public String getDays() { return "days"; }
        @Override public String getWeek() { return "week"; }
        @Override public String getWeeks() { return "weeks"; }
        @Override public String getMonth() { return "month"; }
        @Override public String getMonths() { return "months"; }
        @Override public String getYear() { return "year"; }
        @Override public String getYears() { return "years"; }
    };

    @Test
    public void emptyPriceShowsTheFreeTrialAndKeepsTheStoreValue() {
        Price price = Price.formatPrice("", "$1.99", constants);
        assertEquals("free", price.getRegular());
        assertEquals("$1.99", price.getPromotional());
        assertEquals("", price.getGooglePlayRegularPrice());
    }

    @Test
    public void periodUnitsFollowTheLastLetterAndTheCount() {
        Period period = Period.formatPeriod("P1y", "P3D", constants);
        assertEquals("a year", period.getRegularTimeUnit());
        assertEquals("3", period.getPromotionalDuration());
        assertEquals("days", period.getPromotionalTimeUnit());
        assertEquals("week", Period.formatPeriod("P1X", "P1W", constants).getPromotionalTimeUnit());
        assertEquals("", Period.formatPeriod("P1X", "", constants).getRegularTimeUnit());
    }
}
