/*
 * Holds a course id and an observable author value for the course information screen.
 */
package de.selvivo.android.app.presentation.courseinformation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.selvivo.android.model.CourseAuthor

class CourseInformationViewModel : ViewModel() {
    var courseId = 0
    var courseAuthor: MutableLiveData<CourseAuthor> = MutableLiveData()
}
