/*
 * Lists every scanned app with its icon, name, permission counts and sensitive permissions,
 * reading the list from the view model it shares with the activity. The adapter is refilled on
 * each permissionList change. Each row is compared against viewModel.selectedApp only when it is
 * bound.
 */
package com.obsavel.inshow.home.ui.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.inshow.home.data.entity.AppPermissionInfo

/**
 * Second tab: each app with its sensitive permissions. The app the screen was opened for
 * (its pkgName) comes first, with each permission's description.
 */
class PrivacyByAppFragment : Fragment() {
    private val viewModel by activityViewModels<PermissionManagerViewModel>()

    private val adapter = object : BaseQuickAdapter<AppPermissionInfo, BaseViewHolder>(R.layout.home_item_permission_app) {
        override fun convert(holder: BaseViewHolder, item: AppPermissionInfo) {
            // Checked at bind time, so a change of selectedApp shows only in rows bound after it.
            val details = item.pkgName == viewModel.selectedApp?.pkgName
            holder.setImageDrawable(R.id.ivApp, item.appIcon)
            holder.setText(R.id.tvApp, item.appName)
            holder.setText(R.id.tvCount, getString(R.string.perm_app_count, item.getCountPermission(), item.getCountNormalPermission()))
            // Each permission's name and description are string resource ids. A plain row joins
            // the names, as in "Camera, Location". The detailed row puts one "name: description"
            // on each line.
            holder.setText(R.id.tvPermissions, item.permission.joinToString(if (details) "\n" else ", ") {
                    if (details) "${getString(it.name)}: ${getString(it.description)}" else getString(it.name)
                })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_fragment_manager_by_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. setList
        // replaces all rows each time.
        viewModel.permissionList.observe(viewLifecycleOwner) { adapter.setList(it) }
    }
}
