/*
 * Lets the Application choose which LanguageSelectionPresenter, with its premium state and banner
 * launcher, the selection screen uses.
 */
package com.zenvafen.helper.languageselection;

import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;

/**
 * Implemented by the Application of an app that shows LanguageSelectionFragment: the fragment asks
 * it for its presenter.
 */
public interface LanguageSelectionInjector {
    LanguageSelectionPresenter getLanguageSelectionPresenter();
}
