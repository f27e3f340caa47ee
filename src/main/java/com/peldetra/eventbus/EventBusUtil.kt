/*
 * Hands every call unchanged to the EventBus object, so observers added here or there share one
 * registry.
 */
package com.peldetra.eventbus

import com.peldetra.eventbus.core.EventBus

object EventBusUtil {

    fun observe(subscriber: Any, eventType: String, action: (args: Any?, notifyEvent: ((args: Any?) -> Unit)?) -> Unit) {
        EventBus.observe(subscriber, eventType, action)
    }

    /**
     * Observers get data and callback as given; the bus never calls callback itself.
     */
    fun post(eventType: String, data: Any? = null, callback: ((args: Any?) -> Unit)? = null) {
        EventBus.post(eventType, data, callback)
    }

    fun removeObserver(subscriber: Any, eventType: String) {
        EventBus.removeObserver(subscriber, eventType)
    }

    fun removeObservers(subscriber: Any) {
        EventBus.removeObservers(subscriber)
    }
}
