/*
 * Runnable that holds a view and an action code and, when run, passes the view to one of three
 * AdapterBarUtils helpers or two StatusBarUtil helpers picked by that code.
 */
package com.obsavel.framework.core.util;

import android.view.View;

public final class BarActionTask implements Runnable {
    public final int action;
    public final View view;

    public BarActionTask(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AdapterBarUtils.adaptView(this.view);
                return;
            case 1:
                AdapterBarUtils.adaptViewPadding(this.view);
                return;
            case 2:
                AdapterBarUtils.adaptViewMargin(this.view);
                return;
            case 3:
                StatusBarUtil.updateStatusBarView(this.view);
                return;
            // Every code outside 0 to 3, including negatives, takes this branch.
            default:
                StatusBarUtil.applyStatusBarView(this.view);
                return;
        }
    }
}
