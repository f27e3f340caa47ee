/*
 * Maps each event type to actions keyed by subscriber class name and calls them synchronously on
 * post, under one lock.
 */
package com.peldetra.eventbus.core

object EventBus {
    private val events = mutableMapOf<String, MutableMap<String, (args: Any?, notifyEvent: ((args: Any?) -> Unit)?) -> Unit>>()

    @Synchronized
    fun observe(subscriber: Any, eventType: String, action: (args: Any?, notifyEvent: ((args: Any?) -> Unit)?) -> Unit) {
        // Instances of one class share a key, so a later observe replaces the earlier action.
        events.getOrPut(eventType) { mutableMapOf() }[subscriber.javaClass.name] = action
    }

    @Synchronized
    fun post(eventType: String, data: Any? = null, callback: ((args: Any?) -> Unit)? = null) {
        // Copying to a list lets actions observe or remove on the same thread while post iterates.
        events[eventType]?.values?.toList()?.forEach { it(data, callback) }
    }

    @Synchronized
    fun removeObserver(subscriber: Any, eventType: String) {
        events[eventType]?.remove(subscriber.javaClass.name)
        if (events[eventType]?.isEmpty() == true) {
            events.remove(eventType)
        }
    }

    @Synchronized
    fun removeObservers(subscriber: Any) {
        // Iterate over a copy: removeObserver may drop entries from events
        events.keys.toList().forEach { removeObserver(subscriber, it) }
    }
}
