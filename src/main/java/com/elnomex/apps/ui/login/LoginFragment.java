/*
 * Login screen fragment. onCreateView inflates the form and keeps it hidden, wires the login
 * button, and fills a language spinner from LanguageUtil. It then builds a LoginViewModel through
 * ViewModelFactory and observes its loading and result LiveData with the view's lifecycle.
 * onResume decides what the user sees: if preferences say they are logged in, it navigates to the
 * main screen. Otherwise it restores the remembered user id, clears the password, resets the
 * language selection and fades the form in. viewCache is emptied when the view is destroyed.
 */
package com.elnomex.apps.ui.login;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.elnomex.apps.data.model.BundleParam;
import com.elnomex.apps.data.model.LangInfo;
import com.elnomex.core.data.source.Result;
import com.elnomex.notification.R;

import app.util.JsonParser;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FormBaseBinding;
import app.board.answer.LoginClickListener;
import app.board.answer.LiveDataObserver;
import factory.ViewModelFactory;
import kotlin.collections.CollectionsKt;
import app.ui.setting.ActionLoginFragmentToMainFragment;
import app.ui.setting.LanguageSpinnerListener;
import app.ui.setting.SettingChangeObserver;
import language.LanguageUtil;
import ui.base.BaseFragment;
import prefs.AppPrefs;
import prefs.LoginPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginFragment extends BaseFragment {

    public LoginFragment() {
        super();
    }
    @NotNull
    public final String logTag = "Northwind_LoginFragment";
    /**
     * Same effect as the clearing done in onDestroyView; either empties the cached views.
     */
    public void clearFindViewCache() {
        viewCache.clear();
    }
    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView and onResume, which both read values backed by AppPrefs such as
        // the login state and language.
        AppPrefs.load();
    }

    public FormBaseBinding binding;
    public LoginViewModel viewModel;
    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final int zero = 0;

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment host adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        final View root = binding.getRoot();
        setRootView(root);

        Context context = this.getContext();
        // Without a context, the bare inflated view is returned, with no listeners, spinner data
        // or view model set up.
        if(context==null) return binding.getRoot();

        // A missing or unparseable parameter string falls back to an empty BundleParam.
        BundleParam param = JsonParser.fromJson(getStrParam(), BundleParam.class, true);
        if(param==null) param = new BundleParam();
        getRootView();

        // Hidden immediately, with zero duration, so the form does not flash before onResume
        // decides whether to navigate away or fade it in.
        animateVisibility(binding.formRoot, false, 0L);

        binding.loginButton.setOnClickListener(new LoginClickListener(LoginFragment.this));

        List<LangInfo> langList = LanguageUtil.getLanguages();
        List<String> langNameList = new ArrayList<>();
        int index = 0;
        // One display name per language, in the same order as langList, with null names turned
        // into "" so positions still line up for the listener. The index only feeds the overflow
        // guard.
        for (LangInfo item:langList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String name = item.getCodeName();
            if(name==null) name = "";
            langNameList.add(name);
            index = nextIndex;
        }
        // Each row uses listitem_lang_spinner, with the name shown in its tv_name view.
        binding.langSpinnerBinding.spinner.setAdapter(new ArrayAdapter<String>(LoginFragment.this.requireContext(), R.layout.listitem_lang_spinner,R.id.tv_name,langNameList));
        int savedLang = LanguageUtil.getSelectedIndex();
        // Starts on the stored language index rather than the first entry.
        binding.langSpinnerBinding.spinner.setSelection(savedLang);

        // The listener gets the full LangInfo list so that a selected position can be mapped back
        // to its language.
        LanguageSpinnerListener languageSpinnerListener = new LanguageSpinnerListener(langList, LoginFragment.this);
        binding.langSpinnerBinding.spinner.setOnItemSelectedListener(languageSpinnerListener);

        if (this.isAdded()){
            Application appContext = this.requireActivity().getApplication();
            ViewModelFactory viewModelFactory = new ViewModelFactory(appContext, LoginFragment.this);
            // The factory receives the Application and this fragment, and the provider scopes the
            // view model to this fragment.
            viewModel = new ViewModelProvider(LoginFragment.this, viewModelFactory).get(LoginViewModel.class);
        }
        if (this.isAdded()){
            LoginViewModel viewModel_1 = this.viewModel;
            if (viewModel_1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            LiveData<Boolean> loginLoading = viewModel_1.loginLoading;
            // Observing with the view lifecycle owner means LiveData drops these observers when
            // the view is destroyed, so a recreated view does not stack duplicates. Loading uses a
            // shared static observer.
            if(loginLoading!=null) loginLoading.observe(this.getViewLifecycleOwner(), SettingChangeObserver.loadingObserver);
            LoginViewModel viewModel_2 = this.viewModel;
            if (viewModel_2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            LiveData<Result<?>> loginResult = viewModel_2.loginResult;
            //noinspection unchecked
            if(loginResult!=null) loginResult.observe(this.getViewLifecycleOwner(), new LiveDataObserver(LoginFragment.this) );
        }
        return getRootView();
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        viewCache.clear();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // A logged-in user skips the form entirely; otherwise the form is repopulated on every
        // resume, not just the first.
        if (AppPrefs.isLoggedIn()) {
            moveToMain();
        }
        else {
            // The remember-me box is ticked exactly when a previous user id was saved, and the
            // password field is always cleared.
            final String savedUserId = LoginPrefs.getString("sp_latest_use_user_id", "");
            latestUserId = savedUserId;
            binding.rememberIdCheckBox.setChecked(!(savedUserId.length() == 0));
            binding.idInput.setText(latestUserId);
            binding.passwordInput.setText("");
            // The language selection is reset from the saved index, and the form then fades in
            // over 500 ms.
            binding.langSpinnerBinding.spinner.setSelection(LanguageUtil.getSelectedIndex());
            animateVisibility(binding.formRoot, true,500L);
        }
    }
    /**
     * Navigation errors, such as no NavController being found or the action not existing from the
     * current destination, are caught and printed, so the fragment stays on the login screen.
     */
    public final void moveToMain() {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("moveToMain = " );
            final NavDestination currentDestination = FragmentKt.findNavController(LoginFragment.this).getCurrentDestination();
            builder.append(currentDestination != null ? currentDestination.getId() : null );

            String notiParam = getNotiParam();
            // A null notification parameter from getNotiParam is passed on as an empty string.
            final ActionLoginFragmentToMainFragment action = new ActionLoginFragmentToMainFragment(3000002,"", "",notiParam!=null? notiParam : "");
            FragmentKt.findNavController(LoginFragment.this).navigate(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user id restored in onResume; empty when none was remembered.
     */
    @NotNull
    public String latestUserId = "";

}
