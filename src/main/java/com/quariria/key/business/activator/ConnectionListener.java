package com.quariria.key.business.activator;

/**
 * The activation's listener on its BLE connect: the connector's ConnectResultListener, under the
 * name the activator uses.
 */
interface ConnectionListener extends ConnectResultListener {
}
