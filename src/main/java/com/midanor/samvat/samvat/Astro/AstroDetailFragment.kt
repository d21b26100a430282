/*
 * Shows a bottom-sheet form that collects a name, a phone number and a consultation category, then
 * submits them as an astrology consultation request through AstroViewModel. onCreate creates the
 * view model, the analytics logger and the progress dialog. onViewCreated builds a request
 * skeleton from the device ID, fixed source fields and the current date, then wires the buttons
 * and the category spinner. The spinner writes the chosen category into requestBody, and submit
 * adds language, name and phone before sending, so requestBody must exist before either listener
 * fires. On success or failure the sheet shows a toast, hides the dialog and closes itself.
 */
package com.midanor.samvat.samvat.Astro

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.analytics.AnalyticsLogger
import com.midanor.samvat.samvat.Astro.data.AstroPostRequest
import com.midanor.samvat.samvat.Astro.data.AstroResponse
import com.midanor.samvat.samvat.Astro.data.ResponseListner
import com.midanor.samvat.samvat.binding.AstroDetailBinding
import com.midanor.samvat.utills.Utility
import com.samvat.marathicalander.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class AstroDetailFragment: BaseBottomSheetDialogFragment() {

    private lateinit var _binding: AstroDetailBinding
    val binding: AstroDetailBinding get() = _binding
    private lateinit var viewModel: AstroViewModel
    private lateinit var selectedDate: Date
    private lateinit var requestBody: AstroPostRequest
    var progressDialog: ProgressDialog? = null
        private set

    var analyticsLogger: AnalyticsLogger? = null
        private set
    /**
     * Returns true only when the name and phone are non-empty, a category is set and the phone
     * passes isValidPhone. Otherwise it shows one toast for the first failing check, in the order
     * name, phone presence, phone format. The last branch covers a missing consultancy.
     */
    private fun validateForm(): Boolean {
        if (binding.txtName.text.isNotEmpty() && binding.txtPhNum.text.isNotEmpty() && requestBody.consultancy != null && isValidPhone(binding.txtPhNum.text.toString())) {
            return true
        } else if (binding.txtName.text.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.enter_name_des), Toast.LENGTH_SHORT).show()
        } else if (binding.txtPhNum.text.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.enter_ph_num_des), Toast.LENGTH_SHORT).show()
        }else if (!isValidPhone(binding.txtPhNum.text.toString())) {
            Toast.makeText(requireContext(), getString(R.string.enter_valid_num_desc), Toast.LENGTH_SHORT).show()
        }else  {
            Toast.makeText(requireContext(), getString(R.string.sel_consl_type), Toast.LENGTH_SHORT).show()
        }
        return false
    }
    /**
     * Checks isAdded and activity so that a response arriving after the fragment has detached does
     * not touch the dialog.
     */
    private fun dismissLoading() {
        if (isAdded && activity != null) {
            progressDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        }
    }

    /**
     * Maps a localized label back to the fixed English value sent to the server. Labels are
     * compared against getString, so matching follows the current locale. Any label not listed
     * maps to Other.
     */
    private fun getConsultancyCategory(value:String): String {
    return  when(value) {
        getString(R.string.love) -> "Love"
        getString(R.string.education) -> "Education"
        getString(R.string.career) -> "Career"
        getString(R.string.marriage) -> "Marriage"
        getString(R.string.health) -> "Health"
        getString(R.string.wealth) -> "Wealth"
        getString(R.string.business) -> "Business"
        getString(R.string.legal) -> "Legal"
        getString(R.string.remidies) -> "Remidies"
        getString(R.string.kids) -> "Kids"
        getString(R.string.parents) -> "Parents"
        getString(R.string.other) -> "Other"
        else -> "Other"
    }
    }


    /**
     * Parses the same UTC millisecond pattern that currentUtcDateString writes. On a malformed
     * string it prints the stack trace and returns null instead of throwing.
     */
    private fun parseDate(dateString: String): Date? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            inputFormat.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    private fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }
    private fun setupListeners() {
        binding.btnSubmit.setOnClickListener {
            // Connectivity is checked before validation, so an offline user sees only the network
            // toast even if the form is also incomplete.
            if (!Utility.isOnline(requireContext())) {
                Toast.makeText(requireContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show()
            }else if(validateForm()){
                // progressDialog is assigned in onCreate, which runs before the view and its
                // listeners exist, so the non-null assertion holds here.
                progressDialog!!.show()
                analyticsLogger?.logClickEvent(0, "fa_submit_astrology")
                requestBody.language=Utility.getLanguageForServer(0)
                requestBody.name=binding.txtName.text.toString()
                requestBody.phone=binding.txtPhNum.text.toString()
                viewModel.fetchAstroDetail(object :
                    ResponseListner<AstroResponse>() {
                    override fun onSuccess(response: AstroResponse) {
                        // The response can arrive after the sheet is gone, and requireContext
                        // throws on a detached fragment. Returning early avoids that.
                        if (!isAdded) return
                        Toast.makeText(requireContext(), getString(R.string.astro_sucess_toast), Toast.LENGTH_SHORT).show()
                        dismissLoading()
                        dismiss()
                    }

                    override fun onFailure(e: Throwable) {
                        if (!isAdded) return
                        Toast.makeText(requireContext(), getString(R.string.astro_failure_toast), Toast.LENGTH_SHORT).show()
                        dismissLoading()
                        dismiss()
                    }
                }, requestBody)

            }
        }
        binding.btnCancel.setOnClickListener {
            analyticsLogger?.logClickEvent(0, "fa_cancel_submit_astrology")
            dismiss()
        }
    }

    private fun applyTextColor(view: View, color: Int) {
        if (view is TextView) {
            view.setTextColor(color)
        }
    }

    private fun setupCategorySpinner() {
        val categories = mutableListOf(getString(R.string.love), getString(R.string.education),getString(R.string.career),getString(R.string.marriage),getString(R.string.health),
            getString(R.string.wealth),getString(R.string.business),getString(R.string.legal),getString(R.string.remidies),getString(R.string.kids),
            getString(R.string.parents),getString(R.string.other),)
        // Inserting the prompt at index 0 shifts every category up by one. The adapter's isEnabled
        // and styling and the selection listener all treat position 0 as this prompt.
        categories.add(0,getString(R.string.consult_astrology))
        val adapter = object : ArrayAdapter<String>(
            requireContext(),
            R.layout.default_spinner,
            categories
        ) {
            override fun isEnabled(position: Int): Boolean {
                // First item is disabled
                return position != 0
            }

            // Styles each drop-down row as it is drawn. Every row is bold, real categories are
            // black on a tinted background, and the prompt is light grey. The keyboard is hidden
            // here because rows are drawn when the drop-down opens.
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                hideKeyboard(binding.religionSpinner)
                tv.setTypeface(tv.typeface, Typeface.BOLD)
                if (position != 0) {

                    // Customize the non-prompt items
                    tv.background = ColorDrawable(Color.parseColor("#fdf1f1"))
                    tv.setTextColor(Color.parseColor("#000000"))
                }

                if (position == 0) {
                    // Grey out the prompt
                    tv.setTextColor(Color.LTGRAY)
                }
                return view
            }
        }
        binding.religionSpinner.adapter = adapter
        binding.religionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The consultancy is only updated inside the colour choice, so it changes only when
            // view is non-null and position is above 0. Choosing the prompt after a category keeps
            // the earlier choice. Example: position 3 reads categories[3], the career label, and
            // stores Career.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                hideKeyboard(binding.scrollView)
                if(view != null) {
                    // Change the color of the selected item's text
                    applyTextColor(
                        view,
                        ContextCompat.getColor(
                            requireContext(), if (position == 0) {
                                R.color.gray
                            } else {
                                requestBody.consultancy= getConsultancyCategory(categories[position])
                                R.color.black
                            }
                        )
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Handle the case where nothing is selected
                hideKeyboard(binding.scrollView)
                Log.d("No selection", "Nothing Selected")
            }
        }
    }
    /**
     * Formats the current instant in UTC with millisecond precision and a literal Z, in the form
     * year-month-dayThour:minute:second.millisZ.
     */
    fun currentUtcDateString(): String {
        val currentDate = Date() // Get the current date and time
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC") // Set to UTC to match the format
        return dateFormat.format(currentDate) // Convert Date to string
    }
    /**
     * Accepts only strings of exactly 10 or 12 characters that Android's Patterns.PHONE also
     * matches. A 10-digit number passes. An 11-digit number fails on length, and a 10-character
     * string containing letters fails the pattern.
     */
    fun isValidPhone(phoneNumber: String): Boolean {
        if (phoneNumber.length != 10 && phoneNumber.length != 12)
            return false

        return Patterns.PHONE.matcher(phoneNumber).matches()

    }


    /**
     * Creates the objects that do not need the view. requireContext is usable here because
     * onCreate runs after the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AstroViewModel::class.java)
        analyticsLogger = AnalyticsLogger(requireContext())
        progressDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.loading_please_wait))

        }


    }
    override fun onCreateView(veiw: LayoutInflater, parent: ViewGroup?, container: Bundle?): View {

        // Inflates the layout without attaching it to the parent. The returned root becomes the
        // sheet's content, and _binding stays valid for the listeners set up in onViewCreated.
        _binding = AstroDetailBinding.inflate(veiw, parent, false)
        return _binding.root
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device ID comes from the application context's content resolver and is the first
        // value of the request.
        val androidId = Settings.Secure.getString(
            CalendarApplication.getAppContext().getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
        val defaultSelectedDate = Calendar.getInstance().time

        // Parse the current date to set it as the selected date
        val currentDate = parseDate(currentUtcDateString())
        // Falls back to the local clock if the UTC round trip returns null. Date holds an absolute
        // instant, so either source gives the same moment.
        selectedDate = currentDate ?: defaultSelectedDate

        // The request starts with the device ID, fixed source strings and the selected date.
        // Consultancy is set later by the spinner listener, and language, name and phone are set
        // on submit, all by property assignment on this same object.
        requestBody = AstroPostRequest(
            androidId,
            null,
            null,
            "samvat",
            null,
            "android",
            null,
            selectedDate,
            "in_app"
        )

        // Listeners are attached only after requestBody is built, because both the submit handler
        // and the spinner write into it.
        setupListeners()
        setupCategorySpinner()
    }
    companion object {
        val TAG :  String =  AstroDetailFragment::class.java.simpleName
        fun newInstance() : AstroDetailFragment{

            return AstroDetailFragment()
        }
    }
}
