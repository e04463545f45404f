package com.raldeto.webshop.models;

import java.io.Serializable;

/**
 * One entry of SellingStory.links; callers read no fields.
 */
public class Links implements Serializable {
}
