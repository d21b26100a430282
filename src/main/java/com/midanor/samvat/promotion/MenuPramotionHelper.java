/*
 * Fetches promotions for a menu slot and hands the chosen app entry to a
 * CalendarRepository.PromotionListener set through setCallBac. getMenuPramotionData starts the
 * request through PromotionDialogRepo with this object as the PromotionCallback. onSuccess then
 * picks an entry and posts notifyCallBack to the main thread. It requests the "EXIT" filter and
 * checks isExit, so it gets the same list and ordering as the exit dialog.
 */
package com.midanor.samvat.promotion;

import android.util.Log;

import com.midanor.samvat.CalendarApplication;
import com.midanor.samvat.CalendarRepository;
import com.midanor.samvat.appdata.ReadCallback;
import com.midanor.samvat.promotionData.AppPromotionData;
import com.midanor.samvat.promotionData.PromotionCallback;
import com.midanor.samvat.promotionData.PromotionResponseData;
import com.midanor.samvat.utills.Utility;
import com.qualetec.horoscope_lib.AppExecutors;

import java.util.List;

public class MenuPramotionHelper implements ReadCallback, PromotionCallback {

    /**
     * sentDataBack uses this without a null check, so it must be set before a result with an
     * eligible entry arrives.
     */
    private CalendarRepository.PromotionListener callBack;

    public MenuPramotionHelper() {

    }

    @Override
    public void onSuccessRead(String key, String data) {

    }

    @Override
    public void onFailRead(String key, String data) {

    }



    public void getMenuPramotionData() {
        PromotionDialogRepo repository=new PromotionDialogRepo();
        // Uses the application context, so it needs no activity. Results arrive later on the
        // repository's worker thread.
        repository.getPromotionData(CalendarApplication.getAppContext(), "EXIT", "YOUR_PROMOTION_APP_KEY", "com.samvat.marathicalander", this);


    }

    @Override
    public void onSuccess(List<PromotionResponseData> response) {
        final int size = response.size();
        Log.d("TAG", "data :" + response.toString());
        boolean openDialog = false;
        AppPromotionData data = null;
        // Same selection as the exit dialog, but the installed check uses the application context.
        // With no match, data ends as the last entry, or null for an empty list.
        for (int i = 0; i < size; i++) {
            data = response.get(i).getAppToPromoteObject();
            String oldBiId = data.getBundleId();
            data.setBundleId(Utility.formattingPromotionAppBundleId(oldBiId));
            if (data.isStatus() && response.get(i).isExit() && !Utility.appInstalledOrNot(data.getBundleId(), CalendarApplication.getAppContext())) {
                openDialog = true;
                break;
            }
        }
        String url = data != null ? Utility.formattingPromotionAppUrl(data.getAppURL()) : "";
        if (url.length() > 0) {
            // Only the formatted URL is stored here; the bundle id is not appended, unlike in the
            // dialogs.
            data.setAppURL(url);
        } else {
            // With no usable URL, the listener is called right away on the worker thread with data
            // as it stands. That is null for an empty list, and otherwise the last entry visited.
            if (callBack != null) {
                callBack.onPromotionLoaded(data);
            }
            return;
        }
        final boolean finalOpenDialog = openDialog;
        final AppPromotionData promotionData = data;
        AppExecutors.getInstance().mainThread().execute(() -> {
            notifyCallBack(finalOpenDialog, promotionData);
        });
    }

    /**
     * The listener receives the entry only when an eligible one was found, and null otherwise.
     */
    private void notifyCallBack(boolean openDialog, AppPromotionData promotionData) {
        if(openDialog){
            sentDataBack(promotionData);
        }else  if (callBack != null) {
            callBack.onPromotionLoaded(null);
        }
    }
    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }

    private void sentDataBack(AppPromotionData promotionData) {
        callBack.onPromotionLoaded(promotionData);
    }

    public void setCallBac(CalendarRepository.PromotionListener callBac) {
        this.callBack = callBac;
    }
}
