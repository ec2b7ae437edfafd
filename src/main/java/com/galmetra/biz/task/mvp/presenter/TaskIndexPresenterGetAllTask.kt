/*
 * Fires seven task requests concurrently in the caller's scope, then awaits each in a fixed order
 * and wraps every non-empty result in a TaskModuleBean with its own number and key. The collected
 * modules are sorted and delivered to mRootView on the main thread. If an Exception escapes any
 * step, showError runs on the main thread instead, so the view receives either the list or the
 * error.
 */
package com.galmetra.biz.task.mvp.presenter

import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun TaskIndexPresenter.getAllTask(scope: CoroutineScope) {
    try {
        val taskModuleList = arrayListOf<TaskModuleBean>()
        // 七个接口同时请求
        val mixH5 = scope.async { mixH5Tasks() }
        val exam = scope.async { examTasks() }
        val survey = scope.async { surveyTasks() }
        val evaluation = scope.async { evaluationTasks() }
        val studyMap = scope.async { studyMapTasks() }
        val issuedCourse = scope.async { issuedCourseTasks() }
        val optionalCourse = scope.async { optionalCourseTasks() }
        // 依次取出请求结果，有数据时加入待显示队列
        mixH5.await().let { if (it.isNotEmpty()) taskModuleList.add(TaskModuleBean(7, "mix_h5", it.toMutableList())) }
        exam.await().let { if (it.isNotEmpty()) taskModuleList.add(TaskModuleBean(6, "exam", it.toMutableList())) }
        survey.await().let { if (it.isNotEmpty()) taskModuleList.add(TaskModuleBean(5, "survey", it.toMutableList())) }
        evaluation.await().let { if (it.isNotEmpty()) taskModuleList.add(TaskModuleBean(4, "evaluation", it.toMutableList())) }
        studyMap.await().let { if (it.isNotEmpty()) taskModuleList.add(TaskModuleBean(3, "study_map", it.toMutableList())) }
        issuedCourse.await().let {
            if (it.isNotEmpty()) taskModuleList.add(TaskModuleBean(2, "issued_course", it.toMutableList()))
        }
        optionalCourse.await().let {
            if (it.isNotEmpty()) taskModuleList.add(
                TaskModuleBean(
                    1, "optional_course", it.toMutableList()
                )
            )
        }

        // 预排序
        taskModuleList.sort()

        // If mRootView is null, the result is silently dropped.
        withContext(Dispatchers.Main) {
            mRootView?.getAllTaskResult(taskModuleList)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            showError(e)
        }
    }
}
