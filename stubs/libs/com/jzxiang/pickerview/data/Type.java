// Stand-in for com.jzxiang:pickerview (not served by the registry): only the members the app calls.
package com.jzxiang.pickerview.data;

/** Which fields the picker offers. */
public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH
}
