package com.midanor.samvat.appdata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.marathicalander.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * An {@code AsyncTask} which connects to the passed URL & downloads the data from there,
 * unless still valid data for the key is cached
 */
public class DataFetchTask extends AsyncTask<Void, Void, String> {

    /**
     * Set in doInBackground and read in onPostExecute, which runs after it; a cache hit counts as
     * success too.
     */
    private ReadCallback callback;
    private HttpURLConnection connection;
    boolean success = false;
    /**
     * Starts empty because the server path appends to it, so each task instance is meant to be
     * executed only once.
     */
    private String result = "";
    private String key;
    @SuppressLint("StaticFieldLeak")
    private Context context;

    /**
     * Only opens the connection object here; no data is read until doInBackground runs on the
     * background thread.
     */
    public DataFetchTask(final Context context, String url, String key, ReadCallback callback) {
        this.callback = callback;
        this.key = key;
        this.context = context;
        Log.e("url", url);
        try {
            connection = (HttpURLConnection) (new URL(url)).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached data for the key while it is still valid. Otherwise the data is read
     * line by line from the connection, collected in a {@code String} object and cached.
     * On a read error the error message is returned instead.
     *
     * @param params is a {@code Void} array which is not used in this operation
     * @return the data as {@code String} object
     */
    @Override
    protected String doInBackground(Void... params) {


        // Only these four keys can be served from the cache, each only while its own stored date
        // check passes; any other key always goes to the server.
        if (key.equals(context.getString(R.string.key_shop)) && PreferenceUtills.getInstance(context).IsValidShopDate()) {
            Log.e(key, "local ");
            result = PreferenceUtills.getInstance(context).getShopData();
            success = true;

        } else if (key.equals(context.getString(R.string.key_menu_promotion)) && PreferenceUtills.getInstance(context).IsValidMenuPramotionDate()) {
            Log.e(key, "local ");
            result = PreferenceUtills.getInstance(context).getMenuPromotionData();
            success = true;
        } else if (key.equals(context.getString(R.string.key_exit_pramotion)) && PreferenceUtills.getInstance(context).IsValidExitPramotionDate()) {
            Log.e(key, "local ");
            result = PreferenceUtills.getInstance(context).getExitPromotionData();
            success = true;

        } else if (key.equals(context.getString(R.string.key_offer_appList)) && PreferenceUtills.getInstance(context).IsValidAppListDate()) {
            Log.e(key, "local ");
            result = PreferenceUtills.getInstance(context).getAppListData();
            success = true;
        } else {

            Log.e(key, "server");

            BufferedReader reader = null;
            try {
                // Server path: reached when the key has no valid cached copy.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    // Lines are joined with no separator, so line breaks in the response are
                    // dropped.
                    result += inputLine;
                }
                success = true;
                reader.close();

            } catch (MalformedURLException e) {
                Log.e(key, "mall " + e.getLocalizedMessage());
                // On failure the exception message replaces the partly read text; it may be null,
                // and that reaches onFailRead as the message.
                result = e.getLocalizedMessage();
                success = false;
            } catch (IOException e) {
                Log.e(key, "i0 " + e.getLocalizedMessage());
                result = e.getLocalizedMessage();
                success = false;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Only a complete, successful read is cached, so a failed fetch never overwrites
            // earlier cached data.
            if (success) {
                // CacheWriter stores nothing for keys it does not know, so such keys are fetched
                // again on every run.
                CacheWriter.save(context, result, key);
            }
        }

        return result;
    }

    // As the onPostExecute is going to run on Main thread, which is why
    // we are passing the result String to the Main thread
    // Using the callback.onSuccessRead(result, key)/callback.onFailRead(key, result)
    @Override
    protected void onPostExecute(String result) {

        Log.e("res", result + "innnnn");
        if (!success) {
            callback.onFailRead(key, result);
        } else {
            callback.onSuccessRead(result, key);
        }
        super.onPostExecute(result);
    }
}
