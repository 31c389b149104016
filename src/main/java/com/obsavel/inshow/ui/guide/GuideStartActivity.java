package com.obsavel.inshow.ui.guide;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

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
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

@AndroidEntryPoint
@Route(path = "/mainpage/guideStart")
public final class GuideStartActivity extends Hilt_GuideStartActivity<ActivityGuideStartBinding, GuideStartViewModel> {
    @Inject
    public ISettingsRepository settingsRepository;

    public static final int FLAGS;
    public final Lazy<GuideStartViewModel> viewModelLazy;

    static {
        FLAGS = 0;
    }

    /**
     * Both producers hold this activity, so the ViewModel comes from its store and default
     * factory.
     */
    public GuideStartActivity() {
        Function0 factoryProducer = new GuideStartActivity$FactoryProducer(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GuideStartViewModel.class), new GuideStartActivity$StoreProducer(this), factoryProducer);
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
        String string = StringExtKt.getString(R.string.setting_terms_privacy_info);
        spannableStringBuilder.append(string);
        // The terms span starts where the terms string sits in the builder and runs to the
        // builder's current end, which here is the end of that string.
        int termsStart = StringsKt.indexOf(spannableStringBuilder, string, 0, false);
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spannableStringBuilder.setSpan(new TermsPrivacySpan(), termsStart, spannableStringBuilder.length(), 33);
        // This is appended after the span is set, and the span is exclusive at its end, so the
        // separator stays outside it.
        spannableStringBuilder.append(" & ");
        String agreementString = StringExtKt.getString(R.string.setting_user_agreement);
        spannableStringBuilder.append(agreementString);
        int agreementStart = StringsKt.indexOf(spannableStringBuilder, agreementString, 0, false);
        spannableStringBuilder.setSpan(new UserAgreementSpan(), agreementStart, spannableStringBuilder.length(), 33);
        // A SpannedString copy keeps later edits to the builder out of the published text.
        agreementText.setValue(new SpannedString(spannableStringBuilder));
    }

    @Override
    public void initListener() {
        super.initListener();
        ActivityGuideStartBinding binding = (ActivityGuideStartBinding)getBinding();
        binding.buttonPrimary.setOnClickListener(new PrimaryButtonClickListener(this));
        binding.buttonSecondary.setOnClickListener(new SecondaryButtonClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        ((ActivityGuideStartBinding)getBinding()).agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int layoutResId() {
        return com.clean.master.duplicatephoto.security.boost.R.layout.activity_guide_start;
    }

    @Override
    public int viewModelId() {
        return BR.viewModel;
    }
}
