/*
 * Loads one exam assignment through the injected repository and publishes the result, the error
 * and the loading state as LiveData. The repository and assignmentId must be set before a load
 * starts. Two one-shot timers can start the same load again after a delay. Each timer is cancelled
 * when it is replaced, and both are cancelled in onCleared.
 */
package de.selvivo.android.app.presentation.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.selvivo.android.app.core.data.lobby.ExamAssignment
import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.concurrent.schedule

import kotlinx.coroutines.launch

class LobbyViewModel : ViewModel() {

    var assignment = MutableLiveData<ExamAssignment>()
    var isLoading = MutableLiveData<Boolean>()
    var apiError: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Sent to the repository exactly as stored, so it must be set before getTestAssignment or a
     * timer fires.
     */
    var assignmentId = 0

    @Inject
    lateinit var repository: AssignmentDataSource

    var startTimer: TimerTask? = null
    var endTimer: TimerTask? = null
    private var startDateTimer: Timer? = null
    private var endDateTimer: Timer? = null

    /**
     * isLoading turns true at once, and both the success and the failure callback set it back to
     * false. This pairing must be kept if a callback is added.
     */
    fun getTestAssignment() {
        isLoading.value = true
        repository.getExamAssignment(assignmentId,
            {
                assignment.value = it
                isLoading.value = false
            },
            {
                apiError.value = it
                isLoading.value = false
            }
        )
    }

    /**
     * Cancelling the Timer objects also throws away their queued tasks and ends their threads.
     */
    override fun onCleared() {
        super.onCleared()
        startTimer?.cancel()
        endTimer?.cancel()
        startDateTimer?.cancel()
        endDateTimer?.cancel()
    }

    /**
     * time is a delay in milliseconds. Replacing the previous timer leaves at most one end reload
     * pending.
     */
    fun startEndDateTimer(time: Long){
        endDateTimer?.cancel()
        // Unlike the start timer, this timer's thread is not a daemon thread.
        val timer = Timer("endDate")
        endDateTimer = timer
        // Reload the assignment on the main thread once the timer fires
        endTimer = timer.schedule(time) {
            viewModelScope.launch { getTestAssignment() }
        }
    }

    fun startStartDateTimer(time: Long){
        startDateTimer?.cancel()
        // The second argument makes the timer thread a daemon thread.
        val timer = Timer("startDate",true)
        startDateTimer = timer
        // For example, time = 5000 reloads the assignment about five seconds later, through
        // viewModelScope, unless the timer is replaced or the ViewModel is cleared first.
        startTimer = timer.schedule(time) {
            viewModelScope.launch { getTestAssignment() }
        }
    }

}
