package nu.veldezo.event_core.data.model

import android.os.Parcelable

/**
 * What opening a notification (push or in-app) leads to; the actions live in app.display and ride
 * in Bundles, so each one is Parcelable.
 */
interface NotificationAction : Parcelable
