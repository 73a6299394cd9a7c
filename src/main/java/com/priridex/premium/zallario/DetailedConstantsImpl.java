/*
 * Supplies the words for a free trial, for "a day/week/month/year", and for singular and plural
 * period units, each read from a string resource on every call.
 */
package com.priridex.premium.zallario;

import android.content.Context;

import com.sellevex.premium.visual.DetailedConstants;
import com.zenvafen.premium.zallario.R;

/**
 * The words the panels put around prices and periods, from the string resources.
 */
public class DetailedConstantsImpl implements DetailedConstants {

    /**
     * Holds the application context, so keeping this object does not keep alive the activity that
     * created it.
     */
    private final Context context;

    public DetailedConstantsImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getFreeTrial() {
        // Nothing is cached; each getter reads its resource again, so results follow the
        // application context's current resources.
        return context.getString(R.string.lib_premium_zallario_free_trial);
    }

    @Override
    public String getAWeek() {
        return context.getString(R.string.lib_premium_zallario_a_week);
    }

    @Override
    public String getAMonth() {
        return context.getString(R.string.lib_premium_zallario_a_month);
    }

    @Override
    public String getAYear() {
        return context.getString(R.string.lib_premium_zallario_a_year);
    }

    @Override
    public String getADay() {
        return context.getString(R.string.lib_premium_zallario_a_day);
    }

    /**
     * Singular and plural forms come in pairs (day/days through year/years); the caller decides
     * which one fits a count, not this class.
     */
    @Override
    public String getDay() {
        return context.getString(R.string.lib_premium_zallario_day);
    }

    @Override
    public String getDays() {
        return context.getString(R.string.lib_premium_zallario_days);
    }

    @Override
    public String getWeek() {
        return context.getString(R.string.lib_premium_zallario_week);
    }

    @Override
    public String getWeeks() {
        return context.getString(R.string.lib_premium_zallario_weeks);
    }

    @Override
    public String getMonth() {
        return context.getString(R.string.lib_premium_zallario_month);
    }

    @Override
    public String getMonths() {
        return context.getString(R.string.lib_premium_zallario_months);
    }

    @Override
    public String getYear() {
        return context.getString(R.string.lib_premium_zallario_year);
    }

    @Override
    public String getYears() {
        return context.getString(R.string.lib_premium_zallario_years);
    }
}
