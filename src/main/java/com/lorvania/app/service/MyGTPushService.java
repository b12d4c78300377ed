/*
 * Inherits all behavior from the push SDK's PushService and adds none.
 */
package com.lorvania.app.service;

import com.igexin.sdk.PushService;

public class MyGTPushService extends PushService {
}
