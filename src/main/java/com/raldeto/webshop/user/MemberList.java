/*
 * A serializable wrapper around a list of principals; the list is stored and returned as given,
 * with no copying.
 */
package com.raldeto.webshop.user;

import java.io.Serializable;
import java.util.List;

public class MemberList implements Serializable {

    private List<Principal> members;

    public void setMembers(List<Principal> members){
        this.members = members;
    }
    public List<Principal> getMembers(){
        return this.members;
    }
}
