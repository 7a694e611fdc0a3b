// Stand-in for MarkyMark (com.github.M2Mobi:MarkyMark-Android, not served): turns markdown text
// into the items (views) that show it.
package com.m2mobi.markymark;

import java.util.List;

public interface MarkyMark<T> {
    List<T> parseMarkdown(String markdown);
}
