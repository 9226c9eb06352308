// Stand-in for the AppLovin SDK (an ad service, not served): a placeholder dialog whose showing, click and dismissal drive the listeners.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        show(ad, () -> { }, () -> { });
    }

    /** onShown runs after adDisplayed; onDismissed runs before adHidden. */
    void show(AppLovinAd ad, Runnable onShown, Runnable onDismissed) {
        Dialog dialog = new Dialog(context);
        Button button = new Button(dialog.getContext());
        button.setText(ad.token);
        button.setOnClickListener(v -> clickListener.adClicked(ad));
        dialog.setContentView(button);
        dialog.setOnShowListener(d -> {
            displayListener.adDisplayed(ad);
            onShown.run();
        });
        dialog.setOnDismissListener(d -> {
            onDismissed.run();
            displayListener.adHidden(ad);
        });
        dialog.show();
    }
}
