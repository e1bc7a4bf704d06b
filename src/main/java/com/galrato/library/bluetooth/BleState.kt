package com.galrato.library.bluetooth

/** The key's state as the remote-parking screen names it: the same values as [NotifyType]. */
typealias BleState = NotifyType
