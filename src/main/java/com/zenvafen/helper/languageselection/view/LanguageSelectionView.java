/*
 * MVP view contract that the presenter drives. The view receives language lists, the current from
 * and to languages and the geo result, along with prompts such as goPremium and youCantSelectAuto.
 * Its taps come back to the presenter as the onClicked and onSelected calls.
 */
package com.zenvafen.helper.languageselection.view;

import androidx.appcompat.widget.Toolbar;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.List;

public interface LanguageSelectionView extends MvpView {
    void initAllLanguagesAdapter(boolean userInVoiceToVoice);
    void askForLocalizedLanguage();
    /**
     * The presenter passes the geo language's position in the full list as bestIndex, or -1 when
     * none was found.
     */
    void updateLocalizedLanguage(boolean found, String displayLanguage, int bestIndex);
    void showFromLanguage();
    void showToLanguage();
    void showAllLanguages(List<ExtendedLocale> allLanguages);
    void updateRecentLanguages(List<ExtendedLocale> recentLanguages);
    void setEnableAutoDetect(boolean enable);
    void setEnableGeoLocated(boolean showGeoLocated);
    void showRecentLanguages();
    void hideRecentLanguages();
    void searchLanguage(String filterText);
    void selectLanguage(ExtendedLocale extendedLocale);
    /**
     * The presenter sets notifyToListener only after a swap or a selection, and
     * followLanguageChanges only for the side being chosen.
     */
    void updateFromLanguage(ExtendedLocale locale, boolean notifyToListener, boolean followLanguageChanges);
    void updateToLanguage(ExtendedLocale locale, boolean notifyToListener, boolean followLanguageChanges);
    void finishSearch();
    void playSwapAnimation();
    void youCantSelectAuto();
    void goPremium();
    void showTooltipForBackButton(Toolbar toolbar);
    void finishLanguageSelection();
    void runOnUiThread(Runnable method);
}
