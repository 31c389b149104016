package com.obsavel.inshow.ui.guide;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;

import app.main.core.databinding.ActivityGuideStartBinding;
import app.main.core.ui.guide.GuideBaseActivity;
import app.main.core.ui.guide.PrimaryButtonClickListener;
import app.main.core.ui.guide.SecondaryButtonClickListener;
import app.main.core.ui.guide.TermsPrivacySpan;
import app.main.core.ui.guide.UserAgreementSpan;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obsavel.framework.common.ext.StringExtKt;
import com.obsavel.lib_ad.R;

import f.t.e0;
import f.t.o0;

import k.t.c.w;
import k.z.e_2;

@Route(path = "/mainpage/guideStart")
public final class GuideStartActivity extends GuideBaseActivity {
    public static final int FLAGS;
    public final k.d viewModelLazy;

    static {
        FLAGS = 0;
    }

    /**
     * Both producers hold this activity, so the ViewModel comes from its store and default
     * factory.
     */
    public GuideStartActivity() {
        k.t.b.a factoryProducer = new GuideStartActivity$FactoryProducer(this);
        this.viewModelLazy = new o0<>(w.a(GuideStartViewModel.class), new GuideStartActivity$StoreProducer(this), factoryProducer);
    }

    @Override
    public GuideStartViewModel getViewModel() {
        return (GuideStartViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        super.initData();
        e0<CharSequence> agreementText = this.getViewModel().agreementText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(StringExtKt.getString(R.string.agree));
        spannableStringBuilder.append(" ");
        String string = StringExtKt.getString(R.string.setting_terms_privacy_info);
        spannableStringBuilder.append(string);
        // The terms span starts where the terms string sits in the builder and runs to the
        // builder's current end, which here is the end of that string.
        int termsStart = e_2.j(spannableStringBuilder, string, 0, false, 6);
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spannableStringBuilder.setSpan(new TermsPrivacySpan(), termsStart, spannableStringBuilder.length(), 33);
        // This is appended after the span is set, and the span is exclusive at its end, so the
        // separator stays outside it.
        spannableStringBuilder.append(" & ");
        String agreementString = StringExtKt.getString(R.string.setting_user_agreement);
        spannableStringBuilder.append(agreementString);
        int agreementStart = e_2.j(spannableStringBuilder, agreementString, 0, false, 6);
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
        return 14;
    }
}
