/*
 * Base class for bottom sheet dialogs whose view model and view binding come from the subclass.
 * onAttach resolves the view model through the injected factory, and onCreateView stores the
 * binding. onViewCreated expands the sheet and then runs the subclass hooks in a fixed order.
 * Resume, pause and destroy call the matching do* hook after the framework callback.
 */
package com.echo.infosoobrakaj.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.echo.infosoobrakaj.ui.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class BaseBottomSheet<VBinding : ViewBinding, ViewModel : BaseViewModel> :
    BottomSheetDialogFragment() {
    /**
     * This is read only once, in onAttach. When true, the view model is scoped to the host
     * activity, so other screens of that activity get the same instance. Changing it later has no
     * effect.
     */
    open var useSharedViewModel = false
    lateinit var viewModel: ViewModel
        protected set
    lateinit var binding: VBinding
        protected set

    /**
     * This must be injected before init() runs at the end of onAttach, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ViewModel>

    open fun initObservers() {}
    open fun initialize() {}
    open fun observeView() {}
    open fun setListeners() {}
    open fun setUpViews() {}
    open fun makeApiCalls() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        init()
    }

    open fun doOnResume() {}
    open fun doOnPause() {}
    open fun doOnDestroy() {}

    fun navigate(resId: Int, bundle: Bundle? = bundleOf()) {
        // The nav controller is found from binding.root, so this only works after onCreateView has
        // set the binding.
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(resId, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is expanded so it opens at full height rather than its peek height. This is
        // skipped when there is no dialog.
        val dialog = dialog as BottomSheetDialog?
        val behavior: BottomSheetBehavior<FrameLayout>? = dialog?.behavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Views are set up before observers attach, and API calls run last, so their results reach
        // a ready UI.
        initialize()
        setUpViews()
        initObservers()
        setListeners()
        makeApiCalls()
    }

    override fun onResume() {
        super.onResume()
        doOnResume()
    }

    override fun onPause() {
        super.onPause()
        doOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        doOnDestroy()
    }

    private fun init() {
        viewModel = if (useSharedViewModel) {
            ViewModelProvider(requireActivity(), viewModelFactory)[getViewModelClass()]
        } else {
            ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
        }
    }

    protected abstract fun getViewModelClass(): Class<ViewModel>
    protected abstract fun getViewBinding(): VBinding

    fun showToast(message: String?) {
        // Does nothing when the host is not a BaseActivity.
        if (activity is BaseActivity)
            (activity as BaseActivity).showToast(message)
    }

}
