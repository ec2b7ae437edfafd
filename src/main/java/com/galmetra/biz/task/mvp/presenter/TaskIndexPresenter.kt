/*
 * Loads task lists by kind: each of the seven public functions passes one kind name to tasks,
 * which reads that URL's text and keeps its non-blank lines. showError forwards an exception's
 * text to the view, and does nothing while mRootView is null.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

interface TaskIndexView {
    fun getAllTaskResult(list: List<TaskModuleBean>)
    fun showMessage(message: String)
}

class TaskIndexPresenter(var mRootView: TaskIndexView?) {
    suspend fun mixH5Tasks() = tasks("mix_h5")
    suspend fun examTasks() = tasks("exam")
    suspend fun surveyTasks() = tasks("survey")
    suspend fun evaluationTasks() = tasks("evaluation")
    suspend fun studyMapTasks() = tasks("study_map")
    suspend fun issuedCourseTasks() = tasks("issued_course")
    suspend fun optionalCourseTasks() = tasks("optional_course")

    fun showError(e: Exception) = mRootView?.showMessage(e.toString())

    // IO: the seven requests run at once
    private suspend fun tasks(kind: String) = withContext(Dispatchers.IO) {
        // The kind is appended to the task.api base, and "Kotlin\n\nSwing\n" becomes [Kotlin,
        // Swing].
        URL(System.getProperty("task.api", "http://localhost:8080/task/") + kind).readText().lines().filter { it.isNotBlank() }
    }
}
