/*
 * Gathers the data for a course screen: its content, the sizes of its files, the result of
 * removing a self-assignment and a resume flag. Each public method starts its own coroutine in
 * viewModelScope, calls one of the two field-injected repositories and writes the outcome into a
 * private LiveData. Both repositories must be injected before any method runs.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coursecontent.CourseContentChecker
import de.selvivo.android.app.core.repository.courses.CoursesRepository
import de.selvivo.android.app.core.repository.lecture.LectureRepository
import de.selvivo.android.model.Course
import javax.inject.Inject
import kotlinx.coroutines.launch

class CourseTrinityViewModel : ViewModel() {

    @Inject
    lateinit var coursesRepository: CoursesRepository

    @Inject
    lateinit var lectureDataRepository: LectureRepository

    private val courseContentChecker = CourseContentChecker()

    private var courseContent = MutableLiveData<CourseContent?>()

    private var filesSizes = MutableLiveData<SparseArray<FileSizes>>()

    private var selfAssignmentRemoved = MutableLiveData<Boolean>()

    private var lectureResumed = MutableLiveData<Boolean>()

    fun getCourseContent(normalizedTitle: String) {
        viewModelScope.launch {
            courseContent.value = coursesRepository.getCourseContent(normalizedTitle)
        }
    }

    fun getFilesSizes(baseCourse: Course) {
        viewModelScope.launch {
            // File sizes are fetched only when the course has lectures and the checker reports its
            // content as incomplete. Otherwise filesSizes keeps whatever value it already had.
            if (baseCourse.hasLectures()
                && !courseContentChecker.isCourseContentComplete(baseCourse)
            ) {
                filesSizes.value = coursesRepository.getFilesSizes(baseCourse.uId)
            }
        }
    }

    fun removeSelfAssignment(assignmentId: Int) {
        viewModelScope.launch {
            lectureDataRepository.removeSelfAssignment(assignmentId) {
                selfAssignmentRemoved.value = it
            }
        }
    }

    fun resumeLecture(courseUID: String, isContinue: Boolean) {
        viewModelScope.launch {
            lectureDataRepository.resumeLecture(courseUID)
            // The flag is set only after the repository call returns. It carries the caller's
            // isContinue value, not anything the repository reports.
            this@CourseTrinityViewModel.lectureResumed.value = isContinue
        }
    }
}
