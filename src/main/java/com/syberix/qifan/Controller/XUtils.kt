/*
 * Runs a once-a-second countdown as a Flow launched in the caller's scope. It routes start, every
 * tick, completion and cancellation to optional callbacks, and the returned Job is the handle for
 * stopping the countdown early.
 */
package com.syberix.qifan.Controller

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

object XUtils {
    // Emits total, total - 1, ..., 0, one value per second, on the main dispatcher.
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ): Job {
        return flow {
            // The range is inclusive, so total = 3 emits 3, 2, 1, 0, which is four ticks; a
            // negative total gives an empty range, so only onStart and onFinish run.
            for (i in total downTo 0) {
                emit(i)
                // The delay also follows the final 0, so completion comes one second after the
                // last tick.
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart {
                onStart?.invoke()
            }
            .onCompletion {
                // Also invoked when the job is cancelled; onCancel only then.
                onFinish?.invoke()
                if (it is CancellationException) onCancel?.invoke()
            }
            .onEach {
                onTick.invoke(it)
            }
            .launchIn(scope)
    }
}
