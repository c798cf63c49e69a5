/*
 * Base class for fragments that pairs a view model and view binding chosen by the subclass with a
 * fixed lifecycle order. onAttach resolves the view model through the injected factory and then
 * calls makeApiCalls. onCreateView stores the binding, and onViewCreated runs initialize,
 * setUpViews, initObservers and setListeners. Navigation goes through the activity's
 * NavHostFragment.
 */
package com.echo.infosoobrakaj.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.ui.ViewModelFactory
import javax.inject.Inject

abstract class BaseFragment<VBinding : ViewBinding, ViewModel : BaseViewModel> : Fragment() {
    open var useSharedViewModel = false
    lateinit var viewModel: ViewModel
        protected set
    lateinit var binding: VBinding
        protected set

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ViewModel>

    open fun initObservers() {}
    open fun initialize() {}
    open fun observeView() {}
    open fun setListeners() {

    }

    open fun setUpViews() {}
    open fun makeApiCalls() {}

    /**
     * This is looked up on the first navigate and then cached. The host activity must hold a
     * NavHostFragment with id fragmentContainerView, otherwise the cast throws.
     */
    private val navController: NavController by lazy {
        (requireActivity().supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .navController
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        init()
        // This runs before onCreateView, so overrides must not touch binding, which is not yet
        // set. Results may also arrive before initObservers registers its observers.
        makeApiCalls()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        setUpViews()
        initObservers()
        setListeners()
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
        // ViewModelProvider returns the existing instance for the same owner and class, so a
        // shared view model is the same object across fragments of one activity.
        viewModel = if (useSharedViewModel) {
            ViewModelProvider(requireActivity(), viewModelFactory)[getViewModelClass()]
        } else {
            ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
        }
    }

    open fun doOnResume() {}
    open fun doOnPause() {}
    open fun doOnDestroy() {}

    protected abstract fun getViewModelClass(): Class<ViewModel>
    protected abstract fun getViewBinding(): VBinding

    fun navigate(resId: Int, bundle: Bundle? = bundleOf()) {
        navController.navigate(resId, bundle)
    }

    fun showToast(message: String?) {
        // Does nothing when the host is not a BaseActivity.
        if (activity is BaseActivity) (activity as BaseActivity).showToast(message)
    }
}
