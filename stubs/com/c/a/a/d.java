// Stand-in for the alert-dialog library under com.c.a.a (not served here): the icon's visibility.
package com.c.a.a;

public enum d {
    Visible
}
