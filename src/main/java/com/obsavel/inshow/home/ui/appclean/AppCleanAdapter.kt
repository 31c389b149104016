/*
 * Shows a two-level list: each FilesInfoBean is a full-width kind row and each FileInfoBean a file
 * row under it, with one provider per row type. A tap on a kind row expands or collapses it.
 * Checkbox taps change the beans' isSelected flags in place: a kind's box sets every file in it,
 * and a file's box recomputes its kind. Each box tap then redraws the whole list and calls
 * onSelectionChanged.
 */
package com.obsavel.inshow.home.ui.appclean

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean
import com.obsavel.framework.common.utils.FileUtil
import java.io.File

/**
 * The app-clean list: a row per kind of file (tap: expand or collapse; its box selects the whole
 * kind) with a row per file below it (its box selects the file). [onSelectionChanged] runs after
 * each box.
 */
class AppCleanAdapter(private val onSelectionChanged: () -> Unit) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(GroupProvider())
        addNodeProvider(FileProvider())
    }

    /**
     * The types 0 and 1 must match the providers' itemViewType, so the list may hold only
     * FilesInfoBean and FileInfoBean nodes; any other node goes to FileProvider, which casts it to
     * FileInfoBean.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = if (data[position] is FilesInfoBean) 0 else 1

    private inner class GroupProvider : BaseNodeProvider() {
        override val itemViewType = 0
        override val layoutId = R.layout.home_item_app_clean_folder

        init {
            // A registered child view sends its taps to onChildClick, not onClick, so ticking a
            // kind's box does not expand or collapse the row.
            addChildClickViewIds(R.id.cbSelect)
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as FilesInfoBean
            helper.setText(R.id.tvName, item.fileName)
                .setText(R.id.tvSize, FileUtil.getFileSizeFormat(item.fileSize, Long.MAX_VALUE))
            helper.getView<CheckBox>(R.id.cbSelect).isChecked = item.isSelected
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            expandOrCollapse(position)
        }

        override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            data as FilesInfoBean
            // The files copy the kind's new value. For example, a kind with three files, one of
            // them ticked, turns all three on when its box is ticked and all three off when it is
            // cleared.
            data.isSelected = !data.isSelected
            data.filesList.forEach { it.isSelected = data.isSelected }
            // The whole list is redrawn, not one row, because the visible file rows under this
            // kind changed as well.
            notifyDataSetChanged()
            onSelectionChanged()
        }
    }

    private inner class FileProvider : BaseNodeProvider() {
        override val itemViewType = 1
        override val layoutId = R.layout.home_item_app_clean_children

        init {
            addChildClickViewIds(R.id.cbSelect)
        }

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as FileInfoBean
            helper.setText(R.id.tvName, File(item.filePath).name)
                .setText(R.id.tvSize, FileUtil.getFileSizeFormat(item.fileSize, Long.MAX_VALUE))
            helper.getView<CheckBox>(R.id.cbSelect).isChecked = item.isSelected
        }

        override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            data as FileInfoBean
            data.isSelected = !data.isSelected
            // The kind is found through findParentNode. It is ticked only when hasSelected()
            // returns true; false or null leaves it unticked.
            val group = getItem(findParentNode(position)) as FilesInfoBean
            group.isSelected = group.hasSelected() == true
            notifyDataSetChanged()
            onSelectionChanged()
        }
    }
}
