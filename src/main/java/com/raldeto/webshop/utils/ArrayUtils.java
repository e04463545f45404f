/*
 * Static helpers for arrays; indexOf scans a string array for a value.
 */
package com.raldeto.webshop.utils;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;

public class ArrayUtils {

    public static int businessTypeId(Context context, String b_type) {

        int id = -1;
        return id;
    }

    /**
     * A linear search that returns the first index whose element equals str. StringUtils.equals is
     * null-safe, so a null str matches the first null element. Example: {"a","b","a"} with "a"
     * gives 0; no match, or an empty array, gives -1.
     */
    public static int indexOf(String[] array, String str){
        int i=0;
        boolean bool=false;
        while(!bool && i < array.length)
            if(StringUtils.equals(array[i], str))
                bool=true;
            else
                ++i;
        return bool?i:-1;
    }
}
