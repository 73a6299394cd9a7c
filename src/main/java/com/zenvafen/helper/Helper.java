/*
 * Static entry points that other app code calls with a Context or Activity: a connectivity check,
 * an installed-package check, opening another app or its store listing, sharing an image file to a
 * chosen activity, and opening the website, privacy policy or contact e-mail named by string
 * resources. The methods share no state. Each builds an Intent and starts it at once on the given
 * Activity, so they must run where that Activity can start activities. showPlayStoreForApp is the
 * fallback of launchAppOrPlayStore, and the website and privacy links both go through openUrl.
 */
package com.zenvafen.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Static helpers shared by the maker's apps: connectivity, other apps and the store, sharing, and
 * the maker's website, privacy policy and contact address (string resources).
 */
public class Helper {

    /**
     * Private because the class holds only static methods and is never instantiated.
     */
    private Helper() {
    }

    /**
     * Returns false when the system gives no connectivity service, when there is no active
     * network, or when that network is not connected; it returns true only for a connected active
     * network.
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks the package manager for the package's info. A NameNotFoundException from that lookup is
     * the signal that the package is absent.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the package if it is installed, otherwise its store listing.
     */
    public static void launchAppOrPlayStore(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null both when the package is missing and when it has
        // no launcher entry, so either case ends on the store listing.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            showPlayStoreForApp(activity, packageName);
        }
    }

    /**
     * The store app's page when a store is installed, else the store's web page.
     */
    public static void showPlayStoreForApp(Activity activity, String packageName) {
        try {
            // Only a store app handles the market: scheme. When no activity takes it,
            // startActivity throws, and the same id goes to the web listing instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends the file straight to the named activity of another app, through the app's
     * FileProvider (authority: package name + ".provider").
     */
    public static void shareImageToApp(Activity activity, File file, String packageName, String activityClassName) {
        // The authority must match a FileProvider declared by this app under its package name plus
        // ".provider", or getUriForFile throws. The file must also lie in a path that provider
        // exposes.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This is an explicit component, so if that app or activity is absent, startActivity
        // throws ActivityNotFoundException; this method does not catch it.
        intent.setComponent(new ComponentName(packageName, activityClassName));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving activity read the content URI without holding any permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void launchZallaRioWebsite(Activity activity) {
        openUrl(activity, activity.getString(R.string.zcore_website_url));
    }

    public static void launchZallaRioPrivacyPolicy(Activity activity) {
        openUrl(activity, activity.getString(R.string.zcore_privacy_policy_url));
    }

    /**
     * An e-mail to the maker's contact address, with the app's name as subject.
     */
    public static void launchContactUsZallario(Activity activity, String appName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activity.getString(R.string.zcore_contact_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle e-mail, and the
        // chooser lets the user pick one.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.zcore_contact_us)));
    }

    private static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
