/*
 * Shows the Pitra dosha report. The data-bound layout takes the whole PitraDosha object, and three
 * ListViews show its effects, remedies and matched rules. After the view is created,
 * loadPitraDosha shows the loader, observes the view model's data with the view lifecycle and
 * triggers the fetch. showPitraDosha then hides the loader, binds the object and fills the lists,
 * and the remedies list is stretched to its full content height by setListViewHeight. Errors reach
 * showError through an observer set up in onCreate.
 */
package com.midanor.samvat.kundali.ui.horosocopedosha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.network.models.response.ErrorModel;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;
import com.midanor.samvat.kundali.ui.BaseKundaliFragment;
import com.midanor.samvat.kundali.ui.KundaliViewModelProvider;
import com.midanor.samvat.kundali.ui.horosocopedosha.HoroscopeDoshaViewModel;
import com.midanor.samvat.samvat.binding.PitraDoshaBinding;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PitraDoshaFragment extends BaseKundaliFragment {
    private final Lazy<HoroscopeDoshaViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(PitraDoshaFragment.this,
                    new BaseViewModelFactory(() -> KundaliViewModelProvider.INSTANCE.provideHoroscopeDoshViewModel()))
                    .get(HoroscopeDoshaViewModel.class));
    private PitraDoshaBinding binding;
    /**
     * Holds the static factory; newInstance builds the fragment with an empty argument bundle.
     */
    public static final PitraDoshaFragment.Companion Companion = new PitraDoshaFragment.Companion();

    private final HoroscopeDoshaViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Reads binding, so it must run after onCreateView; the observer is registered before the
     * fetch so the result reaches it.
     */
    private final void loadPitraDosha() {
        LinearLayout loader = this.binding.loader;
        this.showProgress(loader);
        this.observePitraDosha();
        this.getViewModel().fetchPitraDoshaDetails();
    }

    private final void observePitraDosha() {
        PitraDoshaFragment fragment = this;
        this.getViewModel().getPitraDoshaDetails().observe(this.getViewLifecycleOwner(), dosha -> showPitraDosha(fragment, dosha));
    }

    /**
     * binding.setPitraDosha runs before populateLists, and executePendingBindings runs last so the
     * bound fields are applied right away.
     */
    private static final void showPitraDosha(PitraDoshaFragment fragment, PitraDosha pitraDosha) {
        LinearLayout loader = fragment.binding.loader;
        fragment.hideProgress(loader);
        fragment.binding.setPitraDosha(pitraDosha);
        fragment.populateLists(pitraDosha);
        fragment.binding.executePendingBindings();
    }

    private static final void onError(PitraDoshaFragment fragment, ErrorModel error) {
        fragment.showError(error);
    }

    /**
     * Builds a separate ArrayAdapter for each list, each drawing its strings in the platform
     * simple_list_item_1 row. A null PitraDosha or a null sublist still installs an empty adapter,
     * which clears whatever that list showed before. requireContext() throws if the fragment is
     * detached; it is reached only through the view-lifecycle observer.
     */
    private final void populateLists(PitraDosha pitraDosha) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1);

        if (pitraDosha != null) {
            // get the list of strings from the pitraDosha, then add them to the adapter
            ArrayList<String> effectList = pitraDosha.getEffects();
            if (effectList != null) {
                adapter.addAll(effectList);
            }
        }

        binding.lvEffects.setAdapter(adapter);

        // A new adapter is needed here because the effects list keeps a reference to the previous
        // one.
        adapter = new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1);

        if (pitraDosha != null) {
            ArrayList<String> remediesList = pitraDosha.getRemedies();
            if (remediesList != null) {
                adapter.addAll(remediesList);
            }
        }

        binding.lvRemidies.setAdapter(adapter);

        // Runs after setAdapter because the height is summed from the adapter's rows.
        this.setListViewHeight(binding.lvRemidies);

        adapter = new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_list_item_1, android.R.id.text1);

        if (pitraDosha != null) {
            ArrayList<String> rulesList = pitraDosha.getRules_matched();
            if (rulesList != null) {
                adapter.addAll(rulesList);
            }
        }

        binding.lvRulesMatched.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PitraDoshaFragment fragment = this;
        getViewModel().getErrorLiveData().observe(this, errorModel -> onError(fragment, errorModel));
    }

    // bindings
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PitraDoshaBinding inflated = PitraDoshaBinding.inflate(inflater, container, false);
        binding = inflated;
        View root = inflated.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadPitraDosha();
    }

    // Sets the list's height to the sum of its rows so it shows every item without scrolling.
    public final void setListViewHeight(ListView listView) {
        // With no adapter, the list's height is left unchanged.
        ListAdapter mListAdapter = listView.getAdapter();
        if (mListAdapter != null) {
            int totalHeight = 0;
            // Before layout getWidth() is 0, so rows are then measured without a width limit;
            // otherwise they are measured at the list's width so long entries wrap.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                    listView.getWidth() > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);

            int i = 0;

            for (int count = mListAdapter.getCount(); i < count; ++i) {
                // Passing null as convertView makes the adapter inflate a new row for every item,
                // used here only for measuring.
                View mView = mListAdapter.getView(i, null, listView);
                mView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += mView.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Rows plus the dividers between them. For example, 3 rows of 48px with 2px dividers
            // give 144 + 2·2 = 148. An empty adapter gives 0.
            params.height = totalHeight + listView.getDividerHeight() * Math.max(0, mListAdapter.getCount() - 1);
            // setLayoutParams and requestLayout make the parent lay the list out again at the new
            // fixed height.
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    public static final class Companion {
        public final PitraDoshaFragment newInstance() {
            PitraDoshaFragment fragment = new PitraDoshaFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }
}
