/*
 * Backs the review and PK screens by turning repository calls into observable UI states. Most
 * actions set an optional Loading state, then launch a coroutine in viewModelScope that calls a
 * repository through ApiUtil.apiCall, usually with the login token, and post Success or Error to a
 * private MutableLiveData exposed as read-only LiveData. PkRepository holds the state these
 * methods share: the cached recommendation, the current review index and the works query.
 * pkRecommend resets the index to 0 before a network refresh, putWorksQuery clears the works query
 * while the index is 0, and getCurrentDayTask sends whatever query has built up.
 */
package com.peldetra.cpp.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskRespBean
import com.peldetra.cpp.base.data.model.login.ValidateNewMemberRespBean
import com.peldetra.cpp.base.data.model.pk.PkRecommendRespBean
import com.peldetra.cpp.base.data.model.pk.PkVoteRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.DailyTaskRepository
import com.peldetra.cpp.base.data.repository.GiftRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.PkRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Repositories arrive through constructor injection; every network call reads the token from
 * loginRepository when it runs, not when the ViewModel is built.
 */
class ReviewViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val pkRepository: PkRepository,
    private val dailyTaskRepository: DailyTaskRepository,
    private val giftRepository: GiftRepository,
) : BaseVModel() {
    /**
     * viewModelScope launches on the main dispatcher by default, so the coroutines below can
     * assign value directly instead of using postValue.
     */
    private val _userQueryAccountUiStateUiState = MutableLiveData<UserQueryAccountUiState>()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState> =
        _userQueryAccountUiStateUiState

    private val _pkRecommendRespBeanUiState = MutableLiveData<PkRecommendRespBeanUiState>()
    val pkRecommendRespBeanUiState: LiveData<PkRecommendRespBeanUiState> =
        _pkRecommendRespBeanUiState

    private val _pkVoteUiState = MutableLiveData<PkVoteUiState>()
    val pkVoteUiState: LiveData<PkVoteUiState> = _pkVoteUiState

    private val _pkNewMemberUiState = MutableLiveData<PkNewMemberUiState>()
    val pkNewMemberUiState: LiveData<PkNewMemberUiState> = _pkNewMemberUiState

    /**
     * No Loading is ever posted here, because validateNewMember goes straight to the request.
     */
    private val _validateNewMemberUiState = MutableLiveData<ValidateNewMemberUiState>()
    val validateNewMemberUiState: LiveData<ValidateNewMemberUiState> = _validateNewMemberUiState

    private val _getCurrentDayTaskUiState = MutableLiveData<GetCurrentDayTaskUiState>()
    val getCurrentDayTaskUiState: LiveData<GetCurrentDayTaskUiState> = _getCurrentDayTaskUiState

    /**
     * Holds only the latest gift result; the Success object carries no data.
     */
    private val _giftGiveUiState = MutableLiveData<GiftGiveUiState>()
    val giftGiveUiState: LiveData<GiftGiveUiState> = _giftGiveUiState

    /**
     * Returns null when no pet info is stored.
     */
    fun userNickName() = loginRepository.getPetInfo()?.nickName

    fun userQueryAccount() {
        // Loading is set synchronously, before the coroutine starts, so observers see it ahead of
        // any result.
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading
        viewModelScope.launch {
            val userQueryAccountRespBean = ApiUtil.apiCall {
                userRepository.userQueryAccount(loginRepository.getToken())
            }
            val body = userQueryAccountRespBean.data
            // Success needs both a success flag and a non-null body; a successful response with
            // null data still becomes Error with errorInfo.
            if (userQueryAccountRespBean.isSuccess && body != null) {
                _userQueryAccountUiStateUiState.value =
                    UserQueryAccountUiState.Success(body)
            } else {
                _userQueryAccountUiStateUiState.value =
                    UserQueryAccountUiState.Error(userQueryAccountRespBean.errorInfo)
            }
        }
    }

    /**
     * A getter, so each read asks the repository again rather than keeping a snapshot.
     */
    val currentReviewIndex get() = pkRepository.getCurrentReviewIndex()

    fun takeReviewIndex() {
        pkRepository.takeReviewIndex()
    }

    fun pkRecommend(useCache: Boolean = true) {
        _pkRecommendRespBeanUiState.value = PkRecommendRespBeanUiState.Loading
        val historyPkRecommendRespBean = pkRepository.getHistoryPkRecommendRespBean()
        val list = historyPkRecommendRespBean?.pkReviewList
        // The cache is skipped when useCache is false, the list is null or empty, or the index has
        // reached the last item. For example, with 5 items, index 3 gives 3 >= 4 false and the
        // cache is used, while index 4 triggers a refetch.
        if (!useCache || list.isNullOrEmpty() || currentReviewIndex >= list.size - 1) {
            // 更新之前首先重置回 0
            pkRepository.resetReviewIndex()
            // 去更新查询
            viewModelScope.launch {
                val pkRecommendRespBean = ApiUtil.apiCall {
                    pkRepository.pkRecommend(loginRepository.getToken())
                }
                val body = pkRecommendRespBean.data
                if (pkRecommendRespBean.isSuccess && body != null) {
                    // 刷新历史推荐数据
                    pkRepository.cachePkRecommendRespBean(body)
                    _pkRecommendRespBeanUiState.value =
                        PkRecommendRespBeanUiState.Success(body)
                } else {
                    // Unlike most error states, this one keeps the response status code as well as
                    // the message.
                    _pkRecommendRespBeanUiState.value =
                        PkRecommendRespBeanUiState.Error(
                            pkRecommendRespBean.status,
                            pkRecommendRespBean.errorInfo
                        )
                }
            }
        } else {
            // This branch runs only when the list read above was non-empty, so the bean was
            // non-null then. The `!!` relies on a second read of the repository returning it
            // again.
            _pkRecommendRespBeanUiState.value =
                PkRecommendRespBeanUiState.Success(pkRepository.getHistoryPkRecommendRespBean()!!)
        }
    }

    /**
     * isTop is not sent to the server; it is only passed back in Success.
     */
    fun pkVote(reviewId: String, workNo: String, isTop: Boolean) {
        _pkVoteUiState.value = PkVoteUiState.Loading
        viewModelScope.launch {
            val pkVoteRespBean = ApiUtil.apiCall {
                pkRepository.pkVote(loginRepository.getToken(), reviewId, workNo)
            }
            val body = pkVoteRespBean.data
            if (pkVoteRespBean.isSuccess && body != null) {
                _pkVoteUiState.value = PkVoteUiState.Success(body, isTop)
            } else {
                _pkVoteUiState.value =
                    PkVoteUiState.Error(pkVoteRespBean.status, pkVoteRespBean.errorInfo)
            }
        }
    }

    /**
     * 新人评审投票
     */
    fun pkNewMemberVote(isTop: Boolean?) {
        // Success is judged by isSuccess alone and the response data is never read; isTop is
        // passed back unchanged.
        _pkNewMemberUiState.value = PkNewMemberUiState.Loading
        viewModelScope.launch {
            val pkNewMemberVoteRespBean = ApiUtil.apiCall {
                pkRepository.pkNewMemberVote(
                    loginRepository.getToken()
                )
            }
            if (pkNewMemberVoteRespBean.isSuccess) {
                _pkNewMemberUiState.value = PkNewMemberUiState.Success(isTop)
            } else {
                _pkNewMemberUiState.value =
                    PkNewMemberUiState.Error(pkNewMemberVoteRespBean.errorInfo)
            }
        }
    }

    /**
     * isTop goes into both Success and Error, so the observer gets it back whatever the outcome.
     */
    fun validateNewMember(isTop: Boolean?) {
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                loginRepository.validateNewMember()
            }
            val body = result.data
            if (result.isSuccess && body != null) {
                _validateNewMemberUiState.value = ValidateNewMemberUiState.Success(body, isTop)
            } else {
                _validateNewMemberUiState.value =
                    ValidateNewMemberUiState.Error(result.errorInfo, isTop)
            }
        }
    }

    fun checkShowReviewGuide() = loginRepository.checkShowReviewGuide()

    fun skipGuide() {
        loginRepository.skipGuide()
    }

    /**
     * 下次登录不再需要新手引导
     */
    fun setNextLoginSkipGuide() {
        loginRepository.setNoNeedNewMemberGuide()
    }

    fun getCurrentDayTask() {
        // 取数据之前要把 worksQuery 带上
        viewModelScope.launch {
            // The works query is read when the request runs, so entries added by putWorksQuery
            // before this call are included.
            val result = ApiUtil.apiCall {
                dailyTaskRepository.getCurrentDayTask(
                    loginRepository.getToken(),
                    pkRepository.getWorksQuery()
                )
            }
            val body = result.data
            if (result.isSuccess && body != null) {
                _getCurrentDayTaskUiState.value = GetCurrentDayTaskUiState.Success(body)
            } else {
                _getCurrentDayTaskUiState.value =
                    GetCurrentDayTaskUiState.Error(result.errorInfo)
            }
        }
    }

    /**
     * Success depends only on isSuccess; any response data is dropped. The nullable arguments are
     * forwarded as given.
     */
    fun giftGive(pkNo: String?, workNo: String?, giftIdList: Long?) {
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                giftRepository.giftGive(
                    loginRepository.getToken(),
                    pkNo,
                    workNo,
                    giftIdList
                )
            }
            // No Loading state is set before this request, so the LiveData keeps its previous
            // value until the result arrives.
            if (result.isSuccess) {
                _giftGiveUiState.value = GiftGiveUiState.Success
            } else {
                _giftGiveUiState.value = GiftGiveUiState.Error(result.errorInfo)
            }
        }
    }

    fun putWorksQuery(cid: String?, pkNo: String?, workNo: String?) {
        // At index 0, the entries built up so far are dropped before this one is added. Since
        // pkRecommend resets the index to 0 before refetching, index 0 adds to a cleared query,
        // while index 2 adds to the existing entries.
        if (currentReviewIndex == 0) {
            pkRepository.clearWorksQuery()
        }
        pkRepository.putWorksQuery(cid, pkNo, workNo)
    }

    /**
     * Sealed, so a when over these states must handle Loading, Success and Error.
     */
    sealed interface UserQueryAccountUiState {
        object Loading : UserQueryAccountUiState
        data class Success(val userQueryAccountRespBean: UserQueryAccountRespBean) :
            UserQueryAccountUiState

        data class Error(val msg: String?) : UserQueryAccountUiState
    }

    /**
     * Success can come from the network or from the cached bean; the observer cannot tell which.
     */
    sealed interface PkRecommendRespBeanUiState {
        object Loading : PkRecommendRespBeanUiState
        data class Success(val pkRecommendRespBean: PkRecommendRespBean) :
            PkRecommendRespBeanUiState

        /**
         * code holds the response status, and msg holds errorInfo, which may be null.
         */
        data class Error(val code: Int, val msg: String?) : PkRecommendRespBeanUiState
    }

    /**
     * isTop in Success is the flag passed to pkVote, not a value taken from the response.
     */
    sealed interface PkVoteUiState {
        object Loading : PkVoteUiState
        data class Success(val pkVote: PkVoteRespBean, val isTop: Boolean) : PkVoteUiState
        data class Error(val code: Int, val msg: String?) : PkVoteUiState
    }

    /**
     * Success carries no response body, only the caller's nullable isTop.
     */
    sealed interface PkNewMemberUiState {
        object Loading : PkNewMemberUiState
        data class Success(val isTop: Boolean?) : PkNewMemberUiState
        data class Error(val msg: String?) : PkNewMemberUiState
    }

    /**
     * Set only by getCurrentDayTask, which posts Success or Error.
     */
    sealed interface GetCurrentDayTaskUiState {
        object Loading : GetCurrentDayTaskUiState
        data class Success(val currentDayTask: GetCurrentDayTaskRespBean) :
            GetCurrentDayTaskUiState

        data class Error(val msg: String?) : GetCurrentDayTaskUiState
    }

    /**
     * Has no Loading variant, which matches validateNewMember posting only results.
     */
    sealed interface ValidateNewMemberUiState {
        data class Success(
            val validateNewMemberRespBean: ValidateNewMemberRespBean,
            val isTop: Boolean?
        ) : ValidateNewMemberUiState

        data class Error(val msg: String?, val isTop: Boolean?) : ValidateNewMemberUiState
    }

    /**
     * A when over these states needs only two branches, Success and Error.
     */
    sealed interface GiftGiveUiState {
        object Success : GiftGiveUiState
        data class Error(val msg: String?) : GiftGiveUiState
    }
}
