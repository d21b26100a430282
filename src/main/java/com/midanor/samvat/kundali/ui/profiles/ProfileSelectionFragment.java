/*
 * Shows the saved profiles as a list inside a dialog and hands the chosen profile to whoever
 * registered a ProfileSelectionListener. The view model is created lazily on first use, through a
 * factory that delegates to ProfileViewModelProvider. setupViews wires the RecyclerView adapter,
 * the close button and the profile observer. Each emitted profile list is copied into the adapter,
 * while an empty list also reports a blank Profile and closes the dialog. Adapter callbacks send
 * edits to AddProfileActivity, send deletions through a confirmation dialog to the view model, and
 * pass selections to the listener before dismissing.
 */
package com.midanor.samvat.kundali.ui.profiles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midanor.samvat.base.BaseViewModelFactory;
import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.ui.adapter.ProfileAdapter;
import com.midanor.samvat.samvat.binding.ProfileSelectionBinding;
import com.midanor.samvat.utills.Utility;
import com.samvat.marathicalander.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class ProfileSelectionFragment extends DialogFragment implements ProfileAdapter.Listener {
    /**
     * Shared factory, so callers get new fragments through factory.newInstance().
     */
    public static final Factory factory = new Factory(null);
    /**
     * Holds the ProfileViewModel, which is built only on the first getValue(), so the
     * ViewModelProvider lookup runs after the fragment is constructed.
     */
    private final Lazy viewModel;
    private ProfileAdapter adapter;
    /**
     * Stays null until setListener is called; both selection paths then skip the callback but
     * still dismiss.
     */
    private ProfileSelectionListener listener;
    private ProfileSelectionBinding binding;
    public ProfileSelectionFragment() {
        viewModel = LazyKt.lazy(new Function0<ProfileViewModel>() {
            @Override
            public ProfileViewModel invoke() {
                // The provider is scoped to this fragment, so every getValue() returns the same
                // ProfileViewModel for the fragment's lifetime.
                return (ProfileViewModel) new ViewModelProvider(ProfileSelectionFragment.this,
                        new BaseViewModelFactory(ProfileViewModelProvider.INSTANCE))
                        .get(ProfileViewModel.class);
            }
        });
    }

    /**
     * Runs on each emission of the profile list, and a null list is ignored. When the list is
     * empty, a newly built Profile is reported to the listener before dismiss() runs. The adapter still
     * receives the empty list afterwards.
     */
    private static void onProfilesChanged(ProfileSelectionFragment this$0, List<Profile> profile) {
        if (profile != null) {
            // Copies the emitted list into a new ArrayList, which is what the adapter receives.
            ArrayList<Profile> profiles = this$0.toArrayList(profile);
            if (profile != null && profiles.size() == 0) {
                if (this$0.listener != null) {
                    ProfileSelectionListener listener1 = this$0.listener;
                    listener1.onProfileSelected(new Profile());
                }
                this$0.dismiss();
            }
            this$0.adapter.addProfiles(profiles);
        }
    }

    private static void onCloseClicked(ProfileSelectionFragment this$0, View view) {
        this$0.dismiss();
    }

    private ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }

    private void loadProfiles() {
        // Asks the view model to load all profiles, then observes getAllProfiles() with the
        // fragment itself as lifecycle owner, so each current and later list reaches
        // onProfilesChanged.
        getViewModel().provideAllProfileSynchronously();
        getViewModel().getAllProfiles().observe(this, profile -> onProfilesChanged(ProfileSelectionFragment.this,
                profile));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DialogFragment builds its dialog before onCreateView runs, so binding is already set
        // when setupViews reads binding.profileList and binding.closeButton.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ProfileSelectionBinding.inflate(inflater);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.profileList.setLayoutManager(layoutManager);
        adapter = new ProfileAdapter(true);
        // Registers this fragment so the adapter's edit, delete and select callbacks reach the
        // methods below.
        adapter.setListener(this);
        binding.profileList.setAdapter(adapter);
        // The close button only dismisses and reports nothing to the listener.
        binding.closeButton.setOnClickListener(view -> onCloseClicked(ProfileSelectionFragment.this, view));
        loadProfiles();
    }

    public void setListener(ProfileSelectionListener listner) {
        listener = listner;
    }

    @Override
    public void onProfileEdited(Profile profile) {
        Intent editProfile = new Intent(getContext(), AddProfileActivity.class);
        Bundle bundle = new Bundle();
        // The profile goes in as a Parcelable extra under the "profile" key, where the started
        // AddProfileActivity can read it.
        bundle.putParcelable("profile", profile);
        editProfile.putExtras(bundle);
        startActivity(editProfile);

    }

    @Override
    public void onProfileDeleted(Profile profile) {
        // An appcompat AlertDialog separate from this fragment's own dialog is handed to
        // Utility.takeConfirmation with the delete confirmation text.
        androidx.appcompat.app.AlertDialog dialog =
                new androidx.appcompat.app.AlertDialog.Builder(requireContext()).create();
        // onclickNo is empty, so declining leaves both the list and the stored profiles untouched.
        Utility.takeConfirmation(dialog, getString(R.string.delete_confirm), new Utility.ConfirmationDialogListner() {
            @Override
            public void onclickNo() {

            }

            @Override
            public void onclickYes() {
                // The adapter is emptied before the delete, so its rows come back only through the
                // next list the profile observer receives.
                adapter.clear();
                getViewModel().deleteProfile(profile);

            }
        });

    }

    @Override
    public void onProfileSelected(Profile place) {
        // The listener is told first, then the dialog closes whether or not a listener was set.
        if (listener != null)
            listener.onProfileSelected(place);
        dismiss();
    }

    /**
     * Returns a new ArrayList holding the same elements in the same order, and an empty list gives
     * an empty ArrayList.
     */
    public <T> ArrayList<T> toArrayList(List<? extends T> list) {
        return new ArrayList<T>(list);
    }

    /**
     * Implemented by the host to receive the chosen profile, or a new blank Profile when no
     * profiles are stored.
     */
    public interface ProfileSelectionListener {
        void onProfileSelected(Profile place);
    }

    /**
     * Creates instances of this fragment with an empty arguments bundle.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor used by the static factory field; it ignores its argument and
         * delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a distinct fragment.
         */
        public ProfileSelectionFragment newInstance() {
            ProfileSelectionFragment fragment = new ProfileSelectionFragment();
            Bundle bundle = new Bundle();
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
