// Stand-in for the alert-dialog library under com.c.a.a (not served here): how the dialog appears.
package com.c.a.a;

public enum a_2 {
    POP
}
