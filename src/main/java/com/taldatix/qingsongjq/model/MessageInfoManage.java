/*
 * Keeps one process-wide instance that holds a single MessageInfo. setMessageInfo replaces the
 * held value, and getMessageInfo returns it, or null before anything has been set.
 */
package com.taldatix.qingsongjq.model;

public class MessageInfoManage {
    private static MessageInfoManage mMessageInfoManage;

    private MessageInfoManage(){
    }

    public static MessageInfoManage getInstance(){
        // The instance is created on the first call, and every later call returns that same
        // object.
        if(mMessageInfoManage == null){
            mMessageInfoManage = new MessageInfoManage();
        }
        return mMessageInfoManage;
    }
    private MessageInfo mMessageInfo;

    public void setMessageInfo(MessageInfo messageInfo){
        this.mMessageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo(){
        return this.mMessageInfo;
    }
}
