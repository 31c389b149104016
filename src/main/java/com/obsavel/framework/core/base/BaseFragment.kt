/*
 * Inflates the fragment's layout through data binding and binds the view model to the variable id
 * that the subclass names. Subclasses supply the layout id, the variable id and the view model.
 * onViewCreated then calls init, which runs initView, initData, initObserver and initListener in
 * that order.
 */
package com.obsavel.framework.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Data-binding fragment, the counterpart of [BaseActivity].
 *
 * @param V ViewDataBinding
 * @param H ViewModel
 */
abstract class BaseFragment<V : ViewDataBinding, H : BaseViewModel> : Fragment() {
    val TAG: String = javaClass.simpleName

    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: V? = null

    /**
     * 获取逻辑处理类
     */
    abstract val viewModel: H

    /**
     * layout资源ID
     */
    abstract fun layoutResId(): Int

    /**
     * 绑定ViewModel
     */
    abstract fun viewModelId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val b: V = DataBindingUtil.inflate(
            inflater, layoutResId(), container, false, DataBindingUtil.getDefaultComponent()
        )
        // viewLifecycleOwner rather than the fragment, so LiveData-backed bindings stop once the
        // view is destroyed, even while the fragment lives on.
        b.lifecycleOwner = viewLifecycleOwner
        // The id must be a variable of this layout, such as a generated BR id; otherwise
        // setVariable returns false and binds nothing.
        b.setVariable(viewModelId(), viewModel)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned, so binding is already set when the hooks run.
        init()
    }

    open fun initView() {}

    open fun initData() {}

    open fun initObserver() {}

    open fun initListener() {}

    /**
     * A subclass that overrides init must call super or run the hooks itself, or none of them will
     * run.
     */
    open fun init() {
        initView()
        initData()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not reachable from the
        // fragment.
        binding = null
    }
}
