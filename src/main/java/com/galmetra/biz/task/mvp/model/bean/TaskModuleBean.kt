/*
 * Holds a task kind's lines; ordering puts higher sort values first.
 */
package com.galmetra.biz.task.mvp.model.bean

class TaskModuleBean(val sort: Int, val type: String, val list: MutableList<String>) : Comparable<TaskModuleBean> {
    override fun compareTo(other: TaskModuleBean) = other.sort.compareTo(sort)
}
