package com.raldeto.webshop.models;

/**
 * Admin-panel reply to the unread-notification count request (read_unread = "unread_count").
 * Callers only pass it on, so no members are read here.
 */
public class NotificationsCount {

}
