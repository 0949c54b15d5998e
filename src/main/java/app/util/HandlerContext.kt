package app.util

import android.os.Handler

/**
 * Stands for kotlinx-coroutines-android's internal HandlerContext, whose handler is private: the
 * handler its tasks are posted to.
 */
class HandlerContext(val handler: Handler)
