// Stand-in for MarkyMark's Contentful flavor (not served): plain markdown, which Markwon renders.
package com.m2mobi.markymarkcontentful;

import com.m2mobi.markymark.Flavor;

public class ContentfulFlavor implements Flavor {
}
