/*
 * Collects birth details into a KundaliProfile, sells a birth-chart PDF through an in-app
 * purchase, asks ChartApi for the chart and fetches the returned PDF with the system
 * DownloadManager before opening it in a viewer. On a first request, control goes requestPdf →
 * queryProductDetails → querySkuDetailsSuccess → launchPurchaseFlow → onSuceessPurchase →
 * acknowledge → acknowledge_success → uploadProfile → PdfDownloadCallback.onSuccess → downloadPdf
 * → downloadReceiver → openPdf. The flags isEmpty, purchaseDone, purchasePending and
 * acknowledging, together with the profile JSON kept in PreferenceUtills.birthChartDetails, decide
 * which step a later requestPdf or loadSavedProfile resumes from after a lost connection.
 * resetForm clears the form, these flags and the stored JSON once the PDF has been handed to a
 * viewer or opening it fails. The download receiver is registered in initComponents and
 * unregistered in onDestroy, so the two calls must stay paired.
 */
package com.midanor.samvat.birth_chart_buy

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.midanor.samvat.AppLogger
import com.midanor.samvat.ViewClickListener
import com.midanor.samvat.analytics.AnalyticsLogger
import com.midanor.samvat.billing.BillingErrorListener
import com.midanor.samvat.billing.BillingManager
import com.midanor.samvat.billing.ProductQueryListener
import com.midanor.samvat.billing.PurchaseAcknowledgeListener
import com.midanor.samvat.birth_chart_buy.api.ApiCallback
import com.midanor.samvat.birth_chart_buy.api.ChartApi
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfile
import com.midanor.samvat.birth_chart_buy.dataclass.KundaliProfileResponse
import com.midanor.samvat.kundali.data.network.models.response.Candidate
import com.midanor.samvat.kundali.ui.profiles.PlaceSearchActivity
import com.midanor.samvat.samvat.ViewIds
import com.midanor.samvat.samvat.binding.ActivityBirthChartDownloadBinding
import com.midanor.samvat.utills.PreferenceUtills
import com.midanor.samvat.utills.Utility
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.samvat.marathicalander.R
import java.io.File
import java.util.Calendar

/**
 * The activity is its own billing error listener, its own click listener for the data-bound views
 * and its own date and time picker callback, so onClick, onDateSet, onTimeSet and BillingError all
 * run on this instance.
 */
class BirthChartDownloadActivity : AppCompatActivity(), BillingErrorListener,
    ViewClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private lateinit var binding: ActivityBirthChartDownloadBinding
    private var billingManager: BillingManager? = null
    private var purchaseListener: ProductQueryListener? = null
    /**
     * Set true only by resetForm and set false after a purchase or when a profile is saved for a
     * retry. While it is false, a back press asks for confirmation and requestPdf may resume an
     * earlier purchase.
     */
    private var isEmpty: Boolean = false
    /**
     * Becomes true in onSuceessPurchase. Together with a false isEmpty, it makes requestPdf skip
     * the product query and reuse the stored purchases.
     */
    private var purchaseDone: Boolean = false
    /**
     * Both acknowledge callbacks set this to true. Once it is set and purchaseDone is true,
     * requestPdf reloads the saved profile instead of acknowledging again.
     */
    private var purchasePending: Boolean = false
    /**
     * requestPdf sets this to true only when it re-acknowledges an earlier purchase, so
     * acknowledge_success uploads the stored profile instead of the live form.
     */
    private var acknowledging: Boolean = false
    private var acknowledgeListener: PurchaseAcknowledgeListener? = null
    /**
     * Holds the id read from the latest completion broadcast, which the receiver then passes to
     * its DownloadManager query.
     */
    private var downloadId: Long = 0

    /**
     * Assigned by the download receiver just before openPdf runs. A later grant for request code 2
     * reads it again to retry opening the file.
     */
    private lateinit var pdfFile: File
    /**
     * Holds only the night-mode bits, captured once in onCreate. Every view colour below compares
     * it with UI_MODE_NIGHT_YES to pick white or black text.
     */
    private var uiMode: Int = 0
    /**
     * Decoded from preferences by loadSavedProfile and then passed to uploadProfile.
     */
    private var savedProfile : KundaliProfile ?= null

    /**
     * Profile under edit. The pickers, both spinners, the gender radio group and the place search
     * result fill its fields.
     */
    private lateinit var birthProfile: KundaliProfile

    companion object {
        /**
         * Marks results coming back from PlaceSearchActivity so that onActivityResult reads only
         * those.
         */
        private const val PROFILE_REQUEST_CODE = 100
    }

    /**
     * Assigned through setPurchases in onSuceessPurchase. The resume branch of requestPdf reads
     * its first element.
     */
    private lateinit var purchases: MutableList<Purchase>

    private var analytics: AnalyticsLogger? = null
    /**
     * Matches only DownloadManager completion broadcasts, whichever download finished.
     */
    private val downloadFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

    /**
     * On each completion, looks up the broadcast's download among successful downloads, takes its
     * local URI, reports success and opens the file.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("Range")
        override fun onReceive(
            context: Context?,
            intent: Intent?
        ) {
            var pdfLocation: Uri? = null
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                // An intent without the extra yields id 0.
                downloadId = intent!!.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID,
                    0
                )
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                // Because the query is restricted to successful downloads, a failed download
                // returns an empty cursor and pdfLocation stays null.
                query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                val manager =
                    context!!.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val cursor = manager.query(query)
                // moveToFirst is false for an empty cursor, so the count and status checks below
                // only repeat the query's filter.
                if (cursor.moveToFirst()) {
                    if (cursor.count > 0) {
                        val status: Int =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {

                            // Retrieve Uri String That Contains Downloaded File Path
                            val uriString =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                            // Create Uri Object From The Downloaded File's Path
                            pdfLocation = Uri.parse(uriString)
                        }
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close()
            }
            // Returns without any toast or UI change when the action differs or no successful row
            // exists, so the progress bar keeps its current state.
            if (pdfLocation == null) return
                Toast.makeText(
                    this@BirthChartDownloadActivity,
                    "Birth file downloaded successfully\nCheck-Download/Samvath_PDF",
                    Toast.LENGTH_SHORT
                ).show()
            analytics?.logClickEvent(0, "pdf_home_downloaded")

            // Only the path part of the URI is kept. For a file URI, that part is the path on
            // disk.
            pdfFile = File(pdfLocation.path)

                // openPdf checks read permission first and may defer the open until the permission
                // result arrives.
                openPdf(pdfFile)

        }
    }

    /**
     * The order of the calls below matters. initComponents creates birthProfile, the billing
     * manager and the receiver before loadSavedProfile may start an upload, and the views are
     * wired last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_birth_chart_download)
        // Masking drops every configuration bit except the night flag, so uiMode equals
        // UI_MODE_NIGHT_YES only in dark theme.
        uiMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        initComponents()
        // Runs at every launch, so a profile saved after a paid but unfinished request is uploaded
        // again without any tap.
        loadSavedProfile()
        initCallbacks()
        setupListeners()
    }

    // Initialize all components
    private fun initComponents() {
        analytics = AnalyticsLogger(this)
        birthProfile = KundaliProfile()
        billingManager = BillingManager(this)
        // Completion broadcasts reach this activity only between this call and the unregister call
        // in onDestroy.
        registerReceiver(downloadReceiver, downloadFilter)
    }

    /**
     * Builds the two listener objects that are later handed to BillingManager. Both are cleared in
     * onDestroy.
     */
    private fun initCallbacks() {
        // Billing purchase listener setup
        purchaseListener =
            object : ProductQueryListener {
                // Called when the product query yields nothing. It restores the button and logs a
                // cancel event, and shows a toast only for ITEM_ALREADY_OWNED. A null result
                // leaves the progress bar showing.
                override fun querySkuDetailsEmpty(billingResult: BillingResult?) {
                    if (billingResult != null) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                            binding.progressBar.visibility = View.GONE
                            binding.tvGetPdf.visibility = View.VISIBLE
                            analytics?.logClickEvent(0, "pdf_payement_cancel")
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.tvGetPdf.visibility = View.VISIBLE
                            analytics?.logClickEvent(0, "pdf_payement_cancel")
                        }
                    }
                }

                override fun querySkuDetailsSuccess(
                    billingResult: BillingResult?,
                    list: MutableList<SkuDetails>?
                ) {
                    // Uses only the first SkuDetails, because requestPdf queries a single product
                    // key. A null list passes null on to launchPurchaseFlow.
                    var skudetails = list?.get(0)
                    // Inside the object expression, `this` is the ProductQueryListener itself, so
                    // this same listener receives the purchase result.
                    billingManager?.launchPurchaseFlow(
                        this@BirthChartDownloadActivity,
                        skudetails,
                        this
                    )
                }

                override fun onSuceessPurchase(
                    billingResult: BillingResult?,
                    purchases: MutableList<Purchase>?
                ) {
                    // The profile JSON is stored before acknowledging, so loadSavedProfile can
                    // still upload it if the acknowledgement or the upload is cut off.
                    PreferenceUtills.getInstance(this@BirthChartDownloadActivity).birthChartDetails = toJson(birthProfile)
                    if (!Utility.isOnline(this@BirthChartDownloadActivity)) {
                        binding.progressBar.visibility = View.GONE
                        binding.tvGetPdf.visibility = View.VISIBLE
                    }
                    // Only the first purchase in the list is acknowledged.
                    purchases?.get(0)?.let { acknowledge(it) }
                    isEmpty = false
                    purchaseDone = true

                    // Kept so that a later requestPdf can acknowledge the same purchase again.
                    purchases?.let { setPurchases(it) }
                }
            }
        acknowledgeListener = object : PurchaseAcknowledgeListener {
            // Marking the purchase as pending sends the next requestPdf to the branch that reloads
            // the saved profile.
            override fun acknowledge_fail() {
                setPurchasePending(true)
                binding.progressBar.visibility = View.GONE
                binding.tvGetPdf.visibility = View.VISIBLE
                analytics?.logClickEvent(0, "pdf_payment_failure")
                Toast.makeText(
                    applicationContext,
                    getString(R.string.purchase_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun acknowledge_success(
                value: Purchase?,
                billingResult: BillingResult?
            ) {
                // When requestPdf started the acknowledgement, the profile comes from preferences.
                // On a first purchase, the current form profile is uploaded directly.
                if (acknowledging) {
                    loadSavedProfile()
                } else
                    uploadProfile(birthProfile)
                // Set after either upload path, so any later tap reloads the stored profile
                // instead of acknowledging again.
                setPurchasePending(true)
            }
        }
    }

    // Set up UI listeners for user interactions
    private fun setupListeners() {
        // Both gender labels start grey because no radio button is checked yet.
        binding.male.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.quantum_grey600
            )
        )
        binding.female.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.quantum_grey600
            )
        )

        // The layout's click bindings call onClick on this activity.
        binding.setClickListener(this)

        // onGenderChanged receives the activity explicitly and reaches its binding and profile
        // through that reference.
        binding.rgGender.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(this, group, checkedId)
        }

        setupChartStyleSpinner()
        setupLanguageSpinner()
    }


    // Initialize spinner for language selection
    private fun setupLanguageSpinner() {
        // After the hint is inserted at index 0, the spinner position n maps to items[n]. For
        // example, position 1 is the English label.
        val items= mutableListOf(
            getString(R.string.english),
            getString(R.string.telugu),
            getString(R.string.bengali),
            getString(R.string.tamil),
            getString(R.string.marathi),
            getString(R.string.malayalam),
            getString(R.string.kannada),
            getString(R.string.hindi)

        )
        // Inserting the hint moves the eight languages to positions 1 to 8.
        items.add(0, getString(R.string.hint_language_selection))
        val adapter = object : ArrayAdapter<String>(this, R.layout.birth_spinner_item, items) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.setTypeface(view.typeface, Typeface.BOLD)

                // Real options get a background and text colour chosen by theme, while the hint
                // row stays light grey below.
                if(position != 0){
                    if(uiMode == Configuration.UI_MODE_NIGHT_YES){
                        val cd = ColorDrawable(Color.parseColor("#000000"))
                        view.setBackground(cd)
                        view.setTextColor(Color.parseColor("#FFFFFF"))
                    }else{
                        val cd = ColorDrawable(Color.parseColor("#fdf1f1"))
                        view.setBackground(cd)
                        view.setTextColor(Color.parseColor("#000000"))

                    }

                }


                if(position == 0){

                    view.setTextColor(Color.LTGRAY)

                }

                return view
            }

            // Returning false for position 0 keeps the hint from being picked in the dropdown. The
            // spinner still shows the hint at start because position 0 is its initial selection.
            override fun isEnabled(position: Int): Boolean {
                // Disable the first item (hint view)
                return position != 0
            }
        }
        binding.spLanguage.adapter = adapter
        binding.spLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Also fires for the initial selection at position 0. Nothing happens when no view is
            // passed.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val itemId: Int
                 if(view!= null){
                     if(position!=0) {
                         val itemBirthChartStyle = items[position]
                         // Converts the chosen label into the language code stored on
                         // birthProfile.
                         applyLanguage(itemBirthChartStyle)

                          itemId = if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                              R.color.white
                          } else {
                              R.color.black
                          }
                     }else{
                         // The hint keeps the grey used for unset fields.
                         itemId = R.color.quantum_grey600

                     }

                    // Recolours the closed spinner's own text view, not the dropdown rows.
                    setViewTextColor(view,ContextCompat.getColor(this@BirthChartDownloadActivity,itemId))
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.d("No selection", "Nothing Selected")
            }


        }

    }

    // Initialize spinner for Birth Chart Styles selection
    private fun setupChartStyleSpinner() {
        // Same hint-first layout as the language spinner, so position n maps to items[n].
        val items= mutableListOf(
            getString(R.string.chart_style_north_indian),
            getString(R.string.chart_style_south_indian),
            getString(R.string.chart_style_east_indian)

        )
        items.add(0, getString(R.string.Birth_chart_style))
        val adapter = object : ArrayAdapter<String>(this, R.layout.birth_spinner_item, items) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.setTypeface(view.typeface, Typeface.BOLD)

                if(position != 0){
                    if(uiMode == Configuration.UI_MODE_NIGHT_YES){
                        val cd = ColorDrawable(Color.parseColor("#000000"))
                        view.setBackground(cd)
                        view.setTextColor(Color.parseColor("#FFFFFF"))
                    }else{
                        val cd = ColorDrawable(Color.parseColor("#fdf1f1"))
                        view.setBackground(cd)
                        view.setTextColor(Color.parseColor("#000000"))

                    }

                }


                if(position == 0){

                    view.setTextColor(Color.LTGRAY)

                }

                return view
            }

            override fun isEnabled(position: Int): Boolean {
                // Disable the first item (hint view)
                return position != 0
            }
        }
        binding.spChartStyle.adapter = adapter
        binding.spChartStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val itemId: Int
                if(view!= null){

                    if(position!=0) {
                        val itemBirthChartStyle = items[position]
                        // Stores the localized display label itself, not a code. requestPdf later
                        // overwrites it from the spinner's selected item.
                        birthProfile.chart_style = itemBirthChartStyle

                        itemId = if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                            R.color.white
                        } else {
                            R.color.black
                        }
                    }else{
                        itemId = R.color.quantum_grey600

                    }

                    setViewTextColor(view,ContextCompat.getColor(this@BirthChartDownloadActivity,itemId))
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.d("No selection", "Nothing Selected")
            }


        }

    }

    // Handle gender selection change
    private fun onGenderChanged(activity: BirthChartDownloadActivity, group: RadioGroup, checkedId: Int) {
        // resetForm's clearCheck reports -1 here. Clearing gender then makes isFormComplete and
        // showValidationError treat gender as missing.
        if (checkedId == -1) {
            activity.birthProfile.gender = ""
            activity.binding.male.setTextColor(ContextCompat.getColor(activity, R.color.quantum_grey600))
            activity.binding.female.setTextColor(ContextCompat.getColor(activity, R.color.quantum_grey600))
            return
        }
        // The branch returns the label of the unchecked button, which is greyed after the checked
        // one is coloured.
        val genderView = if (checkedId == R.id.male) {
            activity.birthProfile.gender = activity.getString(R.string.male)
            if(uiMode == Configuration.UI_MODE_NIGHT_YES) {
                activity.binding.male.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }else{
                activity.binding.male.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
            activity.binding.female
        } else {
            activity.birthProfile.gender = activity.getString(R.string.female)
            if(uiMode == Configuration.UI_MODE_NIGHT_YES) {
                activity.binding.female.setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else{
                activity.binding.female.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
            activity.binding.male
        }

        genderView.setTextColor(ContextCompat.getColor(activity, R.color.quantum_grey600))
    }

    /**
     * Only TextViews are recoloured, and any other view is left unchanged.
     */
    private fun setViewTextColor(view: View, color: Int) {
        view.let {
            if (it is TextView) {
                it.setTextColor(color)
            }
        }
    }

    private fun applyLanguage(selectedLanguage: String) {
        // Matches against the strings from getString, so the spinner labels and these branches
        // come from the same resources. For example, picking the Telugu label stores "te". A label
        // with no branch leaves the language unchanged.
        when (selectedLanguage) {
            getString(R.string.english) -> {
                birthProfile.language = "en"
            }
            getString(R.string.telugu) -> {
                birthProfile.language = "te"
            }
            getString(R.string.bengali) -> {
                birthProfile.language = "bn"
            }

            getString(R.string.marathi) -> {
                birthProfile.language = "ma"
            }
            getString(R.string.hindi) -> {
                birthProfile.language = "hi"
            }
            getString(R.string.gujarati) -> {
                Toast.makeText(
                    this,
                    "${getString(R.string.hint_language_selection)}\n${getString(R.string.no_support_language_2)}",
                    Toast.LENGTH_SHORT).show()
                birthProfile.language = "gu"
            }
            getString(R.string.kannada)  -> {
                birthProfile.language = "kn"
            }
            getString(R.string.tamil) -> {
                birthProfile.language = "ta"
            }
            getString(R.string.malayalam)-> {
                birthProfile.language = "ml"
            }
            getString(R.string.odia) -> {
                Toast.makeText(
                    this,
                    "${getString(R.string.hint_language_selection)}\n${getString(R.string.no_support_language_2)}",
                    Toast.LENGTH_SHORT).show()
                birthProfile.language = "en"
            }
        }
    }

    // ViewClickListener implementation

    // Handle click events for various UI elements
    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. Clicks on views with any other id, or a null view,
        // do nothing.
        when (view?.id) {
            R.id.tv_ed_birthplace -> openPlaceSearch()
            R.id.tv_getPdf -> requestPdf()
            R.id.tv_ed_time -> showTimePicker()
            R.id.iv_exit -> showExitDialog()
            R.id.tv_ed_date -> showDatePicker()
            R.id.btn_sample -> openSample()
        }
    }

    // UI update functions
    private fun showSnackbar(message: String) {
        // The duration of 500 is a custom value in milliseconds rather than one of the LENGTH
        // constants.
        Snackbar.make(binding.root, message, 500).show()
    }


    private fun showDatePicker() {
        // Before the picker opens, shows a snackbar for the first missing field in the order
        // gender, name, date, place.
        showValidationError()
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The picker opens on today's date, and the chosen value arrives in onDateSet.
        val datePickerDialog = DatePickerDialog(this, this, year, month, day)
        datePickerDialog.show()
    }


    private fun showTimePicker() {
        showValidationError()
        // Opens at 00:00 in 24-hour mode, and the chosen value arrives in onTimeSet.
        val timePickerDialog = TimePickerDialog(this, this, 0, 0, true)
        timePickerDialog.show()
    }

    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.exit_msg))
        // The dialog cannot be dismissed by tapping outside it. Only yes exits, and no just closes
        // the dialog.
        builder.setCancelable(false)
        builder.setPositiveButton(this.getString(R.string.lbl_yes)) { _: DialogInterface?, _: Int ->
            exitActivity()
        }
        builder.setNegativeButton(
            this.getString(R.string.lbl_no)
        ) { dialog: DialogInterface, _: Int -> dialog.cancel() }
        val alertDialog = builder.create()
        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing) alertDialog.show()
    }

    // Permission and storage handling
    private fun hasReadStoragePermission(): Boolean {
        // Below API 23, storage permissions are granted at install time, so the method returns
        // true. Otherwise, a missing grant starts a request with code 2 and returns false at once.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    2
                )
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    private fun hasWriteStoragePermission(): Boolean {
        // Same pattern as the read check, but with request code 1, whose grant reruns requestPdf.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSIONS", "Permission is revoked")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
                false
            } else {
                Log.v("PERMISSIONS", "Permission is granted")
                true
            }
        } else {
            true
        }
    }

    // Open the downloaded PDF
    private fun openPdf(pdfFile: File) {
        // When read permission is still pending, the form is reset below, and a later grant
        // reopens the file through onRequestPermissionsResult. When the file does not exist,
        // nothing in this method runs.
        if (hasReadStoragePermission()) {
            if (pdfFile.exists()) {
                try {
                    AppLogger.log("onClickFile", pdfFile.absolutePath)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Before API 24, a plain file URI is passed. From API 24 on, a content URI
                    // comes from FileProvider, and its authority must match the provider declared
                    // for the app.
                    val path =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(pdfFile)
                        else FileProvider.getUriForFile(
                            this,
                            "com.samvat.marathicalander.fileprovider",
                            pdfFile
                        )
                    AppLogger.log("onClickFile", path.path + "  " + path.authority)
                    intent.setDataAndType(path, "application/pdf")
                    // The viewer activity is not kept in the back stack once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    // Lets the receiving viewer read the content URI without its own storage
                    // permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                    // The form and all purchase state are cleared once a viewer is launched, so
                    // the next chart needs a new purchase.
                    resetForm()
                    binding.progressBar.visibility = View.GONE
                    binding.tvGetPdf.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this,
                        "No application available to view this file",
                        Toast.LENGTH_SHORT
                    ).show()
                    resetForm()
                    binding.progressBar.visibility = View.GONE
                    binding.tvGetPdf.visibility = View.VISIBLE
                }
            }
        } else {
            resetForm()
            binding.progressBar.visibility = View.GONE
            binding.tvGetPdf.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant for code 1 (write) retries the whole request, and a grant for code 2 (read)
        // retries opening the stored pdfFile. Denials and empty results do nothing.
        if (grantResults.isNotEmpty() && requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("PERMISSIONS", "Permission: " + permissions[0] + "was " + grantResults[0])
                //resume tasks needing this permission
                requestPdf()
            }
        } else if (grantResults.isNotEmpty() && requestCode == 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPdf(pdfFile)
            }
        }
    }

    // Begin the purchase process for a Birth Pdf
    private fun requestPdf() {
        // The spinner replaces the button first. Each path that returns leaves it showing until a
        // callback restores the button, and the other paths reach the restore line at the end.
        binding.progressBar.visibility = View.VISIBLE
        binding.tvGetPdf.visibility = View.GONE
        if (hasWriteStoragePermission()) {
            // A purchase made in this session with no acknowledgement result yet is acknowledged
            // again. acknowledging routes the success callback to the stored profile.
            if (!isEmpty && !purchasePending && purchaseDone) {
                if (Utility.isOnline(applicationContext)) {
                    acknowledging = true
                    acknowledge(purchases.get(0))
                    return
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
                }
            } else if (!isEmpty && purchasePending && purchaseDone) {
                if (Utility.isOnline(applicationContext)) {
                    loadSavedProfile()
                    return
                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.no_net_des),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE
                }
            } else {
                // When this preference is true, the billing step is skipped and the form is
                // uploaded directly. resetForm sets it back to false.
                var pdfBuyPurchase : Boolean = PreferenceUtills.getInstance(this).pdfBuyPurchase

                if (pdfBuyPurchase == true) {
                    // Copies the selected spinner text, which is the hint label at position 0.
                    // isFormComplete then rejects position 0 anyway.
                    birthProfile.chart_style = findViewById<Spinner>(ViewIds.spinner_chart_style).selectedItem.toString()
                    birthProfile.name = binding.etName.text.toString()

                    // Time and language are not required by this check. Name, gender, place, date
                    // and chart style are.
                    if (isFormComplete() == true) {
                        if (Utility.isOnline(applicationContext)) {
                            uploadProfile(birthProfile)
                            return
                        } else {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.no_net_des),
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.progressBar.visibility = View.GONE
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.ad_profile_to_continue))
                        binding.progressBar.visibility = View.GONE

                    }


                } else {
                    birthProfile.chart_style = findViewById<Spinner>(ViewIds.spinner_chart_style).selectedItem.toString()
                    birthProfile.name = binding.etName.text.toString()

                    if (isFormComplete() == true) {
                        if (Utility.isOnline(applicationContext)) {
                            analytics?.logClickEvent(0, "pdf_home_profile_created")
                            // A single-element list, which matches querySkuDetailsSuccess reading
                            // index 0.
                            val skuList: MutableList<String> = ArrayList()
                            skuList.add(getString(R.string.birth_pdf_key))
                            // The product type "inapp" marks a one-time purchase. Results arrive
                            // in purchaseListener, and errors arrive in BillingError.
                            billingManager!!.queryProductDetails(
                                "inapp",
                                purchaseListener,
                                this,
                                skuList
                            )
                            return
                        } else {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.no_net_des),
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.progressBar.visibility = View.GONE
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.ad_profile_to_continue))
                        binding.progressBar.visibility = View.GONE

                    }
                }
            }
        } else {
            binding.progressBar.visibility = View.GONE
        }
        // Reached only by paths that did not return, which include a missing write permission. A
        // later grant for code 1 runs requestPdf again.
        binding.tvGetPdf.visibility = View.VISIBLE
    }

    //----- form ------------
    private fun resetForm() {
        // clearCheck fires onGenderChanged with -1, and the setSelection calls below fire the
        // spinner listeners that grey the hints.
        binding.rgGender.clearCheck()
        binding.etName.text.clear()
        binding.tvEdBirthplace.text = ""
        binding.tvEdDate.text = ""
        binding.tvEdTime.text = ""
        binding.spChartStyle.setSelection(0)
        binding.spLanguage.setSelection(0)
        isEmpty = true
        // "EMPTY" is the marker loadSavedProfile treats as no saved profile, the same as null.
        PreferenceUtills.getInstance(this).birthChartDetails ="EMPTY"
        PreferenceUtills.getInstance(this).setPdfBuyPurchase(false)
        purchasePending=false
        purchaseDone=false
        acknowledging=false
    }

    /**
     * True only when name, gender, place text and date text are non-empty and a chart style other
     * than the hint is selected.
     */
    private fun isFormComplete() =
        !TextUtils.isEmpty(binding.etName.text.toString()) && !TextUtils.isEmpty(
            birthProfile.gender
        ) &&
                !TextUtils.isEmpty(binding.tvEdBirthplace.text.toString()) && !TextUtils.isEmpty(
            binding.tvEdDate.text.toString()
        ) &&
                binding.spChartStyle.selectedItemPosition != 0


    // Process user confirmation for exiting the activity
    private fun exitActivity() {
        // The back-click event is logged only while a profile or purchase is in progress.
        if (!isEmpty) {
            analytics?.logClickEvent(0, "pdf_home_back_click")
        }
        finish()
    }

    // Validate form fields and provide appropriate error messages
    private fun showValidationError() {
        // The first failing check wins. A day of -1 counts as no date, and a null place counts as
        // no place. When every check passes, the method returns without a snackbar.
        val errorMessage: String = when {
            TextUtils.isEmpty(birthProfile.gender) -> resources.getString(R.string.select_gender)
            TextUtils.isEmpty(binding.etName.text.toString()) -> resources.getString(R.string.enter_name)
            birthProfile.day == -1 -> resources.getString(R.string.select_dob)
            birthProfile.place == null -> resources.getString(R.string.select_place)
            else -> return
        }
        showSnackbar(errorMessage)
    }

    private fun openSample() {
        analytics?.logClickEvent(0, "pdf_sample_click");
        // The sample screen opens only while online, and otherwise a no-network toast is shown.
        if (Utility.isOnline(this)) {
            val intent = Intent(this, SampleActivity::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadSavedProfile() {
        binding.progressBar.visibility = View.VISIBLE
        binding.tvGetPdf.visibility = View.GONE
        // Any stored value other than null or "EMPTY" is taken as a profile that was paid for but
        // not yet delivered.
        if (PreferenceUtills.getInstance(this).birthChartDetails != null && PreferenceUtills.getInstance(this).birthChartDetails != "EMPTY") {
           var birthChartDetails = PreferenceUtills.getInstance(this).birthChartDetails
            savedProfile = fromJson(birthChartDetails)
            if (Utility.isOnline(this)) {
                // Returns with the spinner still visible, because PdfDownloadCallback or the
                // download receiver restores the UI later.
                uploadProfile(savedProfile!!)
                return
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.no_net_des),
                    Toast.LENGTH_SHORT
                ).show()
                binding.progressBar.visibility = View.GONE
            }

        } else {
            binding.progressBar.visibility = View.GONE

        }
        binding.tvGetPdf.visibility = View.VISIBLE

    }

    /**
     * Online, the purchase goes to BillingManager, and the outcome arrives in acknowledgeListener.
     * Offline, the form profile is saved, and isEmpty is cleared so that a later launch or tap can
     * retry.
     */
    private fun acknowledge(value: Purchase) {
        if (Utility.isOnline(this)) {
            billingManager!!.acknowledgeBirthPdfPurchase(
                value,
                acknowledgeListener
            )
        } else {
                PreferenceUtills.getInstance(this).birthChartDetails = toJson(birthProfile)
            isEmpty = false
                binding.progressBar.visibility = View.GONE
                binding.tvGetPdf.visibility = View.VISIBLE
        }
    }

    /**
     * ChartApi's result arrives in PdfDownloadCallback. When getInstance returns null, no request
     * is made and the UI is left as is.
     */
    private fun uploadProfile(profile: KundaliProfile) {
        if (Utility.isOnline(applicationContext)) {
            var chartApi = ChartApi.getInstance()
            if (chartApi != null) {
                // The callback keeps the profile for the download's file name and the activity for
                // UI updates.
                chartApi.requestChart(PdfDownloadCallback(profile, this), profile)
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_net_des),
                Toast.LENGTH_SHORT
            ).show()
                // The form's birthProfile is saved here, not the profile argument, so a later
                // loadSavedProfile retries with the form's values.
                PreferenceUtills.getInstance(this).birthChartDetails = toJson(birthProfile)
            isEmpty = false
                binding.progressBar.visibility = View.GONE
                binding.tvGetPdf.visibility = View.VISIBLE
        }
    }


    /**
     * Called from PdfDownloadCallback with the chart URL and the profile name. Completion is
     * handled by downloadReceiver, not here.
     */
    fun downloadPdf(pdf: String, name: String) {
        if (Utility.isOnline(this)){
            val request =
                DownloadManager.Request(Uri.parse(pdf))
            request.setTitle(name)
            request.setMimeType("application/pdf")
            request.setAllowedOverMetered(true)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file lands in the public Downloads folder under Samvath_PDF, named after the
            // profile name. The success toast in the receiver refers to the same folder.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                "Samvath_PDF/$name"
            )

            // The id returned by enqueue is not stored. The receiver takes the id from each
            // completion broadcast instead.
            val manager =
                getSystemService(DOWNLOAD_SERVICE) as DownloadManager?
            manager!!.enqueue(request)
        } else {
            // Offline, the profile is saved for a retry, just as in acknowledge and uploadProfile.
            PreferenceUtills.getInstance(this).birthChartDetails = toJson(birthProfile)
            isEmpty = false
            binding.progressBar.visibility = View.GONE
            binding.tvGetPdf.visibility = View.VISIBLE
        }
        }

    private fun openPlaceSearch() {
        // A date must be chosen before a place.
        if (birthProfile.day == -1) {
            showSnackbar(getResources().getString(R.string.select_dob))
        } else if (Utility.isOnline(this)) {
            val intent = Intent(this, PlaceSearchActivity::class.java)
            // The chosen place returns through onActivityResult with PROFILE_REQUEST_CODE.
            startActivityForResult(intent, PROFILE_REQUEST_CODE)
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.no_net_des),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        birthProfile.day = dayOfMonth
        // The picker's month starts at 0. For example, picking 5 March 1990 gives month 2, which
        // is stored as 3 and shown as "5/3/1990".
        birthProfile.month = month + 1
        birthProfile.year = year
        binding.tvEdDate.text = "$dayOfMonth/${month + 1}/$year"
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        birthProfile.hour = hourOfDay
        birthProfile.min = minute
        // Hour and minute are not zero-padded, so 9:05 is shown as "9:5".
        binding.tvEdTime.text = "$hourOfDay:$minute"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PROFILE_REQUEST_CODE) {
            // Results that were cancelled or carry no extras leave the form unchanged.
            if (data != null && data.extras != null && resultCode == RESULT_OK) {
                val extras = data.extras
                val place = extras!!["place"] as Candidate?
                binding.tvEdBirthplace.text = place!!.formatted_address
                if(uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    binding.tvEdBirthplace.setTextColor(ContextCompat.getColor(this, R.color.white))
                }else  binding.tvEdBirthplace.setTextColor(ContextCompat.getColor(this, R.color.black))
                birthProfile.place = place.name
                birthProfile.tzone = place.timeZone
                // When the place has no geometry or location, its coordinates are stored as null.
                birthProfile.lat =
                    if (place.geometry != null && place.geometry!!.location != null) place.geometry!!.location!!.lat else null
                birthProfile.lon =
                    if (place.geometry != null && place.geometry!!.location != null) place.geometry!!.location!!.lng else null
            }
        }
        // Every request code is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Handle operations when the user exits or presses the back button
    override fun onBackPressed() {
        // isEmpty starts false, so before any reset, a back press shows the confirmation dialog.
        // After a reset, the activity finishes at once.
        if (!isEmpty)
            showExitDialog()
        else {
            binding.progressBar.visibility = View.GONE
            binding.tvGetPdf.visibility = View.VISIBLE
            finish()
        }
    }

    override fun onDestroy() {
        // Ends the billing connection, drops both listeners and unregisters the receiver
        // registered in initComponents.
        billingManager!!.endConnection()
        purchaseListener = null
        acknowledgeListener = null
        unregisterReceiver(this.downloadReceiver)
        super.onDestroy()
    }

    /**
     * A nested class that holds the activity explicitly. Being nested lets it reach the activity's
     * private analytics and binding.
     */
    class PdfDownloadCallback(private val profile: KundaliProfile, private val activity: BirthChartDownloadActivity) :
        ApiCallback<KundaliProfileResponse>() {
        /**
         * Starts a download only when the response, its pdf_url and the profile name are all
         * non-null. Otherwise it returns without changing the UI.
         */
        override fun onSuccess(response: KundaliProfileResponse?) {
            //pdf url from deserialised response
            response?.let {
                it.pdf_url?.let { it1 ->
                    //name from profile
                    profile.name?.let { it2 -> activity.downloadPdf(it1, it2) }
                }
            }
        }

        /**
         * On failure, shows a toast, logs an event and restores the button. The stored profile
         * JSON stays in place for a later retry.
         */
        override fun onFailure(throwable: Throwable) {
            Toast.makeText(
                activity,
                activity.getString(R.string.pdf_download_failed),
                Toast.LENGTH_SHORT
            ).show()
            activity.analytics?.logClickEvent(0, "pdf_download_failed");
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.tvGetPdf.visibility = View.VISIBLE
        }
    }


    /**
     * Restores the button and shows the error text as a toast.
     */
    override fun BillingError(error: String, ErrorDetail: String) {
        binding.progressBar.visibility = View.GONE
        binding.tvGetPdf.visibility = View.VISIBLE
        Toast.makeText(applicationContext, error.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Handled like BillingError, so the user can tap again to reconnect through a new query.
     */
    override fun onBillingServiceDisconnected(error: String) {
        binding.progressBar.visibility = View.GONE
        binding.tvGetPdf.visibility = View.VISIBLE
        Toast.makeText(applicationContext, error.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Gson serialises the profile for the birthChartDetails preference, and fromJson reverses it.
     */
    private fun toJson(profile: KundaliProfile):String {
        var writer = Gson()
        return writer.toJson(profile)
    }

    private fun fromJson(profileJson:String): KundaliProfile {
        var profileReader = Gson()
        // Stored JSON that does not fit KundaliProfile makes Gson throw here, inside
        // loadSavedProfile.
        return profileReader.fromJson(profileJson, KundaliProfile::class.java)
    }

    // Setters
    fun setDownloadId(id: Long) {
        downloadId = id
    }

    fun setPdfFile(file: File) {
        pdfFile = file
    }

    /**
     * This is the only place the lateinit purchases list is assigned.
     */
    fun setPurchases(list: MutableList<Purchase>) {
        this.purchases =list
    }

    fun setPurchaseDone(done: Boolean) {
        purchaseDone = done
    }

    fun setPurchasePending(pending: Boolean) {
        // The same flag that both acknowledge callbacks set, so callers outside the activity can
        // steer requestPdf's branches.
        purchasePending = pending
    }

    fun setBirthProfile(profile: KundaliProfile) {
        this.birthProfile = profile
    }

    fun setEmpty(empty: Boolean) {
        isEmpty = empty
    }

    // Getters
    fun getAnalyticsLogger(): AnalyticsLogger? {
        return analytics
    }

    fun getBillingManagerInstance(): BillingManager? {
        return billingManager
    }

}
