// Stand-in for ZLoadingDialog's Z_TYPE (not served): the loading animation kinds the code names.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    ROTATE_CIRCLE
}
