package app.util

import android.os.Handler

/** Stands for kotlinx-coroutines-android's internal HandlerContext: the handler its tasks are posted to. */
class EventState(val handler: Handler)
