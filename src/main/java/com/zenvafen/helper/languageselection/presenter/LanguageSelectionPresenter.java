/*
 * Mosby MVP presenter for the language selection screen. It builds the language list from
 * resources, restores the saved from, to and recent languages, and drives an attached
 * LanguageSelectionView. The view calls start first, which records the side being chosen. The
 * onClicked, onSearched and onSelected methods then change the shared from, to and recent fields
 * and push the results back through the view. onSelectedAuto and onSelectedGeo both end in
 * onSelectedLanguage, and onDestroy writes the state back to preferences for the next constructor.
 */
package com.zenvafen.helper.languageselection.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.icu.util.ULocale;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.view.LanguageSelectionView;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the "from" and "to" languages of a translation and the recently chosen ones (saved in
 * preferences), and answers the language selection screen. The languages come from the arrays
 * zlib_language_codes and zlib_language_flags; the code "auto" is the auto-detect entry.
 */
public class LanguageSelectionPresenter extends MvpBasePresenter<LanguageSelectionView> {

    /**
     * Values of languageIndex, the side the user is currently choosing.
     */
    public static final int FROM_LANGUAGE = 0;
    public static final int TO_LANGUAGE = 1;

    /**
     * Cap on the recent list: choosing a sixth distinct language drops the oldest one.
     */
    private static final int MAX_RECENT_LANGUAGES = 5;
    /**
     * The recent codes are stored under KEY_RECENT as one comma-joined string, e.g. "fr,de,es".
     */
    private static final String PREFERENCES = "language_selection";
    private static final String KEY_FROM = "from";
    private static final String KEY_TO = "to";
    private static final String KEY_RECENT = "recent";

    /**
     * Shows the app's premium offer; auto-detect is for premium users only.
     */
    public interface PremiumBannerLauncher {
        void showPremiumBanner(Activity activity);
    }

    private final Context context;
    /**
     * Auto-detect is granted only when this is true; otherwise onSelectedAuto shows the premium
     * prompt.
     */
    private final boolean premiumUser;
    @Nullable
    private final PremiumBannerLauncher premiumBannerLauncher;

    /**
     * Stays null when the codes array has no auto entry; find and onSelectedAuto check for that.
     */
    private ExtendedLocale autoLanguage;
    /**
     * All non-auto languages in resource order. Searches filter this list, and the geo row's index
     * is taken from it.
     */
    private final List<ExtendedLocale> languages = new ArrayList<>();
    /**
     * Most recent first, with no duplicates, never auto, and at most MAX_RECENT_LANGUAGES entries.
     */
    private final LinkedList<ExtendedLocale> recentLanguages = new LinkedList<>();
    private ExtendedLocale fromLanguage;
    private ExtendedLocale toLanguage;
    /**
     * Null until the location permission is granted and the country's language is found among
     * languages.
     */
    private ExtendedLocale geoLanguage;

    /**
     * The side being chosen, set by showSide; onSelectedLanguage writes to this side.
     */
    private int languageIndex;
    private boolean inVoiceToVoice;
    /**
     * True while a non-blank search filters the list. A selection then ends the search and
     * restores the full list.
     */
    private boolean searching;

    public LanguageSelectionPresenter(Context context, boolean premiumUser,
                                      @Nullable PremiumBannerLauncher premiumBannerLauncher) {
        // The application context is kept so the presenter does not hold on to the activity.
        this.context = context.getApplicationContext();
        this.premiumUser = premiumUser;
        this.premiumBannerLauncher = premiumBannerLauncher;

        Resources resources = context.getResources();
        // codes and flags are parallel arrays: flag i belongs to code i.
        String[] codes = resources.getStringArray(R.array.zlib_language_codes);
        TypedArray flags = resources.obtainTypedArray(R.array.zlib_language_flags);
        for (int i = 0; i < codes.length; i++) {
            if (ExtendedLocale.AUTO.equals(codes[i])) {
                autoLanguage = new ExtendedLocale(codes[i], resources.getString(R.string.zlib_auto_detect), flags.getResourceId(i, 0));
            } else {
                // The name comes from the device's language with its first letter upper-cased; on
                // a French device, "fr" gives "français", stored as "Français".
                String name = new Locale(codes[i]).getDisplayLanguage();
                name = name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
                languages.add(new ExtendedLocale(codes[i], name, flags.getResourceId(i, 0)));
            }
        }
        flags.recycle();

        SharedPreferences preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The first two listed languages are the defaults, so the arrays must hold at least two
        // non-auto entries. A saved "from" code may also be auto.
        fromLanguage = find(preferences.getString(KEY_FROM, languages.get(0).getCode()));
        toLanguage = find(preferences.getString(KEY_TO, languages.get(1).getCode()));
        // Codes no longer in the arrays find nothing and are skipped, so removing a language from
        // resources also drops it from the recent list.
        for (String code : preferences.getString(KEY_RECENT, "").split(",")) {
            ExtendedLocale locale = find(code);
            if (locale != null) {
                recentLanguages.add(locale);
            }
        }
    }

    @Nullable
    private ExtendedLocale find(String code) {
        // Auto is checked first because it is kept apart from languages.
        if (autoLanguage != null && autoLanguage.getCode().equals(code)) {
            return autoLanguage;
        }
        for (ExtendedLocale locale : languages) {
            if (locale.getCode().equals(code)) {
                return locale;
            }
        }
        return null;
    }

    /**
     * @param languageIndex FROM_LANGUAGE or TO_LANGUAGE: the side being chosen
     * @param inVoiceToVoice true when chosen for voice-to-voice, where auto-detect is not offered
     */
    public void start(int languageIndex, boolean inVoiceToVoice) {
        this.inVoiceToVoice = inVoiceToVoice;
        // With no view attached nothing is drawn, but inVoiceToVoice is still recorded for later
        // checks.
        LanguageSelectionView view = getView();
        if (view == null) {
            return;
        }
        // The adapter is set up before any list, side or recent data is pushed into it.
        view.initAllLanguagesAdapter(inVoiceToVoice);
        view.showAllLanguages(languages);
        // Both sides are drawn without notifying; showSide then redraws the chosen side with
        // followLanguageChanges set.
        view.updateFromLanguage(fromLanguage, false, false);
        view.updateToLanguage(toLanguage, false, false);
        showSide(view, languageIndex);
        showRecentLanguages(view);
    }

    private void showSide(LanguageSelectionView view, int index) {
        languageIndex = index;
        // The auto row is enabled only for the from side, and only outside voice-to-voice.
        view.setEnableAutoDetect(index == FROM_LANGUAGE && !inVoiceToVoice);
        if (index == FROM_LANGUAGE) {
            view.showFromLanguage();
            view.updateFromLanguage(fromLanguage, false, true);
        } else {
            view.showToLanguage();
            view.updateToLanguage(toLanguage, false, true);
        }
    }

    private void showRecentLanguages(LanguageSelectionView view) {
        if (recentLanguages.isEmpty()) {
            view.hideRecentLanguages();
        } else {
            // Hands over a copy, so the view never holds the presenter's own list.
            view.updateRecentLanguages(new ArrayList<>(recentLanguages));
        }
    }

    public void onClickedFromLanguage() {
        if (isViewAttached()) {
            showSide(getView(), FROM_LANGUAGE);
        }
    }

    public void onClickedToLanguage() {
        if (isViewAttached()) {
            showSide(getView(), TO_LANGUAGE);
        }
    }

    public void onClickedSwapLanguages() {
        if (!isViewAttached()) {
            return;
        }
        // Auto-detect can only be the language translated from.
        if (fromLanguage.isAuto()) {
            getView().youCantSelectAuto();
        } else {
            // This only starts the animation; the fields change later, in onSwappedLanguages.
            getView().playSwapAnimation();
        }
    }

    /**
     * Swaps even with no view attached, so the state stays consistent. Both sides are redrawn with
     * notifyToListener set, and followLanguageChanges is set only for the side being chosen.
     */
    public void onSwappedLanguages() {
        ExtendedLocale from = fromLanguage;
        fromLanguage = toLanguage;
        toLanguage = from;
        if (isViewAttached()) {
            getView().updateFromLanguage(fromLanguage, true, languageIndex == FROM_LANGUAGE);
            getView().updateToLanguage(toLanguage, true, languageIndex == TO_LANGUAGE);
        }
    }

    /**
     * Keeps the languages whose name contains the text (ignoring case); an empty text shows all of
     * them again, with the recent ones.
     */
    public void onSearchedLanguages(String filterText) {
        LanguageSelectionView view = getView();
        if (view == null) {
            return;
        }
        // Text made only of spaces counts as no search, so "  " shows the full list again.
        searching = !TextUtils.isEmpty(filterText) && !filterText.trim().isEmpty();
        if (!searching) {
            view.showAllLanguages(languages);
            showRecentLanguages(view);
            return;
        }
        String filter = filterText.trim().toLowerCase(Locale.getDefault());
        List<ExtendedLocale> found = new ArrayList<>();
        for (ExtendedLocale locale : languages) {
            // Matches anywhere in the lower-cased name: "an" finds both "Spanish" and "German".
            if (locale.getDisplayLanguage().toLowerCase(Locale.getDefault()).contains(filter)) {
                found.add(locale);
            }
        }
        // The recent row is hidden while results show, because it is not filtered.
        view.hideRecentLanguages();
        view.showAllLanguages(found);
    }

    /**
     * Sets the language of the side being chosen and tells the host. Choosing the language of the
     * other side swaps the two.
     */
    public void onSelectedLanguage(ExtendedLocale locale) {
        if (languageIndex == FROM_LANGUAGE) {
            // Example: from English, to French, and French is picked for from, so to becomes
            // English. If from was auto, to is kept, because auto cannot be the to side.
            if (locale.equals(toLanguage) && !fromLanguage.isAuto()) {
                toLanguage = fromLanguage;
            }
            fromLanguage = locale;
        } else {
            // Example: from English, to French, and English is picked for to, so from becomes
            // French.
            if (locale.equals(fromLanguage)) {
                fromLanguage = toLanguage;
            }
            toLanguage = locale;
        }
        // Auto never enters the recent list. A language already there moves to the front, so [de,
        // fr, es] plus es gives [es, de, fr]. A sixth new language drops the last entry.
        if (!locale.isAuto()) {
            recentLanguages.remove(locale);
            recentLanguages.addFirst(locale);
            if (recentLanguages.size() > MAX_RECENT_LANGUAGES) {
                recentLanguages.removeLast();
            }
        }

        // The state changes above happen even without a view, so a later start shows them.
        LanguageSelectionView view = getView();
        if (view == null) {
            return;
        }
        if (searching) {
            searching = false;
            view.finishSearch();
            view.showAllLanguages(languages);
        }
        // Only the side being chosen notifies and follows the change.
        view.updateFromLanguage(fromLanguage, languageIndex == FROM_LANGUAGE, languageIndex == FROM_LANGUAGE);
        view.updateToLanguage(toLanguage, languageIndex == TO_LANGUAGE, languageIndex == TO_LANGUAGE);
        view.updateRecentLanguages(new ArrayList<>(recentLanguages));
        view.finishLanguageSelection();
    }

    public void onSelectedAuto() {
        if (!isViewAttached()) {
            return;
        }
        // Refused for the to side, in voice-to-voice, or when the arrays have no auto entry. If
        // allowed, non-premium users then get the premium prompt.
        if (languageIndex != FROM_LANGUAGE || inVoiceToVoice || autoLanguage == null) {
            getView().youCantSelectAuto();
        } else if (!premiumUser) {
            getView().goPremium();
        } else {
            onSelectedLanguage(autoLanguage);
        }
    }

    /**
     * The first tap asks for the location permission; once the country's language is known, a tap
     * selects it.
     */
    public void onSelectedGeo() {
        // Once geoLanguage is known, later taps select it directly, without asking for permission
        // again.
        if (geoLanguage != null) {
            onSelectedLanguage(geoLanguage);
        } else if (isViewAttached()) {
            getView().askForLocalizedLanguage();
        }
    }

    public void onLocationPermissionGranted() {
        // Null when the country's language is not listed. The view then gets found = false and
        // bestIndex = indexOf(null), which is -1, and nothing is selected.
        geoLanguage = findCountryLanguage();
        if (isViewAttached()) {
            getView().updateLocalizedLanguage(geoLanguage != null,
                    geoLanguage != null ? geoLanguage.getDisplayLanguage() : null,
                    languages.indexOf(geoLanguage));
        }
        if (geoLanguage != null) {
            onSelectedLanguage(geoLanguage);
        }
    }

    public void onLocationPermissionDenied() {
        if (isViewAttached()) {
            getView().setEnableGeoLocated(false);
        }
    }

    /**
     * The language most spoken in the country of the mobile network (or, without one, of the
     * device's locale), if it is listed; before Android 7, the device's language.
     */
    @Nullable
    private ExtendedLocale findCountryLanguage() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The mobile network's country comes first. getNetworkCountryIso gives a lower-case ISO
        // code, which is why it is upper-cased below.
        String country = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // addLikelySubtags fills in the most likely language for the undetermined-language tag,
        // e.g. "und_BR" gives "pt". android.icu exists only from API 24, so older devices use the
        // device's language.
        String language = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? ULocale.addLikelySubtags(new ULocale("und_" + country.toUpperCase(Locale.US))).getLanguage()
                : Locale.getDefault().getLanguage();
        ExtendedLocale locale = find(language);
        // Auto is excluded even if the code matches it, because the geo row must name a real
        // language.
        return locale != null && !locale.isAuto() ? locale : null;
    }

    public void showPremiumBanner(Activity activity) {
        if (premiumBannerLauncher != null) {
            premiumBannerLauncher.showPremiumBanner(activity);
        }
    }

    /**
     * Saves the chosen languages for the next time.
     */
    public void onDestroy() {
        // Joins the codes in list order, so [fr, de] gives "fr,de", the form the constructor
        // splits on commas.
        StringBuilder recent = new StringBuilder();
        for (ExtendedLocale locale : recentLanguages) {
            recent.append(recent.length() > 0 ? "," : "").append(locale.getCode());
        }
        // apply writes to disk in the background, so onDestroy does not block on it.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_FROM, fromLanguage.getCode())
                .putString(KEY_TO, toLanguage.getCode())
                .putString(KEY_RECENT, recent.toString())
                .apply();
    }
}
