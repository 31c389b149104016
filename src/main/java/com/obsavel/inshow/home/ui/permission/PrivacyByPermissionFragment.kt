/*
 * Groups the scanned apps by sensitive permission for the first tab and shows a summary line above
 * them. It watches for package installs and announces them on EventBus. Its refresh starts a new
 * scan through the view model it shares with the activity, and both tabs observe that view model's
 * permissionList.
 */
package com.obsavel.inshow.home.ui.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.eventbusbean.AppInstallBean
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.inshow.home.data.entity.PermissionGroupInfo
import org.greenrobot.eventbus.EventBus

/** First tab: each sensitive permission with the apps that request it. */
class PrivacyByPermissionFragment : Fragment(), RefreshableFragment {
    private val viewModel by activityViewModels<PermissionManagerViewModel>()

    private val adapter = object : BaseQuickAdapter<PermissionGroupInfo, BaseViewHolder>(R.layout.home_item_permission) {
        override fun convert(holder: BaseViewHolder, item: PermissionGroupInfo) {
            holder.setText(R.id.tvName, item.permission.name)
            holder.setText(R.id.tvCount, item.appCount)
            holder.setText(R.id.tvApps, item.appsList.joinToString { it.appName })
        }
    }

    // Tells the activity about newly installed apps; it refreshes both tabs.
    private val installReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            EventBus.getDefault().post(AppInstallBean())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PACKAGE_ADDED broadcasts carry a package: data URI, so without the scheme the filter
        // would match none of them.
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
        // Registered in onCreate and removed in onDestroy, so it listens for the fragment's whole
        // life and not only while its view exists.
        requireContext().registerReceiver(installReceiver, filter)
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(installReceiver)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_fragment_permission_manager, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewModel.summary.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tvSummary).text = getString(R.string.perm_summary, it)
        }
        // Takes each entry of SENSITIVE_PERMISSIONS in order, collects the apps whose list
        // contains it, then drops groups with no app. For example, apps A {camera} and B {camera,
        // location} give camera [A, B] and location [B], and every other permission is left out.
        viewModel.permissionList.observe(viewLifecycleOwner) { apps ->
            adapter.setList(PermissionManagerViewModel.SENSITIVE_PERMISSIONS.map { permission ->
                PermissionGroupInfo(permission, apps.filter { permission in it.permission }.toMutableList())
            }.filter { it.appsList.isNotEmpty() })
        }
    }

    override fun refresh() {
        // Only starts the scan through launchOnIO and waits for nothing. The page changes only
        // when the view model's LiveData does.
        launchOnIO { viewModel.scanPermissions() }
    }
}
