/*
 * Receives the result of a VPN connect attempt, reaching the main activity through the parent's
 * connectContext. Failure restores the unlock prompt hidden by ShowBrowserClickListener. Success
 * shows the content, records the VPN as active, optionally loads homeUrl and loads an interstitial
 * ad.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.pixplicity.easyprefs.library.Prefs;

import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.exceptions.VpnError;

public class VpnStatusCallback implements ServerCatalog {

    public final VpnConnectCallback parentHolder;

    public VpnStatusCallback(VpnConnectCallback parentHolder) {
        this.parentHolder = parentHolder;
    }

    @Override
    public void onError(VpnError vpnError) {
        // Hides the progress animation and brings both unlock buttons back, so the user can try
        // again or cancel.
        parentHolder.connectContext.activity.animationView.setVisibility(View.GONE);
        parentHolder.connectContext.activity.unlockSiteButton.setVisibility(View.VISIBLE);
        parentHolder.connectContext.activity.unlockSiteCancelButton.setVisibility(View.VISIBLE);
        Toast.makeText(parentHolder.connectContext.activity, "Error Connecting", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        final MainActivity mainActivity = parentHolder.connectContext.activity;
        mainActivity.showContent();
        // vpn_active is what VpnToggleClickListener checks, together with the live VPN state,
        // before stopping the VPN.
        Prefs.putBoolean("vpn_active", true);
        // homeUrl is loaded only when the connect request asked for it, for example after a site
        // listener set homeUrl and started the VPN.
        if (parentHolder.connectContext.loadHomeUrl) {
            parentHolder.connectContext.activity.loadUrlOrSearch(parentHolder.connectContext.activity.homeUrl);
        }
        // The ad load runs on every successful connection, whether or not a page was loaded.
        MainActivity.loadInterstitialAd(parentHolder.connectContext.activity);
    }
}
