package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Helper methods for creating notification channels and posting and cancelling notifications.
 */
@SuppressLint("InlinedApi")
public final class NotificationHelper {

    /**
     * Source retention only, so this marker has no effect at runtime and does not restrict the int
     * values passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationImportance {
    }

    /**
     * Importance value not specified.
     */
    public static final int IMPORTANCE_UNSPECIFIED = -1000;
    /**
     * Importance equivalent to {@code NotificationManager.IMPORTANCE_NONE}.
     */
    public static final int IMPORTANCE_NONE = 0;
    /**
     * Importance equivalent to {@code NotificationManager.IMPORTANCE_MIN}.
     */
    public static final int IMPORTANCE_MIN = 1;
    /**
     * Importance equivalent to {@code NotificationManager.IMPORTANCE_LOW}.
     */
    public static final int IMPORTANCE_LOW = 2;
    /**
     * Importance equivalent to {@code NotificationManager.IMPORTANCE_DEFAULT}.
     */
    public static final int IMPORTANCE_DEFAULT = 3;
    /**
     * Importance equivalent to {@code NotificationManager.IMPORTANCE_HIGH}.
     */
    public static final int IMPORTANCE_HIGH = 4;

    /**
     * Helper method to create a notification channel.
     * <p>
     * Does nothing on API levels below 26.
     *
     * @param context            A {@link Context} to access the {@link NotificationManager}.
     * @param channelId          The id of the created channel.
     * @param channelNameResId   A string resource identifier for the channel name.
     * @param channelImportance  One of {@link #IMPORTANCE_MIN},
     *                           {@link #IMPORTANCE_LOW}.
     *                           {@link #IMPORTANCE_DEFAULT} or {@link #IMPORTANCE_HIGH}.
     */
    public static void createChannel(
            Context context,
            String channelId,
            @StringRes int channelNameResId,
            @NotificationImportance int channelImportance) {
        // NotificationChannel and createNotificationChannel exist only from API 26. On older
        // releases this method creates nothing, and posted notifications have no channel.
        if (DeviceUtil.SDK_INT >= 26) {
            // The name is resolved from resources at creation time, in the context's current
            // language.
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId, context.getString(channelNameResId), channelImportance);

            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
        }
    }

    /**
     * Posts or cancels the {@link Notification} with the given {@code notificationId} depending on
     * the specified {@code notification}.
     *
     * @param context        A {@link Context} to access the {@link NotificationManager} to post notifications.
     * @param notificationId The id with which the notification is posted.
     * @param notification   The {@link Notification} that would be posted. If {@code null} any posted
     *                       notification with the given {@code notificationId} will
     *                       be cancelled.
     */
    public static void postOrCancelNotification(
            Context context, int notificationId, @Nullable Notification notification) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null notification means cancel. Nothing is posted in that case, and cancelling an id
        // with nothing posted has no effect.
        if (notification != null) {
            notificationManager.notify(notificationId, notification);
        } else {
            notificationManager.cancel(notificationId);
        }
    }

    /**
     * Static helpers only; never instantiated.
     */
    private NotificationHelper() {
    }
}
