/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage: the result of a push
 * command. The app reads nothing from it.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
