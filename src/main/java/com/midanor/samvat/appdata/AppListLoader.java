package com.midanor.samvat.appdata;

import android.content.Context;

import com.samvat.marathicalander.R;

/**
 * Controller class used for handling task of loading all the
 * offers from the URL
 */
public class AppListLoader {

    private Context context;
    private ReadCallback callback;

    public AppListLoader(Context context, ReadCallback callback) {
        this.context = context;
        this.callback = callback;

    }

    /**
     * Each call starts a new task; the list comes from the cache while its stored date is still
     * valid.
     */
    public void load() {

        new DataFetchTask(context, System.getProperty("samvat.applist.url", context.getString(R.string.downloadAppsList_url)), context.getString(R.string.key_offer_appList),callback).execute();
    }


}
