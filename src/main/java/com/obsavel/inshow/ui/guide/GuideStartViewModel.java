/*
 * Holds the guide screen's observable state: the agreement text, which has no value until the
 * activity sets it, and enabled and visible flags that both start true.
 */
package com.obsavel.inshow.ui.guide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obsavel.framework.core.base.BaseViewModel;

public final class GuideStartViewModel extends BaseViewModel {
    public final MutableLiveData<CharSequence> agreementText = new MutableLiveData<>();

    public final LiveData<CharSequence> agreementTextLive;
    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>(Boolean.TRUE);

    public final LiveData<Boolean> enabledStateLive;
    public final MutableLiveData<Boolean> visibleState = new MutableLiveData<>(Boolean.TRUE);

    public final LiveData<Boolean> visibleStateLive;

    /**
     * Each read-only field points to the same object as its mutable twin, so observers of the
     * LiveData field see every value set through the mutable one.
     */
    public GuideStartViewModel() {
        this.enabledStateLive = this.enabledState;
        this.visibleStateLive = this.visibleState;
        this.agreementTextLive = this.agreementText;
    }
}
