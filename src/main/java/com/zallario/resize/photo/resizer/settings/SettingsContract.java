/*
 * Declares the settings screen's view operations, on top of Mosby's MvpView, and its presenter
 * operations: premium purchase, price display, default directory selection, and links for contact,
 * privacy policy, website and more apps.
 */
package com.zallario.resize.photo.resizer.settings;

import android.app.Activity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.solovyev.android.checkout.Sku;

public interface SettingsContract {

    interface View extends MvpView {

        void loadBilling();

        void showPremiumOneMonth();

        void showPremiumOneYear();

        void updatePremiumPrice(Sku monthlySku, Sku yearlySku);

        void showSelectDefaultDirectory();

        void showDefaultDirectoryPath(String dir);

        void showPurchaseSuccess();

        void showPurchaseNotAvailable();

        void showMoreApps();

        void purchaseSuccess();
    }

    interface Presenter {
         void start();

         void onClickOneMonthPremium();

         void onClickOneYearPremium();

         /**
          * The only click handler that takes an Activity, so callers must pass one in.
          */
         void onClickContactUs(Activity activity);

         void onClickPrivacyPolicy();

         void onClickWebsite();

         void onClickMoreApps();

         void onClickDefaultDirectory();

         void onClickSelectDefaultDirectory(String dir);
    }
}
