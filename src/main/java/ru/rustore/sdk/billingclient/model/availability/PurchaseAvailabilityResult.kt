/*
 * Models whether purchases are available as a sealed Parcelable with two cases, a present result
 * with an optional user id and an absent one with its failure cause, each writing its own fields
 * and exposing its own CREATOR.
 */
package ru.rustore.sdk.billingclient.model.availability

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The sealed base has no CREATOR of its own, so the lint check is suppressed here while each
 * subclass supplies one.
 */
@SuppressLint("ParcelCreator")
sealed class PurchaseAvailabilityResult : Parcelable {
    data class Available(
        val userId: Long?
    ) : PurchaseAvailabilityResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            when (userId) {
                // A 0 or 1 flag precedes the value so a reader knows whether a long follows;
                // userId 42 writes 1 then 42, null writes only 0.
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeLong(userId)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Available> = AvailableCreator()
        }
    }

    data class Unavailable(
        val cause: Throwable
    ) : PurchaseAvailabilityResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The cause is written as a Serializable.
            out.writeSerializable(cause)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unavailable> = UnavailableCreator()
        }
    }
}
