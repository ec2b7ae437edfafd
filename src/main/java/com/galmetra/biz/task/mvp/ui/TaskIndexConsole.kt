/*
 * Console front end: the view prints each module as its type followed by its lines, and prints
 * messages as plain lines. main attaches the view to a presenter and runs getAllTask inside a
 * supervisor scope.
 */
package com.galmetra.biz.task.mvp.ui

import com.galmetra.biz.task.mvp.model.bean.TaskModuleBean
import com.galmetra.biz.task.mvp.presenter.TaskIndexPresenter
import com.galmetra.biz.task.mvp.presenter.TaskIndexView
import com.galmetra.biz.task.mvp.presenter.getAllTask
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope

class TaskIndexConsole : TaskIndexView {
    override fun getAllTaskResult(list: List<TaskModuleBean>) = list.forEach { println("${it.type}: ${it.list}") }

    override fun showMessage(message: String) = println(message)
}

// Supervisor: a failed request must leave the catch to show it
fun main() = runBlocking { supervisorScope { TaskIndexPresenter(TaskIndexConsole()).getAllTask(this) } }
