/*
 * Extends the JPush JCommonService and adds nothing, so it inherits all of that service's
 * behaviour.
 */
package com.dranevel.yuanwang.service;

import cn.jpush.android.service.JCommonService;

public class IMService extends JCommonService {
}
