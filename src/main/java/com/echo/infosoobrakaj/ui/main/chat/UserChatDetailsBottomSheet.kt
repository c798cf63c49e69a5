/*
 * Shows one chat user's name, event count and blocked state in a bottom sheet, and lets the admin
 * block or unblock that user. The user id comes from the arguments set by newInstance, is read in
 * onAttach and is passed to the view model's getUserById in makeApiCalls. The getUser flow fills
 * the views and stores the user, which the block button needs before it will act. Confirming a
 * click calls disableUser with the opposite of the current blocked flag. Any non-null value on
 * getUserBlocked closes the sheet, while showProgressLiveData toggles the progress bar.
 */
package com.echo.infosoobrakaj.ui.main.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentUserChatDetailsBottomSheetBinding
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.local.getEventsByUser
import com.echo.infosoobrakaj.model.local.getUserName
import com.echo.infosoobrakaj.shared.helpers.utils.askAdminToBlockUser
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import kotlinx.coroutines.launch

class UserChatDetailsBottomSheet :
    BaseBottomSheet<FragmentUserChatDetailsBottomSheetBinding, MessagesViewModel>() {

    /**
     * Set in onAttach only when arguments exist, so the sheet must be built through newInstance
     * before makeApiCalls or the click handler read it.
     */
    lateinit var userId: String
    /**
     * Assigned only when getUser emits a non-null user; until then the block button does nothing.
     */
    lateinit var user: User

    override fun getViewModelClass(): Class<MessagesViewModel> {
        return MessagesViewModel::class.java
    }

    override fun getViewBinding(): FragmentUserChatDetailsBottomSheetBinding {
        return FragmentUserChatDetailsBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are in place before the base
        // class's attach logic runs.
        App.appComponent.inject(this)
        super.onAttach(context)
        // bundleOf stored a String, which is Serializable, so reading it back with getSerializable
        // and casting to String matches what newInstance put in.
        if (arguments != null) userId = arguments
            ?.getSerializable(USER_CHAT_DETAILS) as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserChatDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnBlockUser.setOnClickListener {
            // Clicks are ignored until a user has loaded and while its blocked state is unknown
            // (null).
            if (::user.isInitialized && user.blocked != null) {
                val alertMessage = if (user.blocked == true) {
                    getString(R.string.are_you_sure_you_want_to_unblock_this_user)
                } else {
                    getString(R.string.are_you_sure_you_want_to_block_this_user)
                }
                askAdminToBlockUser(requireActivity(), alertMessage) {
                    // Sends the inverse of the current flag, so a blocked user (true) is sent
                    // false and an unblocked one is sent true; it runs only inside the callback
                    // given to askAdminToBlockUser.
                    viewModel.disableUser(userId, !user.blocked!!)
                }
            }
        }
    }

    override fun makeApiCalls() {
        super.makeApiCalls()
        viewModel.getUserById(userId)
    }

    override fun initObservers() {
        super.initObservers()
        observeBlockingUser()
        observeUser()

        viewModel.showProgressLiveData.observe(viewLifecycleOwner) { showProgress ->
            handleProgress(showProgress)
        }
    }

    private fun observeBlockingUser() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUserBlocked.collect { isUserBlocked ->
                    if (isUserBlocked != null) {
                        // Either result, true or false, closes the sheet; null is treated as no
                        // result yet.
                        dismiss()
                    }
                }
            }
        }
    }

    private fun observeUser() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUser.collect { it ->
                    if (it != null) {
                        // Storing the user here is what enables the block button's handler.
                        user = it
                        binding.apply {
                            tvUserName.text = user.getUserName()
                            tvEventNumber.text = user.getEventsByUser().toString()
                            // A null or false blocked flag both show the block label.
                            val btnBlockText = if (user.blocked == true) {
                                getString(R.string.chat_unblock_user)
                            } else {
                                getString(R.string.chat_block_user)
                            }
                            btnBlockUser.text = btnBlockText
                        }
                    }
                }
            }
        }
    }

    private fun handleProgress(showProgress: Boolean) {
        if (showProgress) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE also frees the bar's layout space.
            binding.progressBar.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(userId: String): UserChatDetailsBottomSheet {
            val fragmentUserChatDetailsBottomSheet = UserChatDetailsBottomSheet()
            fragmentUserChatDetailsBottomSheet.arguments = bundleOf(
                USER_CHAT_DETAILS to userId
            )
            return fragmentUserChatDetailsBottomSheet
        }

        const val TAG = "userChatDetailsBottomSheet"
        private const val USER_CHAT_DETAILS = "userChatDetails"
    }
}
