package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Starts the repositories' calls that outlive the screen that asked for them: on the main thread,
 * each on its own (one failing cancels none of the others).
 */
object CoroutineLauncher {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(Dispatchers.Main, block = block)
}
