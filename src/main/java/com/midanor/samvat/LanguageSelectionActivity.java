/*
 * Language picker that stores the chosen code ("en" or "mr") through LocaleHelper and restarts
 * MainActivity. onCreate reads the "status" extra, which defaults to true. When status is true and
 * the home-first flag is false, the screen forwards to MainActivity at once. changeLanguage stores
 * the choice, navigates, and then queues one-time redraws of both widget types. When status is
 * false, navigateToMain also clears the stored horoscope validity dates, horoscope data and the
 * calendar repository.
 */
package com.midanor.samvat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.midanor.samvat.radio.MusicService;
import com.midanor.samvat.samvat.binding.ActivityLanguageSelectionBinding;
import com.midanor.samvat.utills.LocaleHelper;
import com.midanor.samvat.utills.PreferenceUtills;
import com.qualetec.horoscope_lib.repository.HoroscopeRepository;
import com.samvat.marathicalander.R;

import java.util.Arrays;

public class LanguageSelectionActivity extends AppCompatActivity implements ViewClickListener {

    Boolean lockBack=false;
    ActivityLanguageSelectionBinding binding;
    ObservableText viewModel;
    ProgressDialog progressDialog;
    private boolean statusExtra;
    /**
     * Keeps the "local_Notification" extra from the launching intent so navigateToMain can forward
     * it.
     */
    private String localNotification = null;

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private void readNotificationIntent(){
        if (getIntent() != null && getIntent().getStringExtra("local_Notification") != null) {
            localNotification = getIntent().getStringExtra("local_Notification");
        }
    }

    /**
     * The cached data is cleared before MainActivity is started. The promotion dates and the
     * home-first flag are reset on every call.
     */
    private void navigateToMain() {

        if(!statusExtra){
            PreferenceUtills.getInstance(LanguageSelectionActivity.this).
                    setValidDailyHoroDate(null);
            PreferenceUtills.getInstance(LanguageSelectionActivity.this).
                    setValidMonthlyHoroDate(null);
            PreferenceUtills.getInstance(LanguageSelectionActivity.this).
                    setValidYearlyHoroDate(null);
            HoroscopeRepository.getInstance().clearData(CalendarApplication.getAppContext());
            CalendarRepository.getInstance().clear();
        }

        PreferenceUtills.getInstance(LanguageSelectionActivity.this).setValidExitPramotionDate(null);
        PreferenceUtills.getInstance(LanguageSelectionActivity.this).
                setValidmenuPramotionDate(null);
        PreferenceUtills.getInstance(LanguageSelectionActivity.this).setIsHomeFirst(false);

        Intent  intent = new Intent(this, MainActivity.class);

        // Only the value "fasting" is forwarded; any other value of the extra is dropped.
        if (localNotification != null && localNotification.equals("fasting")) {
            intent.putExtra("local_Notification", "fasting");
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // If the shared isRadioPlaying flag is set, MusicService is stopped and a toast tells the
        // user to start the radio again.
        if(CalendarApplication.isRadioPlaying) {
            stopService(new Intent(this,
                    MusicService.class));


            Toast.makeText(this, "Please start radio again.Radio" +
                    " stopped due to language selection!", Toast.LENGTH_SHORT).show();

        }
        startActivity(intent);
        finish();

    }

    /**
     * Both requests share the same input data. beginWith with a list makes them the parallel first
     * stage of one continuation with nothing chained after it. Neither is unique work, so each
     * language change queues two more jobs.
     */
    private void enqueueWidgetWork() {

        Data.Builder data = new Data.Builder();
        //pass some variable to be used in worker class
        data.putBoolean("update_widget", true);

        OneTimeWorkRequest.Builder refreshDataBuilder = new OneTimeWorkRequest.Builder(PanWidgetUpdateWorker.class).setInputData(data.build());
        OneTimeWorkRequest refreshDataWork = refreshDataBuilder
                .build();


        OneTimeWorkRequest.Builder refreshDataBuilderGrid = new OneTimeWorkRequest.Builder(GridWidgetUpdateWorker.class).setInputData(data.build());
        OneTimeWorkRequest refreshDataWorkGrid = refreshDataBuilderGrid
                .build();

        WorkManager.getInstance(CalendarApplication.getAppContext()).beginWith(
                Arrays.asList(refreshDataWork,refreshDataWorkGrid)).enqueue();

    }
    public void changeLanguage(String lang)
    {
        // The language is persisted before navigateToMain starts MainActivity. The dialog stays up
        // until onDestroy dismisses it after finish.
        progressDialog.show();
        LocaleHelper.persist(this,lang);
        viewModel.setText(LocaleHelper.getPersistedData(this));
        navigateToMain();
        enqueueWidgetWork();
    }

    @Override
    protected void attachBaseContext(Context base) {
        Log.e("LanguageSelectionActivi","attachBaseContext: ");
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
    @Override
    public void onBackPressed() {
        if(!lockBack)
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // tv_en and tv_mr pass "en" and "mr" to changeLanguage; iv_close closes the screen without
        // changing the language.
        if (view.getId() == R.id.tv_en) {
            Log.e("in", "tv_en" );
            changeLanguage("en");
        } else if (view.getId() == R.id.tv_mr) {
            changeLanguage("mr");
        } else if (view.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(lockBack)
            return;
        readNotificationIntent();

        binding = (ActivityLanguageSelectionBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_language_selection);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_please_wait));
        binding.setClickListener(this);
        viewModel = new ObservableText();
        viewModel.setText(LocaleHelper.getPersistedData(this));
        binding.setViewModel(viewModel);

        // A launch without the extra forwards automatically when IsHomeFirst is false. A launch
        // with status false always shows the picker and makes navigateToMain clear the cached
        // horoscope and calendar data.
        statusExtra = getIntent().getBooleanExtra("status", true);
        if (statusExtra && !PreferenceUtills.getInstance(this).IsHomeFirst()) {
            navigateToMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from leaking its window once the
        // activity is destroyed.
        dismissProgress();

    }
}
