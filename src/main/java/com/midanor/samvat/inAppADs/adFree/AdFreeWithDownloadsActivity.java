/*
 * Screen that grants ad-free use once a listed set of apps is installed. On each resume it shows a
 * loader, waits one second, then loads the list through AppListLoader, which reports back to
 * onSuccessRead or onFailRead. The JSON "apps" array is parsed into items, and each item is marked
 * installed or not while downloadCont counts the installed ones against total. displayApplist then
 * shows the list through appList_adapter, or, once every app is installed, shows the redeem
 * button. Redeeming saves the ad-free flags and returns RESULT_OK to the caller.
 */
package com.midanor.samvat.inAppADs.adFree;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midanor.samvat.BaseActivity;
import com.midanor.samvat.ads.AdPreferences;
import com.midanor.samvat.appdata.AppListLoader;
import com.midanor.samvat.appdata.ReadCallback;
import com.midanor.samvat.utills.Utility;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.samvat.marathicalander.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdFreeWithDownloadsActivity extends BaseActivity implements ReadCallback, ButtonClick_Listner,
        View.OnClickListener, DownloadsCallBack {
    private ArrayList<AppDownoladOffer_item> applist = new ArrayList<>();
    RecyclerView recyclerView;
    CircularProgressBar circularProgressBar;
    LinearLayout ly_content;
    TextView tv_load;

    Button bt_redem;
    TextView tv_count;
    /**
     * downloadCont counts listed apps already installed; total is the size of the last parsed
     * list.
     */
    int downloadCont, total;
    /**
     * This Handler is bound to the main thread's looper, because it is created with the activity;
     * it delays the list load.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_free_with_downloads);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        tv_count = findViewById(R.id.tv_count);
        tv_load = findViewById(R.id.tv_loading);
        bt_redem = findViewById(R.id.bt_redem);
        ly_content = findViewById(R.id.ly_content);
        bt_redem.setOnClickListener(this);
        findViewById(R.id.iv_cancle).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets the screen and reloads, so coming back from an install link recounts
        // the installed apps.
        ly_content.setVisibility(View.GONE);
        tv_load.setVisibility(View.VISIBLE);
        circularProgressBar.setIndeterminateMode(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDownloadAppList();
            }
        }, 1000);
        // The reset runs before the delayed load, which fires a second later on the same thread,
        // so the count starts from zero.
        downloadCont = 0;
    }

    @Override
    protected void onPause() {
        // Dropping pending callbacks keeps a paused screen from starting the load.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onSuccessRead(String message, String status) {
        Gson mapper = new Gson();
        // Clearing the list avoids duplicate rows on reload; the counter is reset in onResume
        // instead.
        applist.clear();
        try {
            // Expects an object holding an "apps" array; getString returns each element's JSON
            // text for Gson to map.
            JSONArray array = new JSONObject(message).getJSONArray("apps");
            total = array.length();
            for (int i = 0; i < array.length(); i++) {
                String jsonString = array.getString(i);
                AppDownoladOffer_item listdatum = mapper.fromJson(jsonString, AppDownoladOffer_item.class);
                Log.e("app list ", listdatum.toString());
                if (Utility.appInstalledOrNot(listdatum.getPackagename(), this)) {
                    downloadCont++;
                    listdatum.setInstallStatus(true);
                } else {
                    listdatum.setInstallStatus(false);
                }
                applist.add(listdatum);
            }
            displayApplist();
        } catch (JSONException ex) {
            ex.printStackTrace();
            // A parse failure is handed on to onFailRead.
            onFailRead(status, ex.getLocalizedMessage());
        }
    }

    private void displayApplist() {
        // The list stays pending while any app is missing; a total of zero counts as completed.
        if (downloadCont < total) {
            downloadsPending();
        } else {
            downloadsCompleted();
        }
        circularProgressBar.setIndeterminateMode(false);
        // This is an integer percentage of installed apps: 2 of 5 gives 40 and 1 of 3 gives 33,
        // while an empty list gives 100 instead of dividing by zero.
        int value = total > 0 ? 100 * downloadCont / total : 100;
        circularProgressBar.setProgressWithAnimation(value);
        tv_load.setVisibility(View.GONE);
    }

    private void getDownloadAppList() {
        AppListLoader loader = new AppListLoader(this, this);
        loader.load();
    }

    @SuppressLint("SetTextI18n")
    private void showData() {
        ly_content.setVisibility(View.VISIBLE);
        bt_redem.setVisibility(View.GONE);
        tv_count.setText(downloadCont + "/" + total);
        recyclerView = findViewById(R.id.rv_content);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        appList_adapter adapter = new appList_adapter(applist, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailRead(String message, String status) {
        // Stops the spinner and puts the message in the loading text; the content stays hidden.
        circularProgressBar.setIndeterminateMode(false);
        tv_load.setText("Something Went Wrong");
    }

    @Override
    public void installButton_click(String url) {
        // A null link shows an error toast; otherwise the URL is passed through
        // Utility.getProperUrl before it is opened.
        if (url != null) {
            Utility.gotoLink(Utility.getProperUrl(url), this);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_redem) {
            // Redeem saves the ad-free flags with type "downloads" and returns RESULT_OK, which
            // makes AdFreeActivity close as well.
            AdPreferences.getInstance(this).setAdFree(true);
            AdPreferences.getInstance(this).setFirstRun(false);
            AdPreferences.getInstance(this).setAdFreeType("downloads");
            setResult(RESULT_OK);
            finish();
        } else if(v.getId() == R.id.iv_cancle){
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadsCompleted() {
        // With every app installed, this shows the full count and the redeem button and hides the
        // list.
        tv_count.setText(downloadCont + "/" + total);
        bt_redem.setVisibility(View.VISIBLE);
        ly_content.setVisibility(View.GONE);
    }

    @Override
    public void downloadsPending() {
        showData();
    }
}
