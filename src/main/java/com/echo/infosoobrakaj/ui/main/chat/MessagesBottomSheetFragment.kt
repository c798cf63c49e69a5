/*
 * Shows the chat in a bottom-sheet dialog and keeps its list in the `messages` field. Older pages
 * arrive from getRemoteMessages and are put at the front. Live messages come in through
 * onMessageReceived, and the user's own sent messages come back through viewState; both are added
 * at the end. Each path copies `messages`, changes the copy, stores it back and submits it to
 * chatAdapter. The flows are collected only while the view is STARTED. The message snapshot
 * listener is removed on pause and on destroy, and observeMessages attaches it again after each
 * page.
 */
package com.echo.infosoobrakaj.ui.main.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentMessagesBottomSheetBinding
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.model.local.isMyMessage
import com.echo.infosoobrakaj.model.local.containsMessageId
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.helpers.utils.askUserToLogIn
import com.echo.infosoobrakaj.shared.helpers.utils.disableTypingAndNotifyUserWhy
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.makeInvisible
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.map.listener.NewMessagesListener
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements NewMessagesListener so that observeMessages can pass the fragment itself to
 * viewModel.listenForMessages.
 */
class MessagesBottomSheetFragment: BaseBottomSheet<FragmentMessagesBottomSheetBinding, MessagesViewModel>(), NewMessagesListener {

    override var useSharedViewModel: Boolean = false
    /**
     * Kept as a fragment property, so one adapter serves every view this fragment creates; it is
     * first built in setUpViews.
     */
    val chatAdapter by lazy {ChatAdapter() }
    // The list last submitted to chatAdapter, whose currentList changes only once its diff is done.
    private var messages = listOf<Message>()

    companion object {
        const val TAG = "messagesBottomSheetFragment"
    }
    override fun getViewModelClass(): Class<MessagesViewModel> = MessagesViewModel::class.java

    /**
     * Injection runs before super.onAttach, so the fields it fills are ready for any code that
     * call reaches.
     */
    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)
    }
    override fun getViewBinding(): FragmentMessagesBottomSheetBinding =
         FragmentMessagesBottomSheetBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the binding here and stores it in the base class's `binding`. ADJUST_RESIZE lets
        // the keyboard shrink the window instead of covering it; the call does nothing if the
        // dialog is still null.
        val binding = FragmentMessagesBottomSheetBinding.inflate(layoutInflater)
        this.binding = binding
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun setUpViews() {
        super.setUpViews()

        (dialog as BottomSheetDialog?)?.apply {
            // Touching outside does not close the sheet; only closeBtn calls dismiss. With
            // isFitToContents off and state EXPANDED, the sheet stops 100 pixels below the top of
            // the screen.
            setCanceledOnTouchOutside(false)
            behavior.apply {
                isFitToContents = false
                state = BottomSheetBehavior.STATE_EXPANDED
                expandedOffset = 100
            }
            // The sheet's frame wraps its content; it is given the height below the offset, so the
            // list between the title bar and the input row has room.
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.layoutParams?.height =
                resources.displayMetrics.heightPixels - behavior.expandedOffset
        }

        binding.apply {
            // Set up RecyclerView with adapter and layout manager
            chatAdapter.apply {
                // Needs a signed-in user with a uid: if user or uid is null, the `!!` throws
                // before the list is set up.
                setMyUserId(viewModel.user?.uid!!)
            }
            rvChat.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = chatAdapter
            }
            // Anonymous users get no input field. The callback's flag decides whether to offer a
            // login, and only an accepted login leaves for WelcomeActivity.
            if (viewModel.user?.anonymous == true) {
                etMessage.makeInvisible()
                llChat.disableTypingAndNotifyUserWhy {
                    if (it)
                        requireActivity().askUserToLogIn { if (it) navigateToWelcomeActivity() }
                }
            }
        }
    }

    override fun makeApiCalls() {
        super.makeApiCalls()
        viewModel.getAllMessages()
    }

    override fun doOnPause() {
        super.doOnPause()
        viewModel.removeMessageSnapshotListener()
    }

    override fun doOnDestroy() {
        super.doOnDestroy()
        viewModel.removeMessageSnapshotListener()
    }

    override fun setListeners() {
        super.setListeners()
        chatAdapter.onItemClick = {
            if (viewModel.user?.admin == true)
                openUserDetails(it)
        }
        binding.apply {
            ivSend.setOnClickListener {
                // Only `blocked == false` may send, so a null user also gets the blocked toast.
                // Text that trims to nothing sends nothing, but the keyboard still closes and the
                // field is cleared.
                if (viewModel.user?.blocked == false) {
                    val message : String = etMessage.text.toString().trim()
                    if (message.isNotEmpty()) {
                        viewModel.addMessage(message)
                    }
                    closeKeyboard()
                } else showToast(getString(R.string.user_is_blocked))
            }
            flDownArrow.setOnClickListener {
                // Passes the item count; scrollToBottom subtracts one to get the last position.
                scrollToBottom(if (chatAdapter.currentList.isNotEmpty()) chatAdapter.currentList.size else 0)
                viewModel.resetNewMessagesCounter()
            }

            etMessage.doOnTextChanged { text, _, _, _ ->
                ivSend.setImageResource(if (text?.isNotEmpty() == true)
                    R.drawable.iv_send_active
                else
                    R.drawable.iv_send)
            }

            // Done hides the keyboard and consumes the action; any other action returns false and
            // keeps its default handling.
            etMessage.setOnEditorActionListener { _, actionId, _ ->
                val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    imm.hideSoftInputFromWindow(etMessage.windowToken, 0);
                    true
                } else false
            }

            rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy below zero means an upward scroll. When the list also cannot move further
                    // up, the top has been reached, so the next page is requested; observeMessages
                    // puts it at the front.
                    if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                        viewModel.getAllMessages()
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val isScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING
                    // Passes true when the list is idle and false while it is being dragged or is
                    // settling.
                    viewModel.setScrollingState(!isScrolling)
                }
            })

            closeBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun initObservers() {
        super.initObservers()

        observeMessages()
        observeButtonState()
        observeNewMessages()

        // Errors come as text resources resolved against this context. viewState below is observed
        // with the fragment as owner, not the view.
        viewModel.showProgressLiveData.observe(viewLifecycleOwner){ handleProgress(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showToast(it.asString(requireContext())) }
        viewModel.viewState.observe(this){
            when(it) {
                is MessagesViewModel.ViewState.SendMessage  -> handleMySendMessages(it.networkResult)
                else -> {}
            }
        }
    }

    private fun observeMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getRemoteMessages.collect {
                    // Each page is reversed and inserted at index 0. For example, a page [c, b, a]
                    // added to [d, e] gives [a, b, c, d, e]. A null page adds nothing, but the
                    // list is still stored and submitted.
                    val updatedList = messages.toMutableList().apply {
                        addAll(0, it.orEmpty().filterNotNull().reversed())
                    }
                    messages = updatedList
                    chatAdapter.submitList(updatedList)
                    // When viewModel.counter is 1, the collector suspends for 100 ms before
                    // scrolling, which gives submitList time to apply the new list.
                    if (viewModel.counter == 1) {
                        delay(100)
                        scrollToBottom(updatedList.size)
                    }
                    // The live listener is attached again after each page, from the chat's opening
                    // while no message has loaded.
                    viewModel.listenForMessages(this@MessagesBottomSheetFragment)
                }
            }
        }
    }

    private fun observeButtonState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getScrollToBottomButtonVisibility.collect { shouldBeVisible ->
                    if (shouldBeVisible) {
                        binding.flDownArrow.show()
                        val layoutManager = binding.rvChat.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // Even when the arrow should show, it is hidden if the last item is
                            // already visible. With itemCount 20 and last visible position 19, it
                            // stays hidden.
                            val isAtBottom = layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1
                            if (isAtBottom) {
                                binding.flDownArrow.hide()
                            }
                        }
                    } else {
                        binding.flDownArrow.hide()
                    }
                }
            }
        }
    }

    private fun observeNewMessages() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getNewMessagesCounter.collect { counter ->
                    if (counter != 0)
                        binding.apply {
                            tvNumberOfMessages.apply {
                                text = counter.toString()
                                show()
                            }
                        }
                    else binding.tvNumberOfMessages.hide()
                }
            }
        }
    }

    /**
     * Bound to showProgressLiveData; true shows the progress bar.
     */
    private fun handleProgress(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
    }
    /**
     * Only a successful send changes the list; other results are ignored here.
     */
    private fun handleMySendMessages(networkResult: NetworkResult<Message>) {
        when(networkResult) {
            is NetworkResult.Success -> addMessageToAdapter(networkResult.result)
            else -> {}
        }
    }

    /**
     * Hides the keyboard, then clears the text and focus. The text watcher therefore switches the
     * send icon back to inactive.
     */
    private fun closeKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        with(binding.etMessage){
            imm.hideSoftInputFromWindow(windowToken, 0);
            text.clear()
            clearFocus()
        }
    }

    /**
     * Jumps without animation to position size - 1, for example 19 for 20 items. It also hides the
     * arrow and resets the unread counter.
     */
    fun scrollToBottom(size: Int) {
        binding.rvChat.scrollToPosition(size - 1)
        binding.flDownArrow.hide()
        viewModel.resetNewMessagesCounter()
    }

    /**
     * Nothing opens when the message or its userId is null. The sheet is shown in the activity's
     * fragment manager, not this fragment's child manager.
     */
    private fun openUserDetails(message: Message?) {
        message?.userId?.let {
            UserChatDetailsBottomSheet.newInstance(
                it
            )
                .show(requireActivity().supportFragmentManager, UserChatDetailsBottomSheet.TAG)
        }
    }

    /**
     * Finishing the current activity leaves WelcomeActivity as the screen the user sees.
     */
    fun navigateToWelcomeActivity() {
        startActivity(Intent(requireContext(), WelcomeActivity::class.java))
        requireActivity().finish()
    }

    private fun addMessageToAdapter(message: Message?) {
        val currentList = messages.toMutableList()
        // The message is added only when containsMessageId returns false for its id. A null
        // message or id adds nothing, but the list is still resubmitted.
        if (message != null && message.messageId?.let { currentList.containsMessageId(it) } == false) {
            currentList.add(message)
        }
        messages = currentList
        chatAdapter.submitList(currentList)
        // As in observeMessages, counter 1 scrolls to the new last item, here with animation, and
        // clears the arrow and the count.
        if (viewModel.counter == 1) {
            binding.rvChat.smoothScrollToPosition(currentList.size - 1)
            binding.flDownArrow.hide()
            viewModel.resetNewMessagesCounter()
        }

    }

    private fun handleNewMessages(message: Message?) {
        val newList = messages.toMutableList()
        // A message is added only when it is non-null and containsMessageId returns false for its
        // non-null id. Unlike addMessageToAdapter, nothing is resubmitted when the message is not
        // added.
        val added = message != null && message.messageId?.let { newList.containsMessageId(it) } == false
        if (added) {
            newList.add(message!!)
            messages = newList
            chatAdapter.submitList(newList)
        }
        // The sender's own message scrolls to the bottom and clears the count. Another user's
        // message raises the count and shows the arrow only when it was added.
        if (message != null && message.isMyMessage(viewModel.user?.uid)) {
            // This runs even when the message was not added. For example, the user's own message
            // already appended through viewState is skipped as a duplicate, yet the list still
            // scrolls to the last position of the unchanged list.
            binding.rvChat.smoothScrollToPosition(newList.size - 1)
            binding.flDownArrow.hide()
            viewModel.resetNewMessagesCounter()
        } else if (added) {
            viewModel.incrementNewMessagesCounter()
            binding.flDownArrow.show()
        }
    }

    /**
     * Reached through the listener that observeMessages registers with the view model.
     */
    override fun onMessageReceived(message: Message) {
        handleNewMessages(message)
    }

}
