// Stand-in for the Amazon ads SDK (an ad service, not served): an interstitial loaded from a bid token, shown as a placeholder dialog.
package com.amazon.device.ads;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;

public final class AmazonInterstitialAd {
    public interface Listener {
        void onAdLoaded(AmazonInterstitialAd ad);

        void onAdFailed();

        void onAdShown();

        void onAdClicked();

        void onAdDismissed();
    }

    private final Context context;
    private final String token;
    private final Listener listener;

    private AmazonInterstitialAd(Context context, String token, Listener listener) {
        this.context = context;
        this.token = token;
        this.listener = listener;
    }

    public static void load(Context context, String token, Listener listener) {
        if (TextUtils.isEmpty(token)) {
            listener.onAdFailed();
        } else {
            listener.onAdLoaded(new AmazonInterstitialAd(context, token, listener));
        }
    }

    /** Needs no Activity: the dialog is an application overlay. Events go to the load listener. */
    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        Button button = new Button(dialog.getContext());
        button.setText(token);
        button.setOnClickListener(v -> listener.onAdClicked());
        dialog.setContentView(button);
        dialog.setOnShowListener(d -> listener.onAdShown());
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
    }
}
