/*
 * Empty class with no fields; MessageInfoManage stores one instance of it.
 */
package com.taldatix.qingsongjq.model;

public class MessageInfo {
}
