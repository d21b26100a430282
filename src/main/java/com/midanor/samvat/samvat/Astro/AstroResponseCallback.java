/*
 * Adapts the API client's reply for a caller's astro listener. A non-null result passes straight
 * through. A null result becomes a failure with a null message. Any failure is rewrapped in a new
 * Throwable that carries the original as its cause.
 */
package com.midanor.samvat.samvat.Astro;

import com.midanor.samvat.samvat.Astro.data.AstroResponse;
import com.midanor.samvat.samvat.Astro.data.ResponseListner;

public final class AstroResponseCallback extends ResponseListner<AstroResponse> {

    final ResponseListner<AstroResponse> responseListener;

    AstroResponseCallback(ResponseListner<AstroResponse> responseListner) {
        this.responseListener = responseListner;
    }

    @Override
    public void onSuccess(AstroResponse astroResult) {
        if (astroResult != null) {
            this.responseListener.onSuccess(astroResult);
        } else {
            this.responseListener.onFailure(new Throwable((String) null));
        }
    }

    @Override
    public void onFailure(Throwable th) {
        this.responseListener.onFailure(new Throwable(th));
    }
}
