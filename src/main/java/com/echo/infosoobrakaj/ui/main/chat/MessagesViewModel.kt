/*
 * Loads chat messages page by page from MessagesRepository and exposes them, with send results,
 * user lookups and block results, through LiveData and flows. Each non-empty page moves a cursor
 * and increments counter, and counter is compared with a page cap read from Firebase Remote
 * Config. The first loaded message sets where the live snapshot listener starts. The fetching and
 * hasNext flags stop overlapping or exhausted page loads.
 */
package com.echo.infosoobrakaj.ui.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.Message
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.repository.MessagesRepository
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.constants.FirebaseConstants
import com.echo.infosoobrakaj.shared.helpers.utils.NetworkState
import com.echo.infosoobrakaj.shared.helpers.utils.generateUniqueId
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.echo.infosoobrakaj.ui.main.map.listener.NewMessagesListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class MessagesViewModel @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val messagesRepository: MessagesRepository,
    private val remoteConfigSettings: FirebaseRemoteConfig,
    private val networkState: NetworkState
) : BaseViewModel(dataStore) {

    /**
     * Number of non-empty pages loaded so far; while it is 0, fetchData requests the first page
     * without a cursor.
     */
    var counter: Int = 0
        private set
    /**
     * Last element of the most recent page; its dateOfCreation is the cursor for the next page.
     */
    private var lastLocalMessage: Message? = null
    /**
     * First element of the first non-empty page; it is set once and never overwritten.
     */
    var actualLastLocalMessage: Message? = null
        private set
    /** When the chat opened; live listening starts there while no message has loaded. */
    private val openedAt: Timestamp = Timestamp.now()
    /**
     * Set around each repository call so a second getAllMessages during a load does nothing.
     */
    private var fetching = false

    // LiveData
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()
    val viewState: LiveData<ViewState> get() = _viewState

    //StateFlow
    private val _remoteMessagesList = MutableStateFlow<List<Message?>?>(listOf())
    val getRemoteMessages: StateFlow<List<Message?>?> get() = _remoteMessagesList

    //SharedFlow
    private val _userBlocked: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val getUserBlocked: SharedFlow<Boolean> get() = _userBlocked

    private val _user: MutableSharedFlow<User> = MutableSharedFlow()
    val getUser: SharedFlow<User> get() = _user

    private val _scrollToBottomButtonVisibility = MutableStateFlow(false)
    val getScrollToBottomButtonVisibility: StateFlow<Boolean>
        get() = _scrollToBottomButtonVisibility

    private val _newMessagesCounter = MutableStateFlow(0)
    val getNewMessagesCounter: StateFlow<Int> get() = _newMessagesCounter

    /**
     * Page cap for non-admin users. It stays 1 until Remote Config supplies a value.
     */
    private var maxCounterLimit: Long = 1

    /**
     * Becomes false once a page comes back shorter than CHAT_PAGE_SIZE, ending all further page
     * loads.
     */
    private var hasNext: Boolean = true

    init {
        getCounterFromRemoteFirebaseConfig()
    }

    private fun incrementCounterByOne() {
        counter++
    }

    private fun setLastLocalMessage(message: Message?) {
        lastLocalMessage = message
    }

    private fun setActualLastLocalMessage(message: Message?) {
        actualLastLocalMessage = message
    }

    private fun setFetching(fetching: Boolean) {
        this.fetching = fetching
    }

    private fun setHasNext(next: Boolean) {
        hasNext = next
    }

    fun setScrollingState(scrolling: Boolean) {
        viewModelScope.launch {
            _scrollToBottomButtonVisibility.emit(scrolling)
        }
    }

    fun resetNewMessagesCounter() {
        _newMessagesCounter.value = 0
    }

    fun incrementNewMessagesCounter() {
        _newMessagesCounter.value += 1
    }


    /**
     * Admins skip the page cap. With the default cap of 1, the first call loads a page and counter
     * becomes 1, so later calls from a non-admin load nothing, while an admin's next call pages on
     * from lastLocalMessage.
     */
    fun getAllMessages() {
        showProgress(true)
        viewModelScope.launch {
            if (user?.admin == true && !fetching) {
                fetchData()
            } else {
                if (counter < maxCounterLimit && !fetching) {
                    fetchData()
                }
            }
            showProgress(false)
        }
    }

    /**
     * If hasNext is false, it returns before touching fetching, so the flag stays false.
     */
    private suspend fun fetchData() {
        if (!hasNext) return
        setFetching(true)
        // A null cursor asks for the first page. Without the counter check, a stale
        // lastLocalMessage would skip the opening page.
        val dateOfCreation = if (counter != 0) lastLocalMessage?.dateOfCreation else null
        val response = messagesRepository.getRemoteMessages(dateOfCreation)
        when (response) {
            is NetworkResult.Success -> {
                val localMessages = response.result
                // An empty or null page leaves hasNext, the cursor and counter unchanged, so the
                // same request can be retried.
                if (!localMessages.isNullOrEmpty()) {
                    localMessages.size.let {
                        // a full page of 50 means more messages may follow
                        setHasNext(it.toLong() == Constants.CHAT_PAGE_SIZE)
                        setLastLocalMessage(localMessages[it - 1])
                    }
                    if (localMessages.isNotEmpty() && actualLastLocalMessage == null) {
                        setActualLastLocalMessage(localMessages[0])
                    }
                    incrementCounterByOne()
                }
                // The result is emitted even when it is empty. Null entries are dropped, and a
                // null result is emitted as null.
                _remoteMessagesList.emit(response.result?.filterNotNull())
            }

            is NetworkResult.Failure -> handleResponse(response, null)

            else -> {}
        }
        setFetching(false)
    }

    /**
     * The sender name joins name and surname with a space, and the id comes from generateUniqueId.
     */
    fun addMessage(note: String?) {
        val user = this.user

        val message = Message(
            Timestamp.now(),
            "",
            note?.trim(),
            generateUniqueId(),
            user?.uid,
            "${user?.name} ${user?.surname}"
        )

        viewModelScope.launch {
            val response = messagesRepository.addMessage(message)
            _viewState.value = ViewState.SendMessage(response)
        }
    }

    /**
     * Each call registers a listener through the repository; removeMessageSnapshotListener
     * detaches it.
     */
    fun listenForMessages(listener: NewMessagesListener) {
        viewModelScope.launch {
            // Listens after the newest loaded message, or from the chat's opening when there is none.
            (actualLastLocalMessage?.dateOfCreation ?: openedAt).let {
                messagesRepository.listenForMessages(
                    listener,
                    it
                )
            }
        }
    }

    fun removeMessageSnapshotListener() {
        messagesRepository.removeMessageSnapshotListener()
    }

    /**
     * The flag is forwarded unchanged, and the repository's boolean result is emitted. A failure
     * emits nothing.
     */
    fun disableUser(userId: String, block: Boolean?) {
        viewModelScope.launch {
            showProgress(true)
            val response = messagesRepository.blockUser(userId, block)
            when (response) {
                is NetworkResult.Success -> {
                    // A SharedFlow without replay delivers this value only to collectors that are
                    // active at this moment.
                    _userBlocked.emit(response.result)
                }

                is NetworkResult.Failure -> {
                }

                else -> {}
            }
            showProgress(false)
        }
    }

    fun getUserById(userId: String) {
        viewModelScope.launch {
            showProgress(true)
            val response = messagesRepository.getUserById(userId)
            when (response) {
                is NetworkResult.Success -> {
                    // A successful lookup that returns no user emits nothing.
                    response.result?.let { _user.emit(it) }
                }

                is NetworkResult.Failure -> {
                }

                else -> {}
            }
            showProgress(false)
        }
    }

    /**
     * This runs from init without waiting, so a getAllMessages call before it finishes uses the
     * default cap of 1. When no network is available, the cap is never fetched.
     */
    private fun getCounterFromRemoteFirebaseConfig() {
        if (networkState.isNetworkAvailable) {
            viewModelScope.launch {
                val activated: Task<Boolean> = remoteConfigSettings.fetchAndActivate()
                activated.await()
                maxCounterLimit = remoteConfigSettings.getLong(FirebaseConstants.CHAT_PAGES_PAGINATION)
            }
        }
    }

    /**
     * SendMessage is the only state, and it carries the repository result of addMessage.
     */
    sealed class ViewState {
        data class SendMessage(val networkResult: NetworkResult<Message>) : ViewState()
    }
}
