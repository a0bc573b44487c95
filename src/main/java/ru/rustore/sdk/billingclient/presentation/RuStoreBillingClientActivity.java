/*
 * Activity that builds its billing view model lazily and, once that view model emits a result
 * event, returns a purchase availability result to its caller and closes.
 */
package ru.rustore.sdk.billingclient.presentation;

import providers.ViewModelSupplier;

import callbacks.ActivityCallback;

import lazy.Lazies;
import lazy.LazyValue;

import observers.CallbackObserver;

import viewmodel.BillingClientViewModel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.k_2;
import androidx.appcompat.app.l_2;
import androidx.appcompat.app.m_2;
import androidx.appcompat.widget.u_2;

import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult;

public final class RuStoreBillingClientActivity extends m_2 {
    public static final int DEFAULT_RESULT_CODE;
    /**
     * Built on the first getValue call, which happens in onCreate rather than in the constructor.
     */
    public final LazyValue viewModel;

    static {
        DEFAULT_RESULT_CODE = 0;
    }

    public RuStoreBillingClientActivity() {
        super(0);
        // Saved-state provider and context listener of the appcompat base activity
        ((u_2) f.e).j("androidx:appcompat", new k_2(this));
        j(new l_2(this));
        viewModel = Lazies.lazyOf(new ViewModelSupplier(12, this));
    }

    public final void finishWithResult(PurchaseAvailabilityResult purchaseAvailabilityResult) {
        // -1 is Android's RESULT_OK, and callers read the result from the extra under this key.
        setResult(-1, new Intent().putExtra("PURCHASE_AVAILABILITY_RESULT_KEY", purchaseAvailabilityResult));
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Base onCreate runs first, before the view model's result event is observed.
        super.onCreate(bundle);
        ((BillingClientViewModel) this.viewModel.getValue()).resultEvent.d(this, new CallbackObserver(new ActivityCallback(5, this)));
    }
}
