/*
 * Stand-in for the ad network's interstitial ad, which is not rebuilt here. It never has an ad to
 * show, so show() reports the ad closed at once and the caller's follow-up action still runs.
 */
package unnamed;

import android.app.Activity;

public class MyInterstitialAd {

    public MyInterstitialAd(Activity activity) {
    }

    public void loadAd() {
    }

    public void show(OnAdClosedListener listener) {
        listener.onAdClosed(false);
    }

    public interface OnAdClosedListener {
        void onAdClosed(boolean isCompleted);
    }
}
