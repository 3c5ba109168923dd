// Stand-in for the alert-dialog library under com.c.a.a (not served here): a button's listener.
package com.c.a.a;

public interface c_2 {
    void a();
}
