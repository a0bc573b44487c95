/*
 * Launches a confirmation PendingIntent and relays its outcome through a ResultReceiver taken from
 * the launching intent, then finishes itself. onCreate reads the receiver and starts the intent
 * sender once; onActivityResult forwards the result code and extras. CallbackResultReceiver is the
 * receiving side, reading a PurchaseAvailabilityResult from the bundle and resuming the callback's
 * continuation.
 */
package ru.rustore.sdk.core.presentation

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import availability.PurchaseAvailabilityCallback
import compat.BundleParcelables
import kotlin.coroutines.resume
import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult

class RuStoreCoreDialogWrapperActivity : Activity() {
    /**
     * Set at the start of every onCreate, so it is ready before onActivityResult runs, even in a
     * recreated instance.
     */
    lateinit var resultReceiver: ResultReceiver

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultReceiver = requireNotNull(intent.getParcelableExtra<ResultReceiver>("RESULT_RECEIVER"))
        // Launching only on first creation keeps a recreated activity from starting the
        // confirmation twice; the pending result still reaches the new instance.
        if (savedInstanceState == null) {
            val pendingIntent: PendingIntent =
                requireNotNull(intent.getParcelableExtra<PendingIntent>("CONFIRMATION_PENDING_INTENT"))
            try {
                startIntentSenderForResult(pendingIntent.intentSender, REQUEST_CODE, null, 0, 0, 0)
            } catch (t: ActivityNotFoundException) {
                Log.d("RuStoreCoreDialogWrapperActivity", "Finishing RuStoreCoreDialogWrapperActivity")
                // 2 reports that no activity could handle the confirmation intent
                resultReceiver.send(2, null)
                finish()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val activityResultData = data?.extras
            Log.d("RuStoreCoreDialogWrapperActivity", "Finishing RuStoreCoreDialogWrapperActivity")
            // Extras are forwarded unchanged; a null data intent sends a null bundle.
            resultReceiver.send(resultCode, activityResultData)
            finish()
        }
    }

    class CallbackResultReceiver(
        val callback: PurchaseAvailabilityCallback
    ) : ResultReceiver(null) {

        @Suppress("DEPRECATION")
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)
            // A missing bundle or missing result throws here instead of resuming with null.
            val result = requireNotNull(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        resultData?.let { BundleParcelables.getPurchaseAvailabilityResult(it) as PurchaseAvailabilityResult? }
                    else ->
                        resultData?.getParcelable<PurchaseAvailabilityResult>("PURCHASE_AVAILABILITY_RESULT_KEY")
                }
            )
            val continuation = callback.continuation
            // Skips resuming a continuation that is no longer active, such as after cancellation.
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
