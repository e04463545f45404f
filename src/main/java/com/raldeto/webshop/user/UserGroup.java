/*
 * A principal that groups other principals. Members may be any principals, subGroups holds nested
 * groups, and membersCount is a separately supplied number.
 */
package com.raldeto.webshop.user;

import java.util.List;

public class UserGroup extends Principal{

    private List<Principal> members;

    private List<UserGroup> subGroups;

    /**
     * Boxed so it can be null when no count was given; it is never computed from the members list.
     */
    private Integer membersCount;

    public void setMembersCount(Integer membersCount) {
        this.membersCount = membersCount;
    }

    public Integer getMembersCount() {
        return membersCount;
    }

    public void setMembers(List<Principal> members){
        this.members = members;
    }
    public List<Principal> getMembers(){
        return this.members;
    }
    public void setSubGroups(List<UserGroup> subGroups){
        this.subGroups = subGroups;
    }
    public List<UserGroup> getSubGroups(){
        return this.subGroups;
    }
}
