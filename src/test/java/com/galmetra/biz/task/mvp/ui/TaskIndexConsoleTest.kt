/*
 * Points the task base at a temporary directory, runs main with standard output captured, and
 * checks the printed lines. With no files there is one FileNotFoundException line; otherwise only
 * the kinds that have lines are printed, in order.
 */
package com.galmetra.biz.task.mvp.ui

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class TaskIndexConsoleTest {
    private fun run(dir: File): List<String> {
        // A directory's file URI ends with a slash, so each kind resolves to a file inside dir.
        System.setProperty("task.api", dir.toURI().toString())
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        main()
        System.setOut(console)
        return out.toString().lines().filter { it.isNotEmpty() }
    }

    @Test
    fun printsNonEmptyKindsInOrderOrOneError() {
        val dir = createTempDirectory().toFile()
        assertTrue(run(dir).single().contains("FileNotFoundException"))
        "mix_h5 survey evaluation study_map issued_course".split(" ").forEach { File(dir, it).createNewFile() }
        File(dir, "exam").writeText("Final exam\n")
        File(dir, "optional_course").writeText("Kotlin\n\nSwing\n")
        assertEquals(listOf("exam: [Final exam]", "optional_course: [Kotlin, Swing]"), run(dir))
    }
}
