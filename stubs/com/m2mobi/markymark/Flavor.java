// Stand-in for MarkyMark (com.github.M2Mobi:MarkyMark-Android, not served): the markdown dialect
// given to MarkyMarkAndroid.getMarkyMark.
package com.m2mobi.markymark;

public interface Flavor {
}
