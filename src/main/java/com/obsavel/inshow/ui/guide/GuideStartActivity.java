/*
 * Builds the first-run guide screen and gets its ViewModel lazily from the activity's own
 * ViewModel store. initData assembles a one-line agreement text with two separately spanned
 * phrases and posts it to the ViewModel's LiveData. initView lets the text view deliver taps on
 * those spans. initListener attaches a handler to each of the two buttons.
 */
package com.obsavel.inshow.ui.guide;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.framework.common.ext.StringExtKt;
import com.obsavel.framework.core.BR;
import com.obsavel.inshow.databinding.ActivityGuideStartBinding;
import com.obsavel.inshow.settings.data.source.ISettingsRepository;
import com.obsavel.lib_ad.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

@AndroidEntryPoint
@Route(path = "/mainpage/guideStart")
public final class GuideStartActivity extends Hilt_GuideStartActivity<ActivityGuideStartBinding, GuideStartViewModel> {
    /**
     * Filled in by Hilt field injection when the activity is created.
     */
    @Inject
    public ISettingsRepository settingsRepository;

    public static final int FLAGS;
    public final Lazy<GuideStartViewModel> viewModelLazy;

    static {
        FLAGS = 0;
    }

    public GuideStartActivity() {
        // The ViewModel is not built here: the first getValue call asks the producers for the
        // activity's store and default factory, so later calls return the same instance, which
        // lasts as long as that store.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GuideStartViewModel.class), new StoreProducer(this), new FactoryProducer(this));
    }

    @Override
    public GuideStartViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        super.initData();
        MutableLiveData<CharSequence> agreementText = this.getViewModel().agreementText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(StringExtKt.getString(R.string.agree));
        spannableStringBuilder.append(" ");
        String termsString = StringExtKt.getString(R.string.setting_terms_privacy_info);
        spannableStringBuilder.append(termsString);
        // The start is found by searching the text built so far, matching case. With a 5-character
        // agree string plus the space, the terms phrase would start at index 6.
        int termsStart = StringsKt.indexOf(spannableStringBuilder, termsString, 0, false);
        // The span ends at the current length, so it covers exactly the terms phrase, because " &
        // " is appended only afterwards. The exclusive-exclusive flag keeps that later append from
        // stretching the span.
        spannableStringBuilder.setSpan(new TermsPrivacySpan(), termsStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" & ");
        String agreementString = StringExtKt.getString(R.string.setting_user_agreement);
        spannableStringBuilder.append(agreementString);
        int agreementStart = StringsKt.indexOf(spannableStringBuilder, agreementString, 0, false);
        // The builder now ends with the agreement phrase, so this span covers that phrase alone.
        spannableStringBuilder.setSpan(new UserAgreementSpan(), agreementStart, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SpannedString takes an immutable copy, so later edits to the builder would not change
        // what observers of agreementText receive.
        agreementText.setValue(new SpannedString(spannableStringBuilder));
    }

    @Override
    public void initListener() {
        super.initListener();
        ActivityGuideStartBinding binding = getBinding();
        binding.buttonPrimary.setOnClickListener(new PrimaryButtonClickListener(this));
        binding.buttonSecondary.setOnClickListener(new SecondaryButtonClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        // Without a link movement method, a TextView does not pass touches to the clickable spans
        // in its text, so the two phrases would not respond to taps.
        getBinding().agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int layoutResId() {
        // The layout id comes from a different package's R class than the string resources used in
        // initData.
        return com.clean.master.duplicatephoto.security.boost.R.layout.activity_guide_start;
    }

    @Override
    public int viewModelId() {
        // Data-binding id of the layout's viewModel variable.
        return BR.viewModel;
    }

    /**
     * Supplies the activity's ViewModel store.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public StoreProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            // Runs when ViewModelLazy first needs the store. The check throws, naming the value,
            // if the activity returns null.
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Supplies the activity's default ViewModel provider factory.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactoryProducer(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public Object invoke() {
            // Also runs only on first access. The factory it returns creates the ViewModel if the
            // store holds none yet.
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }
}
