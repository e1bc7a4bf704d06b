/*
 * Subclasses JPush's JCommonService without adding any behavior of its own.
 */
package com.galrato.basemodule.jgPush;

import cn.jpush.android.service.JCommonService;

public class JgPushService extends JCommonService {


}
