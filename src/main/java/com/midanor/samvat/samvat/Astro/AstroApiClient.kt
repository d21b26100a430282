/*
 * Sends astrology consultation and payment records to the server through the injected
 * AstroApiService. Each call becomes an Rx stream that does its work on ioScheduler() and delivers
 * its result to the listener on mainThreadScheduler(). The full URL is baseUrl joined with an
 * endpoint path. The two scheduler methods are open, so a subclass can replace them with other
 * schedulers.
 */
package com.midanor.samvat.samvat.Astro

import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.purchase.data.PurchaseRequest
import com.midanor.samvat.samvat.purchase.data.PurchaseResponse

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AstroApiClient(apiService: AstroApiService) {
    private var apiService: AstroApiService? = null
    // the app's server; the system property samvat.app.url points it elsewhere
    private val baseUrl = System.getProperty("samvat.app.url", "https://api.calendar-host.example:5000/")
    private val astroEndpoint = "consult-astrology/save"
    private val paymentEndpoint = "payments/save"
    init {
        this.apiService = apiService
    }
    open fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()
    open fun ioScheduler(): Scheduler = Schedulers.io()
    /**
     * If apiService is null, the safe calls turn this into a no-op and the listener is never
     * called. The URL is the base followed by the endpoint path, with surrounding whitespace
     * trimmed.
     */
    fun saveAstroConsultation(responseListner: ResponseListner<AstroResponse>, request: AstroPostRequest) {
        apiService?.postAstroRequest(("$baseUrl$astroEndpoint").trim(), request)
            ?.subscribeOn(ioScheduler())
            ?.observeOn(mainThreadScheduler())
            ?.subscribe(responseListner)
    }
    fun savePurchase(responseListner: ResponseListner<PurchaseResponse>, request: PurchaseRequest) {
        apiService?.postPurchase(("$baseUrl$paymentEndpoint").trim(), request)
            ?.subscribeOn(ioScheduler())
            ?.observeOn(mainThreadScheduler())
            ?.subscribe(responseListner)
    }
}
