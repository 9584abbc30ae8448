/*
 * Stand-in for the ad network's native ad, which is not rebuilt here. It serves no ad and leaves
 * the container empty.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeAdManager {

    public static void loadNativeAd(Activity activity, ViewGroup container) {
    }
}
