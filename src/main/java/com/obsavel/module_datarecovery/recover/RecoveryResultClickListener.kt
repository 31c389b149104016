/*
 * Turns a tap on a recovery-result button into navigation, using the action code fixed at
 * construction. Codes 0 and 1 send the user back to the recovering page with route data from the
 * activity, and codes 2 and 4 open the history page. Both of these paths finish the activity.
 * Every other code, including 3 and 5, opens the folder list and leaves the activity open.
 */
package com.obsavel.module_datarecovery.recover

import android.view.View
import com.obsavel.framework.common.router.routeTo

/**
 * 恢复结果页面按钮点击监听器
 *
 * @param activity 恢复结果页 Activity
 * @param action 按钮类型：
 *   0    - 部分失败：重试失败文件
 *   1    - 全部失败：重新恢复
 *   2, 4 - 跳转到恢复记录页
 *   其他 - 查看文件
 */
class RecoveryResultClickListener(
    val activity: RecoveryResultActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cases are grouped in pairs, but the inner if splits each pair again, so the code
        // decides the outcome, not the pairing.
        when (action) {
            0, 1 -> {
                if (action == 0) {
                    // 部分失败：重试失败文件，回到恢复中页面
                    activity.routeTo("/datarecovery/recovering", activity.partialFailureRoute())
                    // Finishing right after routing removes the result page, so Back from the
                    // recovering page does not return to a stale result.
                    activity.finish()
                } else {
                    // 全部失败：重新恢复，回到恢复中页面
                    activity.routeTo("/datarecovery/recovering", activity.allFailedRoute())
                    activity.finish()
                }
            }
            2, 3 -> {
                if (action == 2) {
                    // 跳转到恢复记录页
                    activity.routeTo("/datarecovery/history")
                    activity.finish()
                } else {
                    // 查看文件
                    activity.navigateToFolderList()
                }
            }
            4, 5 -> {
                if (action == 4) {
                    // 跳转到恢复记录页
                    activity.routeTo("/datarecovery/history")
                    activity.finish()
                } else {
                    // 查看文件
                    activity.navigateToFolderList()
                }
            }
            else -> {
                // 查看文件
                activity.navigateToFolderList()
            }
        }
    }
}
