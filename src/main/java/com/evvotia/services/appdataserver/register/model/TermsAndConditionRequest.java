/*
 * Holds a user id and channel pair; it has setters only, and toString prints both values, showing
 * null for any unset one.
 */
package com.evvotia.services.appdataserver.register.model;

public class TermsAndConditionRequest{
    private String uid;
    private String channel;

    public void setUID(String uid){
        this.uid = uid;
    }

    public void setChannel(String channel){
        this.channel = channel;
    }

    @Override
    public String toString(){
        return "TermsAndConditionRequest{" + "uid='" + uid + '\'' + ", channel='" + channel + '\'' + '}';
    }
}
