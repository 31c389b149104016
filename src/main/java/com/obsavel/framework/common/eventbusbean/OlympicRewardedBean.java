/*
 * Carries one flag that is set through setAdState before posting; a bean posted without setting it
 * reads false, the same as no ad shown.
 */
package com.obsavel.framework.common.eventbusbean;

/** Result of the passive rewarded ad: true = rewarded and closed, false = no ad could be shown. */
public class OlympicRewardedBean {
    private boolean adState;

    public boolean isAdState() {
        return adState;
    }

    public void setAdState(boolean adState) {
        this.adState = adState;
    }
}
