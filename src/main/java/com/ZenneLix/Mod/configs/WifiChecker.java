/*
 * Checks whether the device has a connected network and shows one of three alert dialogs for
 * missing internet or a server error. It holds the Context given at construction and uses it both
 * for the connectivity service and as the dialog owner, so that context must be able to show
 * dialogs.
 */
package com.ZenneLix.Mod.configs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.ZenneLix.Mod.R;

public class WifiChecker {
    private final Context context;

    public WifiChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        // The returned service is used without a null check.
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network means no default connection; a network that exists but is not
        // connected also returns false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showNoInternetDialog() {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)

                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_no_network)
                .show();
    }

    public void showNoInternetErrorDialog() {
        // With no buttons and setCancelable(false), back presses and taps outside do not close
        // this dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.error_msg)
                .setIcon(R.drawable.ic_no_network)
                .setCancelable(false)

                .show();
    }

    public void showErrorDialog() {
        // Same layout as the no-internet dialog, with an error title, server-error text and a
        // different icon.
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)

                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_error_tips)
                .show();
    }
}
