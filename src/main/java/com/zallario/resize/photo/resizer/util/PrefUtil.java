/*
 * Counts free conversions in preferences: the count under CONVERSION_COUNT and the time the
 * current window began under LAST_USE_CONVERSION. The limit comes from an AppConfig given as JSON
 * or as an object; until one is set conversionLimit stays 0, so no free conversion is available.
 * Callers use updateConversionUse to reset the count after 24 hours, isFreeConversionAvailable to
 * check it, and addConversionUseCount after a conversion.
 */
package com.zallario.resize.photo.resizer.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zallario.resize.photo.resizer.config.AppConfig;
import com.zenvafen.helper.config.AppConfigManager;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class PrefUtil implements AppConfigManager {

    private static final String CONVERSION_COUNT_KEY = "CONVERSION_COUNT";
    private static final String LAST_USE_CONVERSION_KEY= "LAST_USE_CONVERSION";
    private static final String FIRST_USE_KEY = "FIRST_USE";

    private int conversionLimit;
    private AppConfig appConfig;

    /**
     * Seeds the count and the first-use flag only when absent; the context is not kept, so each
     * method takes its own.
     */
    public PrefUtil(Context context){

        if(!Prefs.with(context).contains(CONVERSION_COUNT_KEY)){
            Prefs.with(context).writeInt(CONVERSION_COUNT_KEY,0);
        }

        if(!Prefs.with(context).contains(FIRST_USE_KEY)){
            Prefs.with(context).writeBoolean(FIRST_USE_KEY,true);
        }

    }




    public boolean isFreeConversionAvailable(Context context){

        int current = Prefs.with(context).readInt(CONVERSION_COUNT_KEY);

        // Strictly less: with a limit of 3, counts 0 to 2 allow a conversion and 3 does not.
        return current < conversionLimit;
    }

    public int getConversionUseCount(Context context){

        return Prefs.with(context).readInt(CONVERSION_COUNT_KEY);

    }

    public void updateConversionUse(Context context){

        Prefs prefs = Prefs.with(context);

        // No timestamp exists until a first conversion is counted, so there is no window to reset.
        if(!prefs.contains(LAST_USE_CONVERSION_KEY)){
            Log.d(PrefUtil.class.getSimpleName(), "Don't update conversion");
            return;
        }

        long lastUseMillis = prefs.readLong(LAST_USE_CONVERSION_KEY, new DateTime().getMillis());
        DateTime dateTime = new DateTime(lastUseMillis);
        DateTime now = new DateTime();
        Hours hours = Hours.hoursBetween(dateTime, now);
        // hoursBetween truncates, so 23 hours 59 minutes counts as 23 and does not reset; a reset
        // zeroes only the count, and the old timestamp stays until the count next reaches 1.
        if(hours.getHours() >= 24){
            resetConversionUse(context);
        }



    }

    public void setLastUseConversion(Context context){

        DateTime now = new DateTime();
        Prefs.with(context).writeLong(LAST_USE_CONVERSION_KEY, now.getMillis());
    }

    public void resetConversionUse(Context context){

        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY,0);

    }

    public void addConversionUseCount(Context context){

        int current = getConversionUseCount(context);
        current++;
        // Caps the count: with a limit of 3, a count of 3 becomes 4 and is set back to 3.
        if(current> conversionLimit)
            current = conversionLimit;

        // The window starts at the first conversion after a reset, when the count becomes 1.
        if(current == 1)
            setLastUseConversion(context);
        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY,current);
    }

    @Override
    public void setAppConfig(String appConfigJson){

        // Parses the JSON with Gson and passes it on, which also updates the limit.
        AppConfig config = new Gson().fromJson(appConfigJson,AppConfig.class);
        setAppConfig(config);
    }

    @Override
    public boolean isAppConfigReady(){
        return appConfig != null;
    }

    @Override
    public Map<String, String> getApisKeys() {
        return new HashMap<>();
    }

    @Override
    public boolean usePriridexTranslations() {
        return false;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
        setConversionLimit();
    }

    public int getConversionLimit() {
        return conversionLimit;
    }

    public void setConversionLimit() {
        // Requires a non-null appConfig.
        this.conversionLimit = getAppConfig().getConvertLimit();
    }
}
