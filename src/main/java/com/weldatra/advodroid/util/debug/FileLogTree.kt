/*
 * Timber tree that writes each entry as a timestamped line to logs.txt in the given directory. log
 * hands the write to a one-thread executor, so appends run in submission order off the caller's
 * thread. appendLog holds a lock shared by all instances while it appends and trims. linesCount
 * starts at the file's existing line count and grows by one per entry, which drives checkMaxLines'
 * trimming.
 */
package com.weldatra.advodroid.util.debug

import android.util.Log

import com.weldatra.advodroid.util.FileUtil

import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor

import timber.log.Timber

class FileLogTree(directory: File) : Timber.DebugTree() {

    companion object {
        private val LOCK = Any()
    }

    private val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.getDefault())
    /**
     * One worker thread, so queued appends never run at the same time.
     */
    private val scheduler = ScheduledThreadPoolExecutor(1)

    private val logFile = File(directory, "logs.txt")
    private val tempLogFile = File(directory, "temp_logs.txt")

    /**
     * Reads the whole file on the constructing thread. A message that contains newlines adds more
     * file lines than the one counted here.
     */
    private var linesCount = if (logFile.exists()) logFile.readLines().size else 0

    /**
     * Levels not listed, such as Log.ASSERT, are written as "/".
     */
    fun priority(level: Int): String {
        return when (level) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "/"
        }
    }

    fun appendLog(level: Int, tag: String?, message: String) {
       synchronized(LOCK) {
           if (!logFile.exists()) logFile.createNewFile()
           val p = priority(level)
           // A null tag is written as TAG[null] by string concatenation.
           val text = date() + " [" + p + "] TAG[" + tag + "] " + message + "\n"
           logFile.appendText(text)
           checkMaxLines()
       }
    }

    // Once the file grows past 2500 lines it is rewritten through a temporary file that keeps
    // the newest 1000, which is where the count then resumes.
    fun checkMaxLines() {
        linesCount++
        if (linesCount > 2500) {
            Log.println(Log.INFO, "FileLogTree", "Cleaning log file")
            if (!tempLogFile.exists()) tempLogFile.createNewFile()
            FileWriter(tempLogFile).use { fr ->
                logFile.readLines().takeLast(1000).forEach {
                    fr.append(it).appendLine()
                }
            }
            FileUtil.copyFile(tempLogFile, logFile)
            // For example, on entry 2501 the file drops to 1000 lines, so the next trim comes 1501
            // entries later.
            linesCount = 1000
            tempLogFile.delete()
        }
    }

    fun date(): String {
        return formatter.format(Date(System.currentTimeMillis()))
    }

    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // The append runs on the scheduler thread; error entries are waited for so they are saved.
        val future = scheduler.submit(Runnable {
            appendLog(priority, tag, message)
        })
        // Log.ASSERT also waits. runCatching discards an exception from the write or an
        // interrupted wait, so logging never throws here.
        if (priority >= Log.ERROR) runCatching { future.get() }
    }

}
