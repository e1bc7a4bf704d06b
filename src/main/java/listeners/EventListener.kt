/*
 * Callback contract that receives a possibly null MessageEvent through onEvent.
 */
package listeners

import events.MessageEvent

interface EventListener {
    fun onEvent(event: MessageEvent?)
}
