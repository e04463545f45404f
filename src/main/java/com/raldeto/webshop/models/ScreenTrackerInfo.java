package com.raldeto.webshop.models;

/**
 * Admin-panel reply to save-track-screen-info / save-track-event-info. Callers do not read it.
 */
public class ScreenTrackerInfo {

}
