package listeners;

import events.MessageEvent;

/**
 * The owner of the car tab's ads and topics (ItemVehicleTopicAdViewLayout): told when a response
 * was handled and given the layout's events.
 */
public interface VehicleTopicAdCallback {
    void onTopicAdAction();

    void onMessageEvent(MessageEvent event);
}
