package com.raldeto.webshop.user;

import java.io.Serializable;

/**
 * Base of UserGroup and the element type of MemberList. No members are used.
 */
public class Principal implements Serializable {

}
