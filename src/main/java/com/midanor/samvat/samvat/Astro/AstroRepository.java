/*
 * Lazily fills RepositoryHolder's static client and repository slots, then forwards astro and
 * purchase requests to the shared client. Each request wraps the caller's listener in a callback
 * that turns a null success into a failure. getInstance must run before any request. Otherwise the
 * client slot is empty and the request is dropped without calling the listener.
 */
package com.midanor.samvat.samvat.Astro;

import android.content.Context;

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest;
import com.midanor.samvat.samvat.Astro.data.AstroResponse;
import com.midanor.samvat.samvat.Astro.data.ResponseListner;
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest;
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse;

public final class AstroRepository {

    public static final RepositoryFactory factory = new RepositoryFactory();

    public static final class RepositoryFactory {

        private RepositoryFactory() {
        }

        /**
         * Each slot is filled only while it is null, so later calls return the same repository
         * whatever context they pass.
         */
        public final AstroRepository getInstance(Context context) {
            if (RepositoryHolder.getClient() == null) {
                RepositoryHolder.setClient(new AstroApiClient(AstroNetwork.networkFactory.createApiService()));
            }
            if (RepositoryHolder.getRepository() == null) {
                RepositoryHolder.setRepository(new AstroRepository(context));
            }
            return RepositoryHolder.getRepository();
        }
    }

    public AstroRepository(Context context) {
    }

    public final void requestAstroDetail(ResponseListner<AstroResponse> responseListner, AstroPostRequest astroPostRequest) {
        // A null client means the listener is never called.
        AstroApiClient client = RepositoryHolder.getClient();
        if (client != null) {
            client.saveAstroConsultation(new AstroResponseCallback(responseListner), astroPostRequest);
        }
    }

    public final void requestPurchase(ResponseListner<PurchaseResponse> responseListner, PurchaseRequest purchaseRequest) {
        AstroApiClient client = RepositoryHolder.getClient();
        if (client != null) {
            client.savePurchase(new PurchaseResponseCallback(responseListner), purchaseRequest);
        }
    }
}
