package com.obsavel.inshow.ui.guide;

import androidx.lifecycle.LiveData;

import com.obsavel.framework.core.base.BaseViewModel;

import f.t.e0;

public final class GuideStartViewModel extends BaseViewModel {
    public final e0<CharSequence> agreementText = new e0<>();

    public final LiveData<CharSequence> agreementTextLive;
    public final e0<Boolean> enabledState = new e0<>(Boolean.TRUE);

    public final LiveData<Boolean> enabledStateLive;
    public final e0<Boolean> visibleState = new e0<>(Boolean.TRUE);

    public final LiveData<Boolean> visibleStateLive;

    /**
     * The Live fields point at the same objects as the mutable fields, so values set on the
     * mutable ones reach their observers.
     */
    public GuideStartViewModel() {
        this.enabledStateLive = this.enabledState;
        this.visibleStateLive = this.visibleState;
        this.agreementTextLive = this.agreementText;
    }
}
